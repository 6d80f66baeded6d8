/*
 * Treats the privacy configuration as a TCConfigurationFile and decides, when a new revision of
 * its JSON arrives, whether listeners must be told. specificUpdate builds a local broadcast named
 * after the inherited offlineName, tags it with resetSave and significantChanges extras, and sends
 * it only when a flag is set or compareCategories finds the category IDs differ. categoryList
 * flattens categories and their subcategories into one ID list for that comparison.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zentatix.lib.core.TCConfigurationFile;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TCPrivacyConfiguration extends TCConfigurationFile {
    public TCPrivacyConfiguration(int iDefaultResourceId, int iFileRevision, String fileName, String fileContent, String fileSubfolder, Context appContext) {
        super(iDefaultResourceId, iFileRevision, fileName, fileContent, fileSubfolder, appContext);
    }

    public TCPrivacyConfiguration(int iDefaultResourceId, int iFileRevision, String fileName, Context appContext) {
        this(iDefaultResourceId, iFileRevision, fileName, "information/version", null, appContext);
    }

    @Override
    public boolean specificUpdate(String oldJson, String newJson) {

        Intent intent = new Intent("TCNotification: Configuration changed" + offlineName);
        // A plain substring test on the raw text: resetSave anywhere in the new JSON, as key or
        // value, adds the extra.
        if(newJson.contains("resetSave"))
        {
            intent.putExtra("resetSave","yes");
        }
        if(significantUpdate(newJson))
        {
            intent.putExtra("significantChanges","yes");
        }
        // Returning false means no broadcast was sent.
        if(compareCategories(oldJson,newJson) || intent.hasExtra("resetSave") || intent.hasExtra("significantChanges"))
        {
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            return true;
        }

        return false;
    }

    public boolean significantUpdate(String json) {
        try {
            // A missing information object or significantChanges key throws JSONException, which
            // yields false.
            String value = new JSONObject(json).getJSONObject("information").getString("significantChanges");
            if (value != null){
                // Only True, true or 1 count; TRUE or yes give false.
                return value.equals("True") || value.equals("true") || value.equals("1") ;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public Boolean compareCategories(String oldJson, String newJson) {
        try {
            Collection<Integer> oldCatList = categoryList(new JSONObject(oldJson));
            Collection<Integer> newCatList = categoryList(new JSONObject(newJson));
            Boolean changed = false;

            // A size difference alone marks a change; otherwise removeAll drops every old ID found
            // in the new list. Example: old [1,2,3], new [1,2,4] have equal sizes, old shrinks to
            // [3], so the result is true.
            if(oldCatList.size() != newCatList.size()) { changed = true; }
            oldCatList.removeAll(newCatList);

            if(changed || oldCatList.size() > 0) { return true; }

        } catch (JSONException e) {
            // Unparseable JSON on either side counts as a change.
            return true;
        }
        return false;
    }

    public ArrayList<Integer> categoryList(JSONObject object) throws JSONException {

        ArrayList<Integer> catList = new ArrayList<>();
        // No categories key gives an empty list. Subcategory IDs follow their parent's, so
        // category 5 with subcategories 51 and 52 gives [5, 51, 52]; an entry without an integer
        // ID throws.
        if(object.has("categories")) {
            JSONArray categories = object.getJSONArray("categories");

            for(int i=0; i<categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                catList.add(category.getInt("ID"));

                if(category.has("subcategories")) {
                    JSONArray subcategories = category.getJSONArray("subcategories");

                    for(int subCat = 0; subCat<subcategories.length(); subCat++) {
                        JSONObject sub = subcategories.getJSONObject(subCat);
                        catList.add(sub.getInt("ID"));
                    }
                }
            }

        }

        return catList;
    }
}
