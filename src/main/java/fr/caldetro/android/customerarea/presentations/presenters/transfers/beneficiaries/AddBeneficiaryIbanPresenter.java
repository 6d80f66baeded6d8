/*
 * Runs the IBAN entry step of adding a beneficiary as a chain of checks, each started as a task
 * only after the previous one succeeds. validateIban first checks locally that the IBAN is not
 * among those cached for the session and that IbanHelper accepts it. If that passes,
 * getIbanChecking asks the server about validity, country and SEPA scope. If all of those pass,
 * getAuthorizedCountries fetches the allowed country list and matches it against the IBAN's first
 * two letters. Only a match opens the beneficiary name screen; other outcomes end on an error
 * message or a dialog.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.helper.IbanHelper;
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse;
import fr.caldetro.android.customerarea.core.network.requests.graphqltransfer.GraphqlTransferRequest;
import fr.caldetro.android.customerarea.core.network.requests.transfer.AuthorizedCountriesQuery;
import fr.caldetro.android.customerarea.core.network.requests.transfer.IbanCheckingQuery;
import fr.caldetro.android.customerarea.core.network.requests.transfer.ListIBANsQuery;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.beneficiaries.AddBeneficiaryIbanContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.CommonBeneficiaryIbanPresenter;
import fr.caldetro.android.customerarea.utils.AppTextUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Presentation layer to manage add beneficiary flow.
 */
public class AddBeneficiaryIbanPresenter extends CommonBeneficiaryIbanPresenter<AddBeneficiaryIbanContract.View> implements AddBeneficiaryIbanContract.Presenter {

    /**
     * GraphQL client used for both the server IBAN check and the authorized country list.
     */
    public GraphqlTransferRequest mTransferRequest;

