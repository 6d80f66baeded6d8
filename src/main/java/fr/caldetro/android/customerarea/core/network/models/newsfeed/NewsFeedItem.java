package fr.caldetro.android.customerarea.core.network.models.newsfeed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemOrigin;
import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemTemplate;
import fr.caldetro.android.customerarea.core.common.utils.HashCodeUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.joda.time.DateTime;

/**
 * News feed entry as shown to the user. Equality and hashing use only mDate, mType and mText, and
 * natural order is newest first. As a Parcelable, its field order is fixed jointly by
 * writeToParcel and the Parcel constructor.
 */
public class NewsFeedItem implements Comparable<NewsFeedItem>, Parcelable
{
    public static final Creator<NewsFeedItem> CREATOR = new Creator<NewsFeedItem>()
    {
        @NonNull
        @Override
        public NewsFeedItem createFromParcel(Parcel in)
        {
            return new NewsFeedItem(in);
        }

        @NonNull
        @Override
        public NewsFeedItem[] newArray(int size)
        {
            return new NewsFeedItem[size];
        }
    };
    protected long mDate;
    protected NewsFeedItemTemplate mTemplateType;
    protected NewsFeedItemType mType;
    protected String mTitle;
    protected String mText;
    protected String mLinkValue;
    protected int mImageId;
    protected String mCampaignId;
    /**
     * Starts as an empty map, so the no-arg constructor never yields null here. The long-date
     * constructors and setLinkParameters may still store null.
     */
    protected Map<String, String> mLinkParameters = new HashMap<>();
    protected NewsFeedItemOrigin mItemOrigin;
    protected boolean mRead = false;
    protected boolean mRemoved = false;
    protected String mPushId;
    protected boolean mDialogBoxDisplayed;

    /**
     * Day-only pattern: any time part is dropped when these dates are written as JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    protected Date mStartDate;

    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    protected Date mEndDate;

    /**
     * Pop up flag
     */
    protected String mDialogBox;

    /**
     * Constructor
     */
    public NewsFeedItem()
    {
    }

    /**
     * Constructeur
     *
     * @param date          long
     * @param template      mTemplateType
     * @param text          string
     * @param linkValue     string
     * @param linkParameters map
     * @param imageId       int
     * @param campaignId    string
     * @param itemOrigin    mItemOrigin
     * @param isDialogBoxOk is dialog box
     */
    public NewsFeedItem(long date, NewsFeedItemTemplate template, String text, String linkValue,
                        Map<String, String> linkParameters, int imageId, String campaignId,
                        NewsFeedItemOrigin itemOrigin, String isDialogBoxOk)
    {
        mDate = date;
        mTemplateType = template;
        mText = text;
        mLinkValue = linkValue;
        // Keeps the caller's map rather than a copy, so later changes to that map show through.
        mLinkParameters = linkParameters;
        mImageId = imageId;
        mCampaignId = campaignId;
        mItemOrigin = itemOrigin;
        mRead = false;
        mRemoved = false;
        mDialogBox = isDialogBoxOk;
    }

    /**
     * Copy constructor
     *
     * @param newsFeedItem NewsFeedItem
     */
    public NewsFeedItem(@NonNull NewsFeedItem newsFeedItem)
    {
        mDate = newsFeedItem.mDate;
        mTemplateType = newsFeedItem.mTemplateType;
        mType = newsFeedItem.mType;
        mTitle = newsFeedItem.mTitle;
        mText = newsFeedItem.mText;
        mLinkValue = newsFeedItem.mLinkValue;
        // Shares the map with the source item, so each item sees the other's link parameter
        // changes.
        mLinkParameters = newsFeedItem.mLinkParameters;
        mImageId = newsFeedItem.mImageId;
        mCampaignId = newsFeedItem.mCampaignId;
        mItemOrigin = newsFeedItem.mItemOrigin;
        mRead = newsFeedItem.mRead;
        mRemoved = newsFeedItem.mRemoved;
        mPushId = newsFeedItem.mPushId;
        mDialogBox = newsFeedItem.mDialogBox;
        mDialogBoxDisplayed = newsFeedItem.mDialogBoxDisplayed;
        mStartDate = newsFeedItem.mStartDate;
        mEndDate = newsFeedItem.mEndDate;
    }

