/*
 * Fills an empty-list placeholder: a framed text view that shows a fixed message.
 * executeBindings() takes and clears the dirty flags under the lock, and writes the message only
 * when the full-rebind bit 0x4 is set. The constructor's invalidateAll() provides that bit. The
 * two variables can be stored through setVariable or their setters, but the pass reads neither of
 * them, so the message does not depend on them.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnotra.youchong.common.model.ListEmptyData;

public class ListEmptyBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView messageView;
    // variables
    @Nullable
    private ListEmptyData listEmptyData;
    @Nullable
    private View.OnClickListener clickListener;

    public ListEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots from layout tags: slot 0 is the frame and slot 1 the message text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that executeBindings() checks, so this is the only path that writes the
                // message.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // whether any binding is still dirty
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
        // Id 43 goes to the data object and id 54 to the click listener. Any other id returns
        // false.
        boolean variableSet = true;
        if (43 == variableId) {
            setListEmptyData((ListEmptyData) variable);
        }
        else if (54 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListEmptyData(@Nullable ListEmptyData listEmptyData) {
        this.listEmptyData = listEmptyData;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // applies the dirty values to the views
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so hasPendingBindings() already
        // reports false while the pass runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringTodaySNothing = null;

        // The message is a constant. It is written on the first pass and then again only after
        // another invalidateAll().
        if ((dirtyFlags & 0x4L) != 0) {

            // read "这天没有遛狗哦~"
            androidStringTodaySNothing = "这天没有遛狗哦~";
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, androidStringTodaySNothing);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listEmptyData
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
