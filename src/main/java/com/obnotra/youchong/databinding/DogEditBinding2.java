/*
 * Binds seven SubTextViews in a LinearLayout-rooted screen to seven nullable string variables, one
 * view per variable, through SubTextBindingAdapter.bindSubText; an eighth variable, title, is
 * stored but shown nowhere. Each setter stores its value, sets its own bit in dirtyFlags under the
 * instance lock, notifies listeners and requests a rebind. executeBindings takes and clears the
 * flags, turns null into an empty string (and, for description, also treats empty input that way),
 * and updates just the views whose bit or the invalidate-all bit 0x100 is set. The toolbar,
 * buttons, input field and avatar views are only looked up in the constructor for callers to use.
 */
package com.obnotra.youchong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.SubTextBindingAdapter;

public class DogEditBinding2 extends android.databinding.ViewDataBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its array slot; slots 0 to 7, the root and the seven bound views, are
     * filled without an id entry.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.toolbar, 8);
        viewsWithIds.put(R.id.btn_delete_dog, 9);
        viewsWithIds.put(R.id.btn_avatar, 10);
        viewsWithIds.put(R.id.image_dog_avatar, 11);
        viewsWithIds.put(R.id.arrow, 12);
        viewsWithIds.put(R.id.fld_dog_name, 13);
        viewsWithIds.put(R.id.btn_edit, 14);
    }
    // views
    @NonNull
    public final android.widget.ImageView arrowView;
    /**
     * Slot 10, id btn_avatar; no variable is bound to it.
     */
    @NonNull
    public final android.widget.RelativeLayout avatarLayout;
    /**
     * Slot 5; shows dogName.
     */
    @NonNull
    public final ezy.ui.veiw.SubTextView nameView;
    /**
     * Slot 9, id btn_delete_dog.
     */
    @NonNull
    public final android.widget.TextView deleteButton;
    /**
     * Slot 3; shows gender.
     */
    @NonNull
    public final ezy.ui.veiw.SubTextView genderView;
    /**
     * Slot 1; shows subtitle.
     */
    @NonNull
    public final ezy.ui.veiw.SubTextView subtitleView;
    /**
     * Slot 4; shows breed.
     */
    @NonNull
    public final ezy.ui.veiw.SubTextView breedView;
    /**
     * Slot 2; shows age.
     */
    @NonNull
    public final ezy.ui.veiw.SubTextView ageView;
    /**
     * Slot 14, id btn_edit.
     */
    @NonNull
    public final ezy.ui.widget.round.RoundText editButton;
    /**
     * Slot 7; shows description, with empty and null both shown as "".
     */
    @NonNull
    public final ezy.ui.veiw.SubTextView descriptionView;
    /**
     * Slot 6; shows birthday.
     */
    @NonNull
    public final ezy.ui.veiw.SubTextView birthdayView;
    /**
     * Slot 13, id fld_dog_name; no variable writes to it, so what the user types stays only in the
     * view.
     */
    @NonNull
    public final android.widget.EditText nameInput;
    /**
     * Slot 11, id image_dog_avatar.
     */
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private String dogName;
    @Nullable
    private String breed;
    @Nullable
    private String gender;
    @Nullable
    private String birthday;
    @Nullable
    private String description;
    @Nullable
    private String subtitle;
    @Nullable
    private String age;
    /**
     * Has no dirty bit and is never read by executeBindings.
     */
    @Nullable
    private String title;

    public DogEditBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Walks the view tree once into a 15-slot array: slot 0 is the root, 1 to 7 are the bound
        // SubTextViews, 8 to 14 come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.arrowView = (android.widget.ImageView) bindings[12];
        this.avatarLayout = (android.widget.RelativeLayout) bindings[10];
        this.nameView = (ezy.ui.veiw.SubTextView) bindings[5];
        // Each bound view has its tag cleared once mapped; views found only by id keep theirs.
        this.nameView.setTag(null);
        this.deleteButton = (android.widget.TextView) bindings[9];
        this.genderView = (ezy.ui.veiw.SubTextView) bindings[3];
        this.genderView.setTag(null);
        this.subtitleView = (ezy.ui.veiw.SubTextView) bindings[1];
        this.subtitleView.setTag(null);
        this.breedView = (ezy.ui.veiw.SubTextView) bindings[4];
        this.breedView.setTag(null);
        this.ageView = (ezy.ui.veiw.SubTextView) bindings[2];
        this.ageView.setTag(null);
        this.editButton = (ezy.ui.widget.round.RoundText) bindings[14];
        this.descriptionView = (ezy.ui.veiw.SubTextView) bindings[7];
        this.descriptionView.setTag(null);
        this.birthdayView = (ezy.ui.veiw.SubTextView) bindings[6];
        this.birthdayView.setTag(null);
        this.nameInput = (android.widget.EditText) bindings[13];
        this.avatarImage = (android.widget.ImageView) bindings[11];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[8];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass sets all seven texts, using "" for any variable
        // never assigned.
        invalidateAll();
    }
    /**
     * Change bits: 0x1 dogName, 0x2 breed, 0x4 gender, 0x8 birthday, 0x10 description, 0x20
     * subtitle, 0x40 age, 0x100 everything; title has no bit. Guarded by the instance lock, and
     * reset by invalidateAll in the constructor.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public void invalidateAll() {
        synchronized(this) {
                // 0x100 overlaps each mask from 0x101 to 0x140 in executeBindings, so every bound
                // view is refreshed.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the invalidate-all bit left by the
            // constructor, until executeBindings zeroes the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched by number; an unknown id returns false, a non-String value throws
        // ClassCastException, and null is accepted.
        if (17 == variableId) {
            setDogName((String) variable);
        }
        else if (24 == variableId) {
            setBreed((String) variable);
        }
        else if (6 == variableId) {
            setGender((String) variable);
        }
        else if (41 == variableId) {
            setBirthday((String) variable);
        }
        else if (29 == variableId) {
            setDescription((String) variable);
        }
        else if (9 == variableId) {
            setSubtitle((String) variable);
        }
        else if (28 == variableId) {
            setAge((String) variable);
        }
        else if (52 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDogName(@Nullable String dogName) {
        this.dogName = dogName;
        synchronized(this) {
            // Set under the lock so the bit cannot be lost while executeBindings copies and zeroes
            // the field.
            dirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches for this variable.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setBreed(@Nullable String breed) {
        this.breed = breed;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setGender(@Nullable String gender) {
        this.gender = gender;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setBirthday(@Nullable String birthday) {
        this.birthday = birthday;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setAge(@Nullable String age) {
        this.age = age;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    // Stored only; no view depends on this variable.
    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so a setter running during this pass leaves a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals are overwritten with "" below when needed; the fields themselves keep null.
        java.lang.String dogName = this.dogName;
        java.lang.String breed = this.breed;
        java.lang.String gender = this.gender;
        java.lang.String birthday = this.birthday;
        java.lang.String description = this.description;
        java.lang.String subtitle = this.subtitle;
        java.lang.String age = this.age;

        boolean dogNameJavaLangStringNull = false;
        boolean descriptionJavaLangStringEmpty = false;
        boolean breedJavaLangStringNull = false;
        boolean birthdayJavaLangStringNull = false;
        boolean genderJavaLangStringNull = false;
        boolean subtitleJavaLangStringNull = false;
        boolean ageJavaLangStringNull = false;

        // Mask 0x101 means dogName changed or everything is invalid; the extra bits only record,
        // in the local copy, which way the test went.
        if ((dirtyFlags & 0x101L) != 0) {
            dogNameJavaLangStringNull = (dogName) == (null);
            if ((dirtyFlags & 0x101L) != 0) {
                if (dogNameJavaLangStringNull) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x102L) != 0) {
            breedJavaLangStringNull = (breed) == (null);
            if ((dirtyFlags & 0x102L) != 0) {
                if (breedJavaLangStringNull) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x104L) != 0) {
            genderJavaLangStringNull = (gender) == (null);
            if ((dirtyFlags & 0x104L) != 0) {
                if (genderJavaLangStringNull) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {
            birthdayJavaLangStringNull = (birthday) == (null);
            if ((dirtyFlags & 0x108L) != 0) {
                if (birthdayJavaLangStringNull) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // Unlike the other variables, description goes through TextUtils.isEmpty, which is
            // true for both null and "", so either one binds "".
            descriptionJavaLangStringEmpty = android.text.TextUtils.isEmpty(description);
            if ((dirtyFlags & 0x110L) != 0) {
                if (descriptionJavaLangStringEmpty) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x120L) != 0) {
            subtitleJavaLangStringNull = (subtitle) == (null);
            if ((dirtyFlags & 0x120L) != 0) {
                if (subtitleJavaLangStringNull) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {
            ageJavaLangStringNull = (age) == (null);
            if ((dirtyFlags & 0x140L) != 0) {
                if (ageJavaLangStringNull) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }

        if ((dirtyFlags & 0x120L) != 0) {
            // Null becomes "" so each view receives a string; a non-null value, even "", passes
            // through unchanged.
            subtitle = (subtitleJavaLangStringNull)? "":subtitle;
        }
        if ((dirtyFlags & 0x108L) != 0) {
            birthday = (birthdayJavaLangStringNull)? "":birthday;
        }
        if ((dirtyFlags & 0x101L) != 0) {
            dogName = (dogNameJavaLangStringNull)? "":dogName;
        }
        if ((dirtyFlags & 0x104L) != 0) {
            gender = (genderJavaLangStringNull)? "":gender;
        }
        if ((dirtyFlags & 0x102L) != 0) {
            breed = (breedJavaLangStringNull)? "":breed;
        }
        if ((dirtyFlags & 0x110L) != 0) {
            description = (descriptionJavaLangStringEmpty)? "":description;
        }
        if ((dirtyFlags & 0x140L) != 0) {
            age = (ageJavaLangStringNull)? "":age;
        }
        // Example: setBreed(null) and setAge("3") before a pass leave flags 0x42, so only the
        // 0x102 and 0x140 tests pass: breedView gets "", ageView gets "3", and the other five
        // views are untouched.
        if ((dirtyFlags & 0x101L) != 0) {
            SubTextBindingAdapter.bindSubText(this.nameView, dogName);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            SubTextBindingAdapter.bindSubText(this.genderView, gender);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            SubTextBindingAdapter.bindSubText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            SubTextBindingAdapter.bindSubText(this.breedView, breed);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            SubTextBindingAdapter.bindSubText(this.ageView, age);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            SubTextBindingAdapter.bindSubText(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            SubTextBindingAdapter.bindSubText(this.birthdayView, birthday);
        }
    }
}
