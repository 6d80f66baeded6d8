/*
 * Advisor contact result extending BaseResponseWithError: advisor names and numbers, display
 * flags, and the agency as an AgencyInfo. Beyond the plain accessors, the helper methods check
 * agenceInfo for null, so screens get an empty string or true rather than a null dereference when
 * no agency is present. Other named values can be kept in a separate map.
 */
package fr.caldetro.android.customerarea.core.network.models.advisor;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class ContactResponse extends BaseResponseWithError {

    private String clientConseillerNom;
    private String topBoutonRDV;


    private String clientConseillerIndageder;
    private String clientApplication;
    private String clientConseillerNumeroConseiller;
    private String clientAffichageSite;
    private String numeroIndigoConseiller;
    /**
     * Primitive, so it reads false until it is set.
     */
    private boolean clientTopClientBanquePrivee;

    private String clientConseillerPrenom;

    private Object ajc;

    private String clientConseillerNumeroLclBp;
    private String clientApplicationOrigine;
    private String clientConseillerNumeroIndigo;
    private AgencyInfo agenceInfo;

    private Map<String, Object> additionalProperties = new HashMap<>();

    public String getTopBoutonRDV() {
        return topBoutonRDV;
    }

    public void setTopBoutonRDV(String topBoutonRDV) {
        this.topBoutonRDV = topBoutonRDV;
    }

    public String getClientConseillerIndageder() {
        return clientConseillerIndageder;
    }

    public void setClientConseillerIndageder(String clientConseillerIndageder) {
        this.clientConseillerIndageder = clientConseillerIndageder;
    }

    public String getClientApplication() {
        return clientApplication;
    }

    public void setClientApplication(String clientApplication) {
        this.clientApplication = clientApplication;
    }

    public String getClientConseillerNumeroConseiller() {
        return clientConseillerNumeroConseiller;
    }

    public void setClientConseillerNumeroConseiller(String clientConseillerNumeroConseiller) {
        this.clientConseillerNumeroConseiller = clientConseillerNumeroConseiller;
    }

    public String getClientAffichageSite() {
        return clientAffichageSite;
    }

    public void setClientAffichageSite(String clientAffichageSite) {
        this.clientAffichageSite = clientAffichageSite;
    }

    public String getNumeroIndigoConseiller() {
        return numeroIndigoConseiller;
    }

    public void setNumeroIndigoConseiller(String numeroIndigoConseiller) {
        this.numeroIndigoConseiller = numeroIndigoConseiller;
    }

    public boolean getClientTopClientBanquePrivee() {
        return clientTopClientBanquePrivee;
    }

    public void setClientTopClientBanquePrivee(boolean clientTopClientBanquePrivee) {
        this.clientTopClientBanquePrivee = clientTopClientBanquePrivee;
    }

    public String getClientConseillerPrenom() {
        return clientConseillerPrenom;
    }

    public void setClientConseillerPrenom(String clientConseillerPrenom) {
        this.clientConseillerPrenom = clientConseillerPrenom;
    }

    public Object getAjc() {
        return ajc;
    }

    public void setAjc(Object ajc) {
        this.ajc = ajc;
    }

    public String getClientConseillerNumeroLclBp() {
        return clientConseillerNumeroLclBp;
    }

    public void setClientConseillerNumeroLclBp(String clientConseillerNumeroLclBp) {
        this.clientConseillerNumeroLclBp = clientConseillerNumeroLclBp;
    }

    public String getClientApplicationOrigine() {
        return clientApplicationOrigine;
    }

    public void setClientApplicationOrigine(String clientApplicationOrigine) {
        this.clientApplicationOrigine = clientApplicationOrigine;
    }

    public String getClientConseillerNumeroIndigo() {
        return clientConseillerNumeroIndigo;
    }

    public void setClientConseillerNumeroIndigo(String clientConseillerNumeroIndigo) {
        this.clientConseillerNumeroIndigo = clientConseillerNumeroIndigo;
    }

    public AgencyInfo getAgenceInfo() {
        return agenceInfo;
    }

    public void setAgenceInfo(AgencyInfo agenceInfo) {
        this.agenceInfo = agenceInfo;
    }

    public String getClientConseillerNom() {
        return clientConseillerNom;
    }

    public void setClientConseillerNom(String clientConseillerNom) {
        this.clientConseillerNom = clientConseillerNom;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * Stores the value under name; giving the same name again keeps only the last value.
     */
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    /**
     * Exact, case-sensitive match of clientAffichageSite against the literal; a null value gives
     * false.
     */
    public boolean isElcl() {
        return ("ELCL".equals(clientAffichageSite));
    }

    public String getAgencyName() {

        // No agency gives an empty string; with an agency, the name is returned as is and can
        // still be null.
        if (agenceInfo == null) {
            return "";
        } else {
            return agenceInfo.getNomAg();
        }

    }

    /**
     * Joins the street number and name, then the postal code and locality, with a space between
     * the two halves, or a newline when addLineBreak is true.
     */
    public String getAgencyAddress(boolean addLineBreak) {

        if (agenceInfo == null) {
            return "";
        } else {
            String lineBreak = " ";
            if (addLineBreak) {
                lineBreak = "\n";
            }

            String address = agenceInfo.getNumVoie() + " " + agenceInfo.getNomVoie() + lineBreak + agenceInfo.getCodePostal() + " " + agenceInfo.getLocalite();
            // Trimming drops whitespace at both ends, and the regex folds runs of spaces into one.
            // For example, "3", "Rue  A", "C", "D" without a line break give "3 Rue  A C D", which
            // ends as "3 Rue A C D".
            address = address.trim();
            address = address.replaceAll(" +", " ");
            return address;
        }
    }

    public boolean isHorairesEmpty() {
        // Reports empty when there is no agency at all, so callers need not test agenceInfo
        // separately.
        return (agenceInfo == null || agenceInfo.isHorairesEmpty());
    }
}
