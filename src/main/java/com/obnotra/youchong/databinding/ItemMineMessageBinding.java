/*
 * Binds one message row: a MyMessageInfo item and a click listener are pushed into the three views
 * of the item_mine_message layout. Setters store the value, raise a dirty bit and request a
 * rebind. executeBindings copies and clears the bits, then rewrites the row's click handler, the
 * title and content of the SubTextView, and a link label. That label has text only when the item's
 * router is non-empty. The static inflate and bind methods create or check the root view and map
 * its views before the first full bind.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.CustomAdapter;
import com.obnotra.youchong.common.adapter.ViewAdapter;
import com.obnotra.youchong.common.module.dog.data.MyMessageInfo;

import ezy.ui.veiw.SubTextView;

public class ItemMineMessageBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SubTextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private MyMessageInfo mItem;
    @Nullable
    private View.OnClickListener mOnClick;

    public ItemMineMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps the three bound views, indexed 0 to 2 in the order the fields are assigned; a type
        // mismatch fails at the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tag; the same is done for each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SubTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules a full first bind, so the row is filled even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 matches both the 0x5 and 0x6 masks below, so the next pass
                // redraws the whole row.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id; a value of the wrong type fails at the cast.
        if (38 == variableId) {
            setItem((MyMessageInfo) variable);
        }
        else if (49 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MyMessageInfo item) {
        // Stored before the bit is raised, so a pass that sees 0x1 reads this item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        // Requests a rebind after notifying listeners. Calls made before that pass runs merge into
        // it through the accumulated bits.
        super.requestRebind();
    }
    @Nullable
    public MyMessageInfo getItem() {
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
            // The snapshot and reset happen together under the lock, so a bit set during binding
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String superClassTitle = null;
        String superClassContent = null;
        MyMessageInfo item = mItem;
        String javaLangStringEmpty = null;
        String superClassRouter = null;
        boolean boolGo = false;
        View.OnClickListener onClick = mOnClick;

        // Reached when the item changed (0x1) or on a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                    // A null item leaves title, content and router null.
                    if (item != null) {
                        // read item.title
                        superClassTitle = item.getTitle();
                        // read item.router
                        superClassRouter = item.getRouter();
                        // read item.content
                        superClassContent = item.getContent();
                    }


                    // read TextUtils.isEmpty(item.router)
                    boolGo = TextUtils.isEmpty(superClassRouter);
                if((dirtyFlags & 0x5L) != 0) {
                    if(boolGo) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read TextUtils.isEmpty(item.router) ? "" : "查看详情"
                    javaLangStringEmpty = boolGo ? "" : "查看详情";
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only reached for 0x2 or 0x4, so changing the item alone never re-registers the
            // listener.
            ViewAdapter.adapt_onClick(this.mboundView0, onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Title and content both go to the same SubTextView: the title through setText first,
            // then the content through CustomAdapter.adapt_item.
            TextViewBindingAdapter.setText(this.mboundView1, superClassTitle);
            CustomAdapter.adapt_item(this.mboundView1, superClassContent);
            // Label text is "" when router is null or empty (TextUtils.isEmpty covers both) and a
            // fixed label otherwise. A message without a router therefore shows no link text.
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringEmpty);
            // Gets the same router value, possibly null, that decided the label text, so label and
            // link come from one read.
            ViewAdapter.adapt_link(this.mboundView2, superClassRouter);
        }
    }

    @NonNull
    public static ItemMineMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload accepts another.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMineMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMineMessageBinding) DataBindingUtil.inflate(inflater, R.layout.item_mine_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMineMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.item_mine_message, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMineMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMineMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's throws here instead of failing later at a cast.
        if (!"layout/item_mine_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMineMessageBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (0 passed to super), so false is always returned.
        return false;
    }

    // dirty flag: 0x1 item, 0x2 onClick, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
