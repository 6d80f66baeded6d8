package fr.caldetro.android.customerarea.core.common.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A device security (Talratia) setting of the CMS: one score or threshold value under its key.
 */
public class TalratiaCode {

    @JsonProperty("score")
    private Integer mScore;

    public Integer getScore() {
        return mScore;
    }

    public void setScore(Integer score) {
        mScore = score;
    }
}
