/*
 * Binds an amount dialog: the constructor resolves its five views, and setAmount stores a string,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later reads and clears the dirty bits
 * under the lock and writes the amount, prefixed with ¥, into the amount text view. Bit 0x4, set
 * by invalidateAll, forces the same write.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;

public class AmountDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slots 0 and 1 are not listed
     * here, so those two views are found through layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.btn_help, 3);
        sViewsWithIds.put(R.id.btn_submit, 4);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    private final TextView amountText;

    @NonNull
    public final TextView helpButton;

    @NonNull
    public final TextView submitButton;

    @Nullable
    private String amount;

    @Nullable
    private View.OnClickListener clickListener;

    public AmountDialogBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.closeButton = (ImageView) bindings[2];
        this.helpButton = (TextView) bindings[3];
        this.submitButton = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id that matches no branch leaves the binding unchanged and returns false.
        if (2 == variableId) {
            setAmount((String) variable);
        } else if (54 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAmount(@Nullable String amount) {
        this.amount = amount;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Only stores the listener. Unlike setAmount, it sets no dirty bit and requests no rebind.
        this.clickListener = clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and zeroed inside the lock, so a setter that runs during this
            // pass sets bits for the next pass and they are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String amount = this.amount;
        String amountLabel = null;

        // Mask 0x5 covers the amount bit and the invalidate-all bit. A null amount yields ¥null,
        // because Java string concatenation turns null into the word null.
        if ((dirtyFlags & 0x5L) != 0) {
            amountLabel = "¥"
                    + amount;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountLabel);
        }
    }

}
