/*
 * Shows a walk target in a dialog: a formatted distance line plus the pet coin and energy rewards,
 * with a confirm RoundText exposed by id. setTargetInfo or setVariable(32) sets bit 0x1 and
 * schedules a rebind, while invalidateAll sets 0x2. executeBindings reads the three target values
 * and prefixes the two rewards with "+". It formats the distance through a string resource and
 * writes it with TextViewBindings.bindHtml, and writes the rewards with plain setText.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.TextViewBindings;
import com.obnotra.youchong.module.dog.data.WalkdogTargetInfo;

import ezy.ui.widget.round.RoundText;

public class WalkdogTargetBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the confirm button is found by id, at slot 4. Slots 0 to 3 are the root and the
        // three texts, found through layout tags.
        VIEWS_WITH_IDS.put(R.id.btn_confirm, 4);
    }
    // views
    @NonNull
    public final RoundText btnConfirm;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView targetDistanceText;
    @NonNull
    private final TextView petCoinText;
    @NonNull
    private final TextView energyText;
    // variables
    @Nullable
    private WalkdogTargetInfo targetInfo;

    /**
     * Starts at -1 (all bits set) so a binding is pending before invalidateAll runs. Bit 0x1 is
     * targetInfo and bit 0x2 is a full rebind.
     */
    private long dirtyFlags = -1;
    public WalkdogTargetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: four tagged views plus the confirm button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.btnConfirm = (RoundText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags used to locate the root and the three texts are cleared after mapping; the confirm
        // button, found by id, keeps its tag.
        this.rootLayout.setTag(null);
        this.targetDistanceText = (TextView) bindings[1];
        this.targetDistanceText.setTag(null);
        this.petCoinText = (TextView) bindings[2];
        this.petCoinText.setTag(null);
        this.energyText = (TextView) bindings[3];
        this.energyText.setTag(null);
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
        // 32 is the only id accepted; any other id returns false.
        if (32 == variableId) {
            setTargetInfo((WalkdogTargetInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTargetInfo(@Nullable WalkdogTargetInfo targetInfo) {
        this.targetInfo = targetInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 32 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(32);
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
            // Copy and clear under the lock, so a setter called during this pass triggers a later
            // pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float targetDistance = 0.0f;
        String targetPetCoin = null;
        String targetText = null;
        String targetEnergy = null;
        String energy = null;
        String petCoin = null, distance = null;
        WalkdogTargetInfo targetInfo = this.targetInfo;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null targetInfo the distance stays 0.0f, so the distance argument becomes
            // "0.0".
            if (targetInfo != null) {
                // read targetInfo.targetPetCoin
                targetPetCoin = targetInfo.getTargetPetCoin();
                // read targetInfo.targetEnergy
                targetEnergy = targetInfo.getTargetEnergy();
                // read targetInfo.targetDistance
                targetDistance = targetInfo.getTargetDistance();
            }


            // Example: a pet coin of "20" becomes "+20", and an energy of "5" becomes "+5".
            petCoin = "+" + targetPetCoin;
            // read "+targetInfo.targetEnergy
            energy = "+" + targetEnergy;

            // Float to string conversion: 3.0f gives "3.0" and 2.5f gives "2.5".
            distance = targetDistance + "";
            targetText = this.targetDistanceText.getResources().getString(R.string.left_center_right, "本次遛狗目标", distance);
        }
        // Views are written only when the bean changed or a full rebind is pending.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.bindHtml(this.targetDistanceText, targetText);
            TextViewBindingAdapter.setText(this.petCoinText, petCoin);
            TextViewBindingAdapter.setText(this.energyText, energy);
        }
    }
}
