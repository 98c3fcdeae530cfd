/*
 * Binds an OtherDofInfo to a row with an avatar, a name, a gender icon and a combined
 * age-and-category line. setOtherDogInfo sets bit 1 and invalidateAll sets bit 2. When either bit
 * is pending, executeBindings reads the info, derives the gender drawable and the info text, and
 * writes all four views in the same pass from one snapshot of the flags.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.common.module.dog.data.OtherDofInfo;

public class OtherDogItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView avatarView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final ImageView genderView;
    @NonNull
    private final TextView infoView;
    /**
     * Bit 1 is a new info and bit 2 a full rebind; accessed only while synchronized on this.
     */
    private long mDirtyFlags;
    @Nullable
    private OtherDofInfo otherDogInfo;

    public OtherDogItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Five views: the root is at 0, then the avatar, name, gender icon and info text at 1 to
        // 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.genderView = (ImageView) bindings[3];
        this.genderView.setTag(null);
        this.infoView = (TextView) bindings[4];
        this.infoView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            this.setOtherDogInfo((OtherDofInfo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Null is allowed; the next bind then shows the default values described in executeBindings.
     */
    public void setOtherDogInfo(@Nullable OtherDofInfo otherDogInfo) {
        this.otherDogInfo = otherDogInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OtherDofInfo otherDogInfo = this.otherDogInfo;
        String otherDogInfoAge = null;
        Drawable genderViewAndroidDrawableDogSexMaleGenderViewAndroidDrawableDogSexFemale = null;
        String infoViewOtherDogInfoAgeOtherDogInfoCategory = null;
        String otherDogInfoAvatar = null;
        String otherDogInfoName = null;
        String otherDogInfoCategory = null;
        // Stays 0 when no info is set, and the gender test below treats 0 as not male.
        int otherDogInfoGender = 0;

        if ((dirtyFlags & 3L) != 0L) {
            if (otherDogInfo != null) {
                otherDogInfoAge = otherDogInfo.getAge();
                otherDogInfoGender = otherDogInfo.getGender();
                otherDogInfoCategory = otherDogInfo.getCategory();
                otherDogInfoAvatar = otherDogInfo.getAvatar();
                otherDogInfoName = otherDogInfo.getName();
            }

            // Only gender 1 counts as male; 0, 2 or any other value shows the female icon.
            boolean isMale = otherDogInfoGender == 1;
            // Two spaces separate age from category, and string concatenation turns a null age
            // into "null".
            String agePrefix = otherDogInfoAge + "  ";
            if ((dirtyFlags & 3L) != 0L) {
                if (isMale) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            int drawableRes = isMale ? R.drawable.dog_sex_male : R.drawable.dog_sex_female;
            // For example, age "3" and category "X" give "3  X"; with no info set, both parts are
            // null and the text is "null  null".
            infoViewOtherDogInfoAgeOtherDogInfoCategory = agePrefix + otherDogInfoCategory;
            // The drawable is resolved through the gender view's context from whichever resource
            // id was chosen above.
            genderViewAndroidDrawableDogSexMaleGenderViewAndroidDrawableDogSexFemale = getDrawableFromResource(this.genderView, drawableRes);
        }

        // The avatar goes through ImageBindingAdapter.loadImage; the name, gender icon and info
        // line use the standard text and image adapters.
        if ((dirtyFlags & 3L) != 0L) {
            ImageBindingAdapter.loadImage(this.avatarView, otherDogInfoAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, otherDogInfoName);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderView, genderViewAndroidDrawableDogSexMaleGenderViewAndroidDrawableDogSexFemale);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, infoViewOtherDogInfoAgeOtherDogInfoCategory);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
