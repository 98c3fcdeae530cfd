/*
 * Binds an AccompanRankBean to a compact rank row inside a RelativeLayout. It shows at most one of
 * four badges according to the rank number, the number as text, a circular avatar through
 * ImageBindingAdapter.loadCircleAvatar, and the owner and description texts. Dirty bit 0x1 comes
 * from setRankBean and bit 0x2 from invalidateAll. executeBindings copies and clears the flags
 * under the object's lock, then rewrites every view when either bit is present. Unlike the other
 * rank row, avatarView is public, so callers can reach the avatar view directly.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnotra.youchong.module.dog.data.AccompanRankBean;

public class AccompanRankCompactBinding extends ViewDataBinding {

    /**
     * Null tables mean no included layouts and no id-only views, so all nine views come from
     * binding indices.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public and final, so code holding the binding can use the avatar view directly, alongside
     * what executeBindings writes into it.
     */
    @NonNull
    public final ImageView avatarView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView badgeFirst;
    @NonNull
    private final ImageView badgeSecond;
    @NonNull
    private final ImageView badgeThird;
    @NonNull
    private final FrameLayout badgeOther;
    @NonNull
    private final TextView numberText;
    @NonNull
    private final TextView ownerText;
    @NonNull
    private final TextView descText;
    /**
     * Null until set. A null bean binds as rank 0 with null owner, description and avatar.
     */
    @Nullable
    private AccompanRankBean rankBean;

    public AccompanRankCompactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots are filled. The avatar sits at index 6 even though it is assigned first, so
        // the casts must keep matching the layout's indices rather than the field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatarView = (ImageView) bindings[6];
        this.avatarView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeFirst = (ImageView) bindings[1];
        this.badgeFirst.setTag(null);
        this.badgeSecond = (ImageView) bindings[2];
        this.badgeSecond.setTag(null);
        this.badgeThird = (ImageView) bindings[3];
        this.badgeThird.setTag(null);
        this.badgeOther = (FrameLayout) bindings[4];
        this.badgeOther.setTag(null);
        this.numberText = (TextView) bindings[5];
        this.numberText.setTag(null);
        this.ownerText = (TextView) bindings[7];
        this.ownerText.setTag(null);
        this.descText = (TextView) bindings[8];
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with 0x2, which is enough to pass the 0x3 test
            // on the first pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a pass is still owed. They return to zero only inside
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 43 is accepted; other ids return false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (43 == variableId) {
            setRankBean((AccompanRankBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRankBean(@Nullable AccompanRankBean RankBean) {
        // The bean is stored before the dirty bit is raised and a rebind is requested, so the
        // scheduled pass sees it.
        this.rankBean = RankBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the bean is observed, so changes to its contents need another setRankBean
        // call to appear.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags;
        synchronized (this) {
            // The lock makes snapshot and reset one step, so bits raised concurrently survive for
            // the next pass.
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        boolean rankBeanNumEqual3Boolean3 = false;
        // With a null bean these defaults stand: 0 is neither 1, 2, 3 nor above 3, so every badge
        // is hidden and the number text reads "0".
        int rankBeanNum = 0;
        java.lang.String rankBeanDesc = null;
        java.lang.String rankBeanAvatar = null;
        boolean rankBeanNumEqual3 = false;
        boolean rankBeanNumGreaterThan3Boolean2 = false;
        boolean rankBeanNumEqual2Boolean7 = false;
        boolean rankBeanNumEqual2 = false;
        java.lang.String rankBeanNumerableToString = null;
        boolean rankBeanNumEqual1 = false;
        boolean rankBeanNumGreaterThan3 = false;
        boolean rankBeanNumEqual1Boolean5 = false;
        java.lang.String rankBeanOwner = null;

        AccompanRankBean rankBean = this.rankBean;

        // Either the setter bit or the invalidate bit triggers a full recompute.
        if ((dataDirtyFlags & 0x3L) != 0) {

            if (rankBean != null) {
                // read rankBean.getNum()
                rankBeanNum = rankBean.getNum();
                // read rankBean.getDesc()
                rankBeanDesc = rankBean.getDesc();
                // read rankBean.getAvatar()
                rankBeanAvatar = rankBean.getAvatar();
                // read rankBean.getOwner()
                rankBeanOwner = rankBean.getOwner();
            }
            // read rankBean.getNum() == 3
            rankBeanNumEqual3 = (rankBeanNum) == (3);
            // read rankBean.getNum() > 3
            rankBeanNumGreaterThan3 = (rankBeanNum) > (3);
            // read rankBean.getNum() == 1
            rankBeanNumEqual1 = (rankBeanNum) == (1);
            // read rankBean.getNum() == 2
            rankBeanNumEqual2 = (rankBeanNum) == (2);
            if ((dataDirtyFlags & 0x3L) != 0) {
                if (rankBeanNumEqual3) {
                    dataDirtyFlags |= 0x20L;
                } else {
                    dataDirtyFlags |= 0x10L;
                }
            }
            if ((dataDirtyFlags & 0x3L) != 0) {
                if (rankBeanNumGreaterThan3) {
                    dataDirtyFlags |= 0x200L;
                } else {
                    dataDirtyFlags |= 0x100L;
                }
            }
            if ((dataDirtyFlags & 0x3L) != 0) {
                if (rankBeanNumEqual1) {
                    dataDirtyFlags |= 0x8L;
                } else {
                    dataDirtyFlags |= 0x4L;
                }
            }
            if ((dataDirtyFlags & 0x3L) != 0) {
                if (rankBeanNumEqual2) {
                    dataDirtyFlags |= 0x80L;
                } else {
                    dataDirtyFlags |= 0x40L;
                }
            }

            // third-place badge shown for rank 3
            rankBeanNumEqual3Boolean3 = rankBeanNumEqual3;

            // rank number as text
            rankBeanNumerableToString = "" + rankBeanNum;

            // numbered badge shown for ranks above 3
            rankBeanNumGreaterThan3Boolean2 = rankBeanNumGreaterThan3;

            // first-place badge shown for rank 1
            rankBeanNumEqual1Boolean5 = rankBeanNumEqual1;

            // second-place badge shown for rank 2
            rankBeanNumEqual2Boolean7 = rankBeanNumEqual2;
        }
        // Example: rank 1 shows only badgeFirst with text "1"; rank 4 shows only badgeOther with
        // "4". Every view is written on each pass, with no per-field change check.
        if ((dataDirtyFlags & 0x3L) != 0) {
            // Receives the avatar string from the bean, or null when no bean is set.
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadCircleAvatar(this.avatarView, rankBeanAvatar);
            this.badgeFirst.setVisibility(rankBeanNumEqual1Boolean5 ? View.VISIBLE : View.GONE);
            this.badgeSecond.setVisibility(rankBeanNumEqual2Boolean7 ? View.VISIBLE : View.GONE);
            this.badgeThird.setVisibility(rankBeanNumEqual3Boolean3 ? View.VISIBLE : View.GONE);
            this.badgeOther.setVisibility(rankBeanNumGreaterThan3Boolean2 ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.numberText, rankBeanNumerableToString);
            TextViewBindingAdapter.setText(this.ownerText, rankBeanOwner);
            TextViewBindingAdapter.setText(this.descText, rankBeanDesc);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
