/*
 * Holds one CMS entry that pairs a find string with a replace string, along with its numeric id
 * and a modification date kept as raw text. Jackson fills each field from its JSON key, and the
 * getters and setters only read and write those fields.
 */
package fr.caldetro.android.customerarea.core.network.models.cms;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CMSMessageErreur {

    @JsonProperty("id")
    private int mId;

    @JsonProperty("find")
    private String mFind;

    @JsonProperty("replace")
    private String mReplace;

    @JsonProperty("date_modified")
    private String mDateModified;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getFind() {
        return mFind;
    }

    public void setFind(String find) {
        mFind = find;
    }

    public String getReplace() {
        return mReplace;
    }

    public void setReplace(String replace) {
        mReplace = replace;
    }

    public String getDateModified() {
        return mDateModified;
    }

    public void setDateModified(String dateModified) {
        mDateModified = dateModified;
    }
}
