/*
 * Binds one treasure-box card to a selected flag and a TreasureBoxInfo. Bit 0x1 marks selected,
 * 0x4 the info and 0x8 a full rebind, so mask 0x9 drives the visibility of the two buttons, lock
 * icon, box image and description, and mask 0xc drives the title, image and description text. The
 * selected and position fields are declared at the end of the class, and setPosition stores the
 * position without setting a bit. Both buttons are public, while the other views change only
 * through the bound values.
 */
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

import com.obnotra.youchong.module.dog.data.TreasureBoxInfo;

import ezy.ui.widget.round.RoundText;

public class TreasureBoxBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * With a null table mapBindings fills all seven slots without any id lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView descText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView lockIcon;
    @NonNull
    public final RoundText selectedButton;
    @NonNull
    private final ImageView boxImage;
    @NonNull
    public final RoundText unselectedButton;
    // variables
    @Nullable
    private TreasureBoxInfo treasureBoxInfo;
    // dirty bits: 0x1 selected, 0x4 treasureBoxInfo, 0x8 full rebind
    private long dirtyFlags = -1;

    public TreasureBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 root, 1 title, 2 lock icon, 3 box image, 4 description, 5
        // unselectedButton and 6 selectedButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
        this.selectedButton = (ezy.ui.widget.round.RoundText) bindings[6];
        this.selectedButton.setTag(null);
        this.unselectedButton = (ezy.ui.widget.round.RoundText) bindings[5];
        this.unselectedButton.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.lockIcon = (android.widget.ImageView) bindings[2];
        this.lockIcon.setTag(null);
        this.boxImage = (android.widget.ImageView) bindings[3];
        this.boxImage.setTag(null);
        this.descText = (android.widget.TextView) bindings[4];
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        // Id 38 unboxes to boolean and id 7 to int, so a null value for either fails on unboxing;
        // id 32 casts to TreasureBoxInfo, and any other id returns false.
        if (38 == variableId) {
            setSelected((boolean) variable);
        } else if (7 == variableId) {
            setPosition((int) variable);
        } else if (32 == variableId) {
            setTreasureBoxInfo((TreasureBoxInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which only the 0x9 mask reads, so a selection change rewrites visibilities but
     * not the title, image or description text.
     */
    public void setSelected(final boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public void setPosition( final int position) {
        this.position = position;
    }

    /**
     * Sets bit 0x4, which only the 0xc mask reads, so new info rewrites the texts and image while
     * visibilities keep their last state.
     */
    public void setTreasureBoxInfo(@Nullable final TreasureBoxInfo treasureBoxInfo) {
        this.treasureBoxInfo = treasureBoxInfo;
        synchronized (this) {
            dirtyFlags |= 0x4L;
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
        final boolean selected = this.selected;
        final com.obnotra.youchong.module.dog.data.TreasureBoxInfo treasureBoxInfo = this.treasureBoxInfo;
        boolean treasureBoxInfoTitleJavaLangObjectNull = false;
        int selectedViewGONEViewVISIBLE;
        int seletedViewVISIBLEViewGONE;
        // The two states mirror each other: true makes selectedButton, boxImage and descText
        // VISIBLE and unselectedButton and lockIcon GONE, and false swaps them.
        if ((dirtyFlags & 0x9L) != 0) {
            if (selected) {
                dirtyFlags = dirtyFlags | 0x20L | 0x80L;
            } else {
                dirtyFlags = dirtyFlags | 0x10L | 0x40L;
            }
            seletedViewVISIBLEViewGONE = selected ? View.VISIBLE : View.GONE;
            selectedViewGONEViewVISIBLE = selected ? View.GONE : View.VISIBLE;
        } else {
            selectedViewGONEViewVISIBLE = 0;
            seletedViewVISIBLEViewGONE = 0;
        }
        java.lang.String treasureBoxInfoImage;
        java.lang.String treasureBoxInfoTitle;
        java.lang.String treasureBoxInfoDesc;
        if ((dirtyFlags & 0xcL) != 0) {
            if (treasureBoxInfo != null) {
                treasureBoxInfoImage = treasureBoxInfo.getImage();
                treasureBoxInfoDesc = treasureBoxInfo.getDesc();
                treasureBoxInfoTitle = treasureBoxInfo.getTitle();
            } else {
                treasureBoxInfoTitle = null;
                treasureBoxInfoImage = null;
                treasureBoxInfoDesc = null;
            }
            // A null info leaves the title null as well, which sends the title to the fallback
            // below.
            treasureBoxInfoTitleJavaLangObjectNull = treasureBoxInfoTitle == null;
            if (treasureBoxInfoTitleJavaLangObjectNull) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            treasureBoxInfoImage = null;
            treasureBoxInfoTitle = null;
            treasureBoxInfoDesc = null;
        }
        java.lang.String treasureBoxInfoTitleJavaLangObjectNullViewNameString = null;
        // Reads the flag computed above under the same mask, so info titled Gold shows Gold, and a
        // null info or null title shows the fixed literal.
        if ((dirtyFlags & 0xcL) != 0) {
            // fall back to a default title when the box has none
            treasureBoxInfoTitleJavaLangObjectNullViewNameString = treasureBoxInfoTitleJavaLangObjectNull ? "发现宝箱" : treasureBoxInfoTitle;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.selectedButton.setVisibility(seletedViewVISIBLEViewGONE);
            this.unselectedButton.setVisibility(selectedViewGONEViewVISIBLE);
            this.lockIcon.setVisibility(selectedViewGONEViewVISIBLE);
            this.boxImage.setVisibility(seletedViewVISIBLEViewGONE);
            this.descText.setVisibility(seletedViewVISIBLEViewGONE);
        }
        // boxImage takes its visibility from the 0x9 branch and its image from the 0xc branch, so
        // a full rebind with bit 0x8 runs both writes in one pass.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, treasureBoxInfoTitleJavaLangObjectNullViewNameString);
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadImage(this.boxImage, treasureBoxInfoImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, treasureBoxInfoDesc);
        }
    }

    /**
     * Plain primitive fields, so selected is false and position is 0 until a setter runs.
     */
    private boolean selected;
    private int position;
}
