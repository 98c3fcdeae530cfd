/*
 * Binds one screen layout made of a root LinearLayout, a title bar, a tab indicator and a
 * ViewPager, and keeps one int variable, catType, which picks the toolbar title. Callers get an
 * instance through inflate or bind. Both check the root view's layout tag and then run the
 * constructor. setCatType, or setVariable with id 12, stores the value, sets dirty bit 0x1 and
 * asks the base class for a rebind. executeBindings then takes and clears the shared mDirtyFlags
 * under the object lock and chains three catType comparisons through extra local flag bits to
 * choose the title. The indicator and pager are only exposed as fields for the caller to
 * configure.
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

public class ActivityMineCatFosterOrderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the indicator and the pager are listed, at indexes 2 and 3. The root (0) and the
        // toolbar (1) carry bound values, which is why the constructor clears only those two tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs_order, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator tabsOrder;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private int mCatType;

    public ActivityMineCatFosterOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 has to cover the highest index read below, which is 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabsOrder = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2];
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[1];
        this.toolbar.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        // Schedules a first pass so the title is applied even if catType is never set. With the
        // default 0, every comparison is false and the title comes out as an empty string.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones initial value. Bit 0x2 on
                // its own still passes the 0x3 masks in executeBindings, so everything is
                // recomputed.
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
        // Only id 12 is accepted, and the Object is unboxed to int. For any other id the method
        // returns false.
        if (12 == variableId) {
            setCatType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCatType(int CatType) {
        this.mCatType = CatType;
        // The value is stored before the flag is set under the lock, so a pass that takes bit 0x1
        // afterwards also sees the new value.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 12 are told first. requestRebind then schedules the pass that ends in
        // executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public int getCatType() {
        return mCatType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen in one locked step. A change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int catType = mCatType;
        java.lang.String titleString = null;

        boolean catTypeFoster = false;
        boolean catTypeRent = false;
        boolean catTypeSit = false;

        // Bit pairs 0x40/0x80, 0x4/0x8 and 0x10/0x20 record each comparison's outcome, but only in
        // the local copy. Each later test runs only if the earlier one was false. For example,
        // catType 2 sets 0x40 and then 0x8, so the check for 3 is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            catTypeFoster = catType == 1;

            if((dirtyFlags & 0x3L) != 0) {
                if(catTypeFoster) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            catTypeRent = catType == 2;

            if((dirtyFlags & 0x40L) != 0) {
                if(catTypeRent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            catTypeSit = catType == 3;

            if((dirtyFlags & 0x4L) != 0) {
                if(catTypeSit) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // The title is built in reverse test order: the rent result first, then sit may override
        // it, then foster. With catType 3, rent gives "", sit gives 猫舍撸猫, and foster keeps it.
        // With catType 1, neither 0x40 nor 0x4 is set, so the title stays null until the foster
        // branch picks 猫舍寄养. Any other value ends as "".
        if ((dirtyFlags & 0x40L) != 0) {

                titleString = ( catTypeRent) ? ("猫舍租猫") : ("");
        }
        if ((dirtyFlags & 0x4L) != 0) {

                titleString = ( catTypeSit) ? ("猫舍撸猫") : (titleString);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                titleString = ( catTypeFoster) ? ("猫舍寄养") : (titleString);
        }
        // The title is pushed whenever catType changed or a full invalidation is pending.
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbar.setTitle(titleString);
        }
    }

    @NonNull
    public static ActivityMineCatFosterOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineCatFosterOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMineCatFosterOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mine_cat_foster_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMineCatFosterOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineCatFosterOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates without a parent and then goes through bind, so the layout tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.activity_mine_cat_foster_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMineCatFosterOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineCatFosterOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. A view from another layout is rejected with a
        // RuntimeException rather than being cast.
        if (!"layout/activity_mine_cat_foster_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineCatFosterOrderBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): catType
        flag 1 (0x2L): null
        flag 2 (0x4L): catType == 2 false
        flag 3 (0x8L): catType == 2 true
        flag 4 (0x10L): catType == 3 false
        flag 5 (0x20L): catType == 3 true
        flag 6 (0x40L): catType == 1 false
        flag 7 (0x80L): catType == 1 true
    flag mapping end*/
}
