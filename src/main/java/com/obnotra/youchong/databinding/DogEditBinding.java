/*
 * Binds five nullable strings (dog name, address value, address hint, prefix and suffix) onto a
 * layout and exposes the layout's other views as fields for callers. Each setter stores its value,
 * ORs one bit into dirtyFlags under the object lock, notifies that property's id and asks for a
 * rebind. executeBindings then takes and clears those bits. It builds display text only for the
 * groups whose own bit or the full-refresh bit 32 is set, and writes that text to the matching
 * views. The constructor ends with invalidateAll, so the first pass fills every bound view.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;

import ezy.ui.veiw.SubTextView;
import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class DogEditBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps each layout id to a fixed slot in the array that mapBindings fills. Slots 5 to 11
        // hold views used only through these fields, while slots 0 to 4 are the root and the views
        // executeBindings writes to.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 5);
        viewsWithIds.put(R.id.list, 6);
        viewsWithIds.put(R.id.btn_add_dog, 7);
        viewsWithIds.put(R.id.fld_title, 8);
        viewsWithIds.put(R.id.fld_desc, 9);
        viewsWithIds.put(R.id.btn_select_address, 10);
        viewsWithIds.put(R.id.btn_commit, 11);
    }
    @NonNull
    public final ImageView addDogButton;
    @NonNull
    public final RoundText commitButton;
    @NonNull
    public final SubTextView addressView;
    @NonNull
    public final SubTextView dogNameView;
    @NonNull
    public final FrameLayout selectAddressButton;
    @NonNull
    public final RecyclerView dogList;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CenteredTitleBar toolbar;
    @NonNull
    private final TextView addressHintView;
    @NonNull
    public final EditText descEdit;
    @NonNull
    private final TextView detailView;
    @NonNull
    public final EditText titleEdit;
// values
    @Nullable
    private String suffix;
    /**
     * Together with suffix, this is concatenated into the detail text; changing either one sets a
     * bit that mask 52 covers.
     */
    @Nullable
    private String prefix;
    @Nullable
    private String addressHint;
    @Nullable
    private String addressValue;
    @Nullable
    private String dogName;
