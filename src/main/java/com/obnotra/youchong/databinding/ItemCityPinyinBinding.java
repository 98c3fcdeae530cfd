/*
 * Binds one city row: a CityBean item supplies the text of a single TextView, and an optional
 * listener is attached to the row's root LinearLayout. setItem and setOnClick store their value,
 * set a dirty bit and request a rebind. executeBindings takes and clears the bits under the lock
 * and rewrites only the views whose input changed. The static inflate and bind methods create
 * instances after checking the root tag.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ViewAdapter;
import com.obnotra.youchong.common.module.dog.data.CityBean;

public class ItemCityPinyinBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    /**
     * Bit 0x1 means a new item, 0x2 a new listener and 0x4 a full refresh. The starting -1 is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private CityBean mItem;
    @Nullable
    private View.OnClickListener mOnClick;

    public ItemCityPinyinBinding(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
    {
        super(paramDataBindingComponent, paramView, 0);

        // Two slots: the root at index 0 and the name TextView at index 1. Their tags are cleared
        // once the views are held.
        final Object[] objs = mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout)objs[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView)objs[1]);
        this.mboundView1.setTag(null);

        setRootTag(paramView);

        invalidateAll();
    }

    /**
     * 0x4 lies inside both masks checked in executeBindings, so after this call both the listener
     * and the name are written again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4;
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

    /**
     * Id 38 is cast to CityBean and 49 to a click listener. A value of the wrong type throws
     * ClassCastException, and an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setItem((CityBean) variable);
        }
        else if (49 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is allowed; the next pass then sets the name text to null.
     */
    public void setItem(@Nullable CityBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Nullable
    public CityBean getItem() {
        return mItem;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Copying and zeroing the flags inside the lock keeps a bit set by a concurrent setter
            // for the following pass.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        
        com.obnotra.youchong.common.module.dog.data.CityBean item = mItem;
        java.lang.String androidDatabindingClassStatusJavaLangStringItemName = null;
        android.view.View.OnClickListener onClick = mOnClick;

        // Runs for a new item or a full refresh. With a null item the name stays null, which is
        // then written to the TextView.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.name
                    androidDatabindingClassStatusJavaLangStringItemName = item.getName();
                }
        }

        // Only a listener change or a full refresh reattaches the click handler. A null listener
        // is passed on to ViewAdapter as is.
        if ((dirtyFlags & 0x6L) != 0) {

                ViewAdapter.adapt_onClick(this.mboundView0, onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView1, androidDatabindingClassStatusJavaLangStringItemName);
        }
    }
    public static ItemCityPinyinBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
    {
        return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCityPinyinBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable DataBindingComponent paramDataBindingComponent)
    {
        // Inflates detached, with no parent, and routes through bind so the tag check still
        // applies.
        return (ItemCityPinyinBinding)bind(paramLayoutInflater.inflate(R.layout.item_city_pinyin, null, false), paramDataBindingComponent);
    }
    public static ItemCityPinyinBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
    {
        return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCityPinyinBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable DataBindingComponent paramDataBindingComponent)
    {
        return (ItemCityPinyinBinding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.item_city_pinyin, paramViewGroup, paramBoolean, paramDataBindingComponent);
    }
    public static ItemCityPinyinBinding bind(@NonNull View paramView)
    {
        return bind(paramView, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCityPinyinBinding bind(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent)
    {
        // The root must carry this layout's tag; any other view throws a RuntimeException naming
        // the tag it has.
        if (!"layout/item_city_pinyin_0".equals(paramView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
        }
        return new ItemCityPinyinBinding(paramDataBindingComponent, paramView);
    }
    /**
     * The constructor registers no observable fields, so this always reports no change.
     */
    protected boolean onFieldChange(int index, Object paramObject, int var)
    {
        return false;
    }
}
