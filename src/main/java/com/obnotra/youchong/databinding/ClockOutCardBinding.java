/*
 * Binds a ClockOutActionInfo to a result card with a status icon, a title, a subtitle, a message,
 * a QR image and a tips link, and exposes a close button for callers. setClockOutAction, or
 * setVariable with id 32, sets dirty bit 0x2 and requests a rebind, while invalidateAll sets bit
 * 0x4. executeBindings writes every view whenever either bit is set. The status decides which of
 * title and subtitle is visible and whether the success or failure icon is shown.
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
import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.module.main.data.ClockOutActionInfo;

public class ClockOutCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private ClockOutActionInfo clockOutAction;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private boolean enabled;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView messageView;
    @NonNull
    private final ImageView qrcodeImage;
    @NonNull
    private final TextView tipsView;
    /**
     * Bit 0x2 means the info changed and 0x4 means full invalidation; the higher bits are scratch
     * values set only on the local copy in executeBindings. Guarded by synchronized (this).
     */
    private long dirtyFlags;

    public ClockOutCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Eight slots: the root at 0, the six bound views at 1 to 6 found by binding tags, and the
        // close button at 7 from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ClockOutCardBinding.sIncludes, ClockOutCardBinding.sViewsWithIds);
        this.closeButton = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag((Object) null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag((Object) null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag((Object) null);
        this.messageView = (TextView) bindings[4];
        this.messageView.setTag((Object) null);
        this.qrcodeImage = (ImageView) bindings[5];
        this.qrcodeImage.setTag((Object) null);
        this.tipsView = (TextView) bindings[6];
        this.tipsView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which the 0x6 mask in executeBindings treats as
            // a full rebind.
            this.dirtyFlags = 4L;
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
        if (35 == variableId) {
            // The value is unboxed directly, so passing null for id 35 throws
            // NullPointerException.
            this.setEnabled(((Boolean) variable).booleanValue());
            return true;
        }
        // Id 32 goes to the same setter callers use directly; any other id falls through to false.
        if (32 == variableId) {
            this.setClockOutAction((ClockOutActionInfo) variable);
            return true;
        }
        return false;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setClockOutAction(@Nullable final ClockOutActionInfo clockOutAction) {
        // The field is written outside the lock and only the flag update is synchronized, so the
        // next binding pass reads the latest info.
        this.clockOutAction = clockOutAction;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock, so a setter running meanwhile marks its bit again
            // for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ClockOutActionInfo clockOutAction = this.clockOutAction;
        int clockOutStatus = 0;
        Drawable statusIconDrawable = null;
        String qrcode = null;
        String message = null;
        String tipsUrl = null;
        String title = null;
        int subtitleVisibility = 0;
        int titleVisibility = 0;
        boolean subtitleFlag = false;
        boolean titleFlag = false;
        // The mask 0x6 covers the info-changed bit 0x2 and the invalidate bit 0x4.
        final long dirtyFlags2 = dirtyFlags & 0x6L;
        if (dirtyFlags2 != 0L) {
            if (clockOutAction != null) {
                qrcode = clockOutAction.getQrcode();
                message = clockOutAction.getMessage();
                tipsUrl = clockOutAction.getTipsURL();
                title = clockOutAction.getTitle();
                clockOutStatus = clockOutAction.getStatus();
            }
            // Status 1 shows the success card with its title, status 2 shows the subtitle
            subtitleFlag = (clockOutStatus == 2);
            titleFlag = (clockOutStatus == 1);
            // The branch bits set here and below stay in the local copy and never reach the views;
            // visibility is taken straight from the two flags.
            if (dirtyFlags2 != 0L) {
                if (subtitleFlag) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0x0L) {
                if (titleFlag) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. Example: status 2 gives subtitleVisibility 0
            // and titleVisibility 8, and any status other than 1 or 2, including 0 for a null
            // info, hides both.
            subtitleVisibility = (subtitleFlag ? 0 : 8);
            titleVisibility = (titleFlag ? 0 : 8);
            final ImageView statusIcon = this.statusIcon;
            int iconRes;
            // Only status 1 gets the success icon; every other status, including 2 and a null
            // info, gets ic_clock_card_join_fail_bg.
            if (titleFlag) {
                iconRes = R.drawable.ic_clock_success_bg;
            } else {
                iconRes = R.drawable.ic_clock_card_join_fail_bg;
            }
            statusIconDrawable = getDrawableFromResource(statusIcon, iconRes);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.subtitleView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, title);
            TextViewBindingAdapter.setText(this.messageView, message);
            ImageBindingAdapter.loadImage(this.qrcodeImage, qrcode);
            // The tips view goes through the project's link helper with the info's tips URL, which
            // stays null when the info is null.
            ViewBindings.bindLink(this.tipsView, tipsUrl);
        }
    }

    static {
        // Only btn_close is found by id, at slot 7, the index the constructor casts to
        // closeButton.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.btn_close, 7);
    }
}
