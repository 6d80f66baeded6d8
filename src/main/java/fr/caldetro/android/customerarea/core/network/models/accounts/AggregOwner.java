/*
 * Jackson model of a card holder whose single name field is filled from either the libittdendst
 * key or the nom key; the key read last wins.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonSetter;

public class AggregOwner {
    private String mName;

    @JsonSetter("libittdendst")
    public void setLibittdendst(String name) {
        setCprsName(name);
    }

    @JsonSetter("nom")
    public void setCprsName(String mName) {
        this.mName = mName;
    }


    public String getName() {
        return mName;
    }
}
