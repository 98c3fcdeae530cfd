/*
 * Describes one RecyclerView item type that uses data binding: it ties a model class to a layout
 * and a binding variable id, and builds and fills ClickableBindingHolder instances. create()
 * copies the click listener given to setOnItemClick into each new holder. bind() first runs the
 * optional OnItemBindListener, then sets the item on the binding variable and flushes the
 * bindings. Setters return this, so they can be chained after a factory call.
 */
package com.obnotra.youchong.common.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ezy.ui.widget.recyclerview.holder.ItemType;

public class BindingType extends ItemType<Object, ClickableBindingHolder> {
    private ItemClickListener onItemClick;
    private OnItemBindListener onBind;

    /**
     * @param modelClass    Model的Class
     * @param layout        布局Id，同时作为 ItemType 的唯一标识
     */
    public static BindingType create(Class modelClass, int layout) {
        // 43: 绑定模型所用的变量Id
        return new BindingType(modelClass, layout, 43);
    }

    /**
     * @param modelClass    Model的Class
     * @param layout        布局Id，同时作为 ItemType 的唯一标识
     * @param variableId    Model的变量Id
     */
    public static BindingType create(Class modelClass, int layout, int variableId) {
        return new BindingType(modelClass, layout, variableId);
    }

    public BindingType setOnItemClick(ItemClickListener listener) {
        this.onItemClick = listener;
        return this;
    }

    public BindingType setOnItemBind(OnItemBindListener onBind) {
        this.onBind = onBind;
        return this;
    }

    /**
     * Binds the model to variable 43 as well.
     */
    public BindingType(Class modelClass, Class itemClass, int layout) {
        super(itemClass, modelClass, layout, 43);
    }

    public BindingType(Class modelClass, int layout, int variableId) {
        super(ClickableBindingHolder.class, modelClass, layout, variableId);
    }

    @Override
    public ClickableBindingHolder create(LayoutInflater inflater, ViewGroup parent) {
        ClickableBindingHolder holder = super.create(inflater, parent);
        // The listener is copied when the holder is created. It must be set before holders exist,
        // because a later setOnItemClick does not reach holders already built.
        holder.itemClickListener = onItemClick;
        return holder;
    }

    @Override
    public void bind(ClickableBindingHolder holder, Object item) {
        // The hook runs before the new item is set on the binding variable.
        if (onBind != null) {
            onBind.bind(holder, item);
        }
        holder.binding.setVariable(variableId, item);
        // Flushes the binding now rather than on the next frame, so the views show this item
        // before the row is laid out.
        holder.binding.executePendingBindings();
    }
}
