/*
 * Binds an EggDogInfo to a dialog whose only data-driven view is an image loaded from the info's
 * role string, and exposes a confirm button for callers to handle. setEggDogInfo, or setVariable
 * with id 32, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings reloads the image when either bit is set. A null info passes a null role to the
 * image loader.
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

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.module.mine.data.EggDogInfo;

import ezy.ui.widget.round.RoundText;

public class EggDogDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RoundText confirmButton;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private EggDogInfo eggDogInfo;
    @NonNull
    private final ImageView eggImage;
    private long dirtyFlags;

    public EggDogDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Three slots: the root at 0, the image at 1 found by binding tag, and the confirm button
        // at 2 found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, EggDogDialogBinding.sIncludes, EggDogDialogBinding.sViewsWithIds);
        this.confirmButton = (RoundText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.eggImage = (ImageView) bindings[1];
        this.eggImage.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation is bit 0x2, which lies inside the 0x3 mask used by
            // executeBindings.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (32 == variableId) {
            this.setEggDogInfo((EggDogInfo) variable);
            return true;
        }
        return false;
    }

    public void setEggDogInfo(@Nullable final EggDogInfo eggDogInfo) {
        // The field is written outside the lock; only the dirty bit is set under it, so the next
        // pass binds the latest info.
        this.eggDogInfo = eggDogInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(32);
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
            // Snapshot and clear under the lock, so an info set during binding marks bit 0x1 again
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final EggDogInfo eggDogInfo = this.eggDogInfo;
        String eggDogRole = null;
        // Example: right after construction the flags are 0x2, so infoFlags is 0x2 and the image
        // loader runs once even before any info is set.
        final long infoFlags = dirtyFlags & 0x3L;
        if (infoFlags != 0L) {
            if (eggDogInfo != null) {
                eggDogRole = eggDogInfo.getRole();
            }
        }
        if (infoFlags != 0L) {
            ImageBindingAdapter.loadImage(this.eggImage, eggDogRole);
        }
    }

    static {
        // Only btn_confirm is found by id, at slot 2, matching the constructor's cast to
        // confirmButton.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.btn_confirm, 2);
    }
}
