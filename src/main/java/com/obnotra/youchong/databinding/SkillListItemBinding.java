package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.module.discover.data.SkillListInfo;

/**
 * Binds one SkillListInfo to a row: the url becomes the row's link, the image goes into the top
 * image and the desc into the text. Flag 0x1 tracks the variable and flag 0x2 forces a full
 * rebind.
 */
public class SkillListItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView textView;
    // variables
    @Nullable
    private SkillListInfo skillListInfo;

    public SkillListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three bound views: the root (slot 0), the image (slot 1) and the text (slot 2). No view
        // has an id, so both lookup tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is replaced. That is harmless
                // because executeBindings() treats 0x1 and 0x2 alike through the 0x3 mask.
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
        // Variable id 43 is the only one this layout accepts. Any other id returns false so the
        // caller can tell the variable was not taken.
        if (43 == variableId) {
            setSkillListInfo((SkillListInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSkillListInfo(@Nullable SkillListInfo skillListInfo) {
        this.skillListInfo = skillListInfo;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings() uses to read and clear it, so a change
            // made during a bind is kept for the next pass.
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
            // Copy and clear in one locked step. Flags set after this point survive for the next
            // bind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkillListInfo skillListInfo = this.skillListInfo;
        java.lang.String skillListInfoImage = null;
        java.lang.String skillListInfoDesc = null;
        java.lang.String skillListInfoUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null SkillListInfo leaves url, image and desc null. The views are still
                // updated, so a recycled row is cleared rather than showing the old values.
                if (skillListInfo != null) {
                    // read skillListInfo.image
                    skillListInfoImage = skillListInfo.getImage();
                    // read skillListInfo.desc
                    skillListInfoDesc = skillListInfo.getDesc();
                    // read skillListInfo.url
                    skillListInfoUrl = skillListInfo.getUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.obnotra.youchong.common.adapter.ViewBindings.bindLink(this.rootLayout, skillListInfoUrl);
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadTopRoundImage(this.imageView, skillListInfoImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, skillListInfoDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skillListInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
