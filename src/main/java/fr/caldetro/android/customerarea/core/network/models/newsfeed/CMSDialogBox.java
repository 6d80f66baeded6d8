/*
 * Holds a dialog box's content as read from JSON by Jackson: a title, a message, a deeplink and an
 * optional display window whose dates arrive as "yyyy-MM-dd" strings. Dates are stored as Date but
 * read and written through the getters and setters as epoch milliseconds. The type field has no
 * JSON annotation and starts at 3 until setType changes it.
 */
package fr.caldetro.android.customerarea.core.network.models.newsfeed;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class CMSDialogBox
{
    @JsonProperty("titre")
    private String mTitle;

    @JsonProperty("texte")
    private String mMessage;

    @JsonProperty("deeplink")
    private String mLink;

    /**
     * Only the day is parsed, so the stored instant is midnight of that day in the mapper's time
     * zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    @JsonProperty("date_debut")
    private Date mStartDate;

    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    @JsonProperty("date_fin")
    private Date mEndDate;

    private int mType = 3;

    /**
     * @return title
     */
    public String getTitle()
    {
        return mTitle;
    }

    /**
     * @return message
     */
    public String getMessage()
    {
        return mMessage;
    }

    /**
     * @return link
     */
    public String getLink()
    {
        return mLink;
    }

    /**
     * @return type
     */
    public int getType()
    {
        return mType;
    }

    /**
     * @return start date
     */
    public long getStartDate()
    {
        // A missing date reads as 0, so an absent "date_debut" and a date at the epoch both give
        // 0.
        return mStartDate == null ? 0 : mStartDate.getTime();
    }

    /**
     * @return end date
     */
    public long getEndDate()
    {
        return mEndDate == null ? 0 : mEndDate.getTime();
    }

    public void setTitle(String pTitle)
    {
        this.mTitle = pTitle;
    }

    public void setMessage(String pMessage)
    {
        this.mMessage = pMessage;
    }

    public void setLink(String pLink)
    {
        this.mLink = pLink;
    }

    public void setStartDate(long pStartDate)
    {
        // Always wraps the value in a new Date, so setStartDate(0) stores the epoch instead of
        // clearing the field; getStartDate still returns 0.
        this.mStartDate = new Date(pStartDate);
    }

    public void setEndDate(long pEndDate)
    {
        this.mEndDate = new Date(pEndDate);
    }

    public void setType(int pType)
    {
        this.mType = pType;
    }
}