    /**
     * Constructeur depuis un Parcel
     *
     * @param in mParcel
     */
    public NewsFeedItem(@NonNull Parcel in)
    {
        // Fields must be read in exactly the order writeToParcel writes them; one mismatch shifts
        // every later value.
        mDate = in.readLong();

        //Un ordinal -1 correspond à une valeur null
        int templateOrdinal = in.readInt();
        // Enums travel as ordinals, so reordering or inserting constants in these enums changes
        // what existing parcels decode to.
        mTemplateType = templateOrdinal == -1 ? null : NewsFeedItemTemplate.values()[templateOrdinal];

        int typeOrdinal = in.readInt();
        mType = typeOrdinal == -1 ? null : NewsFeedItemType.values()[typeOrdinal];

        mTitle = in.readString();
        mText = in.readString();
        mLinkValue = in.readString();

        // A null map was written as size 0, so it always comes back as an empty map, never null.
        int mapSize = in.readInt();
        mLinkParameters = new HashMap<>(mapSize);
        String key;
        String value;
        for (int i = 0; i < mapSize; i++)
        {
            key = in.readString();
            value = in.readString();
            mLinkParameters.put(key, value);
        }

        mImageId = in.readInt();
        mCampaignId = in.readString();

        int originOrdinal = in.readInt();
        mItemOrigin = originOrdinal == -1 ? null : NewsFeedItemOrigin.values()[originOrdinal];

        mRead = in.readByte() != 0;
        mRemoved = in.readByte() != 0;
        mPushId = in.readString();
        mDialogBox = in.readString();
        mDialogBoxDisplayed = in.readByte() != 0;

        long startDate = in.readLong();
        // 0 stands for no date, so a date exactly at the epoch is read back as null.
        mStartDate = startDate == 0 ? null : new Date(startDate);
        long endDate = in.readLong();
        mEndDate = endDate == 0 ? null : new Date(endDate);
    }

    /**
     * Constructeur pour les messages de bienvenue et d'erreur
     *
     * @param type          mType
     * @param text          string
     * @param itemOrigin    mItemOrigin
     * @param isDialogBoxOk is dialog box
     */
    public NewsFeedItem(NewsFeedItemType type, String text, NewsFeedItemOrigin itemOrigin, String isDialogBoxOk)
    {
        // Stamped with the current time, which places these items at the top of the newest-first
        // order.
        this.mDate = new DateTime().getMillis();
        this.mType = type;
        this.mText = text;
        this.mRead = false;
        this.mRemoved = false;
        this.mItemOrigin = itemOrigin;
        this.mDialogBox = isDialogBoxOk;
    }

    /**
     * Constructeur sans dialog box
     *
     * @param title         string
     * @param linkValue     string
     * @param type          mType
     * @param text          string
     * @param itemOrigin    mItemOrigin
     */
    public NewsFeedItem(String title, String linkValue, NewsFeedItemType type, String text, NewsFeedItemOrigin itemOrigin)
    {
        // Delegates with a null dialog box flag, so showDialogBox is false for these items.
        this(type, text, linkValue, itemOrigin, null);
        this.mTitle = title;
    }

    /**
     * Constructeur pour les messages de bienvenue et d'erreur
     *
     * @param type          mType
     * @param text          string
     * @param linkValue     string
     * @param itemOrigin    mItemOrigin
     * @param isDialogBoxOk is dialog box
     */
    public NewsFeedItem(NewsFeedItemType type, String text, String linkValue, NewsFeedItemOrigin itemOrigin, String isDialogBoxOk)
    {
        this(type, text, itemOrigin, isDialogBoxOk);
        this.mLinkValue = linkValue;
    }

