package fr.caldetro.android.customerarea.core.network.models.cms;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A configurable text of the CMS ("textes_parametrables"), found by id or by type. An absent key
 * leaves id at 0 and the strings null.
 */
public class CMSMutableText {

    @JsonProperty("id")
    private int mId;

    @JsonProperty("type")
    private String mType;

    @JsonProperty("texte")
    private String mText;

    @JsonProperty("date_modified")
    private String mDateModified;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    /**
     * Never null, so that lookups by type can compare it directly.
     */
    public String getType() {
        return mType != null ? mType : "";
    }

    public void setType(String type) {
        mType = type;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getDateModified() {
        return mDateModified;
    }

    public void setDateModified(String dateModified) {
        mDateModified = dateModified;
    }
}
