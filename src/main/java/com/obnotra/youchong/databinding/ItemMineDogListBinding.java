/*
 * Binds one dog-list row: a MineDogListInfo item and a click listener are pushed into the six
 * views of the item_mine_dog_list layout. Each setter stores its value, raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits under the
 * object's lock. It then rewrites only the views whose inputs the set bits cover. The static
 * inflate and bind methods create or accept the layout's root view, map its bound views into the
 * final fields, and schedule a first full bind through invalidateAll.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageAdapter;
import com.obnotra.youchong.common.adapter.ViewAdapter;
import com.obnotra.youchong.common.module.dog.data.MineDogListInfo;

public class ItemMineDogListBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    // variables
    @Nullable
    private MineDogListInfo mItem;
    @Nullable
    private View.OnClickListener mOnClick;

    public ItemMineDogListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the six bound views, indexed 0 to 5 in the order the fields below are assigned;
        // a view of another type at an index fails at its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapping; the same is done for each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it later for the same
        // view.
        setRootTag(root);
        // Schedules the first bind, so every view is filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone matches both the 0x5 and 0x6 masks in
                // executeBindings, so the next pass rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell this layout has no such variable. A
        // value of the wrong type throws ClassCastException at the cast.
        if (38 == variableId) {
            setItem((MineDogListInfo) variable);
        }
        else if (49 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MineDogListInfo item) {
        // The field is written before the bit is raised, so the pass that sees 0x1 also reads the
        // new item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        // Several setter calls made before the pass runs share one pass, because their bits
        // accumulate in mDirtyFlags.
        super.requestRebind();
    }
    @Nullable
    public MineDogListInfo getItem() {
        return mItem;
    }
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized(this) {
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
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during this pass
            // raises a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemAge = null;
        String itemCategory = null;
        String superClassName = null;
        int javaLangStringItemShowAddViewGoneViewVisible = 0;
        String itemAvatar = null;
        String itemName = null;
        // Each variable is read once, so one pass uses a single item and a single listener.
        MineDogListInfo item = mItem;
        boolean boolGo = false;
        String javaLangStringItemCategoryAddItemAge = null;
        View.OnClickListener onClick = mOnClick;
        int javaLangStringItemShowAddViewGoneViewInvisible = 0;

        // 0x5 covers item (0x1) or a full rebind (0x4). After setOnClick alone the flags are 0x2,
        // so this block is skipped and only the click listener is rebound.
        if ((dirtyFlags & 0x5L) != 0) {

                    // With a null item every string stays null and showAdd counts as false.
                    if (item != null) {
                        // read item.age
                        itemAge = item.age;
                        // read item.category
                        itemCategory = item.category;
                        // read item.showAdd
                        boolGo = item.showAdd;
                        // read item.avatar
                        itemAvatar = item.avatar;
                        // read item.name
                        itemName = item.name;
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(boolGo) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read item.category + " "
                    javaLangStringItemCategoryAddItemAge = (itemCategory) + (" ");

                    // read item.showAdd ? View.GONE : View.VISIBLE
                    javaLangStringItemShowAddViewGoneViewVisible = boolGo ? View.GONE : View.VISIBLE;
                    // read item.showAdd ? View.VISIBLE : View.GONE
                    javaLangStringItemShowAddViewGoneViewInvisible = boolGo ? View.VISIBLE : View.GONE;
                    // read item.category + " " + item.age
                    superClassName = (javaLangStringItemCategoryAddItemAge) + (itemAge);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for 0x2 or 0x4, so changing only the item never re-registers the listener; a
            // null listener is passed through as is.
            ViewAdapter.adapt_onClick(this.mboundView0, onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // mboundView1 and mboundView5 always get opposite visibilities, so exactly one is
            // shown. showAdd true hides the first and shows the second; false does the reverse.
            this.mboundView1.setVisibility(javaLangStringItemShowAddViewGoneViewVisible);
            ImageAdapter.adapt_circleAvatar(this.mboundView2, itemAvatar);
            TextViewBindingAdapter.setText(this.mboundView3, itemName);
            // Category and age joined by a space, e.g. "Husky" and "2" give "Husky 2". Java
            // concatenation turns a null part into the text null.
            TextViewBindingAdapter.setText(this.mboundView4, superClassName);
            this.mboundView5.setVisibility(javaLangStringItemShowAddViewGoneViewInvisible);
        }
    }

    @NonNull
    public static ItemMineDogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload lets a caller supply another.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMineDogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates for that view,
        // cast to this type.
        return (ItemMineDogListBinding) DataBindingUtil.inflate(inflater, R.layout.item_mine_dog_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMineDogListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMineDogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.item_mine_dog_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMineDogListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMineDogListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout throws here instead of
        // failing later at a cast.
        if (!"layout/item_mine_dog_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMineDogListBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super means no observable fields are tracked, so there is no field
        // change to react to.
        return false;
    }

    // dirty flag: 0x1 item, 0x2 onClick, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
