/*
 * A mutable title and label string pair that Android can pass between components as a Parcelable,
 * writing and reading the two fields in the same order.
 */
package fr.caldetro.android.customerarea.models.transverse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Un Title Label permet de retourner un object avec un title et un label différent
 */
@SuppressWarnings("unused")
public class TitleLabel implements Parcelable {
    public String mTitle;
    public String mLabel;

    /**
     * Leaves both fields null until the setters or direct field writes fill them.
     */
    public TitleLabel() {
    }

    public TitleLabel(String title, String label) {
        mTitle = title;
        mLabel = label;
    }

    /**
     * Reads the title, then the label, matching the order used by writeToParcel; swapping either
     * side would swap the two strings.
     */
    public TitleLabel(Parcel in) {
        mTitle = in.readString();
        mLabel = in.readString();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mLabel);
    }

    public static final Creator<TitleLabel> CREATOR = new Creator<TitleLabel>() {
        @Override
        public TitleLabel createFromParcel(Parcel in) {
            return new TitleLabel(in);
        }

        @Override
        public TitleLabel[] newArray(int size) {
            return new TitleLabel[size];
        }
    };

}
