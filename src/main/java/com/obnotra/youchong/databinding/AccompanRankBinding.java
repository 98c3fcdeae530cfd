/*
 * Binds an AccompanRankBean to a ranking card layout: an avatar, a rank text, an owner text and a
 * description text, with the refresh, list and card views exposed by id. Setting the bean through
 * setRankBean or setVariable(32) sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags under the lock, reads the bean's getters, works out
 * the rank text, and writes all four values to the views when either bit is set.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.module.dog.data.AccompanRankBean;

public class AccompanRankBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Views with no bound expression are found by id. Each number is that view's slot in the
        // array mapBindings returns, so the constructor's casts of slots 5 to 7 depend on these
        // values.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.refresh, 5);
        VIEWS_WITH_IDS.put(R.id.btn_mine_order, 6);
        VIEWS_WITH_IDS.put(R.id.list, 7);
    }
    // views
    @NonNull
    public final CardView rankCard;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView rankText;
    @NonNull
    private final TextView ownerText;
    @NonNull
    private final TextView descText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    // variables
    @Nullable
    private AccompanRankBean rankBean;

    /**
     * Starts at -1 so a binding is pending before invalidateAll runs. Bit 0x1 is rankBean and 0x2
     * is a full rebind. Bits 0x4 and 0x8 are only set on the local copy in executeBindings, where
     * they record which rank branch was taken.
     */
    private long dirtyFlags = -1;
    public AccompanRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the total slot count: slots 0 to 4 are found through layout tags and slots 5 to 7
        // through the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.rankCard = (CardView) bindings[6];
        this.avatarView = (ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.list = (RecyclerView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankText = (TextView) bindings[1];
        this.rankText.setTag(null);
        this.ownerText = (TextView) bindings[3];
        this.ownerText.setTag(null);
        this.descText = (TextView) bindings[4];
        this.descText.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the only id this binding accepts. Any other id returns false, so the caller can
        // tell the variable does not belong to this layout.
        if (32 == variableId) {
            setRankBean((AccompanRankBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRankBean(@Nullable AccompanRankBean rankBean) {
        this.rankBean = rankBean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 32 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits and triggers another pass, instead of its change being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String rank = null;
        String numText = null;
        int num = 0;
        boolean unranked = false;
        String avatar = null;
        AccompanRankBean rankBean = this.rankBean;
        String owner = null;
        String desc = null;

        // Mask 0x3 covers both a new bean and a full rebind; when neither bit is set, no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean every value keeps its default. num stays 0, so rank becomes "0",
            // and the avatar and the two texts receive null.
            if (rankBean != null) {
                // read rankBean.avatar
                avatar = rankBean.getAvatar();
                // read rankBean.owner
                owner = rankBean.getOwner();
                // read rankBean.desc
                desc = rankBean.getDesc();
                // read rankBean.num
                num = rankBean.getNum();
            }


        // a num of -1 means not on the ranking list
        unranked = num == -1;
        // Records the rank branch in the local flags, so the two checks below pick exactly one
        // source for rank.
        if ((dirtyFlags & 0x3L) != 0) {
            if(unranked) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // read rankBean.num
        numText = num + "";
        }

        // Example: num 12 sets 0x4, so rank becomes "12". num -1 sets 0x8, so rank becomes the
        // fixed unranked label below.
        if ((dirtyFlags & 0x4L) != 0) {

            rank = numText;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            rank = "未上榜";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadCircleAvatar(this.avatarView, avatar);
            TextViewBindingAdapter.setText(this.rankText, rank);
            TextViewBindingAdapter.setText(this.ownerText, owner);
            TextViewBindingAdapter.setText(this.descText, desc);
        }
    }
}
