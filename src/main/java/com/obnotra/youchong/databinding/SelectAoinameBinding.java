/*
 * Renders one selectable place row from a SelectAoinameInfo: its aoiname and address fill two
 * TextViews, and its select flag shows or hides an icon. setInfo sets dirty bit 0x1,
 * setClickListener sets 0x2 and invalidateAll sets 0x4. executeBindings writes the texts and icon
 * under mask 0x5 and attaches the listener to the row root under mask 0x6. Changing only the
 * listener therefore leaves the texts alone, and changing only the info does not rebind the click
 * handler.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.module.dog.data.SelectAoinameInfo;

public class SelectAoinameBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.ImageView selectedIcon;
    @NonNull
    private final android.widget.TextView addressView;
    @Nullable
    private SelectAoinameInfo info;
    @Nullable
    private android.view.View.OnClickListener clickListener;

    public SelectAoinameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4: root 0, name 1, address 2, icon 3; with no id map, all four come from binding
        // tags and all have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[2];
        this.addressView.setTag(null);
        this.selectedIcon = (android.widget.ImageView) bindings[3];
        this.selectedIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks, so a full refresh rewrites texts, icon and listener.
            mDirtyFlags = 0x4L;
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
        // Id 43 takes the info object and id 54 the click listener; other ids return false, and a
        // value of the wrong type fails the cast.
        if (43 == variableId) {
            setInfo((SelectAoinameInfo) variable);
        } else if (54 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(@Nullable SelectAoinameInfo Info) {
        this.info = Info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Returns whatever setInfo last stored, or null before any call.
     */
    @Nullable
    public SelectAoinameInfo getInfo() {
        return info;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 appears only in mask 0x6, so a new listener never triggers a text rewrite.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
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
            dirtyFlags = mDirtyFlags;
            // Bits set by a setter after this swap remain for the next pass.
            mDirtyFlags = 0;
        }
        SelectAoinameInfo info = this.info;
        String infoAoiname = null;
        String infoAddress = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int selectedIconVISIBLEInvisible = 0;
        boolean infoSelect = false;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null info, select stays false and both strings stay null, so the row
                // shows empty text and a hidden icon.
                if (info != null) {
                    // read info.select
                    infoSelect = info.isSelect();
                    // read info.aoiname
                    infoAoiname = info.getAoiname();
                    // read info.address
                    infoAddress = info.getAddress();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read info.select ? View.VISIBLE : View.INVISIBLE
                selectedIconVISIBLEInvisible = infoSelect ? View.VISIBLE : View.INVISIBLE;
        }
        // Example: after only setClickListener the flags are 0x2, which passes 0x6 but not 0x5, so
        // the listener is rebound while texts and icon keep their values.
        if ((dirtyFlags & 0x6L) != 0) {

            // The current listener, possibly null, is passed on as is to ViewBindings.bindOnClick
            // for the row root.
            ViewBindings.bindOnClick(this.root, clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, infoAoiname);
            TextViewBindingAdapter.setText(this.addressView, infoAddress);
            // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift when
            // the selection changes.
            this.selectedIcon.setVisibility(selectedIconVISIBLEInvisible);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
