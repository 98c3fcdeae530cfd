/*
 * Binds a walk-dog medal, a title string and an icon URL to a share layout, and exposes the WeChat
 * session, WeChat timeline and cancel buttons and the bottom bar for callers. Each bound setter
 * stores its value, sets its own dirty bit (0x2 medal, 0x4 title, 0x8 icon) and requests a rebind;
 * invalidateAll sets 0x10. executeBindings updates only the view groups whose input bit or the
 * invalidate bit is set. So changing the title alone leaves the medal views and avatar untouched.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.module.dog.data.WalkdogMedalInfo;

public class ShareMedalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private View.OnClickListener clickListener;
    @NonNull
    public final TextView cancelButton;
    @Nullable
    private WalkdogMedalInfo medalInfo;
    @NonNull
    public final ImageView wechatSessionButton;
    @NonNull
    public final ImageView wechatTimelineButton;
    @Nullable
    private String iconUrl;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    @Nullable
    private String titleText;
    @NonNull
    private final ImageView medalImage;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView descView;
    @NonNull
    private final TextView timeView;
    @NonNull
    public final LinearLayout shareBottom;
    /**
     * Bits 0x2, 0x4 and 0x8 track the medal, title and icon URL, and 0x10 forces every group to
     * rebind. Guarded by synchronized (this).
     */
    private long dirtyFlags;

    public ShareMedalBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Eleven slots: the root at 0, the six bound views at 1 to 6 found by binding tag, and the
        // bottom bar and three buttons at 7 to 10 found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, ShareMedalBinding.sIncludes, ShareMedalBinding.sViewsWithIds);
        this.cancelButton = (TextView) bindings[10];
        this.wechatSessionButton = (ImageView) bindings[8];
        this.wechatTimelineButton = (ImageView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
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
        this.shareBottom = (LinearLayout) bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every group mask in executeBindings (0x12, 0x14, 0x18), so it
            // refreshes all of them.
            this.dirtyFlags = 16L;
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
        // Ids 54, 32, 52 and 4 each go to their setter and any other id returns false. A value of
        // the wrong type throws ClassCastException.
        if (54 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
            return true;
        }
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

    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMedalInfo(@Nullable final WalkdogMedalInfo medalInfo) {
        // The field is written outside the lock and only the dirty bit is synchronized, so the
        // next pass binds the latest medal.
        this.medalInfo = medalInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setTitleText(@Nullable final String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    public void setIconUrl(@Nullable final String iconUrl) {
        this.iconUrl = iconUrl;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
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
        // Example: setTitleText alone leaves flags 0x4. 0x4 & 0x12 is 0, so the medal is not read;
        // 0x4 & 0x14 is nonzero, so titleView is set; 0x4 & 0x18 is 0, so the avatar is not
        // reloaded.
        final long dirtyFlags2 = dirtyFlags & 0x12L;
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
        final long titleTextFlags = dirtyFlags & 0x14L;
        final long iconUrlFlags = dirtyFlags & 0x18L;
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
        // share_bottom and the three buttons map to slots 7 to 10, the indexes the constructor
        // casts to shareBottom and the button fields.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.share_bottom, 7);
        ShareMedalBinding.sViewsWithIds.put(R.id.btn_wxsession, 8);
        ShareMedalBinding.sViewsWithIds.put(R.id.btn_wxtimeline, 9);
        ShareMedalBinding.sViewsWithIds.put(R.id.btn_cancel, 10);
    }
}
