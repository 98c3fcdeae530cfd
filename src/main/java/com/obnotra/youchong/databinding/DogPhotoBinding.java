/*
 * Holds the views of a photo layout: a PhotoView, located by its resource id and exposed as a
 * public field, inside a LinearLayout root. A String can be handed in through variable id 89, but
 * setData only stores it, and executeBindings just copies and clears the dirty flags without
 * writing any view.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obnotra.youchong.R;
import com.github.chrisbanes.photoview.PhotoView;

public class DogPhotoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.photoView_dog to binding index 1, so mapBindings places the PhotoView at
     * bindings[1] by its id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.photoView_dog, 1);
    }

    @NonNull
    public final PhotoView photoView;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private String data;

    public DogPhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are filled: 0 is the root and 1 is the PhotoView. Only the root's tag is
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.photoView = (PhotoView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 89 is handled; other ids return false. A non-String value throws
        // ClassCastException.
        if (89 == variableId) {
            setData((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value only. It raises no dirty bit and requests no rebind.
     */
    public void setData(@Nullable String Data) {
        this.data = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags;
        // Zeroing the flags makes hasPendingBindings report false after the first pass.
        synchronized (this) {
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
