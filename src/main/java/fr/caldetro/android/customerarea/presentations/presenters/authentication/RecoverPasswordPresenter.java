/*
 * Drives a two-step password recovery for one view. The first step sends the customer's identity
 * fields, personal or professional, to fetch masked phone numbers. The second step asks the server
 * to send the new password by the OTP channel the user chose. Identity fields live in one shared
 * map that is cleared and refilled before each phone lookup. Each request goes through
 * BasePresenter.start under a task name, and its result is routed to the success or error handler
 * with the attached view.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword.ClientDataResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword.RecoverPasswordResponse;
import fr.caldetro.android.customerarea.core.network.models.otp.OTPType;
import fr.caldetro.android.customerarea.core.network.requests.authentication.AuthenticationRequest;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.RecoverPasswordContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class RecoverPasswordPresenter extends BasePresenter<RecoverPasswordContract.View> implements RecoverPasswordContract.Presenter {
    public final AuthenticationRequest mLoginRequest;
    /**
     * Holds the query parameters for the most recent phone lookup; it is reused between calls
     * rather than rebuilt.
     */
    public final Map<String, String> mWSParameters;
    /**
     * Chooses between the professional and personal flows; it affects the step shown first and how
     * phone lookup errors are handled.
     */
    public final boolean mIsProfessional;

    public RecoverPasswordPresenter(boolean isProfessional) {
        super();
        mLoginRequest = getWsRequestManager().getAuthenticationRequest();
        mIsProfessional = isProfessional;
        mWSParameters = new HashMap<>();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadRecoverPasswordInfo() {
        startOnViewAttached("loadRecoverPwdTask", view -> {
            view.displayRecoverPasswordForms(mIsProfessional);
            // Professional users start at step 1 and personal users at step 0; a successful phone
            // lookup later moves both to step 2.
            view.displayStepView(mIsProfessional ? 1 : 0);
        });
    }

    @Override
    public void loadClientPhonesPart(String civilite, String prenom, String nomNaissance, String idClient,
            String codePostal) {
        // Clearing first ensures keys from an earlier call do not leak into this request, for
        // example "numSiren" left over from the professional form.
        mWSParameters.clear();
        mWSParameters.put("civilite", civilite);
        mWSParameters.put("prenom", prenom);
        mWSParameters.put("nomNaiss", nomNaissance);
        mWSParameters.put("idClient", idClient);
        mWSParameters.put("codePost", codePostal);
        startLoadClientPhones();
    }

    @Override
    public void loadClientPhonesPro(String numSiren, String raisonSociale, String idClient,
            String codePostal) {
        mWSParameters.clear();
        mWSParameters.put("numSiren", numSiren);
        mWSParameters.put("raisonSociale", raisonSociale);
        mWSParameters.put("idClient", idClient);
        mWSParameters.put("codePost", codePostal);
        startLoadClientPhones();
    }

    public final void startLoadClientPhones() {
        start("loadPhonesTask", mLoginRequest.getClientPhones(mWSParameters),
                this::onLoadClientPhonesSuccess, this::onLoadClientPhonesError);
    }

    @Override
    public void recoverPassword(@NonNull OTPType type) {
        // The channel is sent to the server as the enum's toString() value.
        String by = type.toString();
        start("recoverPasswordTask", mLoginRequest.getRecoverPassword(by),
                (view, response) -> onRecoverPasswordSuccess(view, type, response),
                (view, throwable) -> {
                    view.hideProgressDialog();
                    view.showNetworkError(throwable);
                });
    }

    public final void onLoadClientPhonesSuccess(RecoverPasswordContract.View view,
            ClientDataResponse response) {
        view.hideProgressDialog();
        // Calling equals on the literal also copes with a null status, which falls through to the
        // phone checks. A "KO" status is shown as a generic network error, not a specific one.
        if ("KO".equals(response.getStatus())) {
            view.showNetworkError(new Exception());
        } else {
            // TextUtils.isEmpty treats null and "" the same, so the no-phones screen appears only
            // when both masked numbers are missing or blank; one number alone is enough to go on.
            if (TextUtils.isEmpty(response.getTelFixeHidden()) && TextUtils.isEmpty(
                    response.getTelMobileHidden())) {
                view.displayNoClientPhones();
            } else {
                view.displayStepView(2);
                view.displayClientPhones(response.getTelMobileHidden(),
                        response.getTelFixeHidden());
            }
        }
    }

    public final void onLoadClientPhonesError(RecoverPasswordContract.View view, Throwable throwable) {
        view.hideProgressDialog();
        // The special popup appears only for professional users when the server error code is
        // "aucun_utilisateur_internet"; every other failure, including the same code in the
        // personal flow, goes to the generic error display.
        if (mIsProfessional && throwable instanceof WSException && "aucun_utilisateur_internet".equals(
                ((WSException) throwable).getErrorCode())) {
            view.displayPopupErrorPM();
        } else {
            view.showNetworkError(throwable);
        }
    }

    public final void onRecoverPasswordSuccess(RecoverPasswordContract.View view, OTPType type,
            RecoverPasswordResponse response) {
        view.hideProgressDialog();
        if ("KO".equals(response.getStatus())) {
            view.showNetworkError(new Exception());
        } else {
            view.displayRecoverPasswordSuccess(type);
        }
    }
}
