package ezy.ui.widget.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ezy.ui.widget.recyclerview.holder.ItemHolderProvider;

/**
 * Shows a list of items of mixed classes; each item goes to the first registered provider that
 * accepts it, and the provider's index is the view type. A null item shows as an empty row.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_NULL = Integer.MAX_VALUE - 1;

    private final List<ItemHolderProvider> providers;
    private List<Object> items = new ArrayList<>();

    public MultiTypeAdapter(ItemHolderProvider... providers) {
        this.providers = Arrays.asList(providers);
    }

    /** The live item list; change it, then call notifyDataSetChanged(). */
    public List<Object> getItems() {
        return items;
    }

    /** Replaces the items with a copy of the given list (null clears it). */
    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<Object>(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item == null) return TYPE_NULL;
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).accepts(item)) return i;
        }
        throw new IllegalStateException("no item type for " + item.getClass().getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NULL) return plainHolder(new Space(parent.getContext()));
        return providers.get(viewType).createHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type >= 0 && type < providers.size()) providers.get(type).bindHolder(holder, items.get(position));
    }

    /** A holder with no content, for rows the adapter draws itself. */
    static RecyclerView.ViewHolder plainHolder(View view) {
        return new RecyclerView.ViewHolder(view) {};
    }
}
