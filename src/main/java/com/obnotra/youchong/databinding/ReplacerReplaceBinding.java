/*
 * Binds a ReplacerReplaceInfo's time string to a single TextView and a click listener to the row's
 * root layout. Dirty bit 0x1 comes from setReplacerInfo, 0x2 from setClickListener and 0x4 from
 * invalidateAll. executeBindings copies and clears the flags under the object's lock, sets the
 * text when 0x1 or 0x4 is set, and rebinds the click when 0x2 or 0x4 is set, so each setter
 * touches only its own view.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.module.dog.data.ReplacerReplaceInfo;

public class ReplacerReplaceBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView timeText;
    /**
     * Null until set. Null info writes null text.
     */
    @Nullable
    private ReplacerReplaceInfo replacerInfo;
    /**
     * Applied to the root layout in executeBindings rather than when it is assigned.
     */
    @Nullable
    private View.OnClickListener clickListener;

    public ReplacerReplaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root layout and 1 is the time text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both masks (0x5 and 0x6), so invalidating rewrites the text and
            // the click binding.
            mDirtyFlags = 0x4L;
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
        // Id 43 is for the info and id 54 for the listener. Other ids return false, and a wrong
        // type throws ClassCastException at the cast.
        if (43 == variableId) {
            setReplacerInfo((ReplacerReplaceInfo) variable);
        } else if (54 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReplacerInfo(@Nullable ReplacerReplaceInfo ReplacerInfo) {
        // Raises only bit 0x1, so this setter leaves the click binding untouched.
        this.replacerInfo = ReplacerInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Raises only bit 0x2, so the time text is not rewritten.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so bits raised during the pass carry into the
            // next one.
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String getReplacerInfoTime = null;
        ReplacerReplaceInfo replacerInfo = this.replacerInfo;
        View.OnClickListener clickListener = this.clickListener;

        // getTime is read only for the info bit or the invalidate bit.
        if ((dataDirtyFlags & 0x5L) != 0) {

            if (replacerInfo != null) {
                // read replacerInfo.getTime()
                getReplacerInfoTime = replacerInfo.getTime();
            }
        }
        // For example, flags of 0x2 after setClickListener run this block alone, and a null
        // listener is passed through as given.
        if ((dataDirtyFlags & 0x6L) != 0) {
            com.obnotra.youchong.common.adapter.ViewBindings.bindOnClick(this.rootLayout, clickListener);
        }
        if ((dataDirtyFlags & 0x5L) != 0) {
            // With flags of 0x1 only the text changes; a null info writes null.
            TextViewBindingAdapter.setText(this.timeText, getReplacerInfoTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
