/*
 * Wraps a share dialog layout inside a RelativeLayout root: a bitmap preview image, a bottom bar
 * with two share buttons, and a cancel text. It accepts a bitmap, a click listener, a title and a
 * content through setVariable ids 31, 54, 52 and 4. Each setter only stores its value, with no
 * dirty bit and no rebind request. executeBindings only clears the flags.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;

public class ShareDialogBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Maps each id to its slot in the mapBindings array: the preview image is 1, the bottom
        // bar 2, the two share buttons 3 and 4, and cancel 5. The root is slot 0.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.image_share_bitmap, 1);
        VIEWS_WITH_IDS.put(R.id.share_bottom, 2);
        VIEWS_WITH_IDS.put(R.id.btn_wxsession, 3);
        VIEWS_WITH_IDS.put(R.id.btn_wxtimeline, 4);
        VIEWS_WITH_IDS.put(R.id.btn_cancel, 5);
    }
    // views
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final ImageView wxSessionButton;
    @NonNull
    public final ImageView wxTimelineButton;
    @NonNull
    public final ImageView shareBitmapView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout shareBottom;
    // variables
    @Nullable
    private Bitmap shareBitmap;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private String shareTitle;
    @Nullable
    private String shareContent;

    /**
     * Starts at -1 so a pass is pending; invalidateAll then narrows it to 0x10, the full-rebind
     * bit.
     */
    private long dirtyFlags = -1;
    public ShareDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus the five ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.cancelButton = (TextView) bindings[5];
        this.wxSessionButton = (ImageView) bindings[3];
        this.wxTimelineButton = (ImageView) bindings[4];
        this.shareBitmapView = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping; the other views are found by id.
        this.rootLayout.setTag(null);
        this.shareBottom = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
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
        // Any id other than the four listed returns false. A listed id given an object of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (31 == variableId) {
            setShareBitmap((Bitmap) variable);
        }
        else if (54 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (52 == variableId) {
            setShareTitle((String) variable);
        }
        else if (4 == variableId) {
            setShareContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShareBitmap(@Nullable Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public void setShareTitle(@Nullable String shareTitle) {
        this.shareTitle = shareTitle;
    }
    public void setShareContent(@Nullable String shareContent) {
        this.shareContent = shareContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass, and it ends the pending state reported by
            // hasPendingBindings.
            this.dirtyFlags = 0;
        }
    }
}
