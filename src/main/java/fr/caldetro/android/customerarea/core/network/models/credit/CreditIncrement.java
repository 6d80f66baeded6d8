/*
 * Holds one string value that Jackson reads from the "tranDEBL" key, with a plain getter and
 * setter.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreditIncrement {
    @JsonProperty("tranDEBL")
    private String mValue;

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }
}
