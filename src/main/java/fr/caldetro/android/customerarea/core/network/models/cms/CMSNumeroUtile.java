/*
 * Models one node of a CMS tree: an id, a title, content, two picto strings and a xiti tag, plus a
 * "fils" list of child nodes of the same type. Jackson builds the whole tree recursively from
 * nested JSON, and the getters and setters only expose the fields.
 */
package fr.caldetro.android.customerarea.core.network.models.cms;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CMSNumeroUtile {
    @JsonProperty("id")
    private int mId;

    @JsonProperty("title")
    private String mTitle;

    @JsonProperty("content")
    private String mContent;

    @JsonProperty("picto")
    private String mPicto;

    @JsonProperty("picto_retina")
    private String mPictoRetina;

    @JsonProperty("xiti")
    private String mTagXiti;

    /**
     * Children use this same class, so the nesting depth follows the JSON; with no initializer the
     * list stays null when the key is absent.
     */
    @JsonProperty("fils")
    private List<CMSNumeroUtile> mNumeroUtileList;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getPicto() {
        return mPicto;
    }

    public void setPicto(String picto) {
        mPicto = picto;
    }

    public String getPictoRetina() {
        return mPictoRetina;
    }

    public void setPictoRetina(String pictoRetina) {
        mPictoRetina = pictoRetina;
    }

    public String getTagXiti() {
        return mTagXiti;
    }

    public void setTagXiti(String tagXiti) {
        mTagXiti = tagXiti;
    }

    public List<CMSNumeroUtile> getNumeroUtileList() {
        return mNumeroUtileList;
    }

    public void setNumeroUtileList(List<CMSNumeroUtile> numeroUtileList) {
        mNumeroUtileList = numeroUtileList;
    }
}
