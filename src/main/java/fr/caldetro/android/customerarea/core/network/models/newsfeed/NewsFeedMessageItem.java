/*
 * Holds one news feed message, which Jackson reads from French-keyed JSON (natureMessage, titre,
 * libelle, deeplink, dialog_box) into five strings. The class is Parcelable so the message can
 * travel between screens. writeToParcel and the Parcel constructor write and read the five strings
 * in one fixed order, and CREATOR rebuilds the item from that parcel.
 */
package fr.caldetro.android.customerarea.core.network.models.newsfeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A news feed message of the bank's web services: its nature code, title, text, deep link and
 * whether it opens a dialog box ("O").
 */
public class NewsFeedMessageItem implements Parcelable {

    @JsonProperty("natureMessage")
    private String mType;

    @JsonProperty("titre")
    private String mTitle;

    @JsonProperty("libelle")
    private String mText;

    @JsonProperty("deeplink")
    private String mLinkValue;

    /**
     * Kept as the raw string the service sends; this class does not turn it into a boolean.
     */
    @JsonProperty("dialog_box")
    private String mDialogBox;

    public static final Creator<NewsFeedMessageItem> CREATOR = new Creator<NewsFeedMessageItem>() {
        @Override
        public NewsFeedMessageItem createFromParcel(Parcel in) {
            return new NewsFeedMessageItem(in);
        }

        @Override
        public NewsFeedMessageItem[] newArray(int size) {
            return new NewsFeedMessageItem[size];
        }
    };

    /**
     * Jackson calls this empty constructor and then sets the annotated fields directly, since the
     * class has no setters.
     */
    public NewsFeedMessageItem() {
    }

    /**
     * The order must match writeToParcel: type, title, text, link, then dialog box.
     */
    protected NewsFeedMessageItem(Parcel in) {
        mType = in.readString();
        mTitle = in.readString();
        mText = in.readString();
        mLinkValue = in.readString();
        mDialogBox = in.readString();
    }

    public String getType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }

    public String getLinkValue() {
        return mLinkValue;
    }

    public String getDialogBox() {
        return mDialogBox;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType);
        dest.writeString(mTitle);
        dest.writeString(mText);
        dest.writeString(mLinkValue);
        dest.writeString(mDialogBox);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
