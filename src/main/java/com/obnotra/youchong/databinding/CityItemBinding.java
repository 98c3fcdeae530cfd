/*
 * Binds one city list item: the CityBean's name goes into a text view and a click listener goes on
 * the root layout. Each setter ORs its own bit (0x1 for the item, 0x2 for the listener) and
 * requests a rebind. executeBindings then updates the name only for the item or full-rebind bits,
 * and the click handler only for the listener or full-rebind bits.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.module.dog.data.CityBean;

public class CityItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @Nullable
    private CityBean cityBean;
    @Nullable
    private View.OnClickListener clickListener;
    // 0x1: item, 0x2: click listener, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public CityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two views come back in layout order: the root at index 0 and the name text at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The full-rebind bit 0x4 satisfies both the 0x5 and 0x6 masks, so the next pass rebinds the
     * name and the click handler.
     */
    public void invalidateAll() {
        synchronized (this) {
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
        if (43 == variableId) {
            setCityBean((CityBean) variable);
        } else if (54 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The item bit makes only the name update on the next pass.
     */
    public void setCityBean(@Nullable CityBean cityBean) {
        this.cityBean = cityBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public CityBean getCityBean() {
        return cityBean;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The listener bit makes only the click handler update on the next pass.
        this.clickListener = clickListener;
        synchronized (this) {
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
        // The bits are taken and cleared together under the lock, so a setter racing with this
        // pass still leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CityBean cityBean = this.cityBean;
        final View.OnClickListener clickListener = this.clickListener;

        String cityBeanName = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null bean the name stays null, so the text view is cleared.
            if (cityBean != null) {
                // read cityBean.name
                cityBeanName = cityBean.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings.bindOnClick(this.rootLayout, clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, cityBeanName);
        }
    }
}
