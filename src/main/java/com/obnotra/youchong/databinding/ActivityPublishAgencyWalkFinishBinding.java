/*
 * Binds the finish-screen layout, which has no variables, so this binding only gives typed access
 * to the root, the toolbar and the finish button. The static inflate and bind methods create or
 * check the view and hand it to the constructor, which looks up the views. The dirty-flag methods
 * keep the usual rebind cycle running, but executeBindings has no view to update.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obnotra.youchong.R;

import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class ActivityPublishAgencyWalkFinishBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two views with ids sit at indices 1 and 2, after the root at 0, so mapBindings needs
        // an array of 3.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_finish, 2);
    }
    // views
    @NonNull
    public final RoundText btnFinish;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CenteredTitleBar toolbar;

    public ActivityPublishAgencyWalkFinishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnFinish = (RoundText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the only bound view, so only its locating tag is cleared.
        this.mboundView0.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit this binding uses. It just marks the single pass needed
            // after construction or after invalidateAll.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to set, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only clears the flags, which is enough for hasPendingBindings to report false
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPublishAgencyWalkFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishAgencyWalkFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPublishAgencyWalkFinishBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_publish_agency_walk_finish, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishAgencyWalkFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishAgencyWalkFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then checks the tag in bind. The other
        // inflate overload instead lets DataBindingUtil create the binding.
        return bind(inflater.inflate(R.layout.activity_publish_agency_walk_finish, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishAgencyWalkFinishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishAgencyWalkFinishBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Throws if the view was not inflated from this layout.
        if (!"layout/activity_publish_agency_walk_finish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishAgencyWalkFinishBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
