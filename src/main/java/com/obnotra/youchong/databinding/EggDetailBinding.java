/*
 * Binds an egg's detail screen. setEgg and setShowPanel store a value, set a dirty bit under the
 * object lock and request a rebind. executeBindings then snapshots and clears the bits. It
 * recomputes only the views whose mask (0xa for egg, 0xc for showPanel, both including the
 * full-rebind bit 0x8) is hit. The egg's status picks which of three rows is shown: status 1 shows
 * progressRow, status 2 shows statusRow, and status 3 with a dog attached shows progressFrame.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.common.widget.RndCornerProgressBar;
import com.obnotra.youchong.module.mine.data.EggDogInfo;
import com.obnotra.youchong.module.mine.data.EggInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class EggDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry an id but no binding expression to fixed slots 13 to 16 of the array
     * that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.btn_get, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
        sViewsWithIds.put(R.id.list, 16);
    }

    @NonNull
    public final RoundText button;
    @NonNull
    public final LinearLayout infoPanel;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RndCornerProgressBar progressBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final CenteredTitleBar titleBar;
    @NonNull
    private final TextView ruleText;
    @NonNull
    private final TextView claimText;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final RelativeLayout progressRow;
    @NonNull
    private final LinearLayout statusRow;
    @NonNull
    private final TextView progressText;
    @NonNull
    private final FrameLayout progressFrame;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView ageText;
    @NonNull
    private final TextView petIdText;
    @Nullable
    private String remark;
    @Nullable
    private EggInfo egg;
    @Nullable
    private boolean showPanel;

    /**
     * All bits set at start so the first pass binds everything; invalidateAll narrows it to
     * 0x8.
     */
    private long dirtyFlags = -1L;

    public EggDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots in all: indices 13 to 16 come from sViewsWithIds, and indices 0 to 12
        // are the bound views whose tags are cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.button = (RoundText) bindings[14];
        this.infoPanel = (LinearLayout) bindings[4];
        // The tag is cleared once the view has been mapped, leaving it free for other uses.
        this.infoPanel.setTag(null);
        this.list = (RecyclerView) bindings[16];
        this.ruleText = (TextView) bindings[1];
        this.ruleText.setTag(null);
        this.claimText = (TextView) bindings[10];
        this.claimText.setTag(null);
        this.addressText = (TextView) bindings[11];
        this.addressText.setTag(null);
        this.avatarImage = (ImageView) bindings[12];
        this.avatarImage.setTag(null);
        this.progressRow = (RelativeLayout) bindings[2];
        this.progressRow.setTag(null);
        this.statusRow = (LinearLayout) bindings[3];
        this.statusRow.setTag(null);
        this.progressText = (TextView) bindings[5];
        this.progressText.setTag(null);
        this.progressFrame = (FrameLayout) bindings[6];
        this.progressFrame.setTag(null);
        this.nameText = (TextView) bindings[7];
        this.nameText.setTag(null);
        this.ageText = (TextView) bindings[8];
        this.ageText.setTag(null);
        this.petIdText = (TextView) bindings[9];
        this.petIdText.setTag(null);
        this.progressBar = (RndCornerProgressBar) bindings[15];
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.titleBar = (CenteredTitleBar) bindings[13];
        setRootTag(root);
        // Called last so the first rebind runs only after every view field is assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any egg or showPanel bit already set is replaced by the
            // full-rebind bit. The 0xa and 0xc masks in executeBindings both still include 0x8.
            dirtyFlags = 0x8l;
        }
        // Schedules executeBindings; the views do not change until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that the setters and executeBindings use to change
        // it.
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
        // The ids match those each setter passes to notifyPropertyChanged; any other id returns
        // false to tell the caller this binding does not own it.
        if (90 == variableId) {
            setRemark((String) variable);
        } else if (32 == variableId) {
            setEgg((EggInfo) variable);
        } else if (13 == variableId) {
            // A null Boolean for id 13 throws NullPointerException when it is unboxed into
            // setShowPanel's primitive parameter.
            setShowPanel((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set and executeBindings() never reads remark, so no view changes.
     */
    public void setRemark(@Nullable String remark) {
        this.remark = remark;
    }

    public void setEgg(@Nullable EggInfo egg) {
        this.egg = egg;
        synchronized (this) {
            // 0x2 is the egg bit; it sends the next pass through every egg-derived view.
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setShowPanel(boolean showPanel) {
        this.showPanel = showPanel;
        synchronized (this) {
            // 0x4 is the showPanel bit; only infoPanel's visibility depends on it.
            dirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is an observable field, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setter called during this pass sets fresh
        // bits, which lead to another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EggInfo egg = this.egg;
        boolean showPanel = this.showPanel;
        // 0xa is the egg bit 0x2 plus the full-rebind bit 0x8.
        long eggDirtyFlags = dirtyFlags & 0xaL;
        String dogInfoTime = null;
        EggDogInfo dogInfo = null;
        int progressFrameVisibility = 0;
        String claimTextValue;
        String categoryAgeText;
        String dogInfoPetId;
        String dogInfoName;
        String eggRule;
        String dogInfoRole;
        String eggProgressDesc;
        String eggAddress;
        boolean eggStatusEqualsAwait;
        int progressRowVisibility;
        int statusRowVisibility;
        if (eggDirtyFlags != 0) {
            int eggStatus;
            // With no egg, the status becomes 0, so every status test below is false and all three
            // status rows are hidden.
            if (egg != null) {
                dogInfo = egg.getDogInfo();
                eggRule = egg.getRule();
                eggProgressDesc = egg.getProgressDesc();
                eggStatus = egg.getStatus();
            } else {
                eggRule = null;
                eggProgressDesc = null;
                eggStatus = 0;
            }
            String dogInfoCategory;
            String dogInfoAge;
            // dogInfo is still null here when egg is null, so this branch also covers a missing
            // egg.
            if (dogInfo != null) {
                dogInfoPetId = dogInfo.getPetId();
                dogInfoCategory = dogInfo.getCategory();
                dogInfoName = dogInfo.getName();
                dogInfoRole = dogInfo.getRole();
                eggAddress = dogInfo.getAddress();
                dogInfoTime = dogInfo.getTime();
                dogInfoAge = dogInfo.getAge();
            } else {
                dogInfoPetId = null;
                dogInfoName = null;
                dogInfoRole = null;
                eggAddress = null;
                dogInfoCategory = null;
                dogInfoAge = null;
            }
            // Only one status can hold at a time: 2 shows statusRow, 3 may show progressFrame, and
            // 1 shows progressRow.
            boolean eggStatusEqualsDealon = (eggStatus) == (2);
            eggStatusEqualsAwait = (eggStatus) == (3);
            boolean eggStatusEqualsOne = (eggStatus) == (1);
            if ((dirtyFlags & 0xaL) != 0) {
                if (eggStatusEqualsDealon) {
                    dirtyFlags |= 0x2000l;
                } else {
                    dirtyFlags |= 0x1000l;
                }
            }
            // Status 3 sets 0x20, and the progress-frame test below reads that bit; every other
            // status sets 0x10.
            if ((dirtyFlags & 0xaL) != 0) {
                if (eggStatusEqualsAwait) {
                    dirtyFlags |= 0x20l;
                } else {
                    dirtyFlags |= 0x10l;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (eggStatusEqualsOne) {
                    dirtyFlags |= 0x80l;
                } else {
                    dirtyFlags |= 0x40l;
                }
            }
            // String concatenation turns null into the text "null". With no dog, categoryAgeText
            // becomes "nullnull" and claimTextValue becomes "null 认领".
            String javaLangStringDogInfoCategory = ("" + (dogInfoCategory));
            claimTextValue = dogInfoTime + " 认领";
            // Example: status 2 gives statusRow VISIBLE and progressRow GONE; status 1 gives the
            // reverse.
            statusRowVisibility = eggStatusEqualsDealon ? View.VISIBLE : View.GONE;
            progressRowVisibility = eggStatusEqualsOne ? View.VISIBLE : View.GONE;
            categoryAgeText = javaLangStringDogInfoCategory + dogInfoAge;
        } else {
            claimTextValue = null;
            categoryAgeText = null;
            dogInfoPetId = null;
            dogInfoName = null;
            eggRule = null;
            dogInfoRole = null;
            eggProgressDesc = null;
            eggAddress = null;
            eggStatusEqualsAwait = false;
            // These defaults are never applied, because the view updates below are guarded by the
            // same 0xa mask.
            progressRowVisibility = 0;
            statusRowVisibility = 0;
        }
        // 0xc is the showPanel bit 0x4 plus the full-rebind bit 0x8.
        long showPanelDirtyFlags = dirtyFlags & 0xcl;
        int infoPanelVisibility;
        if (showPanelDirtyFlags != 0) {
            if (showPanel) {
                dirtyFlags |= 0x800l;
            } else {
                dirtyFlags |= 0x400l;
            }
            infoPanelVisibility = showPanel ? View.VISIBLE : View.GONE;
        } else {
            // 0 equals View.VISIBLE, but infoPanel is only updated when 0xc is hit, which this
            // branch excludes.
            infoPanelVisibility = 0;
        }
        // the progress frame is shown only for status 3 with a dog attached
        boolean showProgressFrame = (dirtyFlags & 0x20l) != 0 && dogInfo != null;
        // Trace: status 3 with a dog sets 0x20 and leaves progressFrameVisibility at 0 (VISIBLE);
        // status 3 without a dog, or any other status, gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if (!eggStatusEqualsAwait) {
                showProgressFrame = false;
            }
            if (showProgressFrame) {
                dirtyFlags |= 0x200l;
            } else {
                dirtyFlags |= 0x100l;
            }
            if (!showProgressFrame) {
                progressFrameVisibility = View.GONE;
            }
        }
        // infoPanel visibility is set apart from the egg views, so a showPanel change alone leaves
        // them untouched.
        if ((dirtyFlags & 0xcl) != 0) {
            this.infoPanel.setVisibility(infoPanelVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Every egg-derived view is rewritten together whenever the egg bit or the full-rebind
            // bit is set, even if only one value changed.
            ViewBindings.bindLink(this.ruleText, eggRule);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.claimText, claimTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, eggAddress);
            // The avatar is loaded from the dog's role value; a null dog passes null to
            // ImageBindingAdapter.loadImage.
            ImageBindingAdapter.loadImage(this.avatarImage, dogInfoRole);
            this.progressRow.setVisibility(progressRowVisibility);
            this.statusRow.setVisibility(statusRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, eggProgressDesc);
            // progressFrameVisibility is computed above from status 3 together with a non-null
            // dog.
            this.progressFrame.setVisibility(progressFrameVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dogInfoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, categoryAgeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.petIdText, dogInfoPetId);
        }
    }
}
