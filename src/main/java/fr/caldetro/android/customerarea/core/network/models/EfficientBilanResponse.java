/*
 * A Jackson response model that adds a boolean enregistrDonnees flag to the inherited error
 * fields. The flag stays false when the JSON omits it.
 */
package fr.caldetro.android.customerarea.core.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EfficientBilanResponse extends BaseResponseWithError
{
    @JsonProperty("enregistrDonnees")
    private boolean enregistrDonnees;

    public boolean getEnregistrDonnees()
    {
        return enregistrDonnees;
    }

    public void setEnregistrDonnees(boolean enregistrDonnees)
    {
        this.enregistrDonnees = enregistrDonnees;
    }

}
