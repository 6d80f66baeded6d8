/*
 * Requests propositions for a contract and turns the HTTP response into either a page to load or
 * an error message. getPropositions starts the request through the base presenter. A 200 response
 * with a body loads a URL built from the API base URL for the profile's market type and the
 * configured environment, followed by the URL taken from the body. A 202 shows the no-proposition
 * message, while any other status or a request failure shows the temporary-error message.
 */
package fr.caldetro.android.customerarea.presentations.presenters.vadd;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.models.vadd.VaddResponse;
import fr.caldetro.android.customerarea.core.network.providers.ApiBaseUrlProvider;
import fr.caldetro.android.customerarea.core.network.requests.vadd.VaddRequest;
import fr.caldetro.android.customerarea.presentations.contracts.vadd.VaddContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import javax.inject.Inject;

import retrofit2.Response;

public class VaddPresenter extends BasePresenter<VaddContract.View> implements VaddContract.Presenter {
    /**
     * Taken from the base request manager when the presenter is constructed.
     */
    public VaddRequest mVaddRequest = getWsRequestManager().getVaddRequestWS();

    @Inject
    public WSConfiguration wsConfiguration;

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void getPropositions(String contractId, String origin, String technicalId) {
        start("propositionsWS",
                mVaddRequest.getVaddPropositions(contractId, origin, technicalId),
                VaddPresenter.this::handleSuccessResponse,
                (view, throwable) -> handleErrorResponse(view));
    }

    public final void handleSuccessResponse(@NonNull VaddContract.View view, @NonNull Response<VaddResponse> response) {
        VaddResponse vaddResponse = response.body();
        int statusCode = response.code();
        // A 200 needs a non-null body. A 200 with no body, like a 204 or a 500, falls through to
        // the last branch and shows the temporary error.
        if (statusCode == 200 && vaddResponse != null) {
            // The body's URL is appended as is, with no separator added, so it must already fit
            // directly after the base URL.
            view.loadWebview(ApiBaseUrlProvider.buildBaseApiBaseUrl(getProfileMarketType(), wsConfiguration.getEnvironmentType()) + vaddResponse.getUrl());
        } else if (statusCode == 202) view.displayError(R.string.vadd_no_prop_error);
        else view.displayError(R.string.vadd_temp_error);
    }

    public final void handleErrorResponse(@NonNull VaddContract.View view) {
        // The throwable is not used, so every request failure shows the same temporary-error
        // message.
        view.displayError(R.string.vadd_temp_error);
    }

    public final MarketTypeEnum getProfileMarketType() {
        // Falls back to MarketTypeEnum.CLI when the session has no current profile.
        return getUserSession().getCurrentProfile() != null
                ? getUserSession().getCurrentProfile().getMarketChoice()
                : MarketTypeEnum.CLI;
    }
}
