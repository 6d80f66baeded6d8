/*
 * Holds the shared interface strings: button labels, definition texts for the kinds of purposes
 * and features, time unit words and a partners link text, plus a map of extra properties. Each
 * value is a plain public string that its getter and setter read and write unchanged, with no
 * defaults, trimming or checks. Any field that is not supplied therefore stays null. The map
 * starts empty and is the same instance the getter hands out.
 */
package com.zentatix.lib.privacy.models.json.privacy;

import java.util.HashMap;
import java.util.Map;

public class Generic {

    // ---------------------------------------------------------------------------------------------
    // Properties
    // ---------------------------------------------------------------------------------------------

    public String saveButton;
    /**
     * The eight button fields from saveButton to backButton are independent labels. None of them
     * falls back to another when it is null.
     */
    public String detailButton;
    public String acceptAllButton;
    public String refuseAllButton;
    public String vendorButton;
    public String purposeButton;
    public String legalButton;
    public String backButton;
    /**
     * The seven definition fields each carry one text as given. Nothing here combines or formats
     * them.
     */
    public String purposeDef;
    public String consentDef;
    public String legIntPurposeDef;
    public String flexiblePurposeDef;
    public String specialPurposeDef;
    public String featureDef;
    public String specialFeatureDef;
    /**
     * The four time unit words are kept as strings only. No count, plural form or formatted
     * duration is built from them here.
     */
    public String month;
    public String day;

    public String hours;
    public String seconds;
    public String relatedVendorsButton;
    public String partnersLinkText;

    /**
     * Collects entries outside the named fields. setAdditionalProperty writes into it and replaces
     * any value already stored under the same name, and getAdditionalProperties returns it without
     * copying.
     */
    public Map<String, Object> additionalProperties = new HashMap<>();

    // ---------------------------------------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------------------------------------

    public String getSaveButton() {
        return saveButton;
    }

    public void setSaveButton(String saveButton) {
        this.saveButton = saveButton;
    }

    public String getDetailButton() {
        return detailButton;
    }

    public void setDetailButton(String detailButton) {
        this.detailButton = detailButton;
    }

    public String getAcceptAllButton() {
        return acceptAllButton;
    }

    public void setAcceptAllButton(String acceptAllButton) {
        this.acceptAllButton = acceptAllButton;
    }

    public String getRefuseAllButton() {
        return refuseAllButton;
    }

    public void setRefuseAllButton(String refuseAllButton) {
        this.refuseAllButton = refuseAllButton;
    }

    public String getVendorButton() {
        return vendorButton;
    }

    public void setVendorButton(String vendorButton) {
        this.vendorButton = vendorButton;
    }

    public String getPurposeButton() {
        return purposeButton;
    }

    public void setPurposeButton(String purposeButton) {
        this.purposeButton = purposeButton;
    }

    public String getLegalButton() {
        return legalButton;
    }

    public void setLegalButton(String legalButton) {
        this.legalButton = legalButton;
    }

    public String getBackButton() {
        return backButton;
    }

    public void setBackButton(String backButton) {
        this.backButton = backButton;
    }

    public String getPurposeDef() {
        return purposeDef;
    }

    public void setPurposeDef(String purposeDef) {
        this.purposeDef = purposeDef;
    }

    public String getConsentDef() {
        return consentDef;
    }

    public void setConsentDef(String consentDef) {
        this.consentDef = consentDef;
    }

    public String getLegIntPurposeDef() {
        return legIntPurposeDef;
    }

    public void setLegIntPurposeDef(String legIntPurposeDef) {
        this.legIntPurposeDef = legIntPurposeDef;
    }

    public String getFlexiblePurposeDef() {
        return flexiblePurposeDef;
    }

    public void setFlexiblePurposeDef(String flexiblePurposeDef) {
        this.flexiblePurposeDef = flexiblePurposeDef;
    }

    public String getSpecialPurposeDef() {
        return specialPurposeDef;
    }

    public void setSpecialPurposeDef(String specialPurposeDef) {
        this.specialPurposeDef = specialPurposeDef;
    }

    public String getFeatureDef() {
        return featureDef;
    }

    public void setFeatureDef(String featureDef) {
        this.featureDef = featureDef;
    }

    public String getSpecialFeatureDef() {
        return specialFeatureDef;
    }

    public void setSpecialFeatureDef(String specialFeatureDef) {
        this.specialFeatureDef = specialFeatureDef;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getPartnersLinkText() {
        return partnersLinkText;
    }

    public void setPartnersLinkText(String partnersLinkText) {
        this.partnersLinkText = partnersLinkText;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public String getRelatedVendorsButton() {
        return relatedVendorsButton;
    }

    public void setRelatedVendorsButton(String relatedVendorsButton) {
        this.relatedVendorsButton = relatedVendorsButton;
    }
}
