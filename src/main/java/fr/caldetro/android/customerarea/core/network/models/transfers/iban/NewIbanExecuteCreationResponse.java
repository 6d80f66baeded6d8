/*
 * Wraps the enregNewIban object from the response to executing an IBAN creation. The getter
 * returns null if that key is absent, so check it before reading the record.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers.iban;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * @brief NewIbanExecuteCreationResponse class
 */
public class NewIbanExecuteCreationResponse extends BaseResponseWithError {

    @JsonProperty("enregNewIban")
    private NewIbanExecuteCreation mNewIbanRecord;

    public NewIbanExecuteCreation getNewIbanRecord() {
        return mNewIbanRecord;
    }
}
