package ezy.ui.widget.recyclerview.adapter;

import ezy.ui.widget.recyclerview.holder.ItemType;

/** A {@link MultiTypeAdapter} with one row kind, for items of type T. */
public class SingleTypeAdapter<T> extends MultiTypeAdapter {
    public SingleTypeAdapter(ItemType<? super T, ?> type) {
        super(type);
    }
}
