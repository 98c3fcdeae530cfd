/*
 * Binds one pet-coin task row. A PetCoinTaskInfo provides the title, description and a boolean
 * status, and an OnClickListener is attached to the action button rather than to the row. The
 * status alone drives three button properties: enabled state, background drawable and label. Bits
 * 1 (task), 2 (listener) and 4 (invalidateAll) are tested with masks 5 and 6 after executeBindings
 * has snapshotted and cleared them under the lock.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.module.mine.data.PetCoinTaskInfo;

import ezy.ui.widget.round.RoundText;

public class PetCoinTaskItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public, like rootLayout, so callers holding the binding can use these views directly.
     */
    @NonNull
    public final RoundText actionButton;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView descView;
    private long mDirtyFlags;
    @Nullable
    private PetCoinTaskInfo petCoinTaskInfo;
    @Nullable
    private OnClickListener onClickListener;

    public PetCoinTaskItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four views; the button sits at index 3, after the title at 1 and the description at 2,
        // even though it is assigned first.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.actionButton = (RoundText) bindings[3];
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.descView = (TextView) bindings[2];
        this.descView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
            this.setPetCoinTaskInfo((PetCoinTaskInfo) variable);
        } else if (54 == variableId) {
            this.setOnClickListener((OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets bit 1, which rebinds the button's state, background and label together with the title
     * and description.
     */
    public void setPetCoinTaskInfo(@Nullable PetCoinTaskInfo petCoinTaskInfo) {
        this.petCoinTaskInfo = petCoinTaskInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public PetCoinTaskInfo getPetCoinTaskInfo() {
        return this.petCoinTaskInfo;
    }

    /**
     * Bit 2 affects only the click handler; the button's look waits until the task changes or
     * invalidateAll runs.
     */
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(54);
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PetCoinTaskInfo petCoinTaskInfo = this.petCoinTaskInfo;
        String petCoinTaskInfoDesc = null;
        String petCoinTaskInfoTitle = null;
        // Defaults to false when no task is set, so an empty row shows the enabled button with the
        // not-done label.
        boolean petCoinTaskInfoStatus = false;
        Drawable actionButtonAndroidDrawableBgRoundShape20dpCcccccActionButtonAndroidDrawableBgRoundGradientBlack = null;
        String actionButtonAndroidStringDoneActionButtonAndroidStringGoRun = null;
        OnClickListener onClickListener = this.onClickListener;
        boolean actionButtonSetEnabledPetCoinTaskInfoStatus = false;

        if ((dirtyFlags & 5L) != 0L) {
            if (petCoinTaskInfo != null) {
                petCoinTaskInfoDesc = petCoinTaskInfo.getDesc();
                petCoinTaskInfoStatus = petCoinTaskInfo.getStatus();
                petCoinTaskInfoTitle = petCoinTaskInfo.getTitle();
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (petCoinTaskInfoStatus) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }

            // A finished task (status true) disables the button, and an unfinished one enables it.
            actionButtonSetEnabledPetCoinTaskInfoStatus = !petCoinTaskInfoStatus;
            // Status true selects bg_round_shape_20dp_cccccc and false selects
            // bg_round_gradient_black, resolved through the button's context.
            actionButtonAndroidDrawableBgRoundShape20dpCcccccActionButtonAndroidDrawableBgRoundGradientBlack = getDrawableFromResource(this.actionButton, (petCoinTaskInfoStatus) ? R.drawable.bg_round_shape_20dp_cccccc : R.drawable.bg_round_gradient_black);
            // The label is the first literal when status is true and the second otherwise; both
            // are inline strings, not resource lookups.
            actionButtonAndroidStringDoneActionButtonAndroidStringGoRun = petCoinTaskInfoStatus ? "已完成" : "去遛狗";
        }

        // The button's enabled state, background and label change together with the two texts
        // under mask 5.
        if ((dirtyFlags & 5L) != 0L) {
            this.actionButton.setEnabled(actionButtonSetEnabledPetCoinTaskInfoStatus);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, actionButtonAndroidDrawableBgRoundShape20dpCcccccActionButtonAndroidDrawableBgRoundGradientBlack);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonAndroidStringDoneActionButtonAndroidStringGoRun);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, petCoinTaskInfoTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, petCoinTaskInfoDesc);
        }

        // The listener is bound to actionButton, and a listener-only change (bit 2) rebinds just
        // this.
        if ((dirtyFlags & 6L) != 0L) {
            ViewBindings.bindOnClick(this.actionButton, onClickListener);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
