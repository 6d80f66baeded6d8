/*
 * Holds an adviser both as a model Jackson reads from JSON (id, name) and as a Parcelable, so it
 * can be passed between screens. writeToParcel and the Parcel constructor handle the two strings
 * in the same order.
 */
package fr.caldetro.android.customerarea.core.network.models.messaging;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An adviser a new message can be sent to: the id sent with the message and the name shown.
 */
public class MessageCounselor implements Parcelable {

    @JsonProperty("id")
    private String mId;

    @JsonProperty("name")
    private String mName;

    /**
     * Jackson needs this no-argument constructor to create the object before filling the annotated
     * fields.
     */
    public MessageCounselor() {
    }

    /**
     * Must read the id first and then the name, the order writeToParcel writes them. Swapping them
     * would silently exchange the two values.
     */
    protected MessageCounselor(Parcel in) {
        mId = in.readString();
        mName = in.readString();
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageCounselor> CREATOR = new Creator<MessageCounselor>() {
        @Override
        public MessageCounselor createFromParcel(Parcel in) {
            return new MessageCounselor(in);
        }

        @Override
        public MessageCounselor[] newArray(int size) {
            return new MessageCounselor[size];
        }
    };
}
