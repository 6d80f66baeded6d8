/*
 * Holds four yes/no flags for one operation, stored as the values of the rights map built in
 * LoginResponse. The fields are primitive booleans, so any flag missing from the JSON reads as
 * false rather than null, and callers cannot tell an absent flag from one that is explicitly
 * false.
 */
package fr.caldetro.android.customerarea.core.network.models.authentication.login;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginRightCode {
    @JsonProperty("topHabil")
    private boolean mTopHabil;

    @JsonProperty("topRaisonProCli")
    private boolean mTopRaisonProCli;

    @JsonProperty("topRaisonContrat")
    private boolean mTopRaisonContrat;

    @JsonProperty("topRaisonBloope")
    private boolean mTopRaisonBloope;

    public boolean isTopHabil() {
        return mTopHabil;
    }

    public void setTopHabil(boolean pTopHabil) {
        mTopHabil = pTopHabil;
    }

    public boolean isTopRaisonProCli() {
        return mTopRaisonProCli;
    }

    public void setTopRaisonProCli(boolean pTopRaisonProCli) {
        mTopRaisonProCli = pTopRaisonProCli;
    }

    public boolean isTopRaisonContrat() {
        return mTopRaisonContrat;
    }

    public void setTopRaisonContrat(boolean pTopRaisonContrat) {
        mTopRaisonContrat = pTopRaisonContrat;
    }

    public boolean isTopRaisonBloope() {
        return mTopRaisonBloope;
    }

    public void setTopRaisonBloope(boolean pTopRaisonBloope) {
        mTopRaisonBloope = pTopRaisonBloope;
    }
}
