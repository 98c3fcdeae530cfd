/*
 * Binds one AccompanRankBean to a rank row: four badge views, of which at most one is shown
 * depending on the rank number; the number as text; an avatar loaded through
 * ImageBindingAdapter.loadImage; and the nickname, owner and description texts. setRankBean stores
 * the bean, raises dirty bit 0x1 and requests a rebind. invalidateAll raises bit 0x2 instead.
 * executeBindings takes and clears the flags under the object's lock, then reads the bean and
 * writes every view whenever either bit is set. The constructor ends with invalidateAll, so the
 * first pass writes all views even before a bean is set.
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
import android.widget.TextView;

import com.obnotra.youchong.module.dog.data.AccompanRankBean;

public class AccompanRankBinding2 extends ViewDataBinding {

    /**
     * Both tables are null: there are no included layouts and no views located by resource id, so
     * mapBindings fills every slot from the layout's own binding indices.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout rootFrame;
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
    private final ImageView avatarView;
    @NonNull
    private final TextView nicknameText;
    @NonNull
    private final TextView ownerText;
    @NonNull
    private final TextView descText;
    /**
     * Stays null until setRankBean is called. A null bean binds as rank 0 with null strings.
     */
    @Nullable
    private AccompanRankBean rankBean;

    public AccompanRankBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout has 10 bound views, indices 0 to 9, cast into the fields below. Clearing each
        // tag afterwards removes the binding marker once the view has been picked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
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
        this.avatarView = (ImageView) bindings[6];
        this.avatarView.setTag(null);
        this.nicknameText = (TextView) bindings[7];
        this.nicknameText.setTag(null);
        this.ownerText = (TextView) bindings[8];
        this.ownerText.setTag(null);
        this.descText = (TextView) bindings[9];
        this.descText.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces the all-ones initial field value with bit
            // 0x2 alone. That bit is enough to pass the 0x3 check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or any setter until executeBindings zeroes the flags.
            // For example, right after setRankBean the flags hold 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 43 is handled. Any other id returns false, and an object that is not an
        // AccompanRankBean makes the cast throw ClassCastException.
        if (43 == variableId) {
            setRankBean((AccompanRankBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRankBean(@Nullable AccompanRankBean RankBean) {
        // The field is written before the dirty bit and the rebind request, so the pass they
        // schedule reads the new bean.
        this.rankBean = RankBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 43 as setVariable, so listeners on this binding see the change.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the bean after it is set do
        // not reach the views unless setRankBean is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass raises
            // fresh bits for the next pass, and those bits are not wiped out.
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        boolean rankBeanNumEqual3Boolean3 = false;
        // These defaults apply when the bean is null: rank 0 fails every comparison below, so all
        // four badges end up GONE and the number text becomes "0".
        int rankBeanNum = 0;
        java.lang.String rankBeanDesc = null;
        java.lang.String rankBeanAvatar = null;
        boolean rankBeanNumEqual3 = false;
        boolean rankBeanNumGreaterThan3Boolean2 = false;
        java.lang.String rankBeanNickname = null;
        boolean rankBeanNumEqual2Boolean7 = false;
        boolean rankBeanNumEqual2 = false;
        java.lang.String rankBeanNumerableToString = null;
        boolean rankBeanNumEqual1 = false;
        boolean rankBeanNumGreaterThan3 = false;
        boolean rankBeanNumEqual1Boolean5 = false;
        java.lang.String rankBeanOwner = null;

        AccompanRankBean rankBean = this.rankBean;

        // Mask 0x3 covers both the setter bit 0x1 and the invalidate bit 0x2, so either one
        // recomputes every value.
        if ((dataDirtyFlags & 0x3L) != 0) {

            if (rankBean != null) {
                // read rankBean.getNickname()
                rankBeanNickname = rankBean.getNickname();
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
        // Worked cases: rank 2 shows badgeSecond, hides the other three and sets the text to "2";
        // rank 7 shows only badgeOther with "7"; rank 0 or a negative rank hides all four. GONE
        // also removes a view from layout.
        if ((dataDirtyFlags & 0x3L) != 0) {
            this.badgeFirst.setVisibility(rankBeanNumEqual1Boolean5 ? View.VISIBLE : View.GONE);
            this.badgeSecond.setVisibility(rankBeanNumEqual2Boolean7 ? View.VISIBLE : View.GONE);
            this.badgeThird.setVisibility(rankBeanNumEqual3Boolean3 ? View.VISIBLE : View.GONE);
            this.badgeOther.setVisibility(rankBeanNumGreaterThan3Boolean2 ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.numberText, rankBeanNumerableToString);
            // Receives the avatar string as read from the bean, which is null when there is no
            // bean.
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadImage(this.avatarView, rankBeanAvatar);
            TextViewBindingAdapter.setText(this.nicknameText, rankBeanNickname);
            TextViewBindingAdapter.setText(this.ownerText, rankBeanOwner);
            TextViewBindingAdapter.setText(this.descText, rankBeanDesc);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
