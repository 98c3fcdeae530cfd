/*
 * Binds views in a LinearLayout-rooted screen to four nullable string variables. Title, subtitle
 * and hint each feed one SubTextView through SubTextBindingAdapter.bindSubText, and label is
 * stored without being shown. Each setter stores its value, sets its own bit in dirtyFlags under
 * the instance lock and requests a rebind. executeBindings later takes and clears those flags,
 * turns null into an empty string, and updates just the views whose bit, or the invalidate-all bit
 * 0x10, is set. The constructor looks up all nine views once through mapBindings and ends with
 * invalidateAll, so the first pass fills every bound view.
 */
package com.obnotra.youchong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.SubTextBindingAdapter;

public class DogAddBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slots 0 to 3 are not listed
     * here and are filled without an id entry.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.btn_jump, 5);
        viewsWithIds.put(R.id.btn_set_avatar, 6);
        viewsWithIds.put(R.id.fld_dog_name, 7);
        viewsWithIds.put(R.id.btn_add_dog, 8);
    }
    // views
    @NonNull
    public final ezy.ui.widget.round.RoundText addDogButton;
    /**
     * Slot 3; shows the title variable.
     */
    @NonNull
    public final ezy.ui.veiw.SubTextView jumpButton;
    /**
     * Slot 1; shows the subtitle variable.
     */
    @NonNull
    public final ezy.ui.veiw.SubTextView titleView;
    /**
     * Slot 2; shows the hint variable.
     */
    @NonNull
    public final ezy.ui.veiw.SubTextView subtitleView;
    /**
     * Slot 5, the view with id btn_jump; no variable is bound to it.
     */
    @NonNull
    public final android.widget.TextView hintView;
    /**
     * Slot 6, id btn_set_avatar; no variable is bound to it.
     */
    @NonNull
    public final android.widget.ImageView avatarButton;
    /**
     * Slot 7, id fld_dog_name; no variable writes to it.
     */
    @NonNull
    public final android.widget.EditText nameInput;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private String title;
    @Nullable
    private String subtitle;
    /**
     * Shown in subtitleView, not in hintView.
     */
    @Nullable
    private String hint;
    @Nullable
    private String label;

    public DogAddBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Walks the view tree once into a 9-slot array: slot 0 is the root, slots 4 to 8 come from
        // viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.addDogButton = (ezy.ui.widget.round.RoundText) bindings[8];
        this.jumpButton = (ezy.ui.veiw.SubTextView) bindings[3];
        // Views that receive bound values have their tag cleared once mapped; views found only by
        // id keep theirs.
        this.jumpButton.setTag(null);
        this.titleView = (ezy.ui.veiw.SubTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (ezy.ui.veiw.SubTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.hintView = (android.widget.TextView) bindings[5];
        this.avatarButton = (android.widget.ImageView) bindings[6];
        this.nameInput = (android.widget.EditText) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[4];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass sets all three texts even if no setter is ever
        // called.
        invalidateAll();
    }
    /**
     * Change bits since the last pass: 0x1 title, 0x2 subtitle, 0x4 hint, 0x10 everything; label
     * has no bit. Guarded by the instance lock. The all-ones start value is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set; it overlaps every mask in executeBindings
                // (0x11, 0x12, 0x14), so each bound view is refreshed.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit left by the constructor, counts as
            // pending until executeBindings clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched by number; an unknown id returns false, a value that is not a String
        // throws ClassCastException, and null is accepted.
        if (6 == variableId) {
            setTitle((String) variable);
        }
        else if (8 == variableId) {
            setSubtitle((String) variable);
        }
        else if (28 == variableId) {
            setHint((String) variable);
        }
        else if (52 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            // The bit is set under the lock so it cannot be lost while executeBindings copies and
            // zeroes the field.
            dirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches for this variable.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setHint(@Nullable String hint) {
        this.hint = hint;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    // Stored only; no view depends on this variable.
    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step: a setter running during this pass sets a fresh
        // bit and requests another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        java.lang.String hint = this.hint;

        boolean titleJavaLangStringNull = false;
        boolean hintJavaLangStringNull = false;
        boolean subtitleJavaLangStringNull = false;

        // Mask 0x11 means title changed or everything is invalid. The 0x20 and 0x40 bits only
        // record, in the local copy, which way the null test went.
        if ((dirtyFlags & 0x11L) != 0) {
            titleJavaLangStringNull = (title) == (null);

            if((dirtyFlags & 0x11L) != 0) {
                if(titleJavaLangStringNull) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            subtitleJavaLangStringNull = (subtitle) == (null);

            if((dirtyFlags & 0x12L) != 0) {
                if(subtitleJavaLangStringNull) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            hintJavaLangStringNull = (hint) == (null);

            if((dirtyFlags & 0x14L) != 0) {
                if(hintJavaLangStringNull) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        java.lang.String titleJavaLangStringEmpty = null;
        java.lang.String subtitleJavaLangStringEmpty = null;
        java.lang.String viewHintJavaLangStringEmpty = null;

        if ((dirtyFlags & 0x11L) != 0) {
            // Null becomes an empty string, so setTitle(null) followed by a pass hands "" to
            // bindSubText for jumpButton.
            titleJavaLangStringEmpty = (titleJavaLangStringNull) ? ("") : title;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            subtitleJavaLangStringEmpty = (subtitleJavaLangStringNull) ? ("") : subtitle;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            viewHintJavaLangStringEmpty = (hintJavaLangStringNull) ? ("") : hint;
        }
        // Example: after setHint("x") alone the flags are 0x4, so only the 0x14 test passes and
        // subtitleView alone receives "x"; the other two views keep their text.
        if ((dirtyFlags & 0x11L) != 0) {
            // The title variable drives jumpButton, subtitle drives titleView, and hint drives
            // subtitleView.
            SubTextBindingAdapter.bindSubText(this.jumpButton, titleJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            SubTextBindingAdapter.bindSubText(this.titleView, subtitleJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            SubTextBindingAdapter.bindSubText(this.subtitleView, viewHintJavaLangStringEmpty);
        }
    }
}
