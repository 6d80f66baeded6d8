package fr.caldetro.android.customerarea.core.network.requests.vadd;

import fr.caldetro.android.customerarea.core.network.models.vadd.VaddResponse;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * Only codeEscale is always sent. The optional ids are left out of the request when null.
 */
public interface VaddRequest
{
	/**
	 * Get the data of the VADD propositions
	 *
	 * @param codeEscale The propositions type
	 * @param idWsf      The WSF id (Optional)
	 * @param idOffre    The offer id (Optional)
	 * @return Single with the VADD propositions
	 */
	Single<Response<VaddResponse>> getVaddPropositions(String codeEscale, String idWsf, String idOffre);
}
