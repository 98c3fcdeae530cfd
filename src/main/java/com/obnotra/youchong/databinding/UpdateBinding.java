/*
 * Binds an update screen with a title and a subtitle. setTitle and setSubtitle each store their
 * string, set their own dirty bit (0x1 or 0x2) under the object lock and request a rebind.
 * executeBindings clears the bits and rewrites only the view whose mask, which includes the
 * full-rebind bit 0x4, is hit.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.veiw.SubTextView;
import ezy.ui.widget.CenteredTitleBar;

public class UpdateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar goes to slot 3 and the view with id btn_updata to slot 4; slots 0 to 2 are
        // the bound views.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_updata, 4);
    }

    @NonNull
    public final SubTextView subTitleView;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final CenteredTitleBar titleBar;
    @NonNull
    private final TextView titleView;
    // variables
    @Nullable
    private String title;
    /**
     * Rendered through ViewBindings.bindLink into subTitleView, not through plain setText.
     */
    @Nullable
    private String subtitle;

    /**
     * Starts with all bits set so the first pass binds every view; invalidateAll then narrows
     * it to the full-rebind bit 0x4.
     */
    private long dirtyFlags = -1L;

    public UpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: indices 0 to 2 come from tagged views, and indices 3 and 4 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.subTitleView = (SubTextView) bindings[2];
        this.subTitleView.setTag(null);
        // contentFrame is the view found through btn_updata in slot 4; id-mapped views keep their
        // tags.
        this.contentFrame = (FrameLayout) bindings[4];
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.titleBar = (CenteredTitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; executeBindings() tests it together with the per-variable bits (0x6
            // and 0x5).
            dirtyFlags = 0x4l;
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
        // The ids match those passed to notifyPropertyChanged in setTitle (90) and setSubtitle
        // (89); other ids return false.
        if (90 == variableId) {
            setTitle((String) variable);
        } else if (89 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // 0x1 marks only the title as changed, so the next pass leaves subTitleView alone.
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // 0x2 marks only the subtitle.
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(89);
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
            dirtyFlags = this.dirtyFlags;
            // Setters called during this pass set new bits on the cleared field and request
            // another pass.
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // 0x6 is the subtitle bit plus the full-rebind bit. Example: after setTitle alone the
        // flags are 0x1, so this test fails and only titleView is updated.
        if ((dirtyFlags & 0x6l) != 0) {
            ViewBindings.bindLink(this.subTitleView, subtitle);
        }
        // 0x5 is the title bit plus the full-rebind bit.
        if ((dirtyFlags & 0x5l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
