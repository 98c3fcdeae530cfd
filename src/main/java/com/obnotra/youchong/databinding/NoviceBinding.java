/*
 * Binds a NoviceInfo to the header of a list screen. setInfo() stores it, sets bit 0x1 and
 * schedules a rebind, and executeBindings() writes age plus category into ageText and loads the
 * role image. The other five views are exposed as fields and never written by the pass.
 * invalidateAll() sets bit 0x2 instead, and either bit triggers the same full write.
 */
package com.obnotra.youchong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;
import com.obnotra.youchong.module.discover.data.NoviceInfo;

public class NoviceBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 6 come from these ids and slots 0 to 2 are the tagged views the constructor
        // clears, so the array size is 7.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.list_labels, 4);
        sViewsWithIds.put(R.id.btn_switch_add, 5);
        sViewsWithIds.put(R.id.list, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout buttonSwitchAdd;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v7.widget.RecyclerView labelsRecyclerView;
    @NonNull
    private final android.widget.TextView ageText;
    @NonNull
    private final android.widget.ImageView roleImage;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    // variables
    @Nullable
    private NoviceInfo info;

    public NoviceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonSwitchAdd = (android.widget.LinearLayout) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.labelsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.ageText = (android.widget.TextView) bindings[1];
        this.ageText.setTag(null);
        this.roleImage = (android.widget.ImageView) bindings[2];
        this.roleImage.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 32 maps to setInfo(); a value that is not a NoviceInfo throws
        // ClassCastException.
        if (32 == variableId) {
            setInfo((NoviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable NoviceInfo info) {
        this.info = info;
        synchronized(this) {
            // ORed in so a pending full-refresh bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of id 32 hear of the change before the pass is scheduled; requestRebind()
        // posts the pass instead of running it.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a setInfo() racing with this pass raises a fresh
            // bit and gets another pass.
            mDirtyFlags = 0;
        }
        NoviceInfo info = this.info;

        java.lang.String infoAge = null;
        java.lang.String infoRole = null;
        java.lang.String stringInfoAgeInfoCategory = null;
        java.lang.String infoCategory = null;

        // Bit 0x1 (info set) or bit 0x2 (full refresh) recomputes the values; with neither set,
        // nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // Age "2" and category "cat" give "2cat", with no separator. With info null, all three
            // reads stay null, ageText shows "nullnull" and loadImage receives null.
            if (info != null) {
                // read info.age
                infoAge = info.getAge();
                // read info.role
                infoRole = info.getRole();
                // read info.category
                infoCategory = info.getCategory();
            }


            // read ("" + info.age) + info.category
            stringInfoAgeInfoCategory = ("" + infoAge) + infoCategory;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, stringInfoAgeInfoCategory);
            // loadImage is the app's own adapter and is handed the role string as it is, null
            // included.
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadImage(this.roleImage, infoRole);
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
