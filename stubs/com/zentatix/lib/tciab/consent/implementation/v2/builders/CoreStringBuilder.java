// Stand-in for the consent vendor's IAB TCF v2 consent string builder: encodes the core segment
// (and, when asked, the publisher TC segment) bit by bit as the IAB TCF v2 format lays them out,
// in base64url without padding, and saves the string and the record's creation time through
// TCCMPStorage. Vendor sections use bit-field encoding; no publisher restriction is encoded.
package com.zentatix.lib.tciab.consent.implementation.v2.builders;

import android.content.Context;
import android.util.Base64;

import com.zentatix.lib.tciab.consent.TCCMPStorage;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CoreStringBuilder {

    public final Context context;

    public Date created = new Date();
    public Date lastUpdated = new Date();
    public int cmpId;
    public int cmpVersion;
    public int consentScreenId;
    public String consentLanguage = "EN";
    public int vendorListVersion;
    public int tcfPolicyVersion;
    public int serviceSpecific;
    public Set<Integer> specialFeatureOptIns = new HashSet<>();
    public Set<Integer> purposesConsent = new HashSet<>();
    public Set<Integer> purposesLITransparency = new HashSet<>();
    public String publisherCC = "EN";
    public int vendorConsentMaxVendorId;
    public Set<Integer> vendorConsents = new HashSet<>();
    public int vendorLIMaxVendorId;
    public Set<Integer> vendorLegitimateInterests = new HashSet<>();

    public CoreStringBuilder(Context context) {
        this.context = context;
    }

    public CoreStringBuilder withConsentRecordCreatedOn(Date date) {
        created = date;
        return this;
    }

    public CoreStringBuilder withConsentRecordLastUpdatedOn(Date date) {
        lastUpdated = date;
        return this;
    }

    public CoreStringBuilder withCmpID(int id) {
        cmpId = id;
        return this;
    }

    public CoreStringBuilder withCmpVersion(int version) {
        cmpVersion = version;
        return this;
    }

    public CoreStringBuilder withConsentScreenID(int screen) {
        consentScreenId = screen;
        return this;
    }

    public CoreStringBuilder withConsentLanguage(String language) {
        consentLanguage = language.toUpperCase(Locale.ROOT);
        return this;
    }

    public CoreStringBuilder withPublisherCC(String countryCode) {
        publisherCC = countryCode.toUpperCase(Locale.ROOT);
        return this;
    }

    public CoreStringBuilder withVendorListVersion(int version) {
        vendorListVersion = version;
        return this;
    }

    public CoreStringBuilder withTcfPolicyVersion(int version) {
        tcfPolicyVersion = version;
        return this;
    }

    public CoreStringBuilder isServiceSpecific(int serviceSpecific) {
        this.serviceSpecific = serviceSpecific;
        return this;
    }

    public CoreStringBuilder withSpecialFeatureOptInts(Set<Integer> ids) {
        specialFeatureOptIns = ids;
        return this;
    }

    public CoreStringBuilder withPurposesConsent(Set<Integer> ids) {
        purposesConsent = ids;
        return this;
    }

    public CoreStringBuilder withPurposesLITransparency(Set<Integer> ids) {
        purposesLITransparency = ids;
        return this;
    }

    public CoreStringBuilder withVendorConsentSectionMaxVendorId(int max) {
        vendorConsentMaxVendorId = max;
        return this;
    }

    public CoreStringBuilder withVendorConsentSectionBitField(Set<Integer> ids) {
        vendorConsents = ids;
        return this;
    }

    public CoreStringBuilder withVendorLegitimateInterestSectionMaxVendorId(int max) {
        vendorLIMaxVendorId = max;
        return this;
    }

    public CoreStringBuilder withVendorLegitimateInterestSectionBitField(Set<Integer> ids) {
        vendorLegitimateInterests = ids;
        return this;
    }

    /** Encodes the record, saves it and returns it. */
    public String build(Boolean generatePublisherTC) {
        Bits core = new Bits();
        core.add(2, 6);                                     // Version
        core.add(created.getTime() / 100, 36);              // Created, deciseconds
        core.add(lastUpdated.getTime() / 100, 36);          // LastUpdated
        core.add(cmpId, 12);
        core.add(cmpVersion, 12);
        core.add(consentScreenId, 6);
        core.addLetters(consentLanguage);
        core.add(vendorListVersion, 12);
        core.add(tcfPolicyVersion, 6);
        core.add(serviceSpecific, 1);
        core.add(0, 1);                                     // UseNonStandardTexts
        core.addField(specialFeatureOptIns, 12);
        core.addField(purposesConsent, 24);
        core.addField(purposesLITransparency, 24);
        core.add(0, 1);                                     // PurposeOneTreatment
        core.addLetters(publisherCC);
        core.add(vendorConsentMaxVendorId, 16);
        core.add(0, 1);                                     // IsRangeEncoding: bit field
        core.addField(vendorConsents, vendorConsentMaxVendorId);
        core.add(vendorLIMaxVendorId, 16);
        core.add(0, 1);
        core.addField(vendorLegitimateInterests, vendorLIMaxVendorId);
        core.add(0, 12);                                    // NumPubRestrictions

        String consentString = core.encode();
        if (Boolean.TRUE.equals(generatePublisherTC)) {
            Bits publisher = new Bits();
            publisher.add(3, 3);                            // SegmentType: publisher TC
            publisher.addField(purposesConsent, 24);
            publisher.addField(purposesLITransparency, 24);
            publisher.add(0, 6);                            // NumCustomPurposes
            consentString += "." + publisher.encode();
        }

        TCCMPStorage.saveConsentString(context, consentString);
        TCCMPStorage.setCreatedDate(context, created.getTime());
        return consentString;
    }

    /** A growing bit string, most significant bit first. */
    static final class Bits {
        private final StringBuilder bits = new StringBuilder();

        void add(long value, int width) {
            for (int i = width - 1; i >= 0; i--) {
                bits.append(((value >>> i) & 1L) == 1L ? '1' : '0');
            }
        }

        /** Two letters, 6 bits each, A = 0. */
        void addLetters(String letters) {
            add(letters.charAt(0) - 'A', 6);
            add(letters.charAt(1) - 'A', 6);
        }

        /** Bit n-1 set for each id n of the set, over width bits. */
        void addField(Set<Integer> ids, int width) {
            Set<Integer> set = ids != null ? ids : Collections.<Integer>emptySet();
            for (int id = 1; id <= width; id++) {
                bits.append(set.contains(id) ? '1' : '0');
            }
        }

        String encode() {
            int length = (bits.length() + 7) / 8;
            byte[] bytes = new byte[length];
            for (int i = 0; i < bits.length(); i++) {
                if (bits.charAt(i) == '1') {
                    bytes[i / 8] |= (byte) (0x80 >>> (i % 8));
                }
            }
            return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        }
    }
}
