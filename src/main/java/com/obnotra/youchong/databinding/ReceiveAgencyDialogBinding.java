/*
 * Binds a dialog layout of one text view and two round buttons to three string variables: content
 * fills txtContent, left fills the cancel button and right fills the sure button. Each setter
 * stores its value, raises one bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and rewrites only the views whose bits are set. Bit 8
 * stands for all of them, so invalidateAll refreshes every view at once. Instances come from the
 * static inflate and bind methods, which check the root tag before constructing.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;

import ezy.ui.view.RoundButton;

public class ReceiveAgencyDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RoundButton cancel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RoundButton sure;
    @NonNull
    public final TextView txtContent;
    @Nullable
    private String mContent;
    @Nullable
    private String mRight;
    @Nullable
    private String mLeft;
    /**
     * Starts with every bit set; the constructor narrows it to the all-views bit 8 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ReceiveAgencyDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the root and its three bound descendants into a four-slot array: index 0 is the
        // root LinearLayout, 1 the content text, 2 cancel and 3 sure.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancel = (RoundButton) bindings[2];
        // Each bound view's tag is reset to null once it has been mapped into the array.
        this.cancel.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.sure = (RoundButton) bindings[3];
        this.sure.setTag((Object) null);
        this.txtContent = (TextView) bindings[1];
        this.txtContent.setTag((Object) null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass fills all three views from the current strings,
        // which are still null at this point.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 overlaps every mask in executeBindings (9, 10 and 12), so the next pass runs
            // all three setText calls.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its setter and returns false for any id this layout does not
        // declare; a value that is not a String fails on the cast.
        if (18 == variableId) {
            this.setContent((String) variable);
        } else if (54 == variableId) {
            this.setRight((String) variable);
        } else {
            if (42 != variableId) {
                return false;
            }

            this.setLeft((String) variable);
        }

        return true;
    }

    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized (this) {
            // Bit 1 marks content; taking the lock keeps the read-and-clear in executeBindings
            // from losing this bit.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public String getContent() {
        return this.mContent;
    }

    public void setRight(@Nullable String Right) {
        this.mRight = Right;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Nullable
    public String getRight() {
        return this.mRight;
    }

    public void setLeft(@Nullable String Left) {
        this.mLeft = Left;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Nullable
    public String getLeft() {
        return this.mLeft;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass leaves its bit
            // for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        String Content = this.mContent;
        String Right = this.mRight;
        String Left = this.mLeft;
        // Each mask pairs one variable bit with the all bit 8. For example, after only setRight,
        // dirtyFlags is 2: 2&10 is nonzero while 2&9 and 2&12 are zero, so only the sure button is
        // rewritten.
        long contentJavaLangStringMDirtyFlags = dirtyFlags & 9L;
        long rightJavaLangStringMDirtyFlags = dirtyFlags & 10L;

        // Mask 12 is the left bit 4 plus the all bit 8.
        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.cancel, Left);
        }

        if (rightJavaLangStringMDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.sure, Right);
        }

        if (contentJavaLangStringMDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.txtContent, Content);
        }

    }

    @NonNull
    public static ReceiveAgencyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiveAgencyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ReceiveAgencyDialogBinding) DataBindingUtil.inflate(inflater, R.layout.receive_agency_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReceiveAgencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiveAgencyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.receive_agency_dialog, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ReceiveAgencyDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiveAgencyDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's tag, for example a view inflated
        // from another layout.
        if (!"layout/receive_agency_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ReceiveAgencyDialogBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
