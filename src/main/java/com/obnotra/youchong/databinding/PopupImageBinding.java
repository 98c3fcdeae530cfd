/*
 * Holds the views of a popup that shows an image with a close button, and binds no data. The image
 * and the close button are public fields for the owning code to use. The root frame is private.
 * executeBindings() only takes and clears the dirty flags, so after the first pass
 * hasPendingBindings() returns false.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obnotra.youchong.R;

public class PopupImageBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // R.id.image goes to slot 1 and R.id.btn_close to slot 2. Slot 0 is the tagged frame, so
        // mapBindings needs three slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
    }
    // views
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final FrameLayout rootLayout;

    public PopupImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.closeButton = (ImageView) bindings[2];
        this.imageView = (ImageView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Only the frame's tag is cleared; views found by id keep their own tags.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used here, and executeBindings() clears it without testing
                // it.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            return variableSet;
    }

    // only clears the dirty flags, this layout has no bound values
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped to zero under the same lock that invalidateAll() uses, so the two
        // cannot interleave.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    flag mapping end*/
}
