/*
 * Builds the form fields for the evaluation request: a fixed mobile flag set to true, plus the
 * rating index, reason and suggestion as given.
 */
package fr.caldetro.android.customerarea.core.network.requests.evaluation;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class EvaluationWSHelper {
    public static final String MOBILE = "mobile";
    public static final String INDICE_RECO = "indiceReco";
    public static final String RAISON = "raison";
    public static final String SUGGEST = "suggest";

    public static Map<String, Object> getPostEvaluationParams(int indiceReco, @Nullable String raison, @Nullable String suggest){
        Map<String, Object> fields = new HashMap<>();
        fields.put(MOBILE, true);
        fields.put(INDICE_RECO, indiceReco);
        // A null reason or suggestion is stored as a null value rather than left out, since
        // HashMap accepts null values.
        fields.put(RAISON, raison);
        fields.put(SUGGEST, suggest);
        return fields;
    }
}
