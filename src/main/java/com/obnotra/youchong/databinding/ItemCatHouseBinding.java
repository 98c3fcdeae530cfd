/*
 * Binds one cat house card. It shows a top-rounded image, a title, an address and a distance.
 * Tapping the card uses a link built from the item's id. Only setItem marks mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the flags under a lock, reads all five item
 * fields at once, and then updates the root's link and the four content views together. Instances
 * come from the static inflate and bind methods, which first check the root view's layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageAdapter;
import com.obnotra.youchong.common.adapter.ViewAdapter;
import com.obnotra.youchong.common.module.cathouse.data.CatHouseInfo;

public class ItemCatHouseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    // variables
    @Nullable
    private CatHouseInfo mItem;
    @Nullable
    private View.OnClickListener mOnClick;

    /**
     * Bit 0x1 marks the item and 0x4 a full refresh. The constructor's invalidateAll replaces the
     * starting -1 with 0x4.
     */
    private long mDirtyFlags = -1;

    public ItemCatHouseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects five views by index: 0 is the root, 1 the image, and 2 to 4 the title, address
        // and distance text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears each mapped view's layout tag. Once the root's tag is cleared, calling bind on
        // the same view again fails its tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x5 mask, which is the only mask executeBindings tests, so every
            // view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means there are changes that executeBindings has not yet applied.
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
        // Id 38 goes to setItem and id 49 to setOnClick. Any other id returns false.
        switch (variableId) {
            case 38:
                setItem((CatHouseInfo) variable);
                return true;
            case 49:
                setOnClick((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setItem(@Nullable CatHouseInfo Item) {
        this.mItem = Item;
        synchronized (this) {
            // The bit is set under the lock so that it cannot be lost while executeBindings copies
            // and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Nullable
    public CatHouseInfo getItem() {
        return mItem;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing together means an item set during this pass causes another
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CatHouseInfo item = mItem;
        String itemAddress = null;
        String itemId = null;
        String itemTitle = null;
        String itemDistance = null;
        String itemImage = null;

        String javaLangStringItemId = null;
        // Example: setItem alone gives flags 0x1, and 0x1 & 0x5 is non-zero, so the fields are
        // read and the views below are rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item, every string stays null.
            if (item != null) {
                // read item.address
                itemAddress = item.getAddress();
                // read item.id
                itemId = item.getId();
                // read item.title
                itemTitle = item.getTitle();
                // read item.distance
                itemDistance = item.getDistance();
                // read item.image
                itemImage = item.getImage();
            }
            // read ("cathouse/detail?catId=") + (item.id)
            javaLangStringItemId = ("cathouse/detail?catId=") + (itemId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The root receives the link built from the id, not a click listener.
            ViewAdapter.adapt_link(this.mboundView0, javaLangStringItemId);
            // The image is loaded through ImageAdapter.topRoundImage, which the name indicates
            // rounds only the top corners. It is loaded from the item's image string, which is
            // null when there is no item.
            ImageAdapter.topRoundImage(this.mboundView1, itemImage);
            TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView3, itemAddress);
            TextViewBindingAdapter.setText(this.mboundView4, itemDistance);
        }
    }

    @NonNull
    public static ItemCatHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCatHouseBinding>inflate(inflater, R.layout.item_cat_house, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCatHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so the view is left unattached.
        return bind(inflater.inflate(R.layout.item_cat_house, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCatHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from another layout, or one whose tag was already cleared, with a
        // RuntimeException.
        if (!"layout/item_cat_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCatHouseBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
