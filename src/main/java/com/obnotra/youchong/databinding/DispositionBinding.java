/*
 * Holds typed references to the views of a disposition-editing layout: a title bar, a finish
 * TextView, an add ImageView and two flex-box layouts under a root LinearLayout. No variables are
 * bound, so the work is the constructor's mapBindings lookup. Callers reach the views through the
 * public fields. The dirty-flag methods only toggle bit 0x1 between invalidateAll and
 * executeBindings, and no view is written.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obnotra.youchong.R;

public class DispositionBinding extends ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 1 to 5 of the array; the root takes slot 0.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_finish, 2);
        sViewsWithIds.put(R.id.fld_disposition, 3);
        sViewsWithIds.put(R.id.btn_add_disposition, 4);
        sViewsWithIds.put(R.id.fld_custom_disposition, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView addImage;
    @android.support.annotation.NonNull
    public final android.widget.TextView finishText;
    @android.support.annotation.NonNull
    public final com.obnotra.youchong.module.dog.view.DogCustomDispositionFlexBoxLayout customDispositionLayout;
    @android.support.annotation.NonNull
    public final com.obnotra.youchong.module.dog.view.DogDispositionFlexBoxLayout dispositionLayout;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final ezy.ui.widget.CenteredTitleBar titleBar;
    private long mDirtyFlags = -1L;

    public DispositionBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.addImage = (android.widget.ImageView) bindings[4];
        this.finishText = (android.widget.TextView) bindings[2];
        this.customDispositionLayout = (com.obnotra.youchong.module.dog.view.DogCustomDispositionFlexBoxLayout) bindings[5];
        this.dispositionLayout = (com.obnotra.youchong.module.dog.view.DogDispositionFlexBoxLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root is tagged, so only its binding tag is cleared.
        this.rootLayout.setTag(null);
        this.titleBar = (ezy.ui.widget.CenteredTitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1 so hasPendingBindings reports true until
                // executeBindings runs.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 is passed to super), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting the flags is the whole pass; there are no expressions to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
