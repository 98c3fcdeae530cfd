/*
 * Binds a tab layout, a LinearLayout holding a title TextView, to a selected flag and a title
 * string. Setting the title rewrites the text. Setting the flag recolours that text, with
 * textPrimary when selected and textTertiary otherwise. Setters store the value, set a dirty bit
 * and request a rebind, and executeBindings reads and clears the bits under the lock before
 * updating only what changed. Bit 4 from invalidateAll covers both the text and the colour.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;

public class ViewReplaceWalkdogTabBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout flyBg;
    @NonNull
    public final TextView txtTitle;
    @Nullable
    private boolean mIsSelect;
    @Nullable
    private String mTitle;
    private long mDirtyFlags = -1L;

    public ViewReplaceWalkdogTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root flyBg and index 1 is txtTitle.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.flyBg = (LinearLayout) bindings[0];
        this.flyBg.setTag((Object) null);
        this.txtTitle = (TextView) bindings[1];
        this.txtTitle.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks 5 and 6, so the next pass sets the text and resolves
            // the colour.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 35 carries the selected flag and id 75 the title. A null value for 35 fails when the
        // Boolean is unboxed for setIsSelect, and an unknown id returns false.
        if (35 == variableId) {
            this.setIsSelect((Boolean) variable);
        } else {
            if (75 != variableId) {
                return false;
            }

            this.setTitle((String) variable);
        }

        return true;
    }

    public void setIsSelect(boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized (this) {
            // Bit 1 marks the selected flag; bit 2 in setTitle marks the title.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    public boolean getIsSelect() {
        return this.mIsSelect;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean javaLangBooleanIsSelect = this.mIsSelect;
        String Title = this.mTitle;
        // Mask 5 is the selected bit 1 plus the all bit 4. When neither bit is set, the colour is
        // not resolved and the setTextColor call below is skipped, so the placeholder 0 is never
        // applied.
        long javaLangBooleanFalseTxtTitandR1 = dirtyFlags & 5L;
        int txtTitleAndroidColorWhite = 0;

        if (javaLangBooleanFalseTxtTitandR1 != 0L) {
            if (javaLangBooleanFalseTxtTitandR1 != 0L) {
                if (javaLangBooleanIsSelect) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            TextView colorView;
            int colorRes;
            // Example: setIsSelect(true) alone leaves dirtyFlags at 1, so the colour resolves to
            // textPrimary through txtTitle. The text, guarded by mask 6, is left untouched.
            if (javaLangBooleanIsSelect) {
                colorView = this.txtTitle;
                colorRes = R.color.textPrimary;
            } else {
                colorView = this.txtTitle;
                colorRes = R.color.textTertiary;
            }

            txtTitleAndroidColorWhite = getColorFromResource(colorView, colorRes);
        }

        // Mask 6 is the title bit 2 plus the all bit 4; a null title is passed to the adapter as
        // is.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.txtTitle, Title);
        }

        if ((dirtyFlags & 5L) != 0L) {
            this.txtTitle.setTextColor(txtTitleAndroidColorWhite);
        }
    }

    @NonNull
    public static ViewReplaceWalkdogTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewReplaceWalkdogTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewReplaceWalkdogTabBinding) DataBindingUtil.inflate(inflater, R.layout.view_replace_walkdog_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewReplaceWalkdogTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewReplaceWalkdogTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_replace_walkdog_tab, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ViewReplaceWalkdogTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewReplaceWalkdogTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's tag, instead of binding the wrong
        // view hierarchy.
        if (!"layout/view_replace_walkdog_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ViewReplaceWalkdogTabBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
