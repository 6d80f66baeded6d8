// Stand-in for the consent vendor's privacy-file model of "global_consent"; no field of it is read.
package com.zentatix.lib.privacy.models.json.privacy;

public class JsonGlobalConsentField {
}
