/*
 * Holds typed references to a nickname-editing layout: a title bar, an EditText and a save
 * RoundText under a root LinearLayout, reached through public fields. The constructor finds them
 * with mapBindings and calls invalidateAll, which sets bit 0x2. setVariable accepts one id, 61,
 * and hands the Boolean to setEditable, which stores it in the editable field. executeBindings
 * only clears the flags and writes no view.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obnotra.youchong.R;

public class NicknameBinding extends ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fld_nickname, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final ezy.ui.widget.round.RoundText saveButton;
    @android.support.annotation.NonNull
    public final android.widget.EditText nicknameEdit;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final ezy.ui.widget.CenteredTitleBar titleBar;
    // variables
    @android.support.annotation.Nullable
    private boolean editable;
    private long mDirtyFlags = -1L;

    public NicknameBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.saveButton = (ezy.ui.widget.round.RoundText) bindings[3];
        this.nicknameEdit = (android.widget.EditText) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ezy.ui.widget.CenteredTitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 so hasPendingBindings stays true until the next executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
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
            // Only id 61 is accepted; the value must be a non-null Boolean because it is unboxed
            // into setEditable's parameter.
            if (61 == variableId) {
                setEditable((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting the flags ends the pass; there are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
