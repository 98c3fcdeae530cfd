/*
 * Binds a single-button dialog layout, a LinearLayout holding a content TextView and a
 * RoundButton, to two strings: content fills txtContent and center labels the sure button. Each
 * setter stores its string, sets its own dirty bit, notifies property observers and requests a
 * rebind. executeBindings later copies and clears the bits under the lock and calls setText only
 * for the views whose bits are set. The all bit 4 from invalidateAll forces both views.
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

public class WalkdogCenterButtonDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RoundButton sure;
    @NonNull
    public final TextView txtContent;
    @Nullable
    private String mContent;
    @Nullable
    private String mCenter;
    private long mDirtyFlags = -1L;

    public WalkdogCenterButtonDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: index 0 is the root, 1 is txtContent and 2 is the sure button.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.sure = (RoundButton) bindings[2];
        this.sure.setTag((Object) null);
        this.txtContent = (TextView) bindings[1];
        this.txtContent.setTag((Object) null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass writes both strings, which are still null at
        // this point.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside both masks 5 and 6, so the next pass rewrites the content text and
            // the button label.
            this.mDirtyFlags = 4L;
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
        // Id 18 carries the content and id 13 the center label. Any other id returns false, and a
        // value that is not a String fails on the cast.
        if (18 == variableId) {
            this.setContent((String) variable);
        } else {
            if (13 != variableId) {
                return false;
            }

            this.setCenter((String) variable);
        }

        return true;
    }

    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized (this) {
            // Bit 1 marks content; the lock keeps the read-and-clear in executeBindings from
            // dropping this bit.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public String getContent() {
        return this.mContent;
    }

    public void setCenter(@Nullable String Center) {
        this.mCenter = Center;
        synchronized (this) {
            // Bit 2 marks the center label.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public String getCenter() {
        return this.mCenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing inside the lock means a setter called during this pass keeps its
            // bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String Content = this.mContent;
        String Center = this.mCenter;
        // Mask 5 is the content bit 1 plus the all bit 4. For example, after only setCenter,
        // dirtyFlags is 2: 2&6 is nonzero and 2&5 is zero, so only the button label changes.
        long contentJavaLangStringMDirtyFlags = dirtyFlags & 5L;

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.sure, Center);
        }

        if (contentJavaLangStringMDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.txtContent, Content);
        }

    }

    @NonNull
    public static WalkdogCenterButtonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkdogCenterButtonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WalkdogCenterButtonDialogBinding) DataBindingUtil.inflate(inflater, R.layout.walkdog_center_button_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WalkdogCenterButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkdogCenterButtonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the same tag check applies.
        return bind(inflater.inflate(R.layout.walkdog_center_button_dialog, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static WalkdogCenterButtonDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkdogCenterButtonDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's tag.
        if (!"layout/walkdog_center_button_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new WalkdogCenterButtonDialogBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
