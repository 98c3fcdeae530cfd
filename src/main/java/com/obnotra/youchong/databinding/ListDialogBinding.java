/*
 * Wraps a dialog layout that holds a RecyclerView and a cancel text. It also accepts title, count
 * and hint values through setVariable ids 11, 88 and 56. The three setters only store their value:
 * they set no dirty bit and request no rebind. executeBindings just clears the flags.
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

public class ListDialogBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The list is slot 1 and btn_cancel is slot 2 in the array mapBindings returns; the root
        // LinearLayout takes slot 0.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.list, 1);
        VIEWS_WITH_IDS.put(R.id.btn_cancel, 2);
    }
    // views
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private String title;
    @Nullable
    private int count;
    @Nullable
    private String hint;

    /**
     * Starts at -1 so a pass is pending; invalidateAll then narrows it to 0x8, the full-rebind
     * bit.
     */
    private long dirtyFlags = -1;
    public ListDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.cancelText = (TextView) bindings[2];
        this.list = (RecyclerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setTitle((String) variable);
        }
        else if (88 == variableId) {
            // The cast unboxes an Integer, so a null variable for id 88 throws
            // NullPointerException.
            setCount((int) variable);
        }
        else if (56 == variableId) {
            setHint((String) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public void setHint(@Nullable String hint) {
        this.hint = hint;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, which ends the pending state reported by
            // hasPendingBindings.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
