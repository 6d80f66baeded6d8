package fr.caldetro.android.customerarea.core.network.models;

/**
 * <div class='contract'>
 * <p>contract: Encapsule les informations en erreur d'une reponse de service web vide.</p>
 * <p>Cela servira pour les appels qui ne remontent pas de details complémentaires. Seul les feedbacks d'erreurs seront traités.</p>
 * </div>
 */
public class EmptyResponse extends BaseResponseWithError
{

}
