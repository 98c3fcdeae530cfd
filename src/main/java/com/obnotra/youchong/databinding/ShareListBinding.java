/*
 * Binds a share card layout made of a title image, avatar, user name, start time, a RecyclerView
 * list, distance and duration SubTextViews, pet coin and energy texts, and a QR code image. All
 * ten children are located through the resource id map and exposed as public fields, so callers
 * fill them directly. The binding holds no variables, so its rebind cycle only sets and clears bit
 * 0x1.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;

public class ShareListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        // Each id maps to a fixed slot in the bindings array, and the constructor must cast the
        // same slot to the matching type, such as slot 5 to RecyclerView for R.id.list_share.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.txt_name, 3);
        sViewsWithIds.put(R.id.txt_start_time, 4);
        sViewsWithIds.put(R.id.list_share, 5);
        sViewsWithIds.put(R.id.txt_distance, 6);
        sViewsWithIds.put(R.id.txt_duration, 7);
        sViewsWithIds.put(R.id.txt_petCoin, 8);
        sViewsWithIds.put(R.id.txt_energy, 9);
        sViewsWithIds.put(R.id.qrcode, 10);
    }
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.support.v7.widget.RecyclerView shareList;
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    public final ezy.ui.veiw.SubTextView distanceView;
    @NonNull
    public final ezy.ui.veiw.SubTextView durationView;
    @NonNull
    public final android.widget.ImageView qrCode;
    @NonNull
    public final android.widget.ImageView titleImage;
    @NonNull
    public final android.widget.TextView energyView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView petCoinView;
    @NonNull
    public final android.widget.TextView startTimeView;

    public ShareListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 11 covers the root at 0 and id slots 1 through 10; any slot of 11 or more would
        // need a larger size.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.avatarView = (android.widget.ImageView) bindings[2];
        this.shareList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Only the root comes from a binding tag, so it is the only view whose tag is reset; the
        // id-matched children keep theirs.
        this.root.setTag(null);
        this.qrCode = (android.widget.ImageView) bindings[10];
        this.titleImage = (android.widget.ImageView) bindings[1];
        this.distanceView = (ezy.ui.veiw.SubTextView) bindings[6];
        this.durationView = (ezy.ui.veiw.SubTextView) bindings[7];
        this.energyView = (android.widget.TextView) bindings[9];
        this.nameView = (android.widget.TextView) bindings[3];
        this.petCoinView = (android.widget.TextView) bindings[8];
        this.startTimeView = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled even though nothing is bound.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding ever sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id is reported as set, though no value is kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given zero observed fields, so no field change can reach this
        // method with anything to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Binding only clears the pending marker 0x1 set by invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
