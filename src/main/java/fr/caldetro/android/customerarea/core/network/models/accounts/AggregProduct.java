/*
 * Jackson model of a product with a long and a short label, each accepted under two JSON keys
 * through private setters. When both keys appear, the one read last wins.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonSetter;

public class AggregProduct {
    private String mLabel;
    private String mShortLabel;

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public String getShortLabel() {
        return mShortLabel;
    }

    @JsonSetter("liblonprdcml")
    private void setLiblonprdcml(String label) {
        setLabel(label);
    }

    @JsonSetter("libelle_long")
    private void setLibelleLong(String label) {
        setLabel(label);
    }

    /**
     * Only the long label has a public setter; the short label is set solely by these two Jackson
     * setters.
     */
    @JsonSetter("libcouprdcml")
    private void setLibcouprdcml(String label) {
        this.mShortLabel = label;
    }

    @JsonSetter("libelle_court")
    private void setLibelleCourt(String label) {
        this.mShortLabel = label;
    }
}
