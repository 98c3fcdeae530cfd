/*
 * Exposes the views of a review form and drives one of them from a boolean. setMarkVisible()
 * stores the flag, sets bit 0x1 and schedules a rebind, and executeBindings() turns the flag into
 * happyIcon's visibility. invalidateAll() sets bit 0x2 instead, and either bit makes the pass
 * write the visibility. The remaining views are exposed for callers and never written here.
 */
package com.obnotra.youchong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;

public class ReviewPublishBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Seven ids fill slots 2 to 8; slot 0 is the root and slot 1 the one tagged icon, so the
        // array holds 9.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_happy_selector, 3);
        sViewsWithIds.put(R.id.btn_dispirited_selector, 4);
        sViewsWithIds.put(R.id.btn_common_selector, 5);
        sViewsWithIds.put(R.id.fld_mark, 6);
        sViewsWithIds.put(R.id.images, 7);
        sViewsWithIds.put(R.id.btn_commit, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView happyIcon;
    @NonNull
    public final ezy.ui.widget.round.RoundText publishButton;
    @NonNull
    public final android.widget.ImageView dispiritedIcon;
    @NonNull
    public final android.widget.ImageView commonIcon;
    @NonNull
    public final android.widget.ImageView selectorIcon;
    @NonNull
    public final android.widget.EditText markEditText;
    @NonNull
    public final android.support.v7.widget.GridLayout imagesGrid;
    @NonNull
    private final android.widget.LinearLayout buttonLayout;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    // variables
    @Nullable
    private boolean markVisible;

    public ReviewPublishBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.happyIcon = (android.widget.ImageView) bindings[1];
        this.happyIcon.setTag(null);
        this.publishButton = (ezy.ui.widget.round.RoundText) bindings[8];
        this.dispiritedIcon = (android.widget.ImageView) bindings[5];
        this.commonIcon = (android.widget.ImageView) bindings[4];
        this.selectorIcon = (android.widget.ImageView) bindings[3];
        this.markEditText = (android.widget.EditText) bindings[6];
        this.imagesGrid = (android.support.v7.widget.GridLayout) bindings[7];
        this.buttonLayout = (android.widget.LinearLayout) bindings[0];
        this.buttonLayout.setTag(null);
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x2, so the first pass applies the default false
                // and hides happyIcon.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            // Only id 33 is accepted. Unboxing a null value throws NullPointerException, and a
            // non-Boolean value throws ClassCastException.
            setMarkVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMarkVisible(boolean markVisible) {
        this.markVisible = markVisible;
        synchronized(this) {
            // ORed in so a pending 0x2 is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of id 33 are told before the pass is posted; the pass itself runs later, not
        // inside this call.
        notifyPropertyChanged(33);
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a setter running during the pass sets a fresh bit
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        boolean markVisible = this.markVisible;

        int happyIconAndroidVisibilityMarkVisibleGoneVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // Records the chosen branch in the local copy, 0x8 for true and 0x4 for false; these
            // bits are not written back to the field.
            if (markVisible) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // true maps to VISIBLE and false to GONE, so a hidden icon takes no space in the
            // layout.
            happyIconAndroidVisibilityMarkVisibleGoneVISIBLE = ((markVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Calling setMarkVisible(false) and letting the pass run sets happyIcon to GONE; a
            // later call with true sets it back to VISIBLE.
            this.happyIcon.setVisibility(happyIconAndroidVisibilityMarkVisibleGoneVISIBLE);
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): markVisible
        flag 1 (0x2L): null
        flag 2 (0x4L): markVisible is false
        flag 3 (0x8L): markVisible is true
    flag mapping end*/
}
