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
        itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition(), getItemId());
            }
        });
    }
}
