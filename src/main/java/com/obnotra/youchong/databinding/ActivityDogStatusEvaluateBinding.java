/*
 * Wraps the dog-status evaluation layout, exposing its selector images, mark field, image grid and
 * buttons, and binds one boolean that shows or hides the add-image button. setVariable or
 * setIsButtonAddImageVisible stores the value, sets bit 0x1 in mDirtyFlags and requests a rebind.
 * executeBindings later reads the flags and applies VISIBLE or GONE if bit 0x1 or the invalidate
 * bit 0x2 is set. The static inflate and bind methods all reach the constructor, which maps nine
 * view slots and calls invalidateAll so that the first pass runs.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnotra.youchong.R;

public class ActivityDogStatusEvaluateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Slots 2 to 8 come from view ids; slot 0 is the root and slot 1, the add-image button, is
        // not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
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
    public final ImageView btnAddImage;
    @NonNull
    public final ezy.ui.widget.round.RoundText btnCommit;
    @NonNull
    public final ImageView btnCommonSelector;
    @NonNull
    public final ImageView btnDispiritedSelector;
    @NonNull
    public final ImageView btnHappySelector;
    @NonNull
    public final EditText fldMark;
    @NonNull
    public final android.support.v7.widget.GridLayout images;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    // variables
    @Nullable
    private boolean mIsButtonAddImageVisible;

    public ActivityDogStatusEvaluateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 the root layout, 1 the add-image button, and 2 to 8 the id-mapped views
        // listed above; the casts below rely on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnAddImage = (ImageView) bindings[1];
        // Clears the tag that mapBindings used to find the add-image button.
        this.btnAddImage.setTag(null);
        this.btnCommit = (ezy.ui.widget.round.RoundText) bindings[8];
        this.btnCommonSelector = (ImageView) bindings[5];
        this.btnDispiritedSelector = (ImageView) bindings[4];
        this.btnHappySelector = (ImageView) bindings[3];
        this.fldMark = (EditText) bindings[6];
        this.images = (android.support.v7.widget.GridLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and falls inside the 0x3 mask in
                // executeBindings. The visibility is therefore applied even if the boolean was
                // never set; it is then false, and the button is GONE. The field starts with all
                // bits set until this replaces it.
                mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only accepted variable; the value is unboxed, so passing null throws
        // NullPointerException. Any other id returns false without changing state.
        if (30 == variableId) {
            setIsButtonAddImageVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1, so the next executeBindings reads the new value.
     */
    public void setIsButtonAddImageVisible(boolean IsButtonAddImageVisible) {
        this.mIsButtonAddImageVisible = IsButtonAddImageVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to observers of this binding; requestRebind then schedules the pass
        // instead of updating the view at once.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public boolean getIsButtonAddImageVisible() {
        return this.mIsButtonAddImageVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock the setter uses, so a change made while views
        // update sets its bit again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the field once so that the visibility choice and the view update use the same
        // value.
        boolean isButtonAddImageVisible = mIsButtonAddImageVisible;
        int btnAddImageVisibility = 0;

        // Example: after setIsButtonAddImageVisible(true) the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so View.VISIBLE is applied to the add-image button. With false the value is
        // View.GONE, and the button takes no space.
        if ((dirtyFlags & 0x3L) != 0) {


            if((dirtyFlags & 0x3L) != 0) {
                if(isButtonAddImageVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                btnAddImageVisibility = isButtonAddImageVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAddImage.setVisibility(btnAddImageVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityDogStatusEvaluateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDogStatusEvaluateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityDogStatusEvaluateBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_dog_status_evaluate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDogStatusEvaluateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDogStatusEvaluateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and validates the layout tag through bind.
        return bind(inflater.inflate(R.layout.activity_dog_status_evaluate, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDogStatusEvaluateBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDogStatusEvaluateBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different tag and is rejected, with that
        // tag in the message.
        if (!"layout/activity_dog_status_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDogStatusEvaluateBinding(bindingComponent, view);
    }


}
