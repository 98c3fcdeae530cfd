/*
 * Fills the text views of a layout that holds a MapView from three bound values: a name string, a
 * distance string and a ReplacerReplaceInfo record. The remaining views, such as the pager, list
 * and buttons, are exposed as fields. The setters for these values store them, set dirty bit 2, 4
 * or 8 under the lock and request a rebind, while invalidateAll sets the full-refresh bit 16.
 * executeBindings takes and clears the bits and substitutes "--" for a missing name or distance.
 * It turns the record's status code into the status button text and the remaining-time label, then
 * writes only the views whose group is dirty.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.obnotra.youchong.R;
import com.obnotra.youchong.module.dog.data.ReplacerReplaceInfo;

import ezy.ui.widget.round.RoundText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DogMapBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Ids for views reached only through fields, in slots 7 to 18. Slots 0 to 6 are the root
        // and the six text views that executeBindings writes.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 7);
        viewsWithIds.put(R.id.lyt_distance, 8);
        viewsWithIds.put(R.id.btn_back, 9);
        viewsWithIds.put(R.id.btn_camera, 10);
        viewsWithIds.put(R.id.map_view, 11);
        viewsWithIds.put(R.id.btn_location, 12);
        viewsWithIds.put(R.id.lyt_bottom, 13);
        viewsWithIds.put(R.id.tabs, 14);
        viewsWithIds.put(R.id.view_pager, 15);
        viewsWithIds.put(R.id.list_dogs, 16);
        viewsWithIds.put(R.id.btn_contact_phone, 17);
        viewsWithIds.put(R.id.btn_contact_message, 18);
    }
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView cameraButton;
    @NonNull
    public final ImageView messageButton;
    @NonNull
    public final ImageView phoneButton;
    @NonNull
    public final ImageView locationButton;
    @NonNull
    public final RoundText statusButton;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RecyclerView dogList;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout distanceLayout;
    @NonNull
    private final TextView distanceText;
    @NonNull
    public final RelativeLayout distanceRow;
    @NonNull
    private final TextView remainingText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView markText;
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final ViewPager pager;
// values
    @Nullable
    private String distanceValue;
    @Nullable
    private boolean expanded;
    /**
     * Source of the status, address and mark texts. When it is null, address and mark are written
     * as null and the status counts as 0.
     */
    @Nullable
    private ReplacerReplaceInfo replaceInfo;
    @Nullable
    private String nameValue;
