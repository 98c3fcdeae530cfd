/*
 * Sets the text of a title TextView and of left and right RoundButtons from three String
 * variables. Each setter stores its value, sets its own dirty bit (title 0x1, right 0x2, left
 * 0x4), notifies listeners and schedules a rebind; invalidateAll sets 0x8 instead. executeBindings
 * tests one mask per view, each being that view's bit plus 0x8, so a single setter rewrites only
 * its own view while a full refresh rewrites all three.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DualButtonBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ezy.ui.view.RoundButton leftButton;
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    public final ezy.ui.view.RoundButton rightButton;
    @NonNull
    public final android.widget.TextView titleView;
    @Nullable
    private String titleText;
    @Nullable
    private String rightButtonText;
    @Nullable
    private String leftButtonText;

    public DualButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4: root at 0, title at 1, left button at 2, right button at 3, all found by binding
        // tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.leftButton = (ezy.ui.view.RoundButton) bindings[2];
        this.leftButton.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.rightButton = (ezy.ui.view.RoundButton) bindings[3];
        this.rightButton.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 appears in all three masks of executeBindings, so this one bit forces every view
            // to be rewritten.
            mDirtyFlags = 0x8L;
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
        // Ids 20, 60 and 47 select title, right and left text; any other id returns false, and a
        // non-String value fails the cast.
        boolean variableSet = true;
        if (20 == variableId) {
            setTitleText((String) variable);
        } else if (60 == variableId) {
            setRightButtonText((String) variable);
        } else if (47 == variableId) {
            setLeftButtonText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleText(@Nullable String TitleText) {
        this.titleText = TitleText;
        synchronized (this) {
            // Guards the flags against the swap in executeBindings running on another thread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setRightButtonText(@Nullable String RightButtonText) {
        this.rightButtonText = RightButtonText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void setLeftButtonText(@Nullable String LeftButtonText) {
        this.leftButtonText = LeftButtonText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets bits set during this pass survive
            // for the next one.
            mDirtyFlags = 0;
        }
        // Fields are read after the swap, so a value set meanwhile is either written now or still
        // flagged for the next pass.
        String titleText = this.titleText;
        String rightButtonText = this.rightButtonText;
        String leftButtonText = this.leftButtonText;
        // Example: after only setRightButtonText the flags are 0x2; 0x2 & 0xc and 0x2 & 0x9 are
        // zero while 0x2 & 0xa is not, so only the right button is updated.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.leftButton, leftButtonText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.rightButton, rightButtonText);
        }
        // A null title is passed through unchanged rather than skipped.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
