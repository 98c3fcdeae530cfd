/*
 * Binds one walk-dog order row: a MineWalkDogOrderInfo item and a click listener are pushed into
 * the seven views of the item_mine_order_walk_dog layout. Setters store the value, raise a dirty
 * bit and request a rebind. executeBindings copies and clears the bits, reads every item field
 * once, and rewrites the avatar, title, status text and color, address, count label, time and
 * amount. The item derives the status text and color from its own status. The static inflate and
 * bind methods create or check the root view before the first full bind.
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
import com.obnotra.youchong.common.adapter.CustomAdapter;
import com.obnotra.youchong.common.adapter.ImageAdapter;
import com.obnotra.youchong.common.adapter.ViewAdapter;
import com.obnotra.youchong.common.module.mine.data.MineWalkDogOrderInfo;

import ezy.ui.veiw.SubTextView;

public class ItemMineOrderWalkDogBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = null;
    // views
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
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final SubTextView mboundView6;
    // variables
    @Nullable
    private MineWalkDogOrderInfo mItem;
    @Nullable
    private View.OnClickListener mOnClick;

    public ItemMineOrderWalkDogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps the seven bound views, indexed 0 to 6 in the order the fields are assigned; a type
        // mismatch fails at the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (SubTextView) bindings[6];
        // Clears the last mapping tag; each bound view has its tag cleared the same way.
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the row is filled even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it; that bit matches both the 0x5 and 0x6 masks,
                // so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type fails at the cast.
        if (38 == variableId) {
            setItem((MineWalkDogOrderInfo) variable);
        }
        else if (49 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MineWalkDogOrderInfo item) {
        // Written before the bit is raised, so the pass that sees 0x1 reads this item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        // Setter calls made before the pass runs share it, because their bits accumulate.
        super.requestRebind();
    }
    @Nullable
    public MineWalkDogOrderInfo getItem() {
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
            // Copy and reset happen together under the lock, so a bit raised during binding causes
            // another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String superReplaceNumber = null;
        String itemAmount = null;
        String superClassTitle = null;
        int superStatus = 0;
        String superClassAvatar = null;
        String superReplaceNumberBoolString = null;
        String superStatusBoolString = null;
        String superClassTime = null;
        int superStatusTextColorC4c2c2 = 0;
        String superClassAddress = null;
        // Variables are read once, so all views in one pass come from the same item.
        MineWalkDogOrderInfo item = mItem;
        String javaLangStringReplaceNumberReplaceNumber = null;
        View.OnClickListener onClick = mOnClick;

        // Runs for an item change (0x1) or a full rebind (0x4). After setOnClick alone the flags
        // are 0x2, so this block and the view updates below are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                    // A null item leaves every string null and both status and status color at 0.
                    if (item != null) {
                        // read item.replaceNumber
                        superReplaceNumber = item.getReplaceNumber();
                        // read item.amount
                        itemAmount = item.getAmount();
                        // read item.title
                        superClassTitle = item.getTitle();
                        // read item.status
                        superStatus = item.getStatus();
                        // read item.avatar
                        superClassAvatar = item.getAvatar();
                        // read item.statusText(item.status)
                        superStatusBoolString = item.statusText(superStatus);
                        // read item.time
                        superClassTime = item.getTime();
                        // read item.statusTextColor(item.status)
                        superStatusTextColorC4c2c2 = item.statusTextColor(superStatus);
                        // read item.address
                        superClassAddress = item.getAddress();
                    }
                    // read "代遛数量：" + superReplaceNumber
                    superReplaceNumberBoolString = "代遛数量：" + superReplaceNumber;


                    // read (superReplaceNumberBoolString) + ("只")
                    javaLangStringReplaceNumberReplaceNumber = (superReplaceNumberBoolString) + ("只");
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only 0x2 or 0x4 reach this, so an item change alone never re-registers the listener.
            ViewAdapter.adapt_onClick(this.mboundView0, onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageAdapter.adapt_circleAvatar(this.mboundView1, superClassAvatar);
            TextViewBindingAdapter.setText(this.mboundView2, superClassTitle);
            // Status text and color both come from the single status value read above, so they
            // always match. With a null item the color is 0, which setTextColor treats as fully
            // transparent.
            TextViewBindingAdapter.setText(this.mboundView3, superStatusBoolString);
            this.mboundView3.setTextColor(superStatusTextColorC4c2c2);
            TextViewBindingAdapter.setText(this.mboundView4, superClassAddress);
            // Count label: fixed prefix + replaceNumber + fixed suffix, e.g. "3" is placed between
            // them. A null number appears as the text null.
            TextViewBindingAdapter.setText(this.mboundView5, javaLangStringReplaceNumberReplaceNumber);
            TextViewBindingAdapter.setText(this.mboundView6, superClassTime);
            // The same SubTextView first gets the time through setText, then the amount through
            // CustomAdapter.adapt_item.
            CustomAdapter.adapt_item(this.mboundView6, itemAmount);
        }
    }

    @NonNull
    public static ItemMineOrderWalkDogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload accepts another.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMineOrderWalkDogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMineOrderWalkDogBinding) DataBindingUtil.inflate(inflater, R.layout.item_mine_order_walk_dog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMineOrderWalkDogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMineOrderWalkDogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and passed through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.item_mine_order_walk_dog, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMineOrderWalkDogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMineOrderWalkDogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout fails this tag check and throws before a binding is built.
        if (!"layout/item_mine_order_walk_dog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMineOrderWalkDogBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super means no observable fields are tracked, so there is never a field
        // change to handle.
        return false;
    }

    // dirty flag: 0x1 item, 0x2 onClick, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
