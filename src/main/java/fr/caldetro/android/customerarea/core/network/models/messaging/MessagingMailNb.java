/*
 * Response carrying a mail count read from the JSON field nbEmail, alongside the error fields of
 * its base class; the count stays 0 when the field is absent.
 */
package fr.caldetro.android.customerarea.core.network.models.messaging;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * Model containing a number of mails.
 */
public class MessagingMailNb extends BaseResponseWithError {

    @JsonProperty("nbEmail")
    private int mMailNb;

    public int getMailNb() {
        return mMailNb;
    }

    public void setMailNb(int mMailNb) {
        this.mMailNb = mMailNb;
    }

}
