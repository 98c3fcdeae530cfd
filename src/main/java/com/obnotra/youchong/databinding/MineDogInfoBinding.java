/*
 * Binds a MineDogListInfo to a row made of a circular role image, a name text, and a detail text
 * that joins category and age with a space. The info's public fields are read directly, not
 * through getters. setDogInfo raises dirty bit 0x1 and invalidateAll raises bit 0x2.
 * executeBindings copies and clears the flags under the object's lock and writes all three views
 * when either bit is set.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.module.dog.data.MineDogListInfo;

public class MineDogInfoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView roleImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView detailText;
    /**
     * Null until set. Null info leaves every string null.
     */
    @Nullable
    private MineDogListInfo dogInfo;

    public MineDogInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root layout, 1 the role image, 2 the name and 3 the detail text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roleImage = (ImageView) bindings[1];
        this.roleImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with 0x2, enough to force the first full pass.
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
        // Only id 43 is handled, and the cast requires a MineDogListInfo. Other ids return false.
        if (43 == variableId) {
            setDogInfo((MineDogListInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDogInfo(@Nullable MineDogListInfo DogInfo) {
        // The info is stored before the flag and the rebind request, so the pass they schedule
        // uses it.
        this.dogInfo = DogInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Public fields cannot be observed here, so later edits to role, name, age or category
        // show only after setDogInfo is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock keeps bits raised during the pass for the
            // following one.
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String dogInfoRole = null;
        java.lang.String dogInfoName = null;
        java.lang.String commonTextDogInfoCategoryDogInfoAge = null;
        java.lang.String dogInfoAge = null;
        java.lang.String dogInfoCategory = null;
        MineDogListInfo dogInfo = this.dogInfo;

        // Mask 0x3 covers both the setter bit and the invalidate bit.
        if ((dataDirtyFlags & 0x3L) != 0) {

            if (dogInfo != null) {
                // read dogInfo.role
                dogInfoRole = dogInfo.role;
                // read dogInfo.name
                dogInfoName = dogInfo.name;
                // read dogInfo.age
                dogInfoAge = dogInfo.age;
                // read dogInfo.category
                dogInfoCategory = dogInfo.category;
            }

            // read dogInfo.category + " " + dogInfo.age
            commonTextDogInfoCategoryDogInfoAge = dogInfoCategory + " " + dogInfoAge;
        }
        // Java string concatenation prints null parts as "null". Category "Husky" with age "2"
        // gives "Husky 2", while null info gives "null null" in the detail text.
        if ((dataDirtyFlags & 0x3L) != 0) {
            // The role string goes to loadCircleAvatar as read, null when there is no info.
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadCircleAvatar(this.roleImage, dogInfoRole);
            TextViewBindingAdapter.setText(this.nameText, dogInfoName);
            TextViewBindingAdapter.setText(this.detailText, commonTextDogInfoCategoryDogInfoAge);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
