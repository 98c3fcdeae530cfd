/*
 * Binds a dialog layout holding a RecyclerView list and two TextView buttons, mapped from a 4-slot
 * array whose slots 1 to 3 come from view ids. No bound value reaches the views: setClickListener
 * only stores the listener, and executeBindings only clears the dirty bits. The views are public
 * so callers reach them directly.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;

public class DogListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.btn_add_dog, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
    }

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView addDogButton;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView closeButton;
    // variables
    @Nullable
    private View.OnClickListener clickListener;
    // dirty bits: 0x2 full rebind
    private long dirtyFlags = -1;

    public DogListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root container; list, addDogButton and closeButton land in slots 1, 2 and
        // 3 through sViewsWithIds, and only the root's tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.addDogButton = (android.widget.TextView) bindings[2];
        this.closeButton = (android.widget.TextView) bindings[3];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.list = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit this class sets, so hasPendingBindings stays true until the
            // next executeBindings clears it.
            dirtyFlags = 0x2L;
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (54 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener without setting a dirty bit or requesting a rebind, so this call
     * schedules no pass.
     */
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock is the whole pass; with no bound
        // expressions, clearing them is what makes hasPendingBindings return false afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
