/*
 * Binds a single TextView whose text comes from setText and whose color switches between the
 * textPrimary and textTertiary color resources according to setHighlighted. setHighlighted sets
 * dirty bit 0x1, setText sets 0x2 and invalidateAll sets 0x4. executeBindings recolors under mask
 * 0x5 and rewrites the text under mask 0x6, so each setter only touches the property it changed
 * while a full refresh does both.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.obnotra.youchong.R;

public class TextColorBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final TextView textView;
    @Nullable
    private boolean highlighted;
    @Nullable
    private String text;

    public TextColorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2: the LinearLayout root at 0 and the TextView at 1, both found by binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks, so a full refresh resolves the color and writes the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 39 takes the highlight flag and id 87 the text; a null value for 39 throws on
        // unboxing, and other ids return false.
        if (39 == variableId) {
            setHighlighted((boolean) variable);
        } else if (87 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized (this) {
            // Only mask 0x5 includes this bit, so a highlight change never rewrites the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            // Only mask 0x6 includes this bit, so a text change never recolors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by a setter after this swap survive for the next pass.
            mDirtyFlags = 0;
        }
        boolean highlighted = this.highlighted;
        String text = this.text;
        // Stays 0 only when the color branch is skipped, and then the same mask keeps it from
        // being applied.
        int textViewColorColorTextTertiary = 0;

        // Example: setHighlighted(true) alone gives flags 0x1, which passes 0x5, so the color
        // resolves to textPrimary, while 0x1 & 0x6 is zero and the text is left as is.
        if ((dirtyFlags & 0x5L) != 0) {






                if(highlighted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }


                // read highlighted ? @color/textPrimary : @color/textTertiary
                textViewColorColorTextTertiary = ((highlighted) ? getColorFromResource(textView,R.color.textPrimary) : getColorFromResource(textView,R.color.textTertiary));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The color is looked up from resources on every matching pass rather than cached.
            this.textView.setTextColor(textViewColorColorTextTertiary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
