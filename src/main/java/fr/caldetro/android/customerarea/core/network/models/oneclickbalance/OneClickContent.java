/*
 * Keeps a balance and an outstanding amount as raw strings in hundredths of a euro, each with its
 * own sign string, plus an operation count. The displayable getters format the magnitude with
 * French separators and prefix only a "-" sign. getSoldeInEuro and getEncoursAsDouble parse sign
 * and amount together into euros. On unparseable input the display getters return the raw string,
 * and the numeric getters return 0 or null.
 */
package fr.caldetro.android.customerarea.core.network.models.oneclickbalance;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class OneClickContent implements Serializable
{
    /**
     * Divisor from hundredths to euros: "1050" gives 10.5.
     */
    private static final double ONE_HUNDRED = 100.0;

    @JsonProperty("solde")
    private String solde;

    @JsonProperty("signeSolde")
    private String signeSolde;

    @JsonProperty("topEncours")
    private String topEncours;

    @JsonProperty("encours")
    private String encours;

    @JsonProperty("signeEncours")
    private String signeEncours;

    @JsonProperty("nbOperations")
    private String nbOperations;

    @JsonProperty("solde")
    public String getSolde() {
        return solde;
    }

    @JsonProperty("solde")
    public void setSolde(String solde) {
        this.solde = solde;
    }

    @JsonProperty("signeSolde")
    public String getSigneSolde() {
        return signeSolde;
    }

    @JsonProperty("signeSolde")
    public void setSigneSolde(String signeSolde) {
        this.signeSolde = signeSolde;
    }

    @JsonProperty("topEncours")
    public String getTopEncours() {
        return topEncours;
    }

    @JsonProperty("topEncours")
    public void setTopEncours(String topEncours) {
        this.topEncours = topEncours;
    }

    @JsonProperty("encours")
    public String getEncours() {
        return encours;
    }

    @JsonProperty("encours")
    public void setEncours(String encours) {
        this.encours = encours;
    }

    @JsonProperty("signeEncours")
    public String getSigneEncours() {
        return signeEncours;
    }

    @JsonProperty("signeEncours")
    public void setSigneEncours(String signeEncours) {
        this.signeEncours = signeEncours;
    }

    @JsonProperty("nbOperations")
    public String getNbOperations() {
        return nbOperations;
    }

    @JsonProperty("nbOperations")
    public void setNbOperations(String nbOperations) {
        this.nbOperations = nbOperations;
    }

    /**
     * Only an exact "-" is kept; "+", null or any other value gives an empty prefix.
     */
    public String getDisplayableSigneSolde() {
        return "-".equals(signeSolde) ? signeSolde : "";
    }
    public String getDisplayableSigneEncours() {
        return "-".equals(signeEncours) ? signeEncours : "";
    }
    /**
     * Example: "123456" with sign "-" gives "-1 234,56 €". A null solde raises
     * NullPointerException and a non-numeric one raises NumberFormatException; both return solde
     * unchanged, without the euro suffix.
     */
    public String getDisplayableSolde() {
        try {
            double soldeValue = Double.parseDouble(solde);
            return (getDisplayableSigneSolde() + convertToFormattedDoubleEuro(soldeValue) + " €");
        } catch (NumberFormatException | NullPointerException e) {
            return solde;
        }
    }
    public String getDisplayableEncours() {
        try {
            double encoursValue = Double.parseDouble(encours);
            return (getDisplayableSigneEncours() + convertToFormattedDoubleEuro(encoursValue) + " €");
        } catch (NumberFormatException | NullPointerException e) {
            return encours;
        }
    }

    private String convertToFormattedDoubleEuro(double valeur) {
        // Separators are set explicitly so the output does not rest on the locale's own grouping
        // character.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.FRANCE);
        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator(' ');
        // Groups digits by three and keeps at least one integer digit and exactly two decimals: 50
        // becomes "0,50".
        return new DecimalFormat("###,###,###,###,##0.00", symbols).format(valeur / ONE_HUNDRED);
    }

    public String getSoldeString() {
        return (signeSolde + solde);
    }

    /**
     * Sign and amount parse as one string, so "-" and "1050" give -10.5. Anything parseDouble
     * rejects, such as text built from a null part, returns 0.
     */
    public double getSoldeInEuro() {
        double valeur;
        try {
            valeur = Double.parseDouble(getSoldeString());
        } catch (NumberFormatException e){
            return  0;
        }
        return (valeur/ONE_HUNDRED);
    }

    /**
     * Card outstanding in euros from the signed cent string, like getSoldeInEuro; null when it
     * does not parse.
     */
    public Double getEncoursAsDouble() {
        try {
            // parseDouble accepts a leading "+" or "-", so "-" with "2500" gives -25.0.
            return Double.parseDouble(signeEncours + encours) / ONE_HUNDRED;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
