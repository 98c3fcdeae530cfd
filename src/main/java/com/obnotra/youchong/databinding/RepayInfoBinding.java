/*
 * Shows the red packet and repay amounts of a RepayInfo in two TextViews, inside a dialog layout
 * with a close button. setRepayInfo or setVariable(32) sets bit 0x1 and schedules a rebind;
 * invalidateAll sets bit 0x2. executeBindings reads both amounts and builds a prefixed label for
 * each. It picks VISIBLE or GONE depending on whether each amount is null, then applies text and
 * visibility to the two TextViews.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.module.dog.data.RepayInfo;

public class RepayInfoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the close button is found by id, at slot 3. The root and both texts, slots 0 to 2,
        // are found through layout tags.
        VIEWS_WITH_IDS.put(R.id.btn_close, 3);
    }
    // views
    @NonNull
    public final ImageView closeButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView redpacketText;
    @NonNull
    private final TextView repayText;
    // variables
    @Nullable
    private RepayInfo repayInfo;

    /**
     * Starts at -1 so a pass is pending. Bit 0x1 is repayInfo and 0x2 is a full rebind. Bits 0x4
     * to 0x20 are only set on the local copy, where they record the visibility branches.
     */
    private long dirtyFlags = -1;
    public RepayInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.closeButton = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.redpacketText = (TextView) bindings[1];
        this.redpacketText.setTag(null);
        this.repayText = (TextView) bindings[2];
        this.repayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setRepayInfo((RepayInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRepayInfo(@Nullable RepayInfo repayInfo) {
        this.repayInfo = repayInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 32 changed, then schedules
        // executeBindings.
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
        synchronized(this) {
            // Copy and clear under the lock, so a setter that runs during this pass sets new bits
            // for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String redpacketLabel = null;
        String repayLabel = null;
        int repayVisibility = 0;
        boolean hasRedpacket = false;
        boolean hasRepay = false;
        String redpacket = null;
        int redpacketVisibility = 0;
        RepayInfo repayInfo = this.repayInfo;
        String moneyRepay = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null RepayInfo both amounts stay null, so both visibilities become GONE.
            if (repayInfo != null) {
                // read repayInfo.redpacket
                redpacket = repayInfo.getRedpacket();

                moneyRepay = repayInfo.getRepay();
            }


            // read "现金红包：" + repayInfo.redpacket
            redpacketLabel = "现金红包：" + redpacket;

            hasRedpacket = redpacket != null;
            // read "回 馈 金 ：" + repayInfo.repay
            repayLabel = "回 馈 金 ：" + moneyRepay;

            hasRepay = moneyRepay != null;
        // Bits 0x8 and 0x4 record whether the red packet is present, and 0x20 and 0x10 below do
        // the same for repay. No later check reads them.
        if ((dirtyFlags & 0x3L) != 0) {
            if(hasRedpacket) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // read repayInfo.redpacket != null ? View.VISIBLE : View.GONE
        redpacketVisibility = hasRedpacket ? View.VISIBLE : View.GONE;
        if ((dirtyFlags & 0x3L) != 0) {
            if(hasRepay) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // read repayInfo.repay != null ? View.VISIBLE : View.GONE
        repayVisibility = hasRepay ? View.VISIBLE : View.GONE;
        }
        // Text and visibility are written only when the bean changed or a full rebind is pending.
        if ((dirtyFlags & 0x3L) != 0) {

            this.redpacketText.setVisibility(repayVisibility);
            TextViewBindingAdapter.setText(this.redpacketText, repayLabel);
            this.repayText.setVisibility(redpacketVisibility);
            TextViewBindingAdapter.setText(this.repayText, redpacketLabel);
        }
    }
}
