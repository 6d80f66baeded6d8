/*
 * Holds a document holder's last and first name, bound from the nom and prenom JSON keys. It is
 * carried between Android components as a Parcelable made of those two strings.
 */
package fr.caldetro.android.customerarea.core.network.models.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DocumentHolder implements Parcelable {

    @JsonProperty("nom")
    private String mLastName;

    @JsonProperty("prenom")
    private String mFirstName;

    public DocumentHolder() {
    }

    /**
     * Reads the last name and then the first name, the order writeToParcel writes them. Swapping
     * either side would exchange the two names after a round trip.
     */
    public DocumentHolder(Parcel parcel) {
        mLastName = parcel.readString();
        mFirstName = parcel.readString();
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mLastName);
        parcel.writeString(mFirstName);
    }

    /**
     * Document's Parcel constructor rebuilds each holder through ParcelCompat.readParcelable,
     * which finds this public static field by its exact name.
     */
    public static final Parcelable.Creator<DocumentHolder> CREATOR = new Parcelable.Creator<DocumentHolder>() {

        @Override
        public DocumentHolder createFromParcel(Parcel source) {
            return new DocumentHolder(source);
        }

        @Override
        public DocumentHolder[] newArray(int size) {
            return new DocumentHolder[size];
        }
    };
}