    /**
     * @param date          long
     * @param template      mTemplateType
     * @param text          string
     * @param linkValue     string
     * @param linkParameters map
     * @param imageId       int
     * @param campaignId    string
     * @param itemOrigin    mItemOrigin
     * @param isDialogBoxOk is dialog box
     * @param pStartDate    start date
     * @param pEndDate      end date
     */
    public NewsFeedItem(long date, NewsFeedItemTemplate template, String text, String linkValue,
                        Map<String, String> linkParameters, int imageId, String campaignId,
                        NewsFeedItemOrigin itemOrigin, String isDialogBoxOk, long pStartDate, long pEndDate)
    {
        this(date, template, text, linkValue, linkParameters, imageId, campaignId, itemOrigin, isDialogBoxOk);
        // 0 means absent, matching the 0 that getStartDate and getEndDate return for null.
        mStartDate = pStartDate == 0 ? null : new Date(pStartDate);
        mEndDate = pEndDate == 0 ? null : new Date(pEndDate);
    }

    /**
     * @param title         string
     * @param text          string
     * @param templateType  mTemplateType
     * @param imageId       int
     * @param linkValue     string
     * @param itemOrigin    mItemOrigin
     * @param isDialogBoxOk is dialog box
     * @param pStartDate    start date
     * @param pEndDate      end date
     */
    public NewsFeedItem(String title, String text, NewsFeedItemTemplate templateType, int imageId, String linkValue,
                        NewsFeedItemOrigin itemOrigin, String isDialogBoxOk, long pStartDate, long pEndDate)
    {
        // Passes a null type, so getTemplateType depends only on the template set below.
        this(null, text, itemOrigin, isDialogBoxOk);
        mTitle = title;
        mTemplateType = templateType;
        mImageId = imageId;
        mLinkValue = linkValue;
        mStartDate = pStartDate == 0 ? null : new Date(pStartDate);
        mEndDate = pEndDate == 0 ? null : new Date(pEndDate);
    }

