/*
 * Fills a walk summary screen from three values: a Drawable shown at the right of the title, an
 * isEmpty flag and a WalkDogEndInfo record. Setters store the value, set a bit in dirtyFlags under
 * the lock, notify the property id and request a rebind. executeBindings snapshots and clears the
 * bits and updates three groups separately: the title drawable, the avatar and six texts read from
 * endInfo, and the visibility of divider, detailLayout and webView. Views without expressions,
 * such as recyclerView, mapImage and the finish and share buttons, are exposed as public fields
 * for outside code through id-mapped slots.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.module.dog.data.WalkDogEndInfo;

import ezy.ui.veiw.SubTextView;

public class WalkDogEndBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView finishButton;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final ImageView mapImage;
    @NonNull
    public final WebView webView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView shareButton;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private Drawable drawable;
    @NonNull
    private final TextView userNameText;
    @NonNull
    private final TextView startTimeText;
    @NonNull
    private final SubTextView distanceText;
    @NonNull
    private final SubTextView durationText;
    @NonNull
    private final TextView coinText;
    @NonNull
    private final TextView energyText;
    @Nullable
    private boolean isEmpty;
    @Nullable
    private WalkDogEndInfo endInfo;
    // 1: drawable, 2: isEmpty, 4: endInfo, 8: rebind everything
    private long dirtyFlags;

    public WalkDogEndBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Sixteen slots: 0 to 11 carry binding tags and are cleared below, and 12 to 15 are
        // reached through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.finishButton = (TextView) bindings[14];
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.shareButton = (TextView) bindings[15];
        this.recyclerView = (RecyclerView) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.userNameText = (TextView) bindings[3];
        this.userNameText.setTag(null);
        this.startTimeText = (TextView) bindings[4];
        this.startTimeText.setTag(null);
        this.distanceText = (SubTextView) bindings[5];
        this.distanceText.setTag(null);
        this.durationText = (SubTextView) bindings[6];
        this.durationText.setTag(null);
        this.coinText = (TextView) bindings[7];
        this.coinText.setTag(null);
        this.energyText = (TextView) bindings[8];
        this.energyText.setTag(null);
        this.divider = (View) bindings[9];
        this.divider.setTag(null);
        this.detailLayout = (LinearLayout) bindings[1];
        this.detailLayout.setTag(null);
        this.mapImage = (ImageView) bindings[12];
        this.webView = (WebView) bindings[11];
        this.webView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 matches every mask below (9, 10 and 12), so the first pass writes every bound
            // view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Null is accepted for the drawable and endInfo ids, but for id 61 the cast unboxes, so
        // null or a non-Boolean value throws.
        if (26 == variableId) {
            this.setDrawable((Drawable) variable);
        } else if (61 == variableId) {
            this.setIsEmpty((boolean) variable);
        } else if (32 == variableId) {
            this.setEndInfo((WalkDogEndInfo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setDrawable(@Nullable Drawable Drawable) {
        this.drawable = Drawable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setIsEmpty(boolean IsEmpty) {
        this.isEmpty = IsEmpty;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setEndInfo(@Nullable WalkDogEndInfo EndInfo) {
        // executeBindings calls the getters only when bit 4 or 8 is set, and onFieldChange reacts
        // to nothing, so later changes inside the same object reach the views only after this
        // setter or invalidateAll runs again.
        this.endInfo = EndInfo;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable drawable = this.drawable;
        boolean isEmpty = this.isEmpty;
        WalkDogEndInfo endInfo = this.endInfo;
        float distance = 0.0F;
        // 10 is isEmpty bit 2 plus rebind bit 8.
        long visibilityDirty = dirtyFlags & 10L;
        int subVis = 0;
        int detailVis;
        if (visibilityDirty != 0L) {
            if (visibilityDirty != 0L) {
                if (isEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            boolean notEmpty = !isEmpty;
            int emptyVis;
            if (isEmpty) {
                emptyVis = 0;
            } else {
                emptyVis = 8;
            }

            if ((dirtyFlags & 10L) != 0L) {
                if (notEmpty) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if (!notEmpty) {
                subVis = 8;
            }

            // Trace: isEmpty true gives emptyVis 0 and subVis 8, then detailVis 8 and subVis 0, so
            // divider and webView show and detailLayout is gone; isEmpty false leaves detailVis 0
            // and subVis 8, the reverse.
            detailVis = subVis;
            subVis = emptyVis;
        } else {
            // subVis keeps its initial 0, but neither value is applied, because the visibility
            // writes below use the same mask 10, which was zero here.
            detailVis = 0;
        }

        // 12 is endInfo bit 4 plus rebind bit 8.
        long infoDirty = 12L & dirtyFlags;
        String petCoin = null;
        String startTime;
        String distanceStr;
        String duration;
        String coinStr;
        String userName;
        String energyStr;
        String userImage;
        if (infoDirty != 0L) {
            String energy;
            // With a null endInfo every text and the avatar value become null, while distance
            // keeps 0.0F, so distanceText still shows "0.0".
            if (endInfo != null) {
                duration = endInfo.getDuration();
                petCoin = endInfo.getPetCoin();
                userName = endInfo.getUserName();
                startTime = endInfo.getStartTime();
                energy = endInfo.getEnergy();
                userImage = endInfo.getUserImage();
                distance = endInfo.getDistance();
            } else {
                energy = null;
                userName = null;
                startTime = null;
                duration = null;
                userImage = null;
            }

            // The prefix is added by string concatenation, so a petCoin of "5" shows as "+5".
            coinStr = endInfo != null ? "+" + petCoin : null;
            energyStr = endInfo != null ? "+" + energy : null;
            // Java float formatting: 2.5F gives "2.5" and 3F gives "3.0".
            distanceStr = "" + distance;
        } else {
            // These nulls are never written to views, since the text updates below run only under
            // the same mask 12.
            startTime = null;
            distanceStr = null;
            duration = null;
            coinStr = null;
            userName = null;
            energyStr = null;
            userImage = null;
        }

        // 9 is drawable bit 1 plus rebind bit 8; a null drawable is passed on to the adapter.
        if ((dirtyFlags & 9L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.titleText, drawable);
        }

        if (infoDirty != 0L) {
            // distanceText and durationText are SubTextViews but are set through the plain
            // TextView adapter, like the other texts.
            ImageBindingAdapter.loadCircleAvatar(this.avatarImage, userImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, startTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, distanceStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, duration);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.coinText, coinStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.energyText, energyStr);
        }

        // Same mask as the visibility computation, so these writes run only when detailVis and
        // subVis were derived from isEmpty in this pass.
        if ((dirtyFlags & 10L) != 0L) {
            this.divider.setVisibility(subVis);
            this.detailLayout.setVisibility(detailVis);
            this.webView.setVisibility(subVis);
        }

    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 15 are views with ids but no expressions: mapImage, recyclerView,
        // finishButton and shareButton.
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.list, 13);
        sViewsWithIds.put(R.id.btn_finish, 14);
        sViewsWithIds.put(R.id.btn_share, 15);
    }
}
