/*
 * Binds a balance screen layout: a SmartRefreshLayout root with two TextViews, a toolbar and a
 * btnExtract button, plus one MyBalanceInfo variable named info. setInfo, or setVariable with id
 * 29, stores it, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the
 * flags and turns info's balance into yen-prefixed text for the second TextView. On a full refresh
 * it also attaches a fixed link to the first. Instances come from inflate or bind after the layout
 * tag check. The button and toolbar are left to the caller.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnotra.youchong.R;

public class ActivityMyBalanceBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and button take slots 3 and 4. The root and the two text views are bound, so
        // their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_extract, 4);
    }
    // views
    @NonNull
    public final ezy.ui.widget.round.RoundText btnExtract;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    // variables
    @Nullable
    private com.obnotra.youchong.module.mine.data.MyBalanceInfo mInfo;

    public ActivityMyBalanceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 covers indexes 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnExtract = (ezy.ui.widget.round.RoundText) bindings[4];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.refresh.setTag(null);
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone makes the next pass both attach the link and recompute the balance
                // text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 29 is handled, and other ids return false. A value of the wrong class fails the
        // cast.
        if (29 == variableId) {
            setInfo((com.obnotra.youchong.module.mine.data.MyBalanceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.obnotra.youchong.module.mine.data.MyBalanceInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // The field is set before the flag, so the pass that takes bit 0x1 reads this object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public com.obnotra.youchong.module.mine.data.MyBalanceInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to react to.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock, so later changes schedule a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnotra.youchong.module.mine.data.MyBalanceInfo info = mInfo;
        java.lang.String yenPrefixInfoBalanceString = null;
        java.lang.String yenPrefixInfoBalance = null;
        java.lang.String infoBalance = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // String.valueOf renders whatever getBalance returns. With a null info,
                // infoBalance stays null and the concatenation below gives the prefix followed by
                // the text null.
                if (info != null) {
                    // read info.balance
                    infoBalance = String.valueOf(info.getBalance());
                }


                // read "¥ " + info.balance
                yenPrefixInfoBalance = "\u00a5 " + infoBalance;


                yenPrefixInfoBalanceString = yenPrefixInfoBalance + "";
        }
        // Only invalidateAll sets bit 0x2. The link "balance/list" is therefore attached on the
        // first pass and on later full refreshes, but not on each setInfo.
        if ((dirtyFlags & 0x2L) != 0) {

            com.obnotra.youchong.common.adapter.ViewAdapter.adapt_link(this.mboundView1, "balance/list");
        }
        // The 0x3 mask updates the balance text both after setInfo and on a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, yenPrefixInfoBalanceString);
        }
    }

    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyBalanceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_balance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates detached and then routes through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.activity_my_balance, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout tag is refused with a RuntimeException.
        if (!"layout/activity_my_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyBalanceBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
