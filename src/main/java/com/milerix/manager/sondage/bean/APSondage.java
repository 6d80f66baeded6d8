package com.milerix.manager.sondage.bean;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Un sondage tel que renvoyé par "/v4/sdk/poll/" : son id, sa question et ses réponses
 * ({"id_sondage", "question", "answers": [{"id_sondage_answer", "answer"}]}).
 */
public class APSondage {

    private final int id_sondage;
    private final String question;
    private final LinkedHashMap<Integer, String> mapRep = new LinkedHashMap<>();

    /**
     * Answers keep the order of the array. A poll without "answers" has none.
     */
    public APSondage(JSONObject json) throws JSONException {
        id_sondage = json.getInt("id_sondage");
        question = json.getString("question");
        JSONArray answers = json.optJSONArray("answers");
        if (answers != null) {
            for (int i = 0; i < answers.length(); i++) {
                JSONObject answer = answers.getJSONObject(i);
                mapRep.put(answer.getInt("id_sondage_answer"), answer.getString("answer"));
            }
        }
    }

    public int getId_sondage() {
        return id_sondage;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * Answer id to answer text.
     */
    public LinkedHashMap<Integer, String> getMapRep() {
        return mapRep;
    }
}
