/*
 * Binds a string and a Drawable to a single TextView: the string becomes its text and the Drawable
 * its background. Each setter raises its own dirty bit, 0x1 for the text and 0x2 for the drawable,
 * and requests a rebind. executeBindings() takes and clears the flags under the lock, then updates
 * only the properties whose bit, or the full-rebind bit 0x4, is set.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * show Text and Drawable
 */

public class TextDrawableBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView textView;
    // variables
    @Nullable
    private String text;
    @Nullable
    private Drawable drawable;

    public TextDrawableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout has one bound view, the TextView, held in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks in executeBindings(), so the text and the drawable are both written
                // on a full rebind.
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
        boolean variableSet = true;
        // Id 43 sets the text and id 5 the drawable; any other id returns false.
        if (43 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String text) {
        this.text = text;
        // Each setter sets only its own bit, so changing one value rewrites only that property on
        // the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setDrawable(@Nullable android.graphics.drawable.Drawable drawable) {
        this.drawable = drawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    // applies the dirty values to the views
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once, so each property is written from one consistent value even if
        // a setter runs meanwhile.
        java.lang.String text = this.text;
        android.graphics.drawable.Drawable drawable = this.drawable;

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        // Mask 0x6 is the drawable bit plus the full-rebind bit. A null drawable is passed to
        // setBackground as is.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.textView, drawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): drawable
        flag 2 (0x4L): null
    flag mapping end*/
}
