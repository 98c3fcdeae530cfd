/*
 * Binds a dog detail card to one MapDogDetailInfo. setDogDetail stores it, sets bit 0x1 and
 * requests a rebind, and executeBindings fills the name, a sex icon, a category-and-age line and a
 * role image under mask 0x3, which also covers the full-rebind bit 0x2. The role image is loaded
 * through the app's ImageBindingAdapter.loadImage with the role string. closeButton is the only
 * public view and gets no bound value.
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
import com.obnotra.youchong.common.module.dog.data.MapDogDetailInfo;

public class MapDogDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_close, 5);
    }

    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView sexIcon;
    @NonNull
    private final ImageView roleImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView infoText;
    @NonNull
    public final ImageView closeButton;
    // variables
    @Nullable
    private MapDogDetailInfo dogDetail;
    // dirty bits: 0x1 dogDetail, 0x2 full rebind
    private long dirtyFlags = -1;

    public MapDogDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 root, 1 name text, 2 sex icon, 3 info text, 4 role image, and 5 closeButton
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
        this.closeButton = (android.widget.ImageView) bindings[5];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.sexIcon = (android.widget.ImageView) bindings[2];
        this.sexIcon.setTag(null);
        this.infoText = (android.widget.TextView) bindings[3];
        this.infoText.setTag(null);
        this.roleImage = (android.widget.ImageView) bindings[4];
        this.roleImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 32 is the only id accepted; any other returns false, and a value that is not a
        // MapDogDetailInfo fails at the cast.
        if (32 == variableId) {
            setDogDetail((MapDogDetailInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDogDetail(@Nullable final MapDogDetailInfo dogDetail) {
        this.dogDetail = dogDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final MapDogDetailInfo dogDetail = this.dogDetail;
        // Name and category start as null because the null-detail branch below does not assign
        // them.
        java.lang.String dogDetailName = null;
        java.lang.String dogDetailCategoryAge;
        java.lang.String dogDetailRole;
        android.graphics.drawable.Drawable sexIconDrawable;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String dogDetailCategory = null;
            java.lang.String dogDetailAge;
            int dogDetailSex;
            // A null detail yields null name, category, age and role, and sex 0.
            if (dogDetail != null) {
                dogDetailName = dogDetail.getName();
                dogDetailCategory = dogDetail.getCategory();
                dogDetailAge = dogDetail.getAge();
                dogDetailRole = dogDetail.getRole();
                dogDetailSex = dogDetail.getSex();
            } else {
                dogDetailAge = null;
                dogDetailRole = null;
                dogDetailSex = 0;
            }
            // Only sex 1 picks the male drawable; every other value, including the 0 from a null
            // detail, picks the female one.
            final boolean dogDetailSex1 = dogDetailSex == 1;
            if (dogDetailSex1) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            // Nulls are concatenated as text: category A and age 3 give A 3, while a null detail
            // gives null null.
            dogDetailCategoryAge = ((dogDetailCategory) + (" ")) + (dogDetailAge);
            sexIconDrawable = dogDetailSex1 ? getDrawableFromResource(sexIcon, R.drawable.dog_sex_male) : getDrawableFromResource(sexIcon, R.drawable.dog_sex_female);
        } else {
            sexIconDrawable = null;
            dogDetailCategoryAge = null;
            dogDetailRole = null;
        }

        // All four views are written together whenever the detail bit or a full rebind is pending,
        // so a null detail sets the name to null text and passes a null role to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dogDetailName);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sexIcon, sexIconDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, dogDetailCategoryAge);
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadImage(this.roleImage, dogDetailRole);
        }
    }
}
