/*
 * Binds a layout with a root LinearLayout, a title bar, a PyqFlexBoxLayout and one TextView, and
 * shows the areaText string in that TextView. The constructor finds the views through mapBindings,
 * then calls invalidateAll to schedule the first executeBindings pass. setAreaText, or setVariable
 * with id 17, stores the string, raises dirty bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and writes the text.
 */
package com.obnotra.youchong.databinding;

import android.view.View;

import com.obnotra.youchong.R;

public class ActivityPyqBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps view ids to slots of the four-slot array that mapBindings returns; the root at slot
        // 0 and the TextView at slot 1 are not listed here.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fld_area, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final com.obnotra.youchong.common.widget.PyqFlexBoxLayout flexLayout;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView textView;
    @android.support.annotation.NonNull
    public final ezy.ui.widget.CenteredTitleBar titleBar;
    // variables
    @android.support.annotation.Nullable
    private String areaText;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public ActivityPyqBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    flexLayout = (com.obnotra.youchong.common.widget.PyqFlexBoxLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on the view once it has been found.
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        this.titleBar = (ezy.ui.widget.CenteredTitleBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-refresh bit 0x2, which executeBindings treats
                // as a change to every input.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Id 17 is the only id accepted; any other id changes nothing and returns false.
            if (variableId == 17) {
                setAreaText((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setAreaText(@android.support.annotation.Nullable String areaText) {
        this.areaText = areaText;
        synchronized(this) {
            // Bit 0x1 marks areaText as changed; ORing keeps a pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a setter that runs during this pass raises a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String areaText = this.areaText;
        // Mask 0x3 covers areaText (0x1) and full refresh (0x2). For example, after setAreaText
        // alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, areaText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): areaText
        flag 1 (0x2L): null
    flag mapping end*/
}
