/*
 * Binds one breed row: the row's text shows the item's name, and a click listener is attached to
 * the row's root layout. The setters store a value, set its bit in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the same lock, and updates only
 * the views whose bits are set. The static inflate and bind methods are the only ways to get an
 * instance. Each of them first checks that the view's tag matches this row's layout.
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
import com.obnotra.youchong.common.module.dog.data.BreedBean;

public class ItemBreedPinyinBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    // variables
    @Nullable
    private BreedBean mItem;
    @Nullable
    private View.OnClickListener mOnClick;

    /**
     * Bit 0x1 marks the item, 0x2 the listener, and 0x4 a full refresh. The starting value of -1
     * is replaced by 0x4 when the constructor calls invalidateAll, before any binding runs.
     */
    private long mDirtyFlags = -1;

    public ItemBreedPinyinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the two bound views: index 0 is the root LinearLayout and index 1 is the
        // TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view. After construction,
        // calling bind again on the same root view therefore fails its tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 is enough, because both masks in executeBindings (0x5 and 0x6)
            // include that bit. Every view is refreshed on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a setter or invalidateAll has run since executeBindings last cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes generic variable ids to the typed setters. It uses the same ids, 38 and 49, that
        // the setters pass to notifyPropertyChanged. Any other id returns false, so the caller can
        // tell the variable was not taken.
        switch (variableId) {
            case 38:
                setItem((BreedBean) variable);
                return true;
            case 49:
                setOnClick((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setItem(@Nullable BreedBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // The bit is ORed in under the lock so that it cannot be lost while executeBindings is
            // copying and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Nullable
    public BreedBean getItem() {
        return mItem;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            // Copying and zeroing together under the lock means a setter called during this pass
            // sets a fresh bit and triggers another rebind. Its change is never dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BreedBean item = mItem;
        android.view.View.OnClickListener onClick = mOnClick;
        String itemName = null;

        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x5 is non-zero, so the name
        // is read. In the next check 0x1 & 0x6 is 0, so the listener is not applied again.
        if ((dirtyFlags & 0x5L) != 0) {

            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs when the listener changed (0x2) or on a full refresh (0x4). A null listener is
            // passed straight through to the adapter.
            ViewAdapter.adapt_onClick(this.mboundView0, onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // If the item is null, itemName stays null and the text is set to null.
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
    }

    @NonNull
    public static ItemBreedPinyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBreedPinyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBreedPinyinBinding>inflate(inflater, R.layout.item_breed_pinyin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBreedPinyinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBreedPinyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the new view is not attached to anything.
        return bind(inflater.inflate(R.layout.item_breed_pinyin, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBreedPinyinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBreedPinyinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the view came from another layout or its tag was already cleared, for example
        // by an earlier bind of the same view.
        if (!"layout/item_breed_pinyin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBreedPinyinBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
