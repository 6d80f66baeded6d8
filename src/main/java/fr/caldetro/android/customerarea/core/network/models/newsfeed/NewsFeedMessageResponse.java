/*
 * Carries the list of news messages from a JSON response to the app and across Android parcels.
 * Jackson fills mNewsMessages from the "listMessages" array. The Parcelable methods write and read
 * that same list with NewsFeedMessageItem.CREATOR, so the write and read sides must stay in step.
 */
package fr.caldetro.android.customerarea.core.network.models.newsfeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.List;

public class NewsFeedMessageResponse extends BaseResponseWithError implements Parcelable
{
    @JsonProperty("listMessages")
    private List<NewsFeedMessageItem> mNewsMessages;

    public static final Parcelable.Creator<NewsFeedMessageResponse> CREATOR =
            new Parcelable.Creator<NewsFeedMessageResponse>() {
                @Override
                public NewsFeedMessageResponse createFromParcel(Parcel aParcel)
                {
                    return new NewsFeedMessageResponse(aParcel);
                }

                @Override
                public NewsFeedMessageResponse[] newArray(int aSize)
                {
                    return new NewsFeedMessageResponse[aSize];
                }
            };


    /**
     * No-argument constructor that Jackson's default deserialisation uses before setting the
     * annotated field.
     */
    public NewsFeedMessageResponse()
    {
    }

    public NewsFeedMessageResponse(Parcel aParcel)
    {
        // Rebuilds the list using NewsFeedMessageItem.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        mNewsMessages = aParcel.createTypedArrayList(NewsFeedMessageItem.CREATOR);
    }

    public List<NewsFeedMessageItem> getNewsMessages()
    {
        return mNewsMessages;
    }

    @Override
    public void writeToParcel(Parcel aParcel, int aFlags)
    {
        aParcel.writeTypedList(mNewsMessages);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
