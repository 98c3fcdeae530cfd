/*
 * Wraps an inflated discover-skill layout and exposes its refresh container, title bar and list as
 * typed fields, with no bound variables. Each static inflate or bind method ends in the
 * constructor, either through DataBindingUtil.inflate or through bind, which first checks the root
 * view's layout tag. The constructor maps the views, then calls invalidateAll to schedule a first
 * rebind. executeBindings only consumes the dirty flag, because nothing is pushed into the views.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;

public class ActivityDiscoverSkillBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is kept for the root, so
     * the toolbar takes 1 and the list 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.list, 2);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;

    public ActivityDiscoverSkillBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root refresh layout, the toolbar and the list; the casts below depend
        // on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (android.support.v7.widget.RecyclerView) bindings[2];
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the root refresh layout.
        this.refresh.setTag(null);
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[1];
        // Stores this binding on the root view so that the binding for that view can be looked up
        // later.
        setRootTag(root);
        // Must come after the field assignments, because the rebind it schedules belongs to this
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark a pending rebind, since there are no variables to
                // track; before this runs, the field starts with every bit set.
                mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock that invalidateAll uses, so
        // hasPendingBindings reports false once this has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityDiscoverSkillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDiscoverSkillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityDiscoverSkillBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_discover_skill, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDiscoverSkillBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDiscoverSkillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_discover_skill, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDiscoverSkillBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDiscoverSkillBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout; a null tag also fails the check and is
        // shown in the message.
        if (!"layout/activity_discover_skill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiscoverSkillBinding(bindingComponent, view);
    }


}
