/*
 * Fetches the available polls from the SDK poll endpoint after a delay, picks one at random and
 * shows it as a single-choice dialog on the current activity. The chosen poll and the selected
 * answer id are static fields shared by the response listener and the dialog callbacks, so only
 * one poll is tracked at a time. Pressing OK posts the poll id and answer id back to the same
 * endpoint and shows a thank-you toast. Cancel posts the poll id with a cancel flag instead.
 */
package com.milerix.manager.sondage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import com.milerix.APModuleManagerBase;
import com.milerix.manager.log.APLog;
import com.milerix.manager.log.APLogLevel;
import com.milerix.manager.sondage.bean.APSondage;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.OnAPWSCallListener;
import com.milerix.manager.ws.APWSRequest;
import com.milerix.manager.ws.wsrequest.APWSJSONArrayRequest;
import com.milerix.manager.ws.wsrequest.APWSStringRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module de gestion des sondages de l'application
 *
 */

public class APPollManager extends APModuleManagerBase {


    /**
     * Poll being shown; replaced each time a non-empty poll list arrives, and read again when a
     * dialog button is pressed.
     */
    private static APSondage mSondage;
    /**
     * Answer id picked in the dialog; -1 means no item has been tapped yet, in which case OK falls
     * back to the first answer.
     */
    private static int id_rep = -1;

    /**
     * delayS is in seconds, e.g. 3 posts the run 3000 ms later on the calling thread's looper.
     */
    public static final void start(final int delayS) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                APLog.Companion.printAPLog(APLogLevel.WARN, APPollManager.class.getSimpleName(), "STARTED AFTER DELAY (in seconds): " + delayS);
                runManager();
            }
        }, delayS * 1000);
    }

    protected static void runManager() {
        // The reply is expected to be a JSON array of poll objects; mOnPollResult handles it.
        APWSRequest pollRequest = new APWSJSONArrayRequest(APWSManager.HttpMethod.GET, "/v4/sdk/poll/");
        pollRequest.setSdkRequest(true);
        pollRequest.setOnAPWSCallListener(mOnPollResult);
        APWSManager.doRequest(pollRequest);
    }

    private static OnAPWSCallListener mOnPollResult = new OnAPWSCallListener() {
        @Override
        public void onResponse(APWSRequest reqSrc, Object response) {
            // A JSONException stops parsing but keeps the polls already built; an empty array, or
            // a failure on the first element, leaves the list empty and no dialog is shown.
            JSONArray data = (JSONArray) response;
            ArrayList<APSondage> listSondage = new ArrayList<APSondage>();

            try {
                if (data.length() > 0) {
                    for (int i = 0; i < data.length(); i++) {
                        listSondage.add(new APSondage((JSONObject) data.get(i)));
                    }
                }
            } catch (JSONException e) {
                APLog.Companion.printError(e);
            }

            if (!listSondage.isEmpty()) {
                // nextInt(size) gives an index from 0 to size-1, e.g. 3 polls give 0, 1 or 2.
                int randomNum = new Random().nextInt((listSondage.size()));
                mSondage = listSondage.get(randomNum);
                // Clears an answer left over from an earlier poll so OK cannot submit a stale id.
                id_rep = -1;
                String question = mSondage.getQuestion();
                APLog.Companion.printAPLog(APLogLevel.DEBUG, APPollManager.class.getSimpleName(), "Poll randomly chosen = " + question);
                // The dialog is built on the current activity, which must be available at this
                // point.
                launchSondage(getActivity());
            }
        }
    };

    private static void launchSondage(final Context context) {
        if (mSondage != null) {
            // Labels and ids are copied into parallel arrays in the map's insertion order, so list
            // position i maps back to key[i]; e.g. entries {12:"Oui", 15:"Non"} give charRep
            // ["Oui","Non"] and key [12,15].
            LinkedHashMap<Integer, String> map = mSondage.getMapRep();
            final CharSequence[] charRep = new CharSequence[map.size()];
            final int[] key = new int[map.size()];
            int index = 0;

            for (Map.Entry<Integer, String> entry : map.entrySet()) {
                charRep[index] = entry.getValue();
                key[index] = entry.getKey();
                index++;
            }

            AlertDialog.Builder builderSingle = new AlertDialog.Builder(context);
            builderSingle.setTitle(mSondage.getQuestion());

            // Item 0 is shown checked, but id_rep stays -1 until the user actually taps an item.
            builderSingle.setSingleChoiceItems(
                    charRep, 0,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            id_rep = key[which];
                        }
                    });

            builderSingle.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Makes an untouched dialog submit the preselected first answer,
                            // matching what the user saw checked.
                            if (id_rep == -1) {
                                id_rep = key[0];
                            }
                            // mSondage is read when the button is pressed, so it is whichever poll
                            // was stored last.
                            envoiReponseSondage(mSondage.getId_sondage(), id_rep);
                            Toast.makeText(context, "Merci d'avoir r\u00e9pondu au sondage !", Toast.LENGTH_SHORT).show();
                        }
                    });

            builderSingle.setNegativeButton(
                    "Annuler",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            envoiAnnuleSondage(mSondage.getId_sondage());
                        }
                    });

            builderSingle.show();
        }

    }

    /**
     * No listener is set, so the server's reply is not examined.
     */
    private static void envoiReponseSondage(int idSondage, int idRep) {
        APWSRequest pollResultRequest = new APWSStringRequest(APWSManager.HttpMethod.POST, "/v4/sdk/poll/");
        pollResultRequest.addPostParam("id_sondage", idSondage);
        pollResultRequest.addPostParam("id_sondage_answer", idRep);
        pollResultRequest.setSdkRequest(true);
        APWSManager.doRequest(pollResultRequest);
    }

    /**
     * Sends cancel=1 with the poll id and no answer id; the reply is ignored.
     */
    private static void envoiAnnuleSondage(int idSondage) {
        APWSRequest pollResultRequest = new APWSStringRequest(APWSManager.HttpMethod.POST, "/v4/sdk/poll/");
        pollResultRequest.addPostParam("id_sondage", idSondage);
        pollResultRequest.addPostParam("cancel", 1);
        APWSManager.doRequest(pollResultRequest);
    }
}
