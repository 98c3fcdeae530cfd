/*
 * Binds the set-nickname layout and gives typed references to the toolbar, the nickname EditText
 * and the save RoundText. It declares one boolean variable, show, reachable through setShow and
 * setVariable, but no view is driven by it, so executeBindings only takes and clears the dirty
 * flags. The constructor maps four slots and marks the binding dirty. The static inflate and bind
 * methods create the binding from a view whose root tag names this layout.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obnotra.youchong.R;

import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class ActivitySetNicknameBinding extends ViewDataBinding {
    @NonNull
    public final RoundText btnSave;
    @Nullable
    private boolean mShow;
    /**
     * Set to -1 in the constructor, then narrowed to 0x2 by invalidateAll. Cleared only by
     * executeBindings.
     */
    private long mDirtyFlags;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText fldNickname;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CenteredTitleBar toolbar;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout and ids fill slots 1 to 3, matching the casts in the
        // constructor.
        ActivitySetNicknameBinding.sViewsWithIds.put(R.id.toolbar, 1);
        ActivitySetNicknameBinding.sViewsWithIds.put(R.id.fld_nickname, 2);
        ActivitySetNicknameBinding.sViewsWithIds.put(R.id.btn_save, 3);
    }
    
    public ActivitySetNicknameBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: the root plus three id views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root,
                4, ActivitySetNicknameBinding.sIncludes,
                ActivitySetNicknameBinding.sViewsWithIds);
        this.btnSave = (RoundText) bindings[3];
        this.fldNickname = (EditText) bindings[2];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.toolbar = (CenteredTitleBar) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks everything dirty. No method in this class sets the lower bit.
            this.mDirtyFlags = 2L;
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
    protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 55 selects show. A null value throws NullPointerException when it is unboxed to boolean,
        // and any other id returns false.
        if (55 == variableId) {
            this.setShow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Only stores the flag. No dirty bit is set, no listener is notified and no rebind is
     * requested, so hasPendingBindings does not change.
     */
    public void setShow(final boolean Show) {
        this.mShow = Show;
    }
    
    public boolean getShow() {
        return this.mShow;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // Reads and zeroes the flags under the lock. Nothing is written to any view, so the pass
        // only clears the pending state.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static ActivitySetNicknameBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySetNicknameBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final DataBindingComponent bindingComponent) {
        return (ActivitySetNicknameBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_set_nickname, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivitySetNicknameBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySetNicknameBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned view is the layout root itself,
        // ready for the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_set_nickname, (ViewGroup) null, false),
                bindingComponent);
    }
    
    @NonNull
    public static ActivitySetNicknameBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySetNicknameBinding bind(@NonNull final View view,
            @Nullable final DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker. Otherwise bind throws, and the message
        // includes the actual tag.
        if ("layout/activity_set_nickname_0".equals(view.getTag())) {
            return new ActivitySetNicknameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
