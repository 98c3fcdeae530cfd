/*
 * Binds one PowerListInfo to a row whose SubTextView shows the title as its main text and the time
 * as its sub text. setPowerListInfo stores the object, sets bit 0x1 and requests a rebind.
 * executeBindings() copies and clears the flags under the lock and reads title and time when 0x1
 * or the full-rebind bit 0x2 is set. It passes them to TextViewBindingAdapter.setText and
 * SubTextBindingAdapter.bindSubText on the same view.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obnotra.youchong.module.mine.data.PowerListInfo;

import ezy.ui.veiw.SubTextView;

public class PowerItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final SubTextView titleView;
    // variables
    @Nullable
    private PowerListInfo powerInfo;

    public PowerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots from layout tags: slot 0 is the row layout and slot 1 the SubTextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (SubTextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 43 is taken; any other id returns false and changes nothing.
        if (43 == variableId) {
            setPowerListInfo((PowerListInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPowerListInfo(@Nullable PowerListInfo powerInfo) {
        // The reference is stored before the flag is raised, so a pass that sees bit 0x1 reads the
        // new object.
        this.powerInfo = powerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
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
        // One read of the field keeps title and time from the same object, even if the setter runs
        // during the pass.
        PowerListInfo powerInfo = this.powerInfo;
        java.lang.String powerInfoTime = null;
        java.lang.String powerInfoTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info both strings stay null, and both adapters are still called with
                // null, for example after setPowerListInfo(null).
                if (powerInfo != null) {
                    // read powerInfo.time
                    powerInfoTime = powerInfo.getTime();
                    // read powerInfo.title
                    powerInfoTitle = powerInfo.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both calls write to titleView: first the main text, then the sub text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, powerInfoTitle);
            com.obnotra.youchong.common.adapter.SubTextBindingAdapter.bindSubText(this.titleView, powerInfoTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): powerInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
