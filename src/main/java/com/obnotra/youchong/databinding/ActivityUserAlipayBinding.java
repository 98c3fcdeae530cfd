/*
 * Binds a screen layout to two strings, name and address, each written to its own SubTextView
 * through CustomAdapter.adapt_item, and exposes the toolbar and the change button. Each setter
 * stores its string, sets its own bit under a lock and requests a rebind. executeBindings takes
 * and clears the bits and updates only the view whose string changed. The constructor maps five
 * views, clears the tags of the bound ones and calls invalidateAll so the first pass writes both
 * strings. bind and inflate accept only a root tagged for this layout.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obnotra.youchong.R;

import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class ActivityUserAlipayBinding extends android.databinding.ViewDataBinding  {
    
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 and 4 of the bindings array go to views found by ID; slots 0 to 2 are the bound
        // views found through layout tags.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_change_alipay, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ezy.ui.veiw.SubTextView mboundView1;
    @NonNull
    private final ezy.ui.veiw.SubTextView mboundView2;
    @NonNull
    public final RoundText btnChangeAlipay;
    @NonNull
    public final CenteredTitleBar toolbar;
    // variables
    @Nullable
    private String mAddress;
    @Nullable
    private String mName;

    /**
     * Bits: 0x1 address, 0x2 name, 0x4 full rebind; they are read and written under the lock on
     * this object, and the all-ones start value is replaced in the constructor.
     */
    private long mDirtyFlags = -1L;
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes the field before flagging it; id 1 here and id 45 in setName are the ids that
     * setVariable routes to each setter.
     */
    public void setAddress(@Nullable String Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public String getAddress() {
        return mAddress;
    }
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Nullable
    public String getName() {
        return mName;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a setter running during the pass
            // queues a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String address = mAddress;
        String name = mName;

        // Mask 0x6 is the name bit plus the full-rebind bit. Example: setName alone sets 0x2, and
        // 0x2 & 0x6 is nonzero, so the name view is updated; 0x2 & 0x5 is zero, so the address
        // view below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            com.obnotra.youchong.common.adapter.CustomAdapter.adapt_item(this.mboundView1, name);
        }
        // Mask 0x5 is the address bit plus the full-rebind bit; a null address is passed to
        // adapt_item unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            
                com.obnotra.youchong.common.adapter.CustomAdapter.adapt_item(this.mboundView2, address);
        }
    }
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): name
    flag mapping end*/
    
    public ActivityUserAlipayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills five slots: the root at 0, the two SubTextViews at 1 and 2, and the ID-mapped
        // toolbar and button at 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnChangeAlipay = (RoundText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ezy.ui.veiw.SubTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ezy.ui.veiw.SubTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[3];
        // Registers this binding on the root before invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which both masks 0x5 and 0x6 include, so the next pass rewrites
                // both views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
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
        // Each id needs a String or null, or the cast throws; other ids return false and leave
        // both fields unchanged.
        if (1 == variableId) {
            setAddress((String) variable);
        }
        else if (45 == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @NonNull
    public static ActivityUserAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUserAlipayBinding)android.databinding.DataBindingUtil.<ActivityUserAlipayBinding>inflate(inflater, R.layout.activity_user_alipay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserAlipayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_alipay, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserAlipayBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserAlipayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or a null one, throws.
        if (!"layout/activity_user_alipay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserAlipayBinding(bindingComponent, view);
    }

}
