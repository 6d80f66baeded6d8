/*
 * Declares a presenter that runs one allowance check and a view that receives the
 * StockExchangeResponse or an error call with no details.
 */
package fr.caldetro.android.customerarea.presentations.contracts.stockexchange;

import fr.caldetro.android.customerarea.core.network.models.stockexchange.StockExchangeResponse;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface StockExchangeContract {

    /**
     * The nested interfaces are named in lower case, so implementations must refer to them as
     * StockExchangeContract.presenter and StockExchangeContract.view exactly.
     */
    interface presenter {
        void loadStockExchangeAllowCheck();
    }

    interface view extends BaseContract.BaseView {
        void displayStockExchangeAllowCheck(StockExchangeResponse stockExchangeResponse);

        void showStockExchangeAllowCheckError();
    }
}
