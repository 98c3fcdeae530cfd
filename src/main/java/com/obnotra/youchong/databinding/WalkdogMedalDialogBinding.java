/*
 * Binds a walk-dog medal, a title string and an icon URL into a dialog, and exposes share and
 * close buttons for callers. The setters mark bits 0x1, 0x2 and 0x4 and request a rebind, and
 * invalidateAll marks 0x8. executeBindings then refreshes only the view groups whose own bit or
 * the invalidate bit is set.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.module.dog.data.WalkdogMedalInfo;

public class WalkdogMedalDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private WalkdogMedalInfo medalInfo;
    @NonNull
    public final ImageView closeButton;
    @Nullable
    private String iconUrl;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView medalImage;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView descView;
    @NonNull
    private final TextView timeView;
    @Nullable
    private String titleText;
    /**
     * Bits 0x1, 0x2 and 0x4 track the medal, title and icon URL, and 0x8 forces a full rebind.
     * Guarded by synchronized (this).
     */
    private long dirtyFlags;

    public WalkdogMedalDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Nine slots: the root at 0, the six bound views at 1 to 6 found by binding tag, the share
        // button at 7 and the close button at 8 found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, WalkdogMedalDialogBinding.sIncludes, WalkdogMedalDialogBinding.sViewsWithIds);
        this.closeButton = (ImageView) bindings[8];
        this.shareButton = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag((Object) null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag((Object) null);
        this.medalImage = (ImageView) bindings[3];
        this.medalImage.setTag((Object) null);
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag((Object) null);
        this.descView = (TextView) bindings[5];
        this.descView.setTag((Object) null);
        this.timeView = (TextView) bindings[6];
        this.timeView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside every group mask below (0x9, 0xA, 0xC), so it refreshes all of
            // them.
            this.dirtyFlags = 8L;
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
        // Ids 32, 52 and 4 each go to their setter and any other id returns false. A value of the
        // wrong type throws ClassCastException.
        if (32 == variableId) {
            this.setMedalInfo((WalkdogMedalInfo) variable);
            return true;
        }
        if (52 == variableId) {
            this.setTitleText((String) variable);
            return true;
        }
        if (4 == variableId) {
            this.setIconUrl((String) variable);
            return true;
        }
        return false;
    }

    public void setMedalInfo(@Nullable final WalkdogMedalInfo medalInfo) {
        // The field is written outside the lock and only the dirty bit is synchronized, so the
        // next pass binds the latest medal.
        this.medalInfo = medalInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setTitleText(@Nullable final String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    public void setIconUrl(@Nullable final String iconUrl) {
        this.iconUrl = iconUrl;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(4);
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
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a setter that runs during binding keeps its
            // bit for the next pass.
            this.dirtyFlags = 0L;
        }
        final WalkdogMedalInfo medalInfo = this.medalInfo;
        final String titleText = this.titleText;
        final String iconUrl = this.iconUrl;
        String medalImageUrl = null;
        String medalTime = null;
        String medalDesc = null;
        String medalName = null;
        // Example: setMedalInfo then setIconUrl before a pass leaves 0x5. 0x5 & 0x9 and 0x5 & 0xC
        // are nonzero, so the medal views and avatar rebind, while 0x5 & 0xA is 0 and the title
        // keeps its text.
        final long dirtyFlags2 = dirtyFlags & 0x9L;
        if (dirtyFlags2 != 0L) {
            // A null medal leaves all four strings null, so the medal image and texts are bound
            // with null rather than keeping old values.
            if (medalInfo != null) {
                medalImageUrl = medalInfo.getImage();
                medalTime = medalInfo.getTime();
                medalDesc = medalInfo.getDesc();
                medalName = medalInfo.getTitle();
            }
        }
        final long titleTextFlags = dirtyFlags & 0xAL;
        final long iconUrlFlags = dirtyFlags & 0xCL;
        if (iconUrlFlags != 0L) {
            // The icon goes through the circular-avatar loader, while the medal image below uses
            // the plain loader.
            ImageBindingAdapter.loadCircleAvatar(this.iconView, iconUrl);
        }
        if (titleTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if (dirtyFlags2 != 0L) {
            ImageBindingAdapter.loadImage(this.medalImage, medalImageUrl);
            TextViewBindingAdapter.setText(this.nameView, medalName);
            TextViewBindingAdapter.setText(this.descView, medalDesc);
            TextViewBindingAdapter.setText(this.timeView, medalTime);
        }
    }

    static {
        // btn_share maps to slot 7 and btn_close to slot 8, matching the constructor's casts.
        // Swapping them would bind each field to the other button.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.btn_share, 7);
        WalkdogMedalDialogBinding.sViewsWithIds.put(R.id.btn_close, 8);
    }
}
