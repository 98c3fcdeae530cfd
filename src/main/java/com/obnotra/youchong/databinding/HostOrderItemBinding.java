/*
 * Binds one HostOrderInfo to a row. The whole row gets a link built from the order id, and the
 * text view shows the tips followed by a fixed suffix. setHostOrderInfo stores the object, sets
 * dirty bit 0x1 and requests a rebind. executeBindings() copies and clears the flags under the
 * lock and derives both strings when 0x1 or the full-rebind bit 0x2 is set. It then passes them to
 * ViewBindings.bindLink and TextViewBindingAdapter.setText.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.module.dog.data.HostOrderInfo;

public class HostOrderItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tipsText;
    // variables
    @Nullable
    private HostOrderInfo hostOrderInfo;

    public HostOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots filled from layout tags: slot 0 is the row layout and slot 1 the tips text. No
        // id table is needed.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipsText = (TextView) bindings[1];
        this.tipsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // whether any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 43 is taken; any other id returns false and changes nothing.
        if (43 == variableId) {
            setHostOrderInfo((HostOrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHostOrderInfo(@Nullable HostOrderInfo hostOrderInfo) {
        // The reference is stored before the flag is raised, so a pass that sees the flag also
        // sees the new object.
        this.hostOrderInfo = hostOrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    // applies the dirty values to the views
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read into a local once, so a setter running during the pass cannot change
        // the value midway. Its flag waits for the next pass.
        com.obnotra.youchong.module.dog.data.HostOrderInfo hostOrderInfo = this.hostOrderInfo;
        java.lang.String hostOrderInfoOrderIdLink = null;
        java.lang.String hostOrderInfoTips = null;
        java.lang.String hostOrderInfoTipsLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (hostOrderInfo != null) {
                    // read hostOrderInfo.orderId
                    hostOrderInfoOrderIdLink = hostOrderInfo.getOrderId();
                    // read hostOrderInfo.tips
                    hostOrderInfoTips = hostOrderInfo.getTips();
                }

                // Worked example: orderId "42" and tips "T" give the link
                // "my/order/map?orderId=42" and a label of "T" followed by the two-space fixed
                // suffix. With a null info both reads stay null, and Java string concatenation
                // turns them into "my/order/map?orderId=null" and a label starting with "null".
                if ((dirtyFlags & 0x3L) != 0) {
                    // read "my/order/map?orderId=" + hostOrderInfo.orderId
                    hostOrderInfoOrderIdLink = ("my/order/map?orderId=") + (hostOrderInfoOrderIdLink);
                    // read hostOrderInfo.tips + "  查看"
                    hostOrderInfoTipsLabel = hostOrderInfoTips + "  查看";
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The link is set on the row layout, not on the text view, so the whole row carries
            // it. The label then goes to the text view.
            com.obnotra.youchong.common.adapter.ViewBindings.bindLink(this.rootLayout, hostOrderInfoOrderIdLink);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, hostOrderInfoTipsLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hostOrderInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
