/*
 * Gives typed access to the views of a phone-binding screen. The constructor resolves six views
 * from the inflated hierarchy, exposes five of them as public fields and marks the binding dirty.
 * The layout declares no bindable variables, so setVariable, requestRebind and executeBindings
 * only move the dirty flag. Callers work with the exposed views directly.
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
import android.widget.TextView;

import com.obnotra.youchong.R;

import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class BindPhoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is the root,
     * so these ids fill slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fld_phone_num, 2);
        sViewsWithIds.put(R.id.fld_verification_code, 3);
        sViewsWithIds.put(R.id.btn_getcode, 4);
        sViewsWithIds.put(R.id.btn_binding_go, 5);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1. Every
     * read and write goes through this object's lock.
     */
    private long dirtyFlags = -1L;
    public final RoundText bindButton;
    public final EditText codeInput;
    public final TextView getCodeButton;
    public final EditText phoneInput;
    private final LinearLayout rootLayout;
    public final CenteredTitleBar titleBar;

    public BindPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);

        // Six slots: the root plus the five ids listed above. Each cast below relies on the layout
        // putting that view type at that id.
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);

        bindButton = ((RoundText) bindings[5]);
        getCodeButton = ((TextView) bindings[4]);

        phoneInput =((EditText) bindings[2]);
        codeInput =((EditText) bindings[3]);

        rootLayout = ((LinearLayout) bindings[0]);
        // The root's tag is cleared before setRootTag stores this binding on the view.
        rootLayout.setTag(null);

        titleBar = ((CenteredTitleBar) bindings[1]);

        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
