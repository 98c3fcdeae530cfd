/*
 * Binds seven optional strings describing a dog onto seven SubTextView rows, using
 * SubTextBindingAdapter.bindSubText. Each setter stores its string, sets its own bit in dirtyFlags
 * (0x1 to 0x40) and requests a rebind. executeBindings takes and clears those bits under the lock
 * and rewrites only the rows whose mask overlaps them. The bit 0x80, set by invalidateAll, is part
 * of every mask, so the construction pass fills all rows. Null or empty strings become an empty
 * row, except birth date, which instead shows a prompt asking the user to choose a birth date.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.SubTextBindingAdapter;

import ezy.ui.veiw.SubTextView;
import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class DogProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The views outside the bound rows are found by id at slots 8 to 13: toolbar, avatar
        // button, avatar image, arrow, name field and add button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.btn_avatar, 9);
        sViewsWithIds.put(R.id.image_dog_avatar, 10);
        sViewsWithIds.put(R.id.arrow, 11);
        sViewsWithIds.put(R.id.fld_dog_name, 12);
        sViewsWithIds.put(R.id.btn_add, 13);
    }

    // views
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final RoundText addButton;
    @NonNull
    public final RelativeLayout avatarButton;
    @NonNull
    public final SubTextView nameText;
    @NonNull
    public final SubTextView birthDateText;
    @NonNull
    public final SubTextView weightText;
    @NonNull
    public final SubTextView breedText;
    @NonNull
    public final SubTextView colorText;
    @NonNull
    public final SubTextView ageText;
    @NonNull
    public final SubTextView genderText;
    @NonNull
    private final LinearLayout toolbarLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites it with 0x80.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final CenteredTitleBar toolbar;
    @NonNull
    public final EditText dogNameField;
    @NonNull
    public final ImageView avatarImage;
    // variables
    @Nullable
    private String dogName;
    @Nullable
    private String breed;
    @Nullable
    private String birthDate;
    @Nullable
    private String weight;
    @Nullable
    private String gender;
    @Nullable
    private String age;
    @Nullable
    private String color;

    public DogProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots. The root at slot 0 and the rows at slots 1 to 7 have their tags cleared
        // because they take bound values; slots 8 to 13 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.arrowView = (ImageView) bindings[11];
        this.addButton = (RoundText) bindings[13];
        this.avatarButton = (RelativeLayout) bindings[9];
        this.nameText = (SubTextView) bindings[5];
        this.nameText.setTag(null);
        this.birthDateText = (SubTextView) bindings[3];
        this.birthDateText.setTag(null);
        this.weightText = (SubTextView) bindings[1];
        this.weightText.setTag(null);
        this.breedText = (SubTextView) bindings[4];
        this.breedText.setTag(null);
        this.colorText = (SubTextView) bindings[2];
        this.colorText.setTag(null);
        this.ageText = (SubTextView) bindings[7];
        this.ageText.setTag(null);
        this.genderText = (SubTextView) bindings[6];
        this.genderText.setTag(null);
        this.dogNameField = (EditText) bindings[12];
        this.avatarImage = (ImageView) bindings[10];
        this.toolbarLayout = (LinearLayout) bindings[0];
        this.toolbarLayout.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x80 already matches every mask in
            // executeBindings.
            dirtyFlags = 0x80L;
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
        // Unknown ids return false and change nothing. A non-String argument throws
        // ClassCastException.
        switch (variableId) {
            case 17:
                setDogName((String) variable);
                return true;
            case 24:
                setBreed((String) variable);
                return true;
            case 6:
                setBirthDate((String) variable);
                return true;
            case 8:
                setWeight((String) variable);
                return true;
            case 41:
                setGender((String) variable);
                return true;
            case 29:
                setAge((String) variable);
                return true;
            case 28:
                setColor((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Each setter stores its field outside the lock, marks its bit inside it, notifies with the
     * same id that setVariable uses, then requests a rebind.
     */
    public void setDogName(@Nullable String DogName) {
        this.dogName = DogName;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setBreed(@Nullable String Breed) {
        this.breed = Breed;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setBirthDate(@Nullable String BirthDate) {
        this.birthDate = BirthDate;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setWeight(@Nullable String Weight) {
        this.weight = Weight;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setGender(@Nullable String Gender) {
        this.gender = Gender;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setAge(@Nullable String Age) {
        this.age = Age;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setColor(@Nullable String Color) {
        this.color = Color;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock means a setter that runs during this pass marks the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dogName = this.dogName;
        String breed = this.breed;
        String birthDate = this.birthDate;
        String weight = this.weight;
        String gender = this.gender;
        String age = this.age;
        String color = this.color;
        // Each mask pairs one variable bit with 0x80. Example: setAge alone leaves 0x20, so only
        // dirtyFlagAge (0x20 & 0xa0) is nonzero and only the age row is rewritten.
        long dirtyFlagDogName = dirtyFlags & 0x81L;
        long dirtyFlagBreed = dirtyFlags & 0x82L;
        long dirtyFlagBirthDate = dirtyFlags & 0x84L;
        long dirtyFlagWeight = dirtyFlags & 0x88L;
        long dirtyFlagGender = dirtyFlags & 0x90L;
        long dirtyFlagAge = dirtyFlags & 0xa0L;
        long dirtyFlagColor = dirtyFlags & 0xc0L;
        boolean dogNameEmpty = false;
        boolean breedEmpty = false;
        boolean birthDateEmpty = false;
        boolean weightEmpty = false;
        boolean genderEmpty = false;
        boolean ageEmpty = false;
        boolean colorEmpty = false;
        String dogNameText = null;
        String breedText = null;
        String birthDateText = null;
        String weightText = null;
        String genderText = null;
        String ageText = null;
        String colorText = null;

        // the bits above 0x80 only record which branch was taken
        if (dirtyFlagDogName != 0) {
            // TextUtils.isEmpty is true for both null and "", so both cases take the same branch.
            dogNameEmpty = TextUtils.isEmpty(dogName);
            if (dogNameEmpty) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        if (dirtyFlagBreed != 0) {
            breedEmpty = TextUtils.isEmpty(breed);
            if (breedEmpty) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
        }
        if (dirtyFlagBirthDate != 0) {
            birthDateEmpty = TextUtils.isEmpty(birthDate);
            if (birthDateEmpty) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
        }
        if (dirtyFlagWeight != 0) {
            weightEmpty = TextUtils.isEmpty(weight);
            if (weightEmpty) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        if (dirtyFlagGender != 0) {
            genderEmpty = TextUtils.isEmpty(gender);
            if (genderEmpty) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        if (dirtyFlagAge != 0) {
            ageEmpty = TextUtils.isEmpty(age);
            if (ageEmpty) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        }
        if (dirtyFlagColor != 0) {
            colorEmpty = TextUtils.isEmpty(color);
            if (colorEmpty) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
        }
        if (dirtyFlagWeight != 0) {
            // Rows other than birth date are set to an empty string rather than keeping stale text
            // when their value is removed.
            weightText = ((weightEmpty) ? "" : weight);
        }
        if (dirtyFlagGender != 0) {
            genderText = ((genderEmpty) ? "" : gender);
        }
        if (dirtyFlagDogName != 0) {
            dogNameText = ((dogNameEmpty) ? "" : dogName);
        }
        if (dirtyFlagAge != 0) {
            ageText = ((ageEmpty) ? "" : age);
        }
        if (dirtyFlagBreed != 0) {
            breedText = ((breedEmpty) ? "" : breed);
        }
        if (dirtyFlagColor != 0) {
            colorText = ((colorEmpty) ? "" : color);
        }
        if (dirtyFlagBirthDate != 0) {
            // Birth date alone uses a prompt as its empty value, so an unset date reads as an
            // invitation to pick one instead of a blank row.
            birthDateText = ((birthDateEmpty) ? "请选择出生日期" : birthDate);
        }
        if ((dirtyFlagDogName) != 0) {
            // dogName feeds the nameText row. The EditText dogNameField is not written by this
            // class.
            SubTextBindingAdapter.bindSubText(this.nameText, dogNameText);
        }
        if ((dirtyFlagBirthDate) != 0) {
            SubTextBindingAdapter.bindSubText(this.birthDateText, birthDateText);
        }
        if ((dirtyFlagWeight) != 0) {
            // weight reaches the row at slot 1; the slot numbers in the constructor decide which
            // row each variable lands in.
            SubTextBindingAdapter.bindSubText(this.weightText, weightText);
        }
        if ((dirtyFlagBreed) != 0) {
            SubTextBindingAdapter.bindSubText(this.breedText, breedText);
        }
        if ((dirtyFlagColor) != 0) {
            SubTextBindingAdapter.bindSubText(this.colorText, colorText);
        }
        if ((dirtyFlagAge) != 0) {
            SubTextBindingAdapter.bindSubText(this.ageText, ageText);
        }
        if ((dirtyFlagGender) != 0) {
            SubTextBindingAdapter.bindSubText(this.genderText, genderText);
        }
    }
}
