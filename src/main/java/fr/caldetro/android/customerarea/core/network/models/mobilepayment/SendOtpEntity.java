/*
 * Builds the JSON body of an OTP request: the encrypted phone number and a phone print derived
 * from the device. The builder fills both from a SecuredPhoneNumber and a DeviceInfo, and toJson
 * serialises the result under French keys.
 */
package fr.caldetro.android.customerarea.core.network.models.mobilepayment;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.common.utils.HashCodeUtils;

import java.util.Locale;

public class SendOtpEntity {
    /**
     * Hash algorithm used to build the phone print.
     */
    public static final String ALGORITHM = "SHA-256";

    @JsonProperty("telephone_chiffre")
    private String mEncryptedNumber;

    @JsonProperty("empreinte_telephonique")
    private String mPhonePrint;

    /**
     * Uses a fresh ObjectMapper on each call; on a serialisation error it logs and returns null,
     * so callers must handle a null body.
     */
    public String toJson() {
        ObjectMapper mapper = new ObjectMapper();
        String json = null;
        try {
            json = mapper.writeValueAsString(this);
        } catch (JsonProcessingException e) {
            GlobalLogger.log(e);
        }
        return json;
    }

    public String getPhonePrint() {
        return this.mPhonePrint;
    }

    @JsonProperty("empreinte_telephonique")
    public void setPhonePrint(String phonePrint) {
        this.mPhonePrint = phonePrint;
    }

    public String getEncryptedNumber() {
        return this.mEncryptedNumber;
    }

    @JsonProperty("telephone_chiffre")
    public void setEncryptedNumber(String encryptedNumber) {
        this.mEncryptedNumber = encryptedNumber;
    }

    public static class Builder {
        public SendOtpEntity build(SecuredPhoneNumber securedNumber, DeviceInfo deviceInfo) {
            SendOtpEntity entity = new SendOtpEntity();
            // The print is DeviceInfo.concat() hashed with SHA-256 by HashCodeUtils, then
            // upper-cased with Locale.ROOT so the result does not depend on the device's locale.
            entity.setPhonePrint(HashCodeUtils.hashAndFillWithZero(deviceInfo.concat(), SendOtpEntity.ALGORITHM).toUpperCase(Locale.ROOT));
            entity.setEncryptedNumber(securedNumber.getEncryptedNumber());
            return entity;
        }
    }
}
