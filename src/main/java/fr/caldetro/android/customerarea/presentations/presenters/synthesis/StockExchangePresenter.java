/*
 * Asks the backend whether the user may open the stock exchange service, routes the answer to the
 * view, and builds the API base URL for the current market. loadStockExchangeAllowCheck runs the
 * request Single as a named task through the inherited start, with one callback for a response and
 * one for an error. A response without a urlCAR is treated like a refusal. A request failure hides
 * the progress dialog and shows the network error.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.models.stockexchange.StockExchangeResponse;
import fr.caldetro.android.customerarea.core.network.providers.ApiBaseUrlProvider;
import fr.caldetro.android.customerarea.core.network.requests.stockexchange.StockExchangeRequest;
import fr.caldetro.android.customerarea.presentations.contracts.stockexchange.StockExchangeContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

import javax.inject.Inject;

public class StockExchangePresenter extends BasePresenter<StockExchangeContract.view>
        implements StockExchangeContract.presenter {
    /**
     * Task key passed to start for the allow-check request.
     */
    private static final String TASK_LOAD_STOCK_EXCHANGE_ALLOW_CHECK = "loadStockExchangeAllowCheck";

    // Request
    public StockExchangeRequest mStockExchangeRequest;

    @Inject
    public WSConfiguration mWsConfiguration;

    public StockExchangePresenter() {
        super();
        // The request object is taken from the request manager once, at construction, and every
        // allow-check call reuses it.
        this.mStockExchangeRequest = getWsRequestManager().getStockExchangeRequest();
    }

    @Override
    public void loadStockExchangeAllowCheck() {
        start(TASK_LOAD_STOCK_EXCHANGE_ALLOW_CHECK, getStockExchangeAllowCheck(),
                this::onLoadStockExchangeAllowCheckSuccess,
                this::onLoadStockExchangeAllowCheckError);
    }

    public final void onLoadStockExchangeAllowCheckSuccess(@NonNull StockExchangeContract.view view, StockExchangeResponse stockExchangeResponse) {
        // TextUtils.isEmpty is true for a null or empty urlCAR, and either case is shown as an
        // allow-check error rather than a network error.
        if (TextUtils.isEmpty(stockExchangeResponse.getUrlCAR())) {
            view.hideProgressDialog();
            view.showStockExchangeAllowCheckError();
        } else {
            // In this branch the progress dialog is left to the view, while both failure paths
            // hide it here.
            view.displayStockExchangeAllowCheck(stockExchangeResponse);
        }
    }

    public final void onLoadStockExchangeAllowCheckError(@NonNull StockExchangeContract.view view, Throwable e) {
        view.hideProgressDialog();
        view.showNetworkError(e);
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    public final Single<StockExchangeResponse> getStockExchangeAllowCheck() {
        return mStockExchangeRequest.getStockExchangeAllowCheck();
    }

    public String getURL() {
        // Without a current profile the market falls back to MarketTypeEnum.CLI. The environment
        // comes from the injected WSConfiguration, which is still null until injection has run.
        return ApiBaseUrlProvider.buildBaseApiBaseUrl(getUserSession().getCurrentProfile() != null ? getUserSession().getCurrentProfile().getMarketChoice() : MarketTypeEnum.CLI, mWsConfiguration.getEnvironmentType());
    }
}
