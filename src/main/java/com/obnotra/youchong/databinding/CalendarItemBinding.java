/*
 * Shows one calendar entry from a WalkDogCalendarInfo in a SubTextView. setCalendarInfo stores the
 * object, sets dirty bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings checks both bits through mask 0x3, reads title and time from the object, writes
 * the title as the view's text and hands the time to SubTextBindingAdapter.bindSubText.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.module.dog.data.WalkDogCalendarInfo;

import ezy.ui.veiw.SubTextView;

public class CalendarItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final SubTextView titleView;
    @Nullable
    private WalkDogCalendarInfo calendarInfo;

    public CalendarItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers the root at index 0 and the SubTextView at index 1, both found by binding
        // tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (ezy.ui.veiw.SubTextView) bindings[1];
        this.titleView.setTag(null);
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
        // Id 43 is the only variable this layout takes; any other id returns false so the caller
        // knows the value was not used, and a value of another type fails the cast.
        if (43 == variableId) {
            setCalendarInfo((WalkDogCalendarInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCalendarInfo(@Nullable WalkDogCalendarInfo CalendarInfo) {
        this.calendarInfo = CalendarInfo;
        // The lock keeps this bit from being lost if executeBindings is swapping the flags to zero
        // at the same moment.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear about id 43 before the rebind is scheduled.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means bits set by a setter after this point stay set
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalkDogCalendarInfo calendarInfo = this.calendarInfo;
        String time = null;
        String title = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null calendarInfo leaves title and time null, and the views are still written,
                // so they do not keep text from an earlier item.
                if (calendarInfo != null) {
                    // read calendarInfo.time
                    time = calendarInfo.getTime();
                    // read calendarInfo.title
                    title = calendarInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
            com.obnotra.youchong.common.adapter.SubTextBindingAdapter.bindSubText(this.titleView, time);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