// dirty flag
    private long dirtyFlags = -1;

    public DogEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, 0 to 11. Each cast below must match the view type at its slot, or the
        // constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.addDogButton = (ImageView) bindings[7];
        this.commitButton = (RoundText) bindings[11];
        this.addressView = (SubTextView) bindings[3];
        // Only the root and the views that executeBindings writes to have their tag reset to null
        // here.
        this.addressView.setTag(null);
        this.selectAddressButton = (FrameLayout) bindings[10];
        this.dogNameView = (SubTextView) bindings[2];
        this.dogNameView.setTag(null);
        this.descEdit = (EditText) bindings[9];
        this.titleEdit = (EditText) bindings[8];
        this.dogList = (RecyclerView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressHintView = (TextView) bindings[1];
        this.addressHintView.setTag(null);
        this.detailView = (TextView) bindings[4];
        this.detailView.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[5];
        setRootTag(root);
        // Sets the full-refresh bit, so the first binding pass writes every bound view even if no
        // setter is ever called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-refresh bit. Every group mask in executeBindings (33, 34, 40 and 52)
            // includes it, so all four bound views are rewritten.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending until
            // executeBindings clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false; 
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setDogName((String) variable);
        }
        else if (27 == variableId) {
            setAddressValue((String) variable);
        }
        else if (91 == variableId) {
            setSuffix((String) variable);
        }
        else if (1 == variableId) {
            setAddressHint((String) variable);
        }
        else if (92 == variableId) {
            setPrefix((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDogName(@Nullable String DogName) {
        this.dogName = DogName;
        synchronized (this) {
            // Bit 1 feeds only mask 33, so the next pass rewrites the name view and leaves the
            // address, hint and detail texts untouched.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Nullable public String getDogName() {
        return dogName;
    }

    public void setAddressValue(@Nullable String AddressValue) {
        this.addressValue = AddressValue;
        synchronized (this) {
            // Bit 2 feeds only mask 34, which covers the address value view.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setSuffix(@Nullable String Suffix) {
        this.suffix = Suffix;
        synchronized (this) {
            // Suffix (bit 4) and prefix (bit 16) share mask 52, so changing either one rebuilds
            // the whole detail string from both current fields.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Nullable public String getSuffix() {
        return suffix;
    }

    public void setAddressHint(@Nullable String AddressHint) {
        this.addressHint = AddressHint;
        synchronized (this) {
            // Bit 8 feeds only mask 40, which covers the hint text view.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPrefix(@Nullable String Prefix) {
        this.prefix = Prefix;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero observed fields, so no field change ever calls for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the bits in one locked step means a setter running during this
            // pass sets bits for another pass instead of being lost. The field values themselves
            // are read after the lock is released.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dogName = this.dogName;
        String addressValue = this.addressValue;
        String suffix = this.suffix;
        String addressHint = this.addressHint;
        String prefix = this.prefix;
        boolean dogNameIsNull = false;
        boolean addressValueIsNull = false;
        boolean addressHintIsNull = false;
        String detailString = null;
        String addressValueString = null;
        // Mask 33 is the name bit 1 or the full-refresh bit 32. The null test is kept here for the
        // substitution further down.
        if ((dirtyFlags & 33L) != 0) {
            dogNameIsNull = dogName == null;
            if ((dirtyFlags & 33L) != 0) {
                if (dogNameIsNull) {
                    dirtyFlags |= 128L;
                }
                else {
                    dirtyFlags |= 64L;
                }
            }
        }
        if ((dirtyFlags & 34L) != 0) {
            addressValueIsNull = addressValue == null;
            if ((dirtyFlags & 34L) != 0) {
                if (addressValueIsNull) {
                    dirtyFlags |= 2048L;
                }
                else {
                    dirtyFlags |= 1024L;
                }
            }
        }
        if ((dirtyFlags & 52L) != 0) {
            // Plain string concatenation: prefix "Rs" and suffix "12" give "Rs12". A null part is
            // written as the text null, so null and "12" give "null12".
            detailString = "" + prefix + "" + suffix + "";
        }
        if ((dirtyFlags & 40L) != 0) {
            addressHintIsNull = addressHint == null;
            if ((dirtyFlags & 40L) != 0) {
                if (addressHintIsNull) {
                    dirtyFlags |= 512L;
                }
                else {
                    dirtyFlags |= 256L;
                }
            }
        }
        // A null name is shown as an empty string. When bit 33 is clear, the local is set to null
        // but never written to a view.
        if ((dirtyFlags & 33L) != 0) {
            if (dogNameIsNull) {
                dogName = "";
            }
        }
        else {
            dogName = null;
        }
        if ((dirtyFlags & 40L) != 0) {
            // A null hint is replaced by a fixed built-in string, so the hint view is never given
            // null.
            if (addressHintIsNull) {
                addressHint = "\u8bf7\u9009\u62e9\u5730\u5740\u4fe1\u606f";
            }
        }
        else {
            addressHint = null;
        }
        if ((dirtyFlags & 34L) != 0) {
            // A null address value is shown as an empty string.
            addressValueString = addressValueIsNull ? "" : addressValue;
        }
        // batch finished
        if ((dirtyFlags & 34L) != 0) {
            // Each view is written only when its own group is dirty, so a pass triggered by one
            // setter touches only that setter's view.
            com.obnotra.youchong.common.adapter.SubTextBindingAdapter.bindSubText(this.addressView, addressValueString);
        }
        if ((dirtyFlags & 33L) != 0) {
            com.obnotra.youchong.common.adapter.SubTextBindingAdapter.bindSubText(this.dogNameView, dogName);
        }
        if ((dirtyFlags & 40L) != 0) {
            TextViewBindingAdapter.setText(this.addressHintView, addressHint);
        }
        if ((dirtyFlags & 52L) != 0) {
            TextViewBindingAdapter.setText(this.detailView, detailString);
        }
    }
}
