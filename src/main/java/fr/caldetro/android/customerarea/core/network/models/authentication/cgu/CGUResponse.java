/*
 * Holds a JSON response that Jackson fills through the annotated private fields: the inherited
 * error data plus two strings read from versionCGS and topCgs, each left null when its key is
 * missing.
 */
package fr.caldetro.android.customerarea.core.network.models.authentication.cgu;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class CGUResponse extends BaseResponseWithError {

    @JsonProperty("versionCGS")
    private String mVersionCGS;
    /**
     * The JSON key is topCgs in this exact casing, so renaming the field or its accessors does not
     * change what is read.
     */
    @JsonProperty("topCgs")
    private String mTopCGS;

    public String getVersionCGS() {
        return mVersionCGS;
    }

    public void setVersionCGS(final String versionCGS) {
        this.mVersionCGS = versionCGS;
    }

    public String getTopCGS() {
        return mTopCGS;
    }

    public void setTopCGS(final String topCGS) {
        this.mTopCGS = topCGS;
    }
}
