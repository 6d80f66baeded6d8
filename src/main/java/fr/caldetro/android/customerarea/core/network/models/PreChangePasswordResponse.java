package fr.caldetro.android.customerarea.core.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <div class='contract'>
 * <p>contract: Stocke les informations renvoyées lors du appel de preChangePassword.</p>
 * </div>
 */
public class PreChangePasswordResponse extends BaseResponseWithError
{
    /**
     * <div class='contract'>
     * <p>raison: Stocke la valeur de la civilté.</p>
     * </div>
     */
    @JsonProperty(value = "libelleCivilite")
    private String mTitleLabel;

    /**
     * <div class='contract'>
     * <p>raison: Stocke la valeur du nom de la personne.</p>
     * </div>
     */
    @JsonProperty(value = "nomUsuel")
    private String mUseName;

    /**
     * <div class='contract'>
     * <p>raison: Stocke la valeur du type de personne PP/PM.</p>
     * </div>
     */
    @JsonProperty(value = "typePersonne")
    private String mPersonType;

    /**
     * <div class='contract'>
     * <p>raison: Stocke la valeur du prénom de la personne.</p>
     * </div>
     */
    @JsonProperty(value = "prenom")
    private String mFistName;

    /**
     * <div class='contract'>
     * <p>raison: Stocke la valeur du nom marital de l'utilisateur.</p>
     * </div>
     */
    @JsonProperty(value = "nomMarital")
    private String mNomMarital;

    public String getTitleLabel()
    {
        return mTitleLabel;
    }

    public void setTitleLabel(String titleLabel)
    {
        mTitleLabel = titleLabel;
    }

    public String getUseName()
    {
        return mUseName;
    }

    public void setUseName(String useName)
    {
        mUseName = useName;
    }

    public String getPersonType()
    {
        return mPersonType;
    }

    public void setPersonType(String personType)
    {
        mPersonType = personType;
    }

    public String getFistName()
    {
        return mFistName;
    }

    public void setFistName(String fistName)
    {
        mFistName = fistName;
    }

    /**
     * Only the exact value PP counts; null, lowercase pp or any other value such as PM gives
     * false.
     */
    public boolean isPhysicalPerson()
    {
        return "PP".equals(mPersonType);
    }

    /**
     * Returned as received, with no fallback to nomUsuel when empty or null.
     */
    public String getNomMarital()
    {
        return mNomMarital;
    }

    public void setNomMarital(String nomMarital)
    {
        mNomMarital = nomMarital;
    }
}