    /**
     * @param title         string
     * @param text          string
     * @param templateType  mTemplateType
     * @param imageId       int
     * @param linkValue     string
     * @param itemOrigin    mItemOrigin
     * @param isDialogBoxOk is dialog box
     * @param pStartDate    start date
     * @param pEndDate      end date
     */
    public NewsFeedItem(String title, String text, NewsFeedItemTemplate templateType, int imageId, String linkValue,
                        NewsFeedItemOrigin itemOrigin, String isDialogBoxOk, Date pStartDate, Date pEndDate)
    {
        this(null, text, itemOrigin, isDialogBoxOk);
        mTitle = title;
        mTemplateType = templateType;
        mImageId = imageId;
        mLinkValue = linkValue;
        mStartDate = pStartDate;
        mEndDate = pEndDate;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int compareTo(@Nullable NewsFeedItem o)
    {
        return getCompareTo(o);
    }

    /**
     * Order rules: newer mDate first. On equal mDate, a newer start date comes first when both
     * items have one. Otherwise texts sort ascending, with empty text first. A null argument
     * returns 1.
     */
    @JsonIgnore
    public int getCompareTo(@Nullable NewsFeedItem o)
    {
        if (o == null)
        {
            return 1;
        }

        // The arguments are swapped so larger timestamps come first; for example, 2000 sorts
        // before 1000.
        int cmp = Long.compare(o.getDate(), mDate);
        if (cmp == 0 && mStartDate != null && o.mStartDate != null)
        {
            // Returns here without the text tie-break, even when both start dates are equal.
            return Long.compare(o.mStartDate.getTime(), mStartDate.getTime());
        }

        if (cmp == 0)
        {
            cmp = compareText(mText, o.getText());
        }

        return cmp;
    }

    /**
     * Comparaison des textes
     *
     * @param text      string
     * @param otherText string
     * @return integer
     */
    private int compareText(String text, String otherText)
    {
        // Null and empty text count as equal and sort before any non-empty text.
        if (TextUtils.isEmpty(text))
        {
            return TextUtils.isEmpty(otherText) ? 0 : -1;
        }

        if (TextUtils.isEmpty(otherText))
        {
            return 1;
        }

        return text.compareTo(otherText);
    }

    @Override
    public int hashCode()
    {
        return getHashCodeBuilder().toHashCode();
    }

    /**
     * Génération des builders pour la méthode hashCode
     */
    @JsonIgnore
    public HashCodeBuilder getHashCodeBuilder()
    {
        // commons-lang requires both seeds to be odd. The appended fields must stay in step with
        // getEqualsBuilder.
        return new HashCodeBuilder(HashCodeUtils.PRIME_NUMBER_ONE, HashCodeUtils.PRIME_NUMBER_TWO)
            .append(mDate)
            .append(mType)
            .append(mText);
    }

    @Override
    public boolean equals(Object object)
    {
        // instanceof lets subclass instances compare equal on the three shared fields.
        if (!(object instanceof NewsFeedItem))
        {
            return false;
        }
        if (object == this)
        {
            return true;
        }

        return getEqualsBuilder((NewsFeedItem) object).isEquals();
    }

    /**
     * Génération des buiders pour la méthode equals
     */
    @JsonIgnore
    public EqualsBuilder getEqualsBuilder(NewsFeedItem newsFeedItem)
    {
        return new EqualsBuilder()
            .append(mDate, newsFeedItem.mDate)
            .append(mType, newsFeedItem.mType)
            .append(mText, newsFeedItem.mText);
    }

    /**
     * @return la date d'ajout de l'news feed
     */
    public long getDate()
    {
        return mDate;
    }

    public void setDate(long date)
    {
        mDate = date;
    }

    /**
     * @return le texte de l'news feed
     */
    public String getText()
    {
        return mText;
    }

    /**
     * @return si l'news feed a un lien ou non
     */
    public boolean hasLink()
    {
        // Null and empty links both count as having no link.
        return !TextUtils.isEmpty(mLinkValue);
    }

    /**
     * @return le lien de l'news feed
     */
    public String getLinkValue()
    {
        return mLinkValue;
    }

    /**
     * @param linkValue string
     */
    public void setLinkValue(String linkValue)
    {
        this.mLinkValue = linkValue;
    }

    /**
     * @return Le paramètre du lien de l'news feed
     */
    public Map<String, String> getLinkParameters()
    {
        return mLinkParameters;
    }

    public void setLinkParameters(Map<String, String> linkParameters)
    {
        this.mLinkParameters = linkParameters;
    }

    /**
     * @return true si l'news feed a été lue
     */
    public boolean isRead()
    {
        return mRead;
    }

    /**
     * @param read Marque l'news feed comme lue
     */
    public void setRead(boolean read)
    {
        this.mRead = read;
    }

    /**
     * @return Champs pour gérer les notifications push
     */
    public String getPushId()
    {
        return mPushId;
    }

    /**
     * @param pushId Receuille l'identifiant pour la notification push
     */
    public void setPushId(String pushId)
    {
        this.mPushId = pushId;
    }

    /**
     * @return le template de l'news feed
     */
    public NewsFeedItemTemplate getTemplateType()
    {
        // An explicit template wins. Otherwise the type's default template is used, and the result
        // is null when neither is set.
        return mTemplateType != null ? mTemplateType : mType != null ? mType.getTemplateType() : null;
    }

    /**
     * @return le type de l'news feed
     */
    public NewsFeedItemType getType()
    {
        return mType;
    }

    /**
     * @return le titre de l'news feed
     */
    public String getTitle()
    {
        return mTitle;
    }

    /**
     * @return le type d'origine de l'news feed
     */
    public NewsFeedItemOrigin getItemOrigin()
    {
        return mItemOrigin;
    }

    /**
     * @param itemOrigin NewsFeedItemOrigin
     */
    public void setItemOrigin(NewsFeedItemOrigin itemOrigin)
    {
        this.mItemOrigin = itemOrigin;
    }

    /**
     * @return true if isRemoved
     */
    public boolean isRemoved()
    {
        return mRemoved;
    }

    /**
     * @param removed Manage la supression de l'news feed
     */
    public void setRemoved(boolean removed)
    {
        this.mRemoved = removed;
    }

    /**
     * @return Retourne l'id de l'image
     */
    public int getImageId()
    {
        return mImageId;
    }

    /**
     * @return l'id de campagne
     */
    public String getCampaignId()
    {
        return mCampaignId;
    }

    /**
     * @param id Genère l'id de campagne
     */
    public void setCampaignId(String id)
    {
        this.mCampaignId = id;
    }

    /**
     * @return dialog box infos
     */
    public String getDialogBox()
    {
        return mDialogBox;
    }

    /**
     * @param pDialogBox dialog box infos
     */
    public void setDialogBox(String pDialogBox)
    {
        this.mDialogBox = pDialogBox;
    }

    /**
     * @return true si dialog box affichée
     */
    public boolean isDialogBoxDisplayed()
    {
        return mDialogBoxDisplayed;
    }

    /**
     * @param pDialogBoxDisplayed true si dialog box affichée
     */
    public void setDialogBoxDisplayed(boolean pDialogBoxDisplayed)
    {
        this.mDialogBoxDisplayed = pDialogBoxDisplayed;
    }

    public void setType(NewsFeedItemType mType)
    {
        this.mType = mType;
    }

    /**
     * @param title title newsFeed
     */
    public void setTitle(String title)
    {
        this.mTitle = title;
    }

    /**
     * @return true si la pop up doit etre affichée
     */
    public boolean showDialogBox()
    {
        // Case-sensitive: only exactly "O" shows the pop-up, so "o" or "OUI" do not.
        return !TextUtils.isEmpty(getDialogBox()) && getDialogBox().equals("O");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags)
    {
        // This write order is the wire format the Parcel constructor reads back. Add any new field
        // at the same position in both.
        dest.writeLong(mDate);

        //-1 est écrit à la place d'une valeur null
        dest.writeInt(mTemplateType == null ? -1 : mTemplateType.ordinal());
        dest.writeInt(mType == null ? -1 : mType.ordinal());
        dest.writeString(mTitle);
        dest.writeString(mText);
        dest.writeString(mLinkValue);
        // A null map is written as size 0 followed by no entries.
        dest.writeInt(mLinkParameters == null ? 0 : mLinkParameters.size());
        if (mLinkParameters != null)
        {
            for (Map.Entry<String, String> stringStringEntry : mLinkParameters.entrySet())
            {
                dest.writeString(stringStringEntry.getKey());
                dest.writeString(stringStringEntry.getValue());
            }
        }
        dest.writeInt(mImageId);
        dest.writeString(mCampaignId);
        //-1 est écrit à la place d'une valeur null
        dest.writeInt(mItemOrigin != null ? mItemOrigin.ordinal() : -1);
        dest.writeByte((byte) (mRead ? 1 : 0));
        dest.writeByte((byte) (mRemoved ? 1 : 0));
        dest.writeString(mPushId);
        dest.writeString(mDialogBox);
        dest.writeByte((byte) (mDialogBoxDisplayed ? 1 : 0));
        // Null dates are written as 0, the same sentinel the reader turns back into null.
        dest.writeLong(mStartDate == null ? 0 : mStartDate.getTime());
        dest.writeLong(mEndDate == null ? 0 : mEndDate.getTime());
    }

    @NonNull
    @Override
    public NewsFeedItem clone()
    {
        // The copy shares the link parameter map and the Date instances with this item.
        NewsFeedItem copy = new NewsFeedItem();

        copy.mDate = mDate;
        copy.mTemplateType = mTemplateType;
        copy.mType = mType;
        copy.mTitle = mTitle;
        copy.mText = mText;
        copy.mLinkValue = mLinkValue;
        copy.mLinkParameters = mLinkParameters;
        copy.mImageId = mImageId;
        copy.mCampaignId = mCampaignId;
        copy.mItemOrigin = mItemOrigin;
        copy.mRead = mRead;
        copy.mRemoved = mRemoved;
        copy.mPushId = mPushId;
        copy.mDialogBox = mDialogBox;
        copy.mDialogBoxDisplayed = mDialogBoxDisplayed;
        copy.mStartDate = mStartDate;
        copy.mEndDate = mEndDate;

        return copy;
    }

    /**
     * @return la date de debut de l'actu
     */
    public long getStartDate()
    {
        // A missing start date is reported as 0 rather than null.
        return mStartDate == null ? 0 : mStartDate.getTime();
    }

    /**
     * @return la date de fin de l'actu
     */
    public long getEndDate()
    {
        return mEndDate == null ? 0 : mEndDate.getTime();
    }

}
