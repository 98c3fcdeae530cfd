/*
 * Shows or hides the title bar of a web page screen from one boolean, loading, and exposes the web
 * view, progress bar and title bar as fields. setLoading or setVariable stores the value, marks
 * bit 0x1 and requests a rebind. executeBindings clears the flags under the lock and, when bit 0x1
 * or the full-refresh bit 0x2 is set, sets the title bar to GONE while loading and VISIBLE
 * otherwise. The binding passes here never change the progress bar or the web view.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obnotra.youchong.R;

import ezy.ui.widget.CenteredTitleBar;

public class WebViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }

    // variables
    @Nullable
    private boolean loading;
    @NonNull
    private final LinearLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CenteredTitleBar titleBar;
    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots. The root and the title bar at 0 and 1 carry bound state and have their tags
        // cleared; the web view and progress bar at 2 and 3 are looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.titleBar = (CenteredTitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. The mask 0x3 used in executeBindings covers both it and
            // the loading bit.
            dirtyFlags = 0x2L;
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
        // Only id 69 is handled and other ids return false. A null argument fails on unboxing with
        // NullPointerException.
        switch (variableId) {
            case 69:
                setLoading((boolean) variable);
                return true;
        }
        return false;
    }

    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.loading;
        // title bar is hidden while loading
        int loadingViewGoneViewVisible = 0;

        // Example: setLoading(true) leaves 0x1, the mask hits and the title bar becomes GONE (8).
        // Right after construction loading is false, so the bar is VISIBLE (0). Bits 0x4 and 0x8
        // only record the branch taken.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            loadingViewGoneViewVisible = ((loading) ? (8) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setVisibility(loadingViewGoneViewVisible);
        }
    }
}
