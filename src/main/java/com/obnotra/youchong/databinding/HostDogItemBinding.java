/*
 * Binds one HostDogsInfo to a framed item whose only bound view is an image, and hands the info's
 * role head value to ImageBindingAdapter.loadImage. setHostDogsInfo stores the object, raises bit
 * 0x1 of mDirtyFlags and requests a rebind. executeBindings() later takes and clears the flags
 * under the object lock, and reloads the image when either the info bit or the full-rebind bit 0x2
 * is set. The constructor performs one full invalidation, so the first pass always calls
 * loadImage, even before any info has been set.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obnotra.youchong.module.dog.data.HostDogsInfo;

public class HostDogItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView roleHeadImage;
    // variables
    @Nullable
    private HostDogsInfo hostDogsInfo;

    public HostDogItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills two slots from the layout's tagged views: slot 0 is the frame and slot
        // 1 the image. The include and id tables are not needed, so both statics are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // The tag has done its job once the view sits in its slot, so it is cleared.
        this.rootLayout.setTag(null);
        this.roleHeadImage = (ImageView) bindings[1];
        this.roleHeadImage.setTag(null);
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
        // Only variable id 43 is handled. Any other id leaves the binding unchanged and returns
        // false, so the caller knows the value was not taken.
        if (43 == variableId) {
            setHostDogsInfo((HostDogsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHostDogsInfo(@Nullable HostDogsInfo hostDogsInfo) {
        this.hostDogsInfo = hostDogsInfo;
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
        // The field is read once into a local, so the whole pass uses one value. A setter running
        // meanwhile only raises the flag again for the next pass.
        HostDogsInfo hostDogsInfo = this.hostDogsInfo;
        java.lang.String hostDogsInfoRoleHead = null;

        // Mask 0x3 covers the info bit and the full-rebind bit. With a null info the head stays
        // null, and loadImage is still called with null, for example after setHostDogsInfo(null).
        if ((dirtyFlags & 0x3L) != 0) {



                if (hostDogsInfo != null) {
                    // read hostDogsInfo.roleHead
                    hostDogsInfoRoleHead = hostDogsInfo.getRoleHead();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadImage(this.roleHeadImage, hostDogsInfoRoleHead);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hostDogsInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
