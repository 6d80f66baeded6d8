/*
 * Declares one Single-returning call that asks the server whether stock exchange access is
 * allowed.
 */
package fr.caldetro.android.customerarea.core.network.requests.stockexchange;

import fr.caldetro.android.customerarea.core.network.models.stockexchange.StockExchangeResponse;

import io.reactivex.Single;

public interface StockExchangeRequest {
    Single<StockExchangeResponse> getStockExchangeAllowCheck();
}
