/*
 * Binds the edit-dog-information layout to three nullable text values (birthday, breed and
 * gender), showing a fixed prompt in each item view while its value is null. Each setter stores
 * its value, sets that value's bit in a shared dirty mask under the object's lock and asks the
 * framework for a rebind. executeBindings later takes and clears the mask, then pushes only the
 * changed values through CustomAdapter.adapt_item. A separate bit set by invalidateAll refreshes
 * every item, which first happens at construction. The static inflate and bind helpers all end in
 * the constructor, which maps the layout's views into fields.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnotra.youchong.R;

public class ActivityEditDogInformationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 are the root and the three item views found by their layout tags, so views
        // known only by id take slots 4 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.btn_set_avatar, 5);
        sViewsWithIds.put(R.id.fld_dog_name, 6);
        sViewsWithIds.put(R.id.btn_add_dog, 7);
    }
    // views
    @NonNull
    public final ezy.ui.widget.round.RoundText btnAddDog;
    @NonNull
    public final ezy.ui.veiw.SubTextView btnDogBirthday;
    @NonNull
    public final ezy.ui.veiw.SubTextView btnDogBreed;
    @NonNull
    public final ezy.ui.veiw.SubTextView btnDogGender;
    @NonNull
    public final android.widget.ImageView btnSetAvatar;
    @NonNull
    public final android.widget.EditText fldDogName;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    // variables
    @Nullable
    private String mBirthday;
    @Nullable
    private String mBreed;
    @Nullable
    private String mGender;
    @Nullable
    private String mNickname;
    /**
     * Bit 0x1 is birthday, 0x2 breed, 0x4 gender and 0x10 a full refresh; the all-ones start value
     * is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditDogInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 covers slots 0 through 7; mapBindings fills each slot from the layout tags and
        // the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnAddDog = (ezy.ui.widget.round.RoundText) bindings[7];
        this.btnDogBirthday = (ezy.ui.veiw.SubTextView) bindings[3];
        // The layout tag was only needed to locate this view during mapping, so it is cleared; the
        // other setTag(null) calls do the same for their views.
        this.btnDogBirthday.setTag(null);
        this.btnDogBreed = (ezy.ui.veiw.SubTextView) bindings[1];
        this.btnDogBreed.setTag(null);
        this.btnDogGender = (ezy.ui.veiw.SubTextView) bindings[2];
        this.btnDogGender.setTag(null);
        this.btnSetAvatar = (android.widget.ImageView) bindings[5];
        this.fldDogName = (android.widget.EditText) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[4];
        setRootTag(root);
        // Because every value is still null here, the first binding pass shows the prompt text in
        // all three items.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x10 bit already covers every value and
                // earlier per-value bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter; the ids match those the setters pass to
     * notifyPropertyChanged. A value of another type fails the cast with ClassCastException, and
     * an unknown id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setBirthday((String) variable);
        }
        else if (8 == variableId) {
            setBreed((String) variable);
        }
        else if (26 == variableId) {
            setGender((String) variable);
        }
        else if (47 == variableId) {
            setNickname((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBirthday(@Nullable String Birthday) {
        this.mBirthday = Birthday;
        synchronized(this) {
            // This lock pairs with the one in executeBindings, so a bit set here is either
            // consumed by the current pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public String getBirthday() {
        return mBirthday;
    }
    public void setBreed(@Nullable String Breed) {
        this.mBreed = Breed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public String getBreed() {
        return mBreed;
    }
    public void setGender(@Nullable String Gender) {
        this.mGender = Gender;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public String getGender() {
        return mGender;
    }
    public void setNickname(@Nullable String Nickname) {
        this.mNickname = Nickname;
    }
    @Nullable
    public String getNickname() {
        return mNickname;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String birthday = null;
        String breed = null;
        boolean birthdayIsNull = false;
        boolean genderIsNull = false;
        String gender = null;
        boolean breedIsNull = false;
        synchronized(this) {
            // Takes the mask and clears it in one locked step, so a setter running during the rest
            // of this pass leaves its bit for a new pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        birthday = mBirthday;
        breed = mBreed;
        gender = mGender;

        // 0x11 matches a birthday change or a full refresh. For example, after setBirthday alone
        // the mask is 0x1: this test passes while the breed (0x12) and gender (0x14) tests fail,
        // so only the birthday view is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {

                birthdayIsNull = birthday == null;
            if((dirtyFlags & 0x11L) != 0) {
                if(birthdayIsNull) {
                        // These extra bits record the chosen branch in the local copy only; the
                        // view update below decides again from birthdayIsNull.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                breedIsNull = breed == null;
            if((dirtyFlags & 0x12L) != 0) {
                if(breedIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                genderIsNull = gender == null;
            if((dirtyFlags & 0x14L) != 0) {
                if(genderIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // A null birthday shows the fixed prompt; any other value, including an empty string,
            // is shown as is.
            com.obnotra.youchong.common.adapter.CustomAdapter.adapt_item(this.btnDogBirthday, birthdayIsNull ? "请选择出生日期" : birthday);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Same rule as birthday: the prompt only for null, otherwise the breed text unchanged.
            com.obnotra.youchong.common.adapter.CustomAdapter.adapt_item(this.btnDogBreed, breedIsNull ? "请选择品种" : breed);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.obnotra.youchong.common.adapter.CustomAdapter.adapt_item(this.btnDogGender, genderIsNull ? "请选择性别" : gender);
        }
    }
    @NonNull
    public static ActivityEditDogInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the application's default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditDogInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEditDogInformationBinding)DataBindingUtil.<ActivityEditDogInformationBinding>inflate(inflater, com.obnotra.youchong.R.layout.activity_edit_dog_information, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditDogInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditDogInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the new root
        // through bind.
        return bind(inflater.inflate(com.obnotra.youchong.R.layout.activity_edit_dog_information, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditDogInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditDogInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding a view that lacks this layout's root tag fails at once with a RuntimeException
        // that includes the tag found.
        if (!"layout/activity_edit_dog_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditDogInformationBinding(bindingComponent, view);
    }
}
