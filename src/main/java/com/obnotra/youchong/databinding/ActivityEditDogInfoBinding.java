/*
 * Wraps the edit-dog-info layout and binds six nullable strings (city, disposition, birthday,
 * sterilization, breed, gender) to SubTextView rows, each passed through CustomAdapter.adapt_item.
 * Each of those setters stores its value, sets its own bit (0x1 up to 0x20) in mDirtyFlags and
 * requests a rebind. executeBindings then updates only the rows whose bit, or the invalidate bit
 * 0x80, is set, replacing a null value with a fixed prompt text. setVariable routes seven numeric
 * ids to setters, and every static inflate or bind method ends in the constructor, which maps
 * fourteen slots and schedules the first pass.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.CustomAdapter;

public class ActivityEditDogInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Slots 7 to 13 come from view ids; slot 0 is the root and slots 1 to 6 are the six bound
        // rows.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.btn_delete_dog, 8);
        sViewsWithIds.put(R.id.btn_avatar, 9);
        sViewsWithIds.put(R.id.image_dog_avatar, 10);
        sViewsWithIds.put(R.id.arrow, 11);
        sViewsWithIds.put(R.id.fld_dog_name, 12);
        sViewsWithIds.put(R.id.btn_edit, 13);
    }
    // views
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final android.widget.RelativeLayout btnAvatar;
    @NonNull
    public final ezy.ui.veiw.SubTextView btnCity;
    @NonNull
    public final TextView btnDeleteDog;
    @NonNull
    public final ezy.ui.veiw.SubTextView btnDogBirthday;
    @NonNull
    public final ezy.ui.veiw.SubTextView btnDogBreed;
    @NonNull
    public final ezy.ui.veiw.SubTextView btnDogDisposition;
    @NonNull
    public final ezy.ui.veiw.SubTextView btnDogGender;
    @NonNull
    public final ezy.ui.widget.round.RoundText btnEdit;
    @NonNull
    public final ezy.ui.veiw.SubTextView btnSterilization;
    @NonNull
    public final EditText fldDogName;
    @NonNull
    public final ImageView imageDogAvatar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    // variables
    @Nullable
    private String mCity;
    @Nullable
    private String mDisposition;
    @Nullable
    private String mBirthday;
    @Nullable
    private String mIsSterilization;
    @Nullable
    private String mBreedName;
    @Nullable
    private String mGender;
    @Nullable
    private String mNickname;

    public ActivityEditDogInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: 0 root, 1 breed, 2 gender, 3 birthday, 4 disposition, 5 city, 6
        // sterilization, then 7 to 13 for the id-mapped views; the casts below depend on this
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[11];
        this.btnAvatar = (android.widget.RelativeLayout) bindings[9];
        this.btnCity = (ezy.ui.veiw.SubTextView) bindings[5];
        // The root and each bound row have the tag that mapBindings used to find them cleared;
        // views found by id keep their tags.
        this.btnCity.setTag(null);
        this.btnDeleteDog = (TextView) bindings[8];
        this.btnDogBirthday = (ezy.ui.veiw.SubTextView) bindings[3];
        this.btnDogBirthday.setTag(null);
        this.btnDogBreed = (ezy.ui.veiw.SubTextView) bindings[1];
        this.btnDogBreed.setTag(null);
        this.btnDogDisposition = (ezy.ui.veiw.SubTextView) bindings[4];
        this.btnDogDisposition.setTag(null);
        this.btnDogGender = (ezy.ui.veiw.SubTextView) bindings[2];
        this.btnDogGender.setTag(null);
        this.btnEdit = (ezy.ui.widget.round.RoundText) bindings[13];
        this.btnSterilization = (ezy.ui.veiw.SubTextView) bindings[6];
        this.btnSterilization.setTag(null);
        this.fldDogName = (EditText) bindings[12];
        this.imageDogAvatar = (ImageView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[7];
        // Stores this binding on the root view so that the binding for that view can be looked up
        // later.
        setRootTag(root);
        // Must follow the field assignments, because the pass it schedules reads these view
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 128 is 0x80, the invalidate bit, and every mask in executeBindings includes it.
                // All six rows are therefore refreshed, and values that are still null show their
                // prompts. The field starts with all bits set until this replaces it.
                mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id selects one setter and casts the value to String; a value of another type throws
        // ClassCastException, and an unknown id returns false.
        if (15 == variableId) {
            setCity((String) variable);
        }
        else if (22 == variableId) {
            setDisposition((String) variable);
        }
        else if (6 == variableId) {
            setBirthday((String) variable);
        }
        else if (37 == variableId) {
            setIsSterilization((String) variable);
        }
        else if (9 == variableId) {
            setBreedName((String) variable);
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

    /**
     * Stores the city and sets bit 0x1. The same pattern repeats for disposition 0x2, birthday
     * 0x4, sterilization 0x8, breed 0x10 and gender 0x20, each paired with the id that setVariable
     * uses for it.
     */
    public void setCity(@Nullable String City) {
        this.mCity = City;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to observers of this binding; requestRebind then schedules
        // executeBindings instead of updating the row at once.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public String getCity() {
        return this.mCity;
    }
    public void setDisposition(@Nullable String Disposition) {
        this.mDisposition = Disposition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public String getDisposition() {
        return this.mDisposition;
    }
    public void setBirthday(@Nullable String Birthday) {
        this.mBirthday = Birthday;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public String getBirthday() {
        return this.mBirthday;
    }
    public void setIsSterilization(@Nullable String IsSterilization) {
        this.mIsSterilization = IsSterilization;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public String getIsSterilization() {
        return this.mIsSterilization;
    }
    public void setBreedName(@Nullable String BreedName) {
        this.mBreedName = BreedName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public String getBreedName() {
        return this.mBreedName;
    }
    public void setGender(@Nullable String Gender) {
        this.mGender = Gender;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public String getGender() {
        return this.mGender;
    }
    public void setNickname(@Nullable String Nickname) {
        this.mNickname = Nickname;
    }
    @Nullable
    public String getNickname() {
        return this.mNickname;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out under the lock the setters use, so a setter that runs during the
        // update sets its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that each row sees one consistent value during this pass.
        java.lang.String city = mCity;
        java.lang.String disposition = mDisposition;
        java.lang.String birthday = mBirthday;
        java.lang.String isSterilization = mIsSterilization;
        java.lang.String breedName = mBreedName;
        java.lang.String gender = mGender;
        // a value that is not set yet shows a prompt instead
        java.lang.String cityText = null;
        java.lang.String dispositionText = null;
        java.lang.String birthdayText = null;
        java.lang.String isSterilizationText = null;
        java.lang.String breedNameText = null;
        java.lang.String genderText = null;

        // Example: setCity(null) leaves the flags at 0x1, and 0x1 & 0x81 is nonzero, so cityText
        // becomes the prompt. The other masks, such as 0x82, give zero, so their texts are not
        // recomputed and their rows are left untouched.
        if ((dirtyFlags & 0x81L) != 0) {
            boolean cityIsNull = city == null;
            if(cityIsNull) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            // Only null is replaced by the prompt; any other string is shown as it is.
            cityText = cityIsNull ? "\u8bf7\u9009\u62e9\u51fa\u751f\u57ce\u5e02" : city;
        }
        // Each mask pairs one variable bit with 0x80, so a full invalidate recomputes every text:
        // 0x82 disposition, 0x84 birthday, 0x88 sterilization, 0x90 breed, 0xa0 gender.
        if ((dirtyFlags & 0x82L) != 0) {
            boolean dispositionIsNull = disposition == null;
            if(dispositionIsNull) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
            dispositionText = dispositionIsNull ? "\u8bf7\u9009\u62e9\u6027\u683c\u6807\u7b7e" : disposition;
        }
        if ((dirtyFlags & 0x84L) != 0) {
            boolean birthdayIsNull = birthday == null;
            if(birthdayIsNull) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            birthdayText = birthdayIsNull ? "\u8bf7\u9009\u62e9\u51fa\u751f\u65e5\u671f" : birthday;
        }
        if ((dirtyFlags & 0x88L) != 0) {
            boolean isSterilizationIsNull = isSterilization == null;
            if(isSterilizationIsNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            isSterilizationText = isSterilizationIsNull ? "\u8bf7\u9009\u62e9\u662f\u5426\u7edd\u80b2" : isSterilization;
        }
        if ((dirtyFlags & 0x90L) != 0) {
            boolean breedNameIsNull = breedName == null;
            if(breedNameIsNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            breedNameText = breedNameIsNull ? "\u8bf7\u9009\u62e9\u54c1\u79cd" : breedName;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            boolean genderIsNull = gender == null;
            if(genderIsNull) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            genderText = genderIsNull ? "\u8bf7\u9009\u62e9\u6027\u522b" : gender;
        }
        // Each row is updated under the same mask that recomputed its text above, so a row whose
        // bit is clear keeps whatever adapt_item last gave it.
        if ((dirtyFlags & 0x81L) != 0) {

                CustomAdapter.adapt_item(this.btnCity, cityText);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                CustomAdapter.adapt_item(this.btnDogBirthday, birthdayText);
        }
        if ((dirtyFlags & 0x90L) != 0) {

                CustomAdapter.adapt_item(this.btnDogBreed, breedNameText);
        }
        if ((dirtyFlags & 0x82L) != 0) {

                CustomAdapter.adapt_item(this.btnDogDisposition, dispositionText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                CustomAdapter.adapt_item(this.btnDogGender, genderText);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                CustomAdapter.adapt_item(this.btnSterilization, isSterilizationText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityEditDogInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form lets DataBindingUtil inflate this
        // layout and return its binding.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditDogInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityEditDogInfoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_edit_dog_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditDogInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditDogInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the layout tag before constructing.
        return bind(inflater.inflate(R.layout.activity_edit_dog_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditDogInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditDogInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException reports the
        // tag that was found.
        if (!"layout/activity_edit_dog_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditDogInfoBinding(bindingComponent, view);
    }


}
