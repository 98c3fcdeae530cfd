/*
 * Fills a confirmation dialog's message with a remaining walk distance and exposes the dialog's
 * cancel and confirm RoundButtons. setMessage or setVariable(25) sets bit 0x1 and schedules a
 * rebind; invalidateAll sets bit 0x2. executeBindings appends "km" to the message and formats it
 * between two fixed text pieces using a string resource. It then passes the result to
 * TextViewBindings.bindHtml.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.TextViewBindings;

import ezy.ui.view.RoundButton;

public class WalkdogEndDialogBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Cancel and sure are slots 2 and 3. The root (slot 0) and the message text (slot 1) are
        // found through layout tags.
        VIEWS_WITH_IDS.put(R.id.cancel, 2);
        VIEWS_WITH_IDS.put(R.id.sure, 3);
    }
    // views
    @NonNull
    public final RoundButton cancelButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView messageText;
    @NonNull
    public final RoundButton sureButton;
    // variables
    @Nullable
    private String message;

    /**
     * Starts at -1 so a pass is pending. Bit 0x1 is message and 0x2 is a full rebind; the 0x3 mask
     * below covers both.
     */
    private long dirtyFlags = -1;
    public WalkdogEndDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.cancelButton = (RoundButton) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.sureButton = (RoundButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 25 is the only id accepted; any other id returns false.
        if (25 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 25 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(25);
        super.requestRebind();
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
            // Copy and clear under the lock, so a setMessage call during this pass triggers a
            // later pass instead of being lost.
            this.dirtyFlags = 0;
        }
        String content = null;
        String distance = null;
        String message = this.message;

        // Example: message "1.2" gives distance "1.2km", which becomes the middle argument of
        // R.string.left_center_right_walkdog_end.
        if ((dirtyFlags & 0x3L) != 0) {


            // read message + "km"
            distance = message + "km";
            // The resources come from the message view's context.
            content = this.messageText.getResources().getString(R.string.left_center_right_walkdog_end, "遛狗目标还差 ", distance, "，提前结束无法获得奖励，确定结束遛狗吗？");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.bindHtml(this.messageText, content);
        }
    }
}
