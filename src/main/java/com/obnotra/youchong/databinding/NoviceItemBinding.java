/*
 * Binds one NoviceItem to a row. The item's url goes to the root layout through
 * ViewBindings.bindLink, its image to a top-rounded ImageView and its description to a TextView.
 * The single setter sets bit 1 and invalidateAll sets bit 2. executeBindings snapshots and clears
 * the flags under the lock and, when either bit is present (mask 3), reads the item and updates
 * all three views together.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.module.discover.data.NoviceItem;

public class NoviceItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView descView;
    /**
     * Bit 1 marks a new item and bit 2 a full rebind; accessed only while synchronized on this.
     */
    private long mDirtyFlags;
    @Nullable
    private NoviceItem noviceItem;

    public NoviceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three views: index 0 is the root, 1 the image and 2 the description.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.descView = (TextView) bindings[2];
        this.descView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still falls inside mask 3, so a full rebind takes the same path as a
            // newly set item.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            this.setNoviceItem((NoviceItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * A null item is stored as is, and the next bind then passes a null url, image and text.
     */
    public void setNoviceItem(@Nullable NoviceItem noviceItem) {
        this.noviceItem = noviceItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared in one locked step, so a change made during
            // the bind stays pending for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String noviceItemImage = null;
        NoviceItem noviceItem = this.noviceItem;
        String noviceItemDesc = null;
        String noviceItemUrl = null;

        // Getters run only when something is pending and the item is non-null; otherwise all three
        // strings stay null.
        if ((dirtyFlags & 3L) != 0L && noviceItem != null) {
            noviceItemImage = noviceItem.getImage();
            noviceItemDesc = noviceItem.getDesc();
            noviceItemUrl = noviceItem.getUrl();
        }

        // The three views share one condition because each depends only on the item.
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindings.bindLink(this.rootLayout, noviceItemUrl);
            ImageBindingAdapter.loadTopRoundImage(this.imageView, noviceItemImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, noviceItemDesc);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
