package ezy.ui.widget.recyclerview.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * What a multi-type adapter asks of each registered row kind: whether it shows an item, and how
 * to make and fill its holder.
 */
public interface ItemHolderProvider {
    boolean accepts(Object item);

    RecyclerView.ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent);

    void bindHolder(RecyclerView.ViewHolder holder, Object item);
}
