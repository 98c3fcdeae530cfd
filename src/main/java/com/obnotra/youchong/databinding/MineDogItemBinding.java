/*
 * Binds one dog-list row. A MineDogListInfo supplies the avatar, name and age, and an
 * OnClickListener is attached to the root row. Each setter stores its value, sets its bit in
 * mDirtyFlags (1 for the info, 2 for the listener, 4 from invalidateAll) and requests a rebind.
 * executeBindings later snapshots and clears the flags under the lock and writes only the views
 * whose inputs changed. Mask 5 covers the info views and mask 6 the click handler, so bit 4
 * refreshes both.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.module.dog.data.MineDogListInfo;

public class MineDogItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView avatarView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView ageView;
    /**
     * Bitset of pending changes, read and written only while synchronized on this, because setters
     * and executeBindings may run on different threads.
     */
    private long mDirtyFlags;
    @Nullable
    private OnClickListener onClickListener;
    @Nullable
    private MineDogListInfo mineDogInfo;

    public MineDogItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts all-ones; the invalidateAll call at the end of the constructor replaces it with
        // 4.
        this.mDirtyFlags = -1L;
        // Index 0 is the root LinearLayout and 1 to 3 are the avatar, name and age views; there
        // are no included layouts and no id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view's layout tag is cleared once the view has been located.
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.ageView = (TextView) bindings[3];
        this.ageView.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs bit 4, which both masks in executeBindings include, so every
            // view is rebound on the next pass.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; there are no child bindings to consult.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            this.setMineDogInfo((MineDogListInfo) variable);
        } else if (54 == variableId) {
            this.setOnClickListener((OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Null is accepted; the next bind then passes null to the avatar, name and age adapters.
     */
    public void setMineDogInfo(@Nullable MineDogListInfo mineDogInfo) {
        this.mineDogInfo = mineDogInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public MineDogListInfo getMineDogInfo() {
        return this.mineDogInfo;
    }

    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen together, so a setter that runs while views are being
            // written sets a fresh bit that the following pass picks up.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MineDogListInfo mineDogInfo = this.mineDogInfo;
        String mineDogInfoAge = null;
        String mineDogInfoAvatar = null;
        String mineDogInfoName = null;
        OnClickListener onClickListener = this.onClickListener;

        // Fields are read only when the info or a full rebind is pending; a null info leaves all
        // three strings null.
        if ((dirtyFlags & 5L) != 0L && mineDogInfo != null) {
            mineDogInfoAge = mineDogInfo.age;
            mineDogInfoAvatar = mineDogInfo.avatar;
            mineDogInfoName = mineDogInfo.name;
        }

        // Bit 2 or 4: the listener, possibly null, is handed to bindOnClick on the root row.
        if ((dirtyFlags & 6L) != 0L) {
            ViewBindings.bindOnClick(this.rootLayout, onClickListener);
        }

        // Bit 1 or 4: for example, after only setOnClickListener the flags are 2, 2 & 5 is 0, and
        // the avatar and texts are left untouched.
        if ((dirtyFlags & 5L) != 0L) {
            ImageBindingAdapter.loadCircleAvatar(this.avatarView, mineDogInfoAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, mineDogInfoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ageView, mineDogInfoAge);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
