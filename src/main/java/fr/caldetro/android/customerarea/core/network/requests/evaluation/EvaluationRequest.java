package fr.caldetro.android.customerarea.core.network.requests.evaluation;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.models.EfficientBilanResponse;

import io.reactivex.Single;

/**
 * Rating feedback contract; raison and suggest may be null, so implementations must accept a
 * rating with no comment.
 */
public interface EvaluationRequest {

    /**
     * Envoi l'avis de l'utilisateur sur la notation
     *
     * @param indiceReco Indice de notation
     * @param raison Raison du commentaire
     * @param suggest Suggestion de l'utilisateur
     * @return La réponse du service
     */
    Single<EfficientBilanResponse> postEvaluation(int indiceReco, @Nullable String raison, @Nullable String suggest);
}
