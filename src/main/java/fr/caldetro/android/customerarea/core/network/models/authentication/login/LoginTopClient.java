/*
 * Holds five client-level flags from the topClient part of a login response, read by Jackson. They
 * are Boolean objects, so an absent or null key leaves null, a third state beside true and false.
 * Unboxing such a value, as in if (getTopMif()), throws NullPointerException, whereas
 * Boolean.TRUE.equals(getTopMif()) gives false for null.
 */
package fr.caldetro.android.customerarea.core.network.models.authentication.login;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginTopClient {
    @JsonProperty("topMif")
    private Boolean mTopMif;

    @JsonProperty("banquePrivee")
    private Boolean mBanquePrivee;

    @JsonProperty("isBourse")
    private Boolean mIsBourse;

    @JsonProperty("topCLP")
    private Boolean mTopCLP;

    @JsonProperty("topDemat")
    private Boolean mTopDemat;

    public Boolean getTopMif() {
        return mTopMif;
    }

    public void setTopMif(Boolean pTopMif) {
        mTopMif = pTopMif;
    }

    public Boolean getBanquePrivee() {
        return mBanquePrivee;
    }

    public void setBanquePrivee(Boolean pBanquePrivee) {
        mBanquePrivee = pBanquePrivee;
    }

    public Boolean getIsBourse() {
        return mIsBourse;
    }

    public void setIsBourse(Boolean pIsBourse) {
        mIsBourse = pIsBourse;
    }

    public Boolean getTopCLP() {
        return mTopCLP;
    }

    public void setTopCLP(Boolean pTopCLP) {
        mTopCLP = pTopCLP;
    }

    public Boolean getTopDemat() {
        return mTopDemat;
    }

    public void setTopDemat(Boolean pTopDemat) {
        mTopDemat = pTopDemat;
    }
}
