/*
 * Binds a screen layout that has no data variables. It looks up the root LinearLayout, the
 * toolbar, a TabLayout, a tab indicator and a ViewPager, and exposes the last four as public
 * fields for the caller to set up. Instances come from inflate or bind, which verify the root
 * view's layout tag before constructing. The dirty-flag bookkeeping keeps the base class's rebind
 * cycle working, but executeBindings only clears the flags and touches no view.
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

public class ActivityMineReplaceWalkDogBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is index 0 and is found by mapBindings. The four listed views fill slots 1 to
        // 4, and none has its tag cleared because no value is bound to them.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabs_mine, 2);
        sViewsWithIds.put(R.id.tabs_order, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.design.widget.TabLayout tabsMine;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator tabsOrder;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    public ActivityMineReplaceWalkDogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots are needed, for indexes 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabsMine = (android.support.design.widget.TabLayout) bindings[2];
        this.tabsOrder = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3];
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[4];
        setRootTag(root);
        // This marks the binding as pending once. The pass that follows only resets mDirtyFlags.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // This returns true from construction until the first executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is reported.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock is all the pass does. Afterwards hasPendingBindings returns
        // false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMineReplaceWalkDogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineReplaceWalkDogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMineReplaceWalkDogBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mine_replace_walk_dog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMineReplaceWalkDogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineReplaceWalkDogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates detached and then routes through bind, so the tag check is not bypassed.
        return bind(inflater.inflate(R.layout.activity_mine_replace_walk_dog, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMineReplaceWalkDogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineReplaceWalkDogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact layout tag is refused with a RuntimeException.
        if (!"layout/activity_mine_replace_walk_dog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineReplaceWalkDogBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
