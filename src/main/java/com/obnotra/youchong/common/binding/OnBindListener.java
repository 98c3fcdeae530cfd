/*
 * Callback receiving a ClickableBindingHolder with its untyped bound data.
 */
package com.obnotra.youchong.common.binding;

public interface OnBindListener {

    void onBind(ClickableBindingHolder holder, Object data);
}
