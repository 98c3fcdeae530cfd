/*
 * Binds a ClockOutActionInfo to a layout with an icon, a title, a secondary title, a message and a
 * QR image, and exposes a close button for callers to wire up. setClockOutAction, or setVariable
 * with id 32, stores the info, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit
 * 0x2 instead. executeBindings later takes and clears the dirty bits under the object's lock. It
 * then reads the info's fields, derives the titles' visibility and the background drawable from
 * its status, and writes every view whenever either bit is set. A null info binds null texts and
 * image with status 0, which hides both titles.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.module.main.data.ClockOutActionInfo;

public class ClockOutActionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that have no binding expression to slots in the bindings array;
     * only the close button, at slot 6, is found this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private ClockOutActionInfo clockOutAction;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView actionIcon;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView secondaryTitleView;
    @NonNull
    private final TextView messageView;
    @NonNull
    private final ImageView qrcodeImage;
    /**
     * Bit set of pending work: 0x1 means the info changed and 0x2 means full invalidation. Higher
     * bits are set only on a local copy inside executeBindings, to record which branch of each
     * condition was taken. Guarded by synchronized (this).
     */
    private long dirtyFlags;

    public ClockOutActionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, so hasPendingBindings is true until invalidateAll narrows the
        // flags to 0x2.
        this.dirtyFlags = -1L;
        // Seven slots: the root at 0, the five bound views at 1 to 5 found by their binding tags,
        // and the close button at 6 from sViewsWithIds. The casts below depend on this order
        // matching the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ClockOutActionBinding.sIncludes, ClockOutActionBinding.sViewsWithIds);
        this.closeButton = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Binding tags are cleared once the views are mapped; the close button is found by id and
        // is not touched.
        this.rootLayout.setTag((Object) null);
        this.actionIcon = (ImageView) bindings[1];
        this.actionIcon.setTag((Object) null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag((Object) null);
        this.secondaryTitleView = (TextView) bindings[3];
        this.secondaryTitleView.setTag((Object) null);
        this.messageView = (TextView) bindings[4];
        this.messageView.setTag((Object) null);
        this.qrcodeImage = (ImageView) bindings[5];
        this.qrcodeImage.setTag((Object) null);
        this.setRootTag(root);
        // Schedules the first binding pass, so the views show the initial info even while it is
        // still null.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by the single full-rebind
            // bit; executeBindings treats 0x2 like 0x1 because both fall under its 0x3 mask.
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
        // Only id 32 is accepted, and any other id returns false. A value that is not a
        // ClockOutActionInfo throws ClassCastException here.
        if (32 == variableId) {
            this.setClockOutAction((ClockOutActionInfo) variable);
            return true;
        }
        return false;
    }

    public void setClockOutAction(@Nullable final ClockOutActionInfo clockOutAction) {
        // The field is written outside the lock and only the flag update is synchronized, so
        // executeBindings binds whatever info was stored last before it runs.
        this.clockOutAction = clockOutAction;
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
            // Snapshot and clear under the lock, so a setter that runs during binding sets its bit
            // again for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ClockOutActionInfo clockOutAction = this.clockOutAction;
        int clockOutStatus = 0;
        Drawable actionIconDrawable = null;
        String qrcode = null;
        String message = null;
        String title = null;
        int titleVisibility = 0;
        int secondaryTitleVisibility = 0;
        boolean titleFlag = false;
        boolean secondaryTitleFlag = false;
        // Bits 0x1 and 0x2 both mean the info must be re-read; the branch bits 0x40, 0x80, 0x400
        // and 0x800 recorded below never leave this method.
        final long dirtyFlags2 = dirtyFlags & 0x3L;
        if (dirtyFlags2 != 0L) {
            if (clockOutAction != null) {
                qrcode = clockOutAction.getQrcode();
                message = clockOutAction.getMessage();
                title = clockOutAction.getTitle();
                clockOutStatus = clockOutAction.getStatus();
            }
            titleFlag = (clockOutStatus == 5);
            secondaryTitleFlag = (clockOutStatus == 3);
            if (dirtyFlags2 != 0L) {
                if (titleFlag) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (secondaryTitleFlag) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // The award style and title show for status 5 or 6, the secondary title for status 3 or 4
        boolean titleVisible = (dirtyFlags & 0x40L) != 0x0L && clockOutStatus == 6;
        // Bit 0x400 is set above only when the status is not 3, so this is true for status 4.
        // Status 3 is handled below through secondaryTitleFlag.
        boolean secondaryTitleVisible = (dirtyFlags & 0x400L) != 0x0L && clockOutStatus == 4;
        final long dirtyFlags3 = dirtyFlags & 0x3L;
        // Status 5 skips the bit test above, because titleFlag alone makes the title visible, so
        // status 5 and status 6 end in the same branch.
        if (dirtyFlags3 != 0L) {
            if (titleFlag) {
                titleVisible = true;
            }
            if (secondaryTitleFlag) {
                secondaryTitleVisible = true;
            }
            if (dirtyFlags3 != 0L) {
                if (titleVisible) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (secondaryTitleVisible) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // The award background is used exactly when the title is visible. Example: status 6
            // picks ic_clock_card_action_award_bg, while status 3 or 0 picks
            // ic_clock_card_action_bg.
            final ImageView actionIcon = this.actionIcon;
            int actionIconRes;
            if (titleVisible) {
                actionIconRes = R.drawable.ic_clock_card_action_award_bg;
            } else {
                actionIconRes = R.drawable.ic_clock_card_action_bg;
            }
            actionIconDrawable = getDrawableFromResource(actionIcon, actionIconRes);
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden title takes no space in the
            // layout.
            titleVisibility = (titleVisible ? 0 : 8);
            secondaryTitleVisibility = (secondaryTitleVisible ? 0 : 8);
        }
        // Every view is written together whenever either input bit is set; no view is updated on
        // its own.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.actionIcon, actionIconDrawable);
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.secondaryTitleView.setVisibility(secondaryTitleVisibility);
            TextViewBindingAdapter.setText(this.secondaryTitleView, title);
            TextViewBindingAdapter.setText(this.messageView, message);
            ImageBindingAdapter.loadImage(this.qrcodeImage, qrcode);
        }
    }

    static {
        // There are no included layouts; only btn_close is found by id, at slot 6, matching the
        // constructor's bindings[6] cast.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.btn_close, 6);
    }
}
