package com.obnotra.youchong.common.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder that binds its item view through the app's binding classes and reports row clicks to
 * the listener its BindingType hands it.
 */
public class ClickableBindingHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public ItemClickListener itemClickListener;

    public ClickableBindingHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        View.OnClickListener rowClick = v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition(), getItemId());
            }
        };
        itemView.setOnClickListener(rowClick);
        // Item layouts bind their root's onClick to variable 54 (clickListener); without it each
        // rebind would put a listener that does nothing over the row click.
        if (binding != null) binding.setVariable(54, rowClick);
    }
}
