/*
 * Holds references to a dialog's text field and its cancel and confirm buttons. It binds no data,
 * so executeBindings only clears the dirty flags, and callers read the field and wire the buttons
 * directly. invalidateAll sets the single bit 0x1, so one empty binding pass runs after
 * construction.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obnotra.youchong.R;

import ezy.ui.view.RoundButton;

public class InputDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RoundButton cancelButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RoundButton sureButton;
    private long dirtyFlags;

    public InputDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Four slots: the root at 0, the field at 1 and the buttons at 2 and 3. Every view except
        // the root is found through sViewsWithIds, so only the root's tag is cleared.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, InputDialogBinding.sIncludes, InputDialogBinding.sViewsWithIds);
        this.cancelButton = (RoundButton) bindings[2];
        this.inputField = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.sureButton = (RoundButton) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The only bit this binding uses; it exists so hasPendingBindings reports true until
            // the first pass runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all this pass does, and it makes hasPendingBindings false
            // again.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    static {
        // fld_labels, cancel and sure map to slots 1, 2 and 3, the indexes the constructor casts
        // to inputField, cancelButton and sureButton.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.fld_labels, 1);
        InputDialogBinding.sViewsWithIds.put(R.id.cancel, 2);
        InputDialogBinding.sViewsWithIds.put(R.id.sure, 3);
    }
}
