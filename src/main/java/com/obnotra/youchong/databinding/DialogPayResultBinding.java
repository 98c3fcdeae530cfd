/*
 * Drives the dialog_pay_result layout from one int, type, which chooses the title text, the repay
 * button's text and whether the close button and three other views are visible. setType, called
 * directly or through setVariable with id 76, stores the value, sets dirty bit 1 and requests a
 * rebind. executeBindings then reads the value once and applies every derived property together.
 * invalidateAll sets bit 2, so the first pass runs even before any type is set; type then has its
 * default of 0. The dirty word is touched only under the instance lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;

import ezy.ui.widget.round.RoundText;

public class DialogPayResultBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because every view exposed here, both buttons included, is reached through a binding
     * tag and not by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final RoundText btnRepay;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Bit 1 means type changed and bit 2 means a full refresh; mask 3 in executeBindings tests for
     * either.
     */
    private long mDirtyFlags;
    @Nullable
    private int mType;

    public DialogPayResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: the root at 0, the bound views at 1 to 4, the repay button at 5 and the
        // close button at 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnClose = (ImageView) bindings[6];
        // executeBindings writes to each of these views, so each one has its layout binding tag
        // cleared.
        this.btnClose.setTag(null);
        this.btnRepay = (RoundText) bindings[5];
        this.btnRepay.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 76 is handled; every other id returns false and leaves the binding as it was. A
        // null value throws on unboxing.
        if (76 == variableId) {
            setType(((Integer) variable).intValue());
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setType(int Type) {
        this.mType = Type;
        synchronized (this) {
            // Bit 1 makes the next executeBindings work out and apply all six view properties
            // again.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    public int getType() {
        return this.mType;
    }

    protected void executeBindings() {
        int mboundView1Visibility = 0;
        String mboundView3Text = null;
        String btnRepayText = null;
        int type0Visibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, outside the lock, so one pass applies a single type to every view.
        int type = this.mType;
        if ((dirtyFlags & 3) != 0) {
            boolean z;
            boolean type0;
            boolean type1;
            // Derives two booleans; any type other than 0 or 1 leaves both false.
            if (type == 0) {
                z = true;
            } else {
                z = false;
            }
            type0 = z;
            if (type == 1) {
                z = true;
            } else {
                z = false;
            }
            type1 = z;
            if ((dirtyFlags & 3) != 0) {
                if (type0) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (type1) {
                    dirtyFlags = dirtyFlags | 8 | 32 | 128;
                } else {
                    dirtyFlags = dirtyFlags | 4 | 16 | 64;
                }
            }
            // close button, mboundView2 and mboundView4 are shown only for type 0
            if (type0) {
                type0Visibility = 0;
            } else {
                type0Visibility = 8;
            }
            // Type 1 takes the first text of each pair and keeps mboundView1 visible; any other
            // type takes the second text and hides mboundView1 (8 is View.GONE). For example, type
            // 1 hides the close button, mboundView2 and mboundView4 and shows mboundView1; type 0
            // does the reverse; type 2 hides all four.
            mboundView3Text = type1 ? "\u652f\u4ed8\u6210\u529f" : "\u652f\u4ed8\u5931\u8d25";
            if (!type1) {
                mboundView1Visibility = 8;
            }
            btnRepayText = type1 ? "\u786e\u5b9a" : "\u91cd\u65b0\u652f\u4ed8";
        } else {
            // Java needs type0Visibility assigned on every path before the apply block; this value
            // is never applied, because that block needs the same bits this branch lacks.
            type0Visibility = 0;
        }
        // Sets all six properties together, so no view keeps a state left from an earlier type.
        if ((3 & dirtyFlags) != 0) {
            this.btnClose.setVisibility(type0Visibility);
            TextViewBindingAdapter.setText(this.btnRepay, btnRepayText);
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(type0Visibility);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
            this.mboundView4.setVisibility(type0Visibility);
        }
    }

    @NonNull
    public static DialogPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return (DialogPayResultBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_pay_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.dialog_pay_result, null, false), bindingComponent);
    }

    @NonNull
    public static DialogPayResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the layout's own root carries this tag; any other view, or a null tag, throws
        // rather than bind the wrong views.
        if ("layout/dialog_pay_result_0".equals(view.getTag())) {
            return new DialogPayResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * This binding registers no observable fields, so a field change never leads to a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
