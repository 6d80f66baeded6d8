/*
 * Single-field JSON model holding the integer read from "codetacrt", which stays 0 when that key
 * is absent.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregActivity {
    @JsonProperty("codetacrt") private int mCodetacrt;

    public int getCodetacrt() {
        return mCodetacrt;
    }

    public void setCodetacrt(int _codetacrt) {
        mCodetacrt = _codetacrt;
    }
}
