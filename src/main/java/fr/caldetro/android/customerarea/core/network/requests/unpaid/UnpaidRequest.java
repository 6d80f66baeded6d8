package fr.caldetro.android.customerarea.core.network.requests.unpaid;

import fr.caldetro.android.customerarea.core.common.models.unpaid.UnpaidDetailsResponse;

import io.reactivex.Single;

/**
 * Callers may receive a cached list instead of a fresh server response.
 */
public interface UnpaidRequest
{
	/**
	 * Get the unpaid list from the server and cache it
	 * @return Single
	 */
	Single<UnpaidDetailsResponse> getUnpaid();
}
