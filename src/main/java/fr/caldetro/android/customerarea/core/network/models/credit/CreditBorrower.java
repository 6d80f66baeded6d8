/*
 * Holds one borrower's gender, name and first name as Jackson reads them from the keys below;
 * CreditDetail keeps a list of these.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreditBorrower {
    /**
     * Jackson fills this from "qualiteEmp", and the value is kept exactly as sent.
     */
    @JsonProperty("qualiteEmp")
    private String mGender;

    @JsonProperty("nomEmp")
    private String mName;

    @JsonProperty("prenomEmp")
    private String mFirstName;

    public String getGender() {
        return mGender;
    }

    public String getName() {
        return mName;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setGender(String gender) {
        this.mGender = gender;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }
}
