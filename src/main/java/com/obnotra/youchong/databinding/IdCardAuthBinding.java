/*
 * Shows one of three step panels of an identity-card form, chosen by an int status, and exposes
 * the form's fields, images and buttons to the caller. setStatus stores the value, sets bit 0x1
 * and requests a rebind. executeBindings() reads and clears the flags under the lock, compares
 * status with 0, 1 and 2, and turns each result into VISIBLE or GONE for one panel. The outer
 * layout is never hidden. The input fields, images, buttons and toolbar are only looked up, never
 * written by this binding.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnotra.youchong.R;

import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class IdCardAuthBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes2 = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The nine id-based views go into slots 4 to 12, and slots 0 to 3 hold the four tagged
        // layouts. That is why mapBindings below is asked for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.fld_name, 5);
        sViewsWithIds.put(R.id.fld_id_cart_num, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
        sViewsWithIds.put(R.id.image_cart_pre, 8);
        sViewsWithIds.put(R.id.image_cart_back, 9);
        sViewsWithIds.put(R.id.image_hand, 10);
        sViewsWithIds.put(R.id.btn_auth, 11);
        sViewsWithIds.put(R.id.btn_finish, 12);
    }
    // views
    @NonNull
    public final RoundText btnAuth;
    @NonNull
    public final RoundText btnFinish;
    @NonNull
    public final RoundText btnNext;
    @NonNull
    public final EditText idCartNumField;
    @NonNull
    private final LinearLayout stepLayout0;
    @NonNull
    private final LinearLayout stepLayout1;
    @NonNull
    private final LinearLayout stepLayout2;
    @NonNull
    private final LinearLayout stepLayout3;
    @NonNull
    public final EditText nameField;
    @NonNull
    public final ImageView cartBackImage;
    @NonNull
    public final ImageView cartPreImage;
    @NonNull
    public final ImageView handImage;
    @NonNull
    public final CenteredTitleBar toolbar;
    // variables
    @Nullable
    private int mStatus;

    public IdCardAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Views found through sViewsWithIds keep their tags. Only the four tagged layouts in slots
        // 0 to 3 have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes2, sViewsWithIds);
        this.btnAuth = (RoundText) bindings[11];
        this.btnFinish = (RoundText) bindings[12];
        this.btnNext = (RoundText) bindings[7];
        this.idCartNumField = (EditText) bindings[6];
        this.nameField = (EditText) bindings[5];
        this.cartBackImage = (ImageView) bindings[9];
        this.cartPreImage = (ImageView) bindings[8];
        this.handImage = (ImageView) bindings[10];
        // stepLayout0 is tagged like the three panels, but no binding expression writes to it.
        this.stepLayout0 = (LinearLayout) bindings[0];
        this.stepLayout0.setTag(null);
        this.stepLayout1 = (LinearLayout) bindings[1];
        this.stepLayout1.setTag(null);
        this.stepLayout2 = (LinearLayout) bindings[2];
        this.stepLayout2.setTag(null);
        this.stepLayout3 = (LinearLayout) bindings[3];
        this.stepLayout3.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here. The 0x4 to 0x80 bits are never stored in the field; executeBindings()
                // adds them only to its local copy.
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
        // Id 78 is the only variable. The Object is cast straight to int, so callers pass an
        // Integer; other ids return false.
        if (78 == variableId) {
            setStatus((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(int status) {
        // The value is stored before the flag is raised under the lock, so a pass that sees bit
        // 0x1 also reads the new status.
        this.mStatus = status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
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
        int status = this.mStatus;
        int statusInt0 = 0;
        int statusInt1 = 0;
        int statusInt2 = 0;
        boolean status0 = false;
        boolean status2 = false;
        boolean status1 = false;

        // Worked example: status 1 makes status1 true and statusInt1 VISIBLE, while statusInt0 and
        // statusInt2 are GONE. A status outside 0 to 2, such as 3, makes all three GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // read status == 0
            status0 = status == 0;
            // read status == 2
            status2 = status == 2;
            // read status == 1
            status1 = status == 1;

            if ((dirtyFlags & 0x3L) != 0) {
                    if (status0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if (status2) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if (status1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
            // read (status == 0) ? View.VISIBLE : View.GONE
            statusInt0 = ((status0) ? android.view.View.VISIBLE : android.view.View.GONE);
            // read (status == 2) ? View.VISIBLE : View.GONE
            statusInt2 = ((status2) ? android.view.View.VISIBLE : android.view.View.GONE);
            // read (status == 1) ? View.VISIBLE : View.GONE
            statusInt1 = ((status1) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The mapping is offset by one: status 0 drives stepLayout1, 1 drives stepLayout2 and
            // 2 drives stepLayout3. The three tests are exclusive, so at most one panel is visible
            // at a time.
            this.stepLayout1.setVisibility(statusInt0);
            this.stepLayout2.setVisibility(statusInt1);
            this.stepLayout3.setVisibility(statusInt2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
