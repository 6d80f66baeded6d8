/*
 * Extends a news feed item with a publication area that says where the item is shown. Each
 * behaviour inherited from NewsFeedItem that touches state is extended to include the area: parcel
 * writing and reading, equality, hashing, cloning and ordering.
 */
package fr.caldetro.android.customerarea.core.network.models.newsfeed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemOrigin;
import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemTemplate;

import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class SynthesisNewsItem extends NewsFeedItem
{
    /**
     * Defaults to NEW_FEED; the private constructor used by clone keeps this default until clone
     * overwrites it.
     */
    private int mPublicationArea = NewsFeedPublicationArea.NEW_FEED;

    private SynthesisNewsItem()
    {
        //default constructor
    }

    public SynthesisNewsItem(String aTitle, String aText, long aLinkValue, long aCampaignId, @NewsFeedPublicationArea int aPublicationArea, NewsFeedItemTemplate aNewsFeedItemType, int aType, String aImageId, NewsFeedItemOrigin aItemOrigin)
    {
        // The super call reorders the arguments: title, text, template, type, image id and origin
        // come first, then an empty string, then link value and campaign id last.
        super(aTitle, aText, aNewsFeedItemType, aType, aImageId, aItemOrigin, "", aLinkValue, aCampaignId);

        mPublicationArea = aPublicationArea;
    }

    public static final Parcelable.Creator<SynthesisNewsItem> CREATOR =
            new Parcelable.Creator<SynthesisNewsItem>() {
                @Override
                public SynthesisNewsItem createFromParcel(Parcel aParcel)
                {
                    return new SynthesisNewsItem(aParcel);
                }

                @Override
                public SynthesisNewsItem[] newArray(int aSize)
                {
                    return new SynthesisNewsItem[aSize];
                }
            };

    public SynthesisNewsItem(Parcel in)
    {
        super(in);
        // Read after super(in) because writeToParcel writes the area after the parent's fields;
        // changing either order corrupts unparcelling.
        mPublicationArea = in.readInt();
    }

    /**
     * get the publication area.
     *
     * @return publicationArea
     */
    @NewsFeedPublicationArea
    public int getPublicationArea()
    {
        return mPublicationArea;
    }


    @Override
    @JsonIgnore
    public int getCompareTo(@Nullable NewsFeedItem o)
    {
        // The parent result decides the order. Only on a tie with another SynthesisNewsItem does
        // start date decide, latest first: if this item starts at 1000 and the other at 2000,
        // Long.compare(2000, 1000) returns 1, so this item sorts after. If either start date is
        // null, the areas decide in ascending order, so NEW_FEED (1) comes before SYNTHESIS_CARDS
        // (3). Equal start dates return 0 without consulting the area.
        int result = super.getCompareTo(o);

        if (result == 0 && o instanceof SynthesisNewsItem)
        {
            SynthesisNewsItem newsFeedSynthese = (SynthesisNewsItem) o;

            if (mStartDate != null && newsFeedSynthese.mStartDate != null)
            {
                result = Long.compare(newsFeedSynthese.mStartDate.getTime(), mStartDate.getTime());
            }
            else
            {
                result = Integer.compare(mPublicationArea, newsFeedSynthese.mPublicationArea);
            }
        }

        return result;
    }

    @Override
    public SynthesisNewsItem clone()
    {
        // Builds a new object and copies each field by hand rather than calling super.clone(), so
        // any field added to NewsFeedItem or here must also be added to this list, or clones will
        // lose it.
        SynthesisNewsItem clone = new SynthesisNewsItem();

        clone.mDate = mDate;
        clone.mTemplateType = mTemplateType;
        clone.mType = mType;
        clone.mTitle = mTitle;
        clone.mText = mText;
        clone.mLinkValue = mLinkValue;
        clone.mLinkParameters = mLinkParameters;
        clone.mImageId = mImageId;
        clone.mCampaignId = mCampaignId;
        clone.mItemOrigin = mItemOrigin;
        clone.mRead = mRead;
        clone.mRemoved = mRemoved;
        clone.mPushId = mPushId;
        clone.mStartDate = mStartDate;
        clone.mEndDate = mEndDate;
        clone.mPublicationArea = mPublicationArea;

        return clone;
    }

    @Override
    @JsonIgnore
    public EqualsBuilder getEqualsBuilder(NewsFeedItem item)
    {
        EqualsBuilder eb = super.getEqualsBuilder(item);
        if (item instanceof SynthesisNewsItem)
        {
            SynthesisNewsItem synthesisNewsItem = (SynthesisNewsItem) item;
            // The area is compared only when the other item is also a SynthesisNewsItem; against a
            // plain NewsFeedItem, the parent's fields alone decide.
            eb.append(mPublicationArea, synthesisNewsItem.mPublicationArea);
        }

        return eb;
    }

    @Override
    @JsonIgnore
    public HashCodeBuilder getHashCodeBuilder()
    {
        HashCodeBuilder hash = super.getHashCodeBuilder();
        // Adding the area keeps the hash consistent with getEqualsBuilder, so two items that
        // differ only by area do not have to collide.
        hash.append(mPublicationArea);
        return hash;
    }

    @Override
    public void writeToParcel(Parcel aParcel, int flags)
    {
        super.writeToParcel(aParcel, flags);
        // Written last so that the parcel constructor can read it right after super(in).
        aParcel.writeInt(mPublicationArea);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
