/*
 * Describes one contract entry from a login response and lets it cross Android component
 * boundaries as a Parcelable. Jackson fills the JSON-mapped fields, writeToParcel flattens them,
 * and CREATOR rebuilds them through the Parcel constructor, which must read the fields in exactly
 * the order they were written. The local selection flag is excluded both from JSON and from the
 * parcel, so it lives only on the instance that set it.
 */
package fr.caldetro.android.customerarea.core.network.models.authentication.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginContract implements Parcelable {

    @JsonProperty("id")
    private String mId;

    @JsonProperty("date")
    private String mDate;

    /**
     * When the agence or compte keys are absent these stay 0, so a 0 cannot be told apart from a
     * missing value.
     */
    @JsonProperty("agence")
    private int mAgency = 0;

    @JsonProperty("compte")
    private int mCompte = 0;

    @JsonProperty("cle")
    private String mCle;

    @JsonProperty("idInterneUI")
    private String mIdInterneUI;

    @JsonProperty("topOptVirmtTiers")
    private String mTopOptVirmtTiers;

    @JsonProperty("topOptVirmtInt")
    private String mTopOptVirmtInt;

    @JsonProperty("topBourse")
    private String mTopBourse;

    @JsonProperty("topBourseExpert")
    private String mTopBourseExpert;

    @JsonProperty("topBourseDirect")
    private String mTopBourseDirect;

    @JsonProperty("topServicePro")
    private String mTopServicePro;

    @JsonProperty("topOptMessSecur")
    private String mTopOptMessSecur;

    // auxiliary attribute to know if the account is already selected
    @JsonIgnore
    private boolean mAlreadySelected;

    /**
     * Jackson builds the instance with this no-argument constructor and then assigns the annotated
     * fields directly, even though they are private.
     */
    public LoginContract() {
        // the default value will be false
        mAlreadySelected = false;
    }

    /* Parcelable part */

    public LoginContract(final Parcel in) {
        // Reads back in the same sequence writeToParcel writes: 11 strings and 2 ints, with the
        // ints third and fourth. Reading out of step would shift every later value into the wrong
        // field or misread an int slot as a string. mAlreadySelected is not read, so a rebuilt
        // contract starts unselected.
        mId = in.readString();
        mDate = in.readString();
        mAgency = in.readInt();
        mCompte = in.readInt();
        mCle = in.readString();
        mIdInterneUI = in.readString();
        mTopOptVirmtTiers = in.readString();
        mTopOptVirmtInt = in.readString();
        mTopBourse = in.readString();
        mTopBourseExpert = in.readString();
        mTopBourseDirect = in.readString();
        mTopServicePro = in.readString();
        mTopOptMessSecur = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only case these content
     * flags describe.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This order is the layout of the parcel, so any new field must be added at the same
        // position here and in the Parcel constructor. A null string is written as null and
        // Parcel.readString returns null for it.
        dest.writeString(mId);
        dest.writeString(mDate);
        dest.writeInt(mAgency);
        dest.writeInt(mCompte);
        dest.writeString(mCle);
        dest.writeString(mIdInterneUI);
        dest.writeString(mTopOptVirmtTiers);
        dest.writeString(mTopOptVirmtInt);
        dest.writeString(mTopBourse);
        dest.writeString(mTopBourseExpert);
        dest.writeString(mTopBourseDirect);
        dest.writeString(mTopServicePro);
        dest.writeString(mTopOptMessSecur);
    }

    /**
     * Android finds this static field by name when it recreates a LoginContract from a Parcel;
     * createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<LoginContract> CREATOR = new Parcelable.Creator<LoginContract>() {
        @Override
        public LoginContract createFromParcel(final Parcel in) {
            return new LoginContract(in);
        }

        @Override
        public LoginContract[] newArray(final int size) {
            // Only allocates the array; every element is null until a caller fills it.
            return new LoginContract[size];
        }
    };

    /* Getters part */

    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        this.mId = id;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(final String date) {
        this.mDate = date;
    }

    public int getAgency() {
        return mAgency;
    }

    public void setAgency(final int agency) {
        this.mAgency = agency;
    }

    public int getCompte() {
        return mCompte;
    }

    public void setCompte(final int compte) {
        this.mCompte = compte;
    }

    public String getCle() {
        return mCle;
    }

    public void setCle(final String cle) {
        this.mCle = cle;
    }

    public String getIdInterneUI() {
        return mIdInterneUI;
    }

    public void setIdInterneUI(final String idInterneUI) {
        this.mIdInterneUI = idInterneUI;
    }

    public String getTopOptVirmtTiers() {
        return mTopOptVirmtTiers;
    }

    public void setTopOptVirmtTiers(final String topOptVirmtTiers) {
        this.mTopOptVirmtTiers = topOptVirmtTiers;
    }

    public String getTopOptVirmtInt() {
        return mTopOptVirmtInt;
    }

    public void setTopOptVirmtInt(final String topOptVirmtInt) {
        this.mTopOptVirmtInt = topOptVirmtInt;
    }

    public String getTopBourse() {
        return mTopBourse;
    }

    public void setTopBourse(final String topBourse) {
        this.mTopBourse = topBourse;
    }

    public String getTopBourseExpert() {
        return mTopBourseExpert;
    }

    public void setTopBourseExpert(final String topBourseExpert) {
        this.mTopBourseExpert = topBourseExpert;
    }

    public String getTopBourseDirect() {
        return mTopBourseDirect;
    }

    public void setTopBourseDirect(final String topBourseDirect) {
        this.mTopBourseDirect = topBourseDirect;
    }

    public String getTopServicePro() {
        return mTopServicePro;
    }

    public void setTopServicePro(final String topServicePro) {
        this.mTopServicePro = topServicePro;
    }

    public String getTopOptMessSecur() {
        return mTopOptMessSecur;
    }

    public void setTopOptMessSecur(final String topOptMessSecur) {
        this.mTopOptMessSecur = topOptMessSecur;
    }

    /**
     * Changed only through setAlreadySelected; Jackson ignores the field and the parcel drops it,
     * so after a parcel round trip this returns false.
     */
    public boolean isAlreadySelected() {
        return mAlreadySelected;
    }

    public void setAlreadySelected(final boolean alreadySelected) {
        this.mAlreadySelected = alreadySelected;
    }
}
