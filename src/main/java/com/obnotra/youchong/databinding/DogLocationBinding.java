/*
 * Binds ten values onto a location screen's text views, two layouts and a GIF image; the values
 * arrive through typed setters or through setVariable. Each setter stores its value, sets its own
 * bit in dirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * lock, then rewrites only the views whose mask overlaps them. The bit 0x400 stands for a full
 * refresh and matches every mask. Missing strings are shown as placeholders, and three booleans
 * choose a background drawable and VISIBLE or GONE states. The constructor runs invalidateAll so
 * that the first pass fills every view.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.module.dog.view.LongPressView;

public class DogLocationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 11 to 16 listed here hold views looked up by id. Slots 0 to 10 are the views whose
        // tags the constructor clears because they receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.btn_back, 12);
        sViewsWithIds.put(R.id.layout_distance, 13);
        sViewsWithIds.put(R.id.map_view, 14);
        sViewsWithIds.put(R.id.btn_location, 15);
        sViewsWithIds.put(R.id.btn_end, 16);
    }

    // views
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final LongPressView btnEnd;
    @NonNull
    public final ImageView btnLocation;
    @NonNull
    public final ImageView longClickGifView;
    @NonNull
    public final LinearLayout layoutDistance;
    @NonNull
    public final MapView mapView;
    @Nullable
    private boolean online;
    @Nullable
    private boolean visible;
    @Nullable
    private boolean highlighted;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView textPrimary;
    @NonNull
    private final TextView textSecondary;
    @NonNull
    private final LinearLayout timeLayout;
    @NonNull
    private final TextView textHint;
    @NonNull
    private final TextView textPlus;
    @NonNull
    private final TextView textOffset;
    @NonNull
    private final LinearLayout extraLayout;
    @NonNull
    private final TextView textDistance;
    @NonNull
    private final TextView textAmount;
    @Nullable
    private String prefix;
    @Nullable
    private String value;
    @Nullable
    private String suffix;
    @Nullable
    private String distance;
    @Nullable
    private String amount;
    @Nullable
    private String extra;
    @Nullable
    private String note;
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400 before
     * any pass reads it. Bits 0x1 through 0x200 each belong to exactly one setter.
     */
    private long dirtyFlags = -1;

    public DogLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 17 views by slot. Every cast below depends on the slot layout matching the
        // inflated view tree, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnBack = (ImageView) bindings[12];
        this.btnEnd = (LongPressView) bindings[16];
        this.btnLocation = (ImageView) bindings[15];
        this.longClickGifView = (ImageView) bindings[10];
        // Views that take bound values have their tag cleared after lookup. Views reached through
        // sViewsWithIds keep theirs.
        this.longClickGifView.setTag(null);
        this.layoutDistance = (LinearLayout) bindings[13];
        this.mapView = (MapView) bindings[14];
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.textPrimary = (TextView) bindings[1];
        this.textPrimary.setTag(null);
        this.textSecondary = (TextView) bindings[2];
        this.textSecondary.setTag(null);
        this.timeLayout = (LinearLayout) bindings[3];
        this.timeLayout.setTag(null);
        this.textHint = (TextView) bindings[4];
        this.textHint.setTag(null);
        this.textPlus = (TextView) bindings[5];
        this.textPlus.setTag(null);
        this.textOffset = (TextView) bindings[6];
        this.textOffset.setTag(null);
        this.extraLayout = (LinearLayout) bindings[7];
        this.extraLayout.setTag(null);
        this.textDistance = (TextView) bindings[8];
        this.textDistance.setTag(null);
        this.textAmount = (TextView) bindings[9];
        this.textAmount.setTag(null);
        this.frameContainer = (FrameLayout) bindings[11];
        setRootTag(root);
        // Schedules the first full pass, so placeholders, visibilities and the GIF are applied
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is the full-refresh bit and every mask tested in executeBindings includes it,
            // so plain assignment is enough for one pass to rewrite all views.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter call until executeBindings zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a numeric variable id to its setter and returns false for unknown ids. For the
        // boolean ids 82, 68 and 42, a null argument fails on unboxing with NullPointerException.
        // An argument of the wrong type throws ClassCastException.
        switch (variableId) {
            case 82:
                setOnline((boolean) variable);
                return true;
            case 80:
                setPrefix((String) variable);
                return true;
            case 68:
                setVisible((boolean) variable);
                return true;
            case 85:
                setValue((String) variable);
                return true;
            case 81:
                setSuffix((String) variable);
                return true;
            case 19:
                setDistance((String) variable);
                return true;
            case 25:
                setAmount((String) variable);
                return true;
            case 83:
                setExtra((String) variable);
                return true;
            case 42:
                setHighlighted((boolean) variable);
                return true;
            case 58:
                setNote((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Every setter follows the same order: store the field, mark its bit under the lock, notify
     * with the same id that setVariable uses, then request a rebind. The field itself is written
     * outside the lock, so executeBindings sees whatever value is current when it runs.
     */
    public void setOnline(boolean Online) {
        this.online = Online;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public void setPrefix(@Nullable String Prefix) {
        this.prefix = Prefix;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setValue(@Nullable String Value) {
        this.value = Value;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setSuffix(@Nullable String Suffix) {
        this.suffix = Suffix;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public void setDistance(@Nullable String Distance) {
        this.distance = Distance;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setAmount(@Nullable String Amount) {
        this.amount = Amount;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setExtra(@Nullable String Extra) {
        this.extra = Extra;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    /**
     * Its bit 0x100 is tested by the mask 0x500, which toggles timeLayout and extraLayout
     * together.
     */
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setNote(@Nullable String Note) {
        this.note = Note;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass marks its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals after the lock is released.
        boolean online = this.online;
        String prefix = this.prefix;
        boolean visible = this.visible;
        String value = this.value;
        String suffix = this.suffix;
        String distance = this.distance;
        String amount = this.amount;
        String extra = this.extra;
        boolean highlighted = this.highlighted;
        String note = this.note;
        Drawable hintBackground = null;
        String prefixText = null;
        int gifVisibility = 0;
        boolean valueIsNull = false;
        String suffixText = null;
        boolean distanceIsNull = false;
        boolean amountIsNull = false;
        String extraText = null;
        int timeLayoutVisibility = 0;
        int extraLayoutVisibility = 0;
        boolean noteIsNull = false;
        String distanceText = null;
        String valueText = null;
        String amountText = null;
        String noteText = null;

        // the bits above 0x400 only record which branch was taken
        if ((dirtyFlags & 0x401L) != 0) {
            if (online) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            hintBackground = online ? getDrawableFromResource(textHint, R.drawable.bg_gradient_left_round_blue) : getDrawableFromResource(textHint, R.drawable.bg_gradient_left_round_yellow);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // Concatenation always yields a non-null String, so textHint never receives null text
            // from this step.
            prefixText = prefix + "";
        }
        if ((dirtyFlags & 0x404L) != 0) {
            if (visible) {
                dirtyFlags |= 0x4000000L;
            } else {
                dirtyFlags |= 0x2000000L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the GIF view is shown only while visible
            // is true.
            gifVisibility = ((visible) ? (0) : (8));
        }
        if ((dirtyFlags & 0x408L) != 0) {
            valueIsNull = value == null;
            if (valueIsNull) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // The leading + is added every time this block runs, even when suffix is empty.
            suffixText = ("+" + suffix);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            distanceIsNull = distance == null;
            if (distanceIsNull) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x440L) != 0) {
            amountIsNull = amount == null;
            if (amountIsNull) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
        }
        if ((dirtyFlags & 0x480L) != 0) {
            extraText = ("+" + extra);
        }
        // When highlighted is true, timeLayout is shown and extraLayout is hidden; when false, the
        // reverse. Exactly one of the two is visible after this pass.
        if ((dirtyFlags & 0x500L) != 0) {
            if (highlighted) {
                dirtyFlags = dirtyFlags | 0x10000L | 0x400000L;
            } else {
                dirtyFlags = dirtyFlags | 0x8000L | 0x200000L;
            }
            timeLayoutVisibility = ((highlighted) ? (0) : (8));
            extraLayoutVisibility = ((highlighted) ? (8) : (0));
        }
        if ((dirtyFlags & 0x600L) != 0) {
            noteIsNull = note == null;
            if (noteIsNull) {
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x800000L;
            }
        }
        // missing values fall back to placeholders
        if ((dirtyFlags & 0x420L) != 0) {
            // Placeholders differ by field: distance and note fall back to +0, while value and
            // amount fall back to --. An empty but non-null string is shown as is.
            distanceText = ((distanceIsNull) ? "+0" : distance);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            valueText = ((valueIsNull) ? "--" : value);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            amountText = ((amountIsNull) ? "--" : amount);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            noteText = ((noteIsNull) ? "+0" : note);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.longClickGifView.setVisibility(gifVisibility);
        }
        // Only a full refresh carries 0x400, so the GIF from the app assets is loaded at
        // construction or after invalidateAll, not on ordinary setter calls.
        if ((dirtyFlags & 0x400L) != 0) {
            ImageBindingAdapter.loadGif(this.longClickGifView, "file:///android_asset/btn_long_click_gif.gif");
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // amount is written to textPrimary and value to textSecondary. The view names do not
            // follow the variable names, so check this mapping before changing either.
            TextViewBindingAdapter.setText(this.textPrimary, amountText);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(this.textSecondary, valueText);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.timeLayout.setVisibility(timeLayoutVisibility);
            this.extraLayout.setVisibility(extraLayoutVisibility);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // textHint takes two independent inputs under separate masks: its background from
            // online and its text from prefix.
            ViewBindingAdapter.setBackground(this.textHint, hintBackground);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.textHint, prefixText);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // extra is shown in textPlus and suffix in textOffset, both with the + built above.
            TextViewBindingAdapter.setText(this.textPlus, extraText);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setText(this.textOffset, suffixText);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            TextViewBindingAdapter.setText(this.textDistance, distanceText);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // note, not amount, is written to textAmount.
            TextViewBindingAdapter.setText(this.textAmount, noteText);
        }
    }
}