// dirty flag
    private long dirtyFlags = -1;

    public DogMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nineteen slots, 0 to 18. The casts below depend on each slot holding that exact view
        // type.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includes, viewsWithIds);
        this.backButton = (ImageView) bindings[9];
        this.cameraButton = (ImageView) bindings[10];
        this.messageButton = (ImageView) bindings[18];
        this.phoneButton = (ImageView) bindings[17];
        this.locationButton = (ImageView) bindings[12];
        this.statusButton = (RoundText) bindings[6];
        // Views written by executeBindings have their tag reset to null after mapping.
        this.statusButton.setTag(null);
        this.dogList = (RecyclerView) bindings[16];
        this.bottomLayout = (LinearLayout) bindings[13];
        this.distanceLayout = (LinearLayout) bindings[8];
        this.mapView = (MapView) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.distanceText = (TextView) bindings[1];
        this.distanceText.setTag(null);
        this.remainingText = (TextView) bindings[2];
        this.remainingText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        this.markText = (TextView) bindings[5];
        this.markText.setTag(null);
        this.tabIndicator = (MagicIndicator) bindings[14];
        this.distanceRow = (RelativeLayout) bindings[7];
        this.pager = (ViewPager) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit; the group masks 18, 20 and 24 each include it.
            dirtyFlags = 16L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (85 == variableId) {
            setName((String) variable);
        }
        else if (32 == variableId) {
            setReplaceInfo((ReplacerReplaceInfo) variable);
        }
        else if (25 == variableId) {
            setDistance((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. No dirty bit is set and no rebind is requested, and executeBindings
     * does not read this field.
     */
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
    }

    public void setName(@Nullable String Name) {
        this.nameValue = Name;
        synchronized (this) {
            // Bit 2 marks only the name group, mask 18.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public void setReplaceInfo(@Nullable ReplacerReplaceInfo ReplaceInfo) {
        this.replaceInfo = ReplaceInfo;
        synchronized (this) {
            // Bit 4 rewrites all four record-derived texts together, because they share mask 20.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable public ReplacerReplaceInfo getReplaceInfo() {
        return replaceInfo;
    }

    public void setDistance(@Nullable String Distance) {
        this.distanceValue = Distance;
        synchronized (this) {
            // Bit 8 marks only the distance group, mask 24.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observed fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter called during this
            // pass queues a new pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameValue = this.nameValue;
        ReplacerReplaceInfo replaceInfo = this.replaceInfo;
        String distanceValue = this.distanceValue;
        boolean nameValueIsNull = false;
        boolean distanceValueIsNull = false;
        String replaceInfoGetAddress = null;
        String replaceInfoGetMark = null;
        int replaceInfoStatus = 0;
        boolean statusIsZero = false;
        boolean statusIsOne = false;
        boolean statusIsTwo = false;
        String replaceInfoPlusRemainingTimeTitle = null;
        String statusTextFallback = null;
        String statusTextForNonZero = null;
        String statusText = null;
        if ((dirtyFlags & 18L) != 0) {
            nameValueIsNull = nameValue == null;
            if ((dirtyFlags & 18L) != 0) {
                if (nameValueIsNull) {
                    dirtyFlags |= 4096L;
                }
                else {
                    dirtyFlags |= 2048L;
                }
            }
        }
        // A null record leaves address and mark null and the status at its default 0, so it takes
        // the status-zero path.
        if ((dirtyFlags & 20L) != 0) {
            if (replaceInfo != null) {
                replaceInfoGetAddress = replaceInfo.getAddress();
                replaceInfoGetMark = replaceInfo.getMark();
                replaceInfoStatus = replaceInfo.getStatus();
            }
            statusIsZero = replaceInfoStatus == 0;
            if ((dirtyFlags & 20L) != 0) {
                // The status decision is recorded as extra bits in the local copy. 131072 marks a
                // non-zero status, and later blocks test it, then 512 (not 1), then 32 (not 2), to
                // walk the chain of comparisons one step at a time.
                if (statusIsZero) {
                    dirtyFlags |= 65536L;
                    dirtyFlags |= 262144L;
                }
                else {
                    dirtyFlags |= 32768L;
                    dirtyFlags |= 131072L;
                }
            }
            // The remaining-time label is empty for status 0 and a fixed string for any other
            // status.
            replaceInfoPlusRemainingTimeTitle = statusIsZero ? "" : "\u4ee3\u905b\u5269\u4f59\u65f6\u95f4:";
        }
        if ((dirtyFlags & 24L) != 0) {
            distanceValueIsNull = distanceValue == null;
            if ((dirtyFlags & 24L) != 0) {
                if (distanceValueIsNull) {
                    dirtyFlags |= 16384L;
                }
                else {
                    dirtyFlags |= 8192L;
                }
            }
        }
        // A null name or distance is shown as "--". When its bit is clear, the local is set to
        // null but never written to a view.
        if ((dirtyFlags & 18L) != 0) {
            if (nameValueIsNull) {
                nameValue = "--";
            }
        }
        else {
            nameValue = null;
        }
        if ((dirtyFlags & 24L) != 0) {
            if (distanceValueIsNull) {
                distanceValue = "--";
            }
        }
        else {
            distanceValue = null;
        }
        // Reached only for a non-zero status while the record group is dirty. Status 1 sets bit
        // 1024; anything else sets bit 512, so the next comparison runs.
        if ((dirtyFlags & 131072L) != 0) {
            if (replaceInfo != null) {
                replaceInfoStatus = replaceInfo.getStatus();
            }
            statusIsOne = replaceInfoStatus == 1;
            if ((dirtyFlags & 131072L) != 0) {
                if (statusIsOne) {
                    dirtyFlags |= 1024L;
                }
                else {
                    dirtyFlags |= 512L;
                }
            }
        }
        // Runs only when the status is neither 0 nor 1. Status 2 sets bit 64; otherwise bit 32 is
        // set, so the test for 3 runs.
        if ((dirtyFlags & 512L) != 0) {
            if (replaceInfo != null) {
                replaceInfoStatus = replaceInfo.getStatus();
            }
            statusIsTwo = replaceInfoStatus == 2;
            if ((dirtyFlags & 512L) != 0) {
                if (statusIsTwo) {
                    dirtyFlags |= 64L;
                }
                else {
                    dirtyFlags |= 32L;
                }
            }
        }
        if ((dirtyFlags & 32L) != 0) {
            boolean statusIsThree = replaceInfoStatus == 3;
            if ((dirtyFlags & 32L) != 0) {
                if (statusIsThree) {
                    dirtyFlags |= 256L;
                }
                else {
                    dirtyFlags |= 128L;
                }
            }
            // Status 3 maps to a fixed string. A status outside 0 to 3, such as 7, falls through
            // to an empty string, so the button shows nothing.
            statusTextFallback = statusIsThree ? "\u5df2\u5b8c\u6210" : "";
        }
        if ((dirtyFlags & 512L) != 0) {
            // Status 2 picks its own fixed string; any other value here takes the fallback from
            // the status-3 test.
            statusTextForNonZero = statusIsTwo ? "\u9a6c\u4e0a\u8bc4\u4ef7" : statusTextFallback;
        }
        // Status 1 replaces the text with its own string. For status 0 this bit is clear and the
        // local is set to null, but the zero case below does not use it.
        if ((dirtyFlags & 131072L) != 0) {
            if (statusIsOne) {
                statusTextForNonZero = "\u5b8c\u6210\u4ee3\u905b";
            }
        }
        else {
            statusTextForNonZero = null;
        }
        if ((dirtyFlags & 20L) != 0) {
            // Trace for status 3: not zero sets 131072, not one sets 512, and not two sets 32. The
            // status-3 string is then chosen and flows through statusTextForNonZero into
            // statusText.
            statusText = statusIsZero ? "\u5f00\u59cb\u4ee3\u905b" : statusTextForNonZero;
        }
        // batch finished
        if ((dirtyFlags & 20L) != 0) {
            // All four record texts are written together whenever bit 4 or 16 is set, even if only
            // one of them changed.
            TextViewBindingAdapter.setText(this.statusButton, statusText);
            TextViewBindingAdapter.setText(this.remainingText, replaceInfoPlusRemainingTimeTitle);
            TextViewBindingAdapter.setText(this.addressText, replaceInfoGetAddress);
            TextViewBindingAdapter.setText(this.markText, replaceInfoGetMark);
        }
        if ((dirtyFlags & 24L) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, distanceValue);
        }
        if ((dirtyFlags & 18L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameValue);
        }
    }
}