    /**
     * Constructor.
     */
    public AddBeneficiaryIbanPresenter() {
        mTransferRequest = getWsRequestManager().getGraphqlTransferRequestApollo();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    /**
     * Checks if the IBAN is unique and checks if the IBAN is valid.
     *
     * @param iban the iban number to validate
     */
    @Override
    public void validateIban(@NonNull String iban) {
        // In this Completable form the error handler comes before the success handler; success
        // carries no value, so the lambda only forwards the IBAN.
        start("validateIbanInput", getValidateIban(iban, getIbans()),
                this::handleCheckError, view -> handleValidationSuccess(iban));
    }

    /**
     * Two checks run in order, and the first thrown exception stops the chain. An IBAN found in
     * ibansRemoved after AppTextUtils.trimAllSpace fails with the already-exist message. An IBAN
     * rejected by IbanHelper fails with no message and so gets the generic error.
     */
    public Completable getValidateIban(@NonNull final String iban, @NonNull List<String> ibansRemoved) {
        return Completable.fromAction(() -> {
            if (ibansRemoved.contains(AppTextUtils.trimAllSpace(iban))) {
                // This message text must stay identical to the one compared in handleCheckError,
                // which picks the already-exist wording from it.
                throw new Exception("IBAN Already exist error");
            }
        }).andThen(Completable.fromAction(() -> {
            if (!IbanHelper.isIbanValid(iban)) {
                throw new Exception();
            }
        }));
    }

    /**
     * Get list of Iban.
     */
    @NonNull
    public final List<String> getIbans() {
        // Returns an empty list when the cache holds no response or no IBAN container, and skips
        // null entries and empty strings, so the duplicate check passes when nothing is cached.
        List<String> ibanArrayList = new ArrayList<>();
        final ListIBANsQuery.Data listIBANsResponse = getCachesProvider().getSessionCache().getIbanCache().getIbans();
        if (listIBANsResponse == null) return ibanArrayList;
        ListIBANsQuery.GetIBANs ibans = listIBANsResponse.getGetIBANs();

        if (ibans == null) {
            return ibanArrayList;
        }
        for (ListIBANsQuery.Iban iban : ibans.getIbans()) {
            if (iban != null && !TextUtils.isEmpty(iban.getIban())) {
                ibanArrayList.add(iban.getIban());
            }
        }
        return ibanArrayList;
    }

    public void handleCheckError(@NonNull AddBeneficiaryIbanContract.View view, Throwable error){
        // Progress is dismissed first; the message then picks the dialog or the error text, and a
        // null or unknown message falls to the generic IBAN error.
        view.hideProgressDialog();
        if (error != null && "Country code error".equals(error.getMessage())) {
            view.showNewTransferDialog();
        } else if (error != null && "IBAN Already exist error".equals(error.getMessage())) {
            view.showError(true, context.getString(R.string.add_beneficiary_input_iban_already_exist));
        } else {
            view.showError(true, context.getString(R.string.add_beneficiary_input_iban_error));
        }
    }

    public void handleValidationSuccess(String iban) {
        // No BIC is collected on this screen, so null is passed.
        getIbanChecking(iban, null);
    }

    /**
     * Get IBAN checking validity.
     *
     * @param iban the iban to analyze.
     * @param bic  the bic (can be null).
     */
    public void getIbanChecking(final String iban, final String bic) {
        // Spaces are stripped only for the request; the original IBAN, spaces included, is passed
        // on to the country step, which reads its first two characters.
        start("getCheckingIbanTask",
                getIbanCheckingSingle(iban.replace(" ", ""), bic),
                (view, response) -> onIbanCheckingSuccess(view, response, iban), this::onRemoteTaskFailed);
    }

    public final void onRemoteTaskFailed(@NonNull AddBeneficiaryIbanContract.View view, Throwable throwable) {
        // Shared failure handler for both the server IBAN check and the country list request.
        view.showNetworkError(throwable);
    }

    public final void onIbanCheckingSuccess(@NonNull AddBeneficiaryIbanContract.View view, @NonNull IbanCheckingQuery.Data response, String iban) {
        view.hideProgressDialog();
        // Checks run in priority order so that only one outcome applies: invalid IBAN, then
        // disallowed country, then outside SEPA. The last branch shows progress again and starts
        // the country lookup.
        if (!response.getGetIbanChecking().isIbanValid()) {
            view.showError(true, context.getString(R.string.add_beneficiary_input_iban_error));
        } else if (!response.getGetIbanChecking().isCountryValid()) {
            view.showUnauthorizedCountriesDialog();
        } else if (response.getGetIbanChecking().isOutsideSepaTransfer()) {
            view.showNewTransferDialog();
        } else if (response.getGetIbanChecking().isIbanValid() && response.getGetIbanChecking().isCountryValid()) {
            view.showProgressDialog();
            getAuthorizedCountries(iban);
        }
    }

    public final Single<IbanCheckingQuery.Data> getIbanCheckingSingle(String iban, String bic) {
        return mTransferRequest.getIbanChecking(iban, bic);
    }

    /**
     * Get the authorized countries from Graphql
     */
    public void getAuthorizedCountries(String iban) {
        start("getAuthorizedCountriesTask", getAuthorizedCountriesSingle(),
                (view, response) -> onGetAuthorizedCountriesSuccess(view, response, iban), this::onRemoteTaskFailed);
    }

    public final Single<List<AuthorizedCountriesQuery.Country>> getAuthorizedCountriesSingle() {
        // Only the country list from the response is passed on to the success callback.
        return mTransferRequest.getAuthorizedCountries().map(data -> data.getAuthorizedCountries().getCountries());
    }

    public final void onGetAuthorizedCountriesSuccess(@NonNull AddBeneficiaryIbanContract.View view, List<AuthorizedCountriesQuery.Country> list, String iban) {
        view.hideProgressDialog();

        // The country code is the IBAN's first two characters upper-cased, e.g. "fr76..." gives
        // "FR", and it is compared case-insensitively with each code.
        final String ISOCountryCode = iban.substring(0, 2).toUpperCase();

        // Country is authorized to make an IBAN ?
        AuthorizedCountriesQuery.Country country = null;
        for (AuthorizedCountriesQuery.Country item : list) {
            if (item.getCode().equalsIgnoreCase(ISOCountryCode)) {
                country = item;
                break;
            }
        }
        // With no code match, including an empty list, the unauthorized dialog is shown; the name
        // screen opens only on a match.
        if (country == null) {
            // Country return by request is not authorized to make an IBAN.
            view.showUnauthorizedCountriesWSDialog();
        } else {
            view.startBeneficiaryNameActivity();
        }
    }

    // Nothing to do on eligibility for this screen.
    @Override
    public void onEligibleSuccess(@NotNull AddBeneficiaryIbanContract.View view, @NotNull EligibleResponse response) {}
}
