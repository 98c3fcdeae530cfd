/*
 * Hook that BindingType.bind calls before setting the item on the binding.
 */
package com.obnotra.youchong.common.binding;

public interface OnItemBindListener {
    void bind(ClickableBindingHolder holder, Object item);
}
