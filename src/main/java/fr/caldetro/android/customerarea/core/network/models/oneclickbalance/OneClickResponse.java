package fr.caldetro.android.customerarea.core.network.models.oneclickbalance;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Header of a one-click balance reply, holding a timestamp and a result code. Both are kept as raw
 * strings, and null fields are omitted when serialised.
 */
@JsonInclude (JsonInclude.Include.NON_NULL)

public class OneClickResponse implements Serializable
{

    // Stored exactly as received; no date format is checked here.
    @JsonProperty ("datetime")
    private String mDatetime;

    @JsonProperty ("code")
    private String mCode;

    /**
     * These constructor is required to be instantiable in jackson
     */
    public OneClickResponse ()
    {
        super ();
    }

    /**
     * Gets the mDatetime
     *
     * @return the mDatetime
     */
    @JsonProperty ("datetime")
    public String getDatetime ()
    {
        return this.mDatetime;
    }

    /**
     * Sets the mDatetime
     *
     * @param mDatetime the mDatetime to set
     */
    @JsonProperty ("datetime")
    public void setDatetime (String mDatetime)
    {
        this.mDatetime = mDatetime;
    }

    /**
     * Gets the mCode
     *
     * @return the mCode
     */
    @JsonProperty ("code")
    public String getCode ()
    {
        return this.mCode;
    }

    /**
     * Sets the mCode
     *
     * @param mCode the mCode to set
     */
    @JsonProperty ("code")
    public void setCode (String mCode)
    {
        this.mCode = mCode;
    }
}
