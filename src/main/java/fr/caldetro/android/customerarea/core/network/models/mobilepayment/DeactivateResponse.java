/*
 * Jackson fills the public retour string from the JSON key "retour"; nothing else is mapped.
 */
package fr.caldetro.android.customerarea.core.network.models.mobilepayment;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Response de deactivateMobilePAyment
 *
 */
public class DeactivateResponse {

    @JsonProperty("retour")
    public String retour;
}
