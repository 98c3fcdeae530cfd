/*
 * Holds direct references to the views of a city filter list screen: the title bar, the city
 * select text, the filtrate button, the list and the SmartRefreshLayout root. It binds no
 * expressions or variables, so the cycle of invalidateAll, requestRebind and executeBindings only
 * sets the pending state and then clears it.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CityFilterListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Id-to-slot table. Each number is the index into the mapBindings array that the
        // constructor casts, so citySelectText is slot 2 under btn_city_select, while the root
        // takes slot 0.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.title, 1);
        VIEWS_WITH_IDS.put(R.id.btn_city_select, 2);
        VIEWS_WITH_IDS.put(R.id.btn_filtrate, 3);
        VIEWS_WITH_IDS.put(R.id.list, 4);
    }
    // views
    @NonNull
    public final TextView citySelectText;
    @NonNull
    public final ImageView filtrateButton;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout titleBar;

    private long dirtyFlags = -1;
    public CityFilterListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 plus the four ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.citySelectText = (TextView) bindings[2];
        this.filtrateButton = (ImageView) bindings[3];
        this.list = (RecyclerView) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        // Only the root's tag is cleared; the other four views are found by id.
        this.refreshLayout.setTag(null);
        this.titleBar = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it marks the pending full rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since the class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
            // afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
