/*
 * JSON model with a single label, read or written under the "libelle" key.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregAccountLabelParams {
    @JsonProperty("libelle") private String mLabel;

    /**
     * The no-argument constructor lets Jackson create the object before it fills mLabel.
     */
    public AggregAccountLabelParams() {
    }

    public AggregAccountLabelParams(String mLabel) {
        this.mLabel = mLabel;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String _label) {
        mLabel = _label;
    }
}
