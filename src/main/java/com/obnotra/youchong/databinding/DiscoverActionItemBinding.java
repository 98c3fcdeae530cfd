/*
 * Binds one discover-activity item. A DiscoverActionInfo gives a top-rounded image, a link on the
 * root layout, and a status badge whose background, label and text colour depend on the status
 * number. There is a single variable, so bit 0x1 marks the item and bit 0x2 marks a full rebind.
 * executeBindings first branches on status 2, and for other statuses it then branches on status 1.
 * It records each branch in higher dirty bits that later blocks test.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.common.adapter.ImageAdapter;
import com.obnotra.youchong.module.discover.data.DiscoverActionInfo;

public class DiscoverActionItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView statusView;
    @Nullable
    private DiscoverActionInfo discoverActionInfo;
    // 0x1: item, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public DiscoverActionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three views come back in layout order: the root frame, the image and the status text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Here the full-rebind bit is 0x2, not 0x4, because this binding has only one variable. The
     * 0x3 masks below cover both bits.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            setDiscoverActionInfo((DiscoverActionInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDiscoverActionInfo(@Nullable DiscoverActionInfo discoverActionInfo) {
        this.discoverActionInfo = discoverActionInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final DiscoverActionInfo discoverActionInfo = this.discoverActionInfo;

        String discoverActionInfoImage = null;
        String discoverActionInfoUrl = null;
        int discoverActionInfoStatus = 0;

        boolean discoverActionInfoStatus2 = false;
        boolean discoverActionInfoStatus1 = false;
        int statusViewTextColor = 0;
        Drawable statusViewDrawableLeftRoundGreenOrOrange = null;
        String statusViewTextNotEnded = null;
        Drawable statusViewBackground = null;
        String statusViewText = null;

        // With a null item the status stays 0, which takes the not-2 and not-1 branches: orange
        // background, the not-started label and primary text colour.
        if ((dirtyFlags & 0x3L) != 0) {


            if (discoverActionInfo != null) {
                // read discoverActionInfo.image
                discoverActionInfoImage = discoverActionInfo.getImage();
                // read discoverActionInfo.status
                discoverActionInfoStatus = discoverActionInfo.getStatus();
                // read discoverActionInfo.url
                discoverActionInfoUrl = discoverActionInfo.getUrl();
            }


            // read discoverActionInfo.status == 2
            discoverActionInfoStatus2 = discoverActionInfoStatus == 2;
            // Bits 0x10 and 0x100 mark the not-2 branch, and the next block needs them to pick the
            // drawable and the label for statuses other than 2.
            if ((dirtyFlags & 0x3L) != 0) {
                if (discoverActionInfoStatus2) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            // read discoverActionInfo.status == 2 ? R.color.textWhite : R.color.textPrimary
            statusViewTextColor = discoverActionInfoStatus2 ? getColorFromResource(statusView, R.color.textWhite) : getColorFromResource(statusView, R.color.textPrimary);
        }

        // This block runs only when the status is not 2. Status 1 then selects the green drawable
        // and the in-progress label, and any other value selects orange and the not-started label.
        if ((dirtyFlags & 0x110L) != 0) {
            // read discoverActionInfo.status == 1
            discoverActionInfoStatus1 = discoverActionInfoStatus == 1;
            if ((dirtyFlags & 0x10L) != 0) {
                if (discoverActionInfoStatus1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (discoverActionInfoStatus1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                // read discoverActionInfo.status == 1 ? @drawable/bg_round_left_green : @drawable/bg_round_left_orange
                statusViewDrawableLeftRoundGreenOrOrange = getDrawableFromResource(statusView, discoverActionInfoStatus1 ? R.drawable.bg_round_left_green : R.drawable.bg_round_left_orange);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // read discoverActionInfo.status == 1 ? "进行中" : "未开始"
                statusViewTextNotEnded = discoverActionInfoStatus1 ? "进行中" : "未开始";
            }
        }

        // Status 2 overrides both earlier choices with the black gradient and the ended label. For
        // example, status 2 gives black, ended and white text; status 1 gives green, in progress
        // and primary text; status 0 gives orange, not started and primary text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read discoverActionInfo.status == 2 ? @drawable/bg_round_gradient_left_round_black : (green or orange)
            statusViewBackground = discoverActionInfoStatus2 ? getDrawableFromResource(statusView, R.drawable.bg_round_gradient_left_round_black) : statusViewDrawableLeftRoundGreenOrOrange;
            // read discoverActionInfo.status == 2 ? "已结束" : (in progress or not started)
            statusViewText = discoverActionInfoStatus2 ? "已结束" : statusViewTextNotEnded;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.bindLink(this.rootLayout, discoverActionInfoUrl);
            // The image is rounded on its top corners only, unlike the fully rounded image in the
            // cat-house item.
            ImageAdapter.topRoundImage(this.imageView, discoverActionInfoImage);
            ViewBindingAdapter.setBackground(this.statusView, statusViewBackground);
            TextViewBindingAdapter.setText(this.statusView, statusViewText);
            this.statusView.setTextColor(statusViewTextColor);
        }
    }
}
