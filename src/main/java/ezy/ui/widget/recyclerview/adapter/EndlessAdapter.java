package ezy.ui.widget.recyclerview.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import ezy.ui.widget.recyclerview.holder.ItemHolderProvider;

/**
 * A {@link MultiTypeAdapter} with a load-more footer row after the items. The footer shows while
 * load-more is visible, a listener is set and there are items; each time it is bound in the
 * normal status it asks the listener for the next page, once, and then waits in the loading status.
 * After a page arrives, call {@code setLoadMoreStatus(STATUS_NORMAL)} (more to come) or
 * {@link #showEnded()} (last page).
 */
public class EndlessAdapter extends MultiTypeAdapter {
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_ENDED = 1;
    public static final int STATUS_LOADING = 2;
    static final int TYPE_LOAD_MORE = Integer.MAX_VALUE;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener listener;
    private boolean loadMoreVisible = true;
    private int status = STATUS_NORMAL;

    public EndlessAdapter(ItemHolderProvider... providers) {
        super(providers);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public boolean isLoadMoreVisible() {
        return loadMoreVisible;
    }

    public void setLoadMoreVisible(boolean visible) {
        loadMoreVisible = visible;
    }

    public void setLoadMoreStatus(int status) {
        this.status = status;
    }

    /** Marks the last page: the footer says so and no longer asks for more. */
    public void showEnded() {
        status = STATUS_ENDED;
    }

    private boolean footerShown() {
        return loadMoreVisible && listener != null && !getItems().isEmpty();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (footerShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItems().size() ? TYPE_LOAD_MORE : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_LOAD_MORE) return super.onCreateViewHolder(parent, viewType);
        TextView footer = new TextView(parent.getContext());
        int pad = (int) (parent.getResources().getDisplayMetrics().density * 12);
        footer.setPadding(pad, pad, pad, pad);
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(13);
        footer.setTextColor(0xFF999999);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return plainHolder(footer);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_LOAD_MORE) {
            super.onBindViewHolder(holder, position);
            return;
        }
        ((TextView) holder.itemView).setText(status == STATUS_ENDED ? "没有更多了" : "加载中…");
        if (status == STATUS_NORMAL && listener != null) {
            status = STATUS_LOADING;
            // Posted, so the listener may change the adapter outside the layout pass.
            final OnLoadMoreListener l = listener;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    l.onLoadMore();
                }
            });
        }
    }

    /** In a grid the footer takes a whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_LOAD_MORE ? grid.getSpanCount() : old.getSpanSize(position);
                }
            });
        }
    }
}
