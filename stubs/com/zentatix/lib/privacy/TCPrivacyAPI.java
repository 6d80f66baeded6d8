// Stand-in for the consent vendor's static privacy queries, read from the consent that TCPrivacy
// stores: whether the privacy center is to be shown, and the saved categories the user accepted
// (their "PRIVACY_CAT_<id>" keys).
package com.zentatix.lib.privacy;

import android.content.Context;

import com.zentatix.lib.core.TCSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public final class TCPrivacyAPI {

    private TCPrivacyAPI() {
    }

    public static boolean shouldDisplayPrivacyCenter(Context context) {
        return TCSharedPreferences.retrieveInfoFromSharedPreferences("TCShouldDisplayPrivacyCenter", context).equals("1");
    }

    public static List<String> getAcceptedCategories(Context context) {
        List<String> accepted = new ArrayList<>();
        String saved = TCSharedPreferences.retrieveInfoFromSharedPreferences(TCPrivacyConstants.kTCSavedCategories, context);
        for (String key : saved.split(";")) {
            if (!key.isEmpty() && TCSharedPreferences.retrieveInfoFromSharedPreferences(key, context).equals("1")) {
                accepted.add(key);
            }
        }
        return accepted;
    }
}
