/*
 * Runs the screen that sends a one-time code to one of the user's secured phone numbers and then
 * hands off to the mobile payment app. dispatch checks the login: a user who is not logged in
 * triggers setToDispatch on the manager and is sent to authentication. A logged-in user goes
 * through a feature check, a payment context load, device and user eligibility checks and a phone
 * list load, and the selected number is shown at the end. phoneNumbersList and
 * selectedPhoneNumberIndex are shared by the display, selection and sending methods, so the list
 * must be loaded or set before any of them runs. Every failed step ends in an error dialog on the
 * view.
 */
package fr.caldetro.android.customerarea.presentations.presenters.mobilepayment;

import android.util.Pair;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.SecuredPhoneNumber;
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.SendOtpResponse;
import fr.caldetro.android.customerarea.core.network.requests.mobilepayment.MobilePaymentRequest;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.models.mobilepayment.MobilePaymentContext;
import fr.caldetro.android.customerarea.presentations.contracts.mobilepayment.SendOtpContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.common.PhoneNumberViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.SelectPhoneNumberViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SendOtpPresenter extends BasePresenter<SendOtpContract.View> implements SendOtpContract.Presenter {
    /**
     * Keys for the tasks started through start and startOnViewAttached, one for each step of the
     * flow.
     */
    public static final String CHECK_IF_USER_IS_AUTHENTICATED_TASK = SendOtpPresenter.class.getSimpleName() + ".task.dispatch";
    public static final String LOAD_MOBILE_CONTEXT_TASK = SendOtpPresenter.class.getSimpleName() + ".task.loadMobileContext";
    public static final String LOAD_PHONES_LIST_TASK = SendOtpPresenter.class.getSimpleName() + ".task.getSecuredPhoneNumbers";
    public static final String UPDATE_SELECTED_PHONE_NUMBER_INDEX_TASK = SendOtpPresenter.class.getSimpleName() + ".task.updateContext";
    public static final String SEND_OTP_TASK = SendOtpPresenter.class.getSimpleName() + ".task.sendOtpCode";

    @Inject
    public MobilePaymentManager mobilePaymentManager;

    /**
     * Taken from the request manager at construction and used both for the phone list and for
     * sending the code.
     */
    public MobilePaymentRequest mobilePaymentRequest;
    /**
     * Holds the list from the last successful load and is null until then;
     * selectedPhoneNumberIndex points into it, starts at 0 and is never range-checked here.
     */
    public List<SecuredPhoneNumber> phoneNumbersList;
    public int selectedPhoneNumberIndex;

    public SendOtpPresenter() {
        selectedPhoneNumberIndex = 0;
        mobilePaymentRequest = getWsRequestManager().getMobilePaymentRequest();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void dispatch() {
        // The login check runs only once a view is attached, since both outcomes act on the view.
        startOnViewAttached(CHECK_IF_USER_IS_AUTHENTICATED_TASK, view -> {
            boolean isUserLoggedIn = getUserSession().getCurrentProfile() != null;

            if (isUserLoggedIn) {
                onUserLoggedIn(view);
            } else {
                onUserNotLoggedIn(view);
            }
        });
    }

    public final void onUserLoggedIn(final SendOtpContract.View view) {
        // The pair's first value says whether the feature is enabled, and its second is the text
        // shown when it is not.
        final Pair<Boolean, String> featureEnabledPair = MobilePaymentContext.isFeatureEnabled(context, accessRightManager);
        final boolean isFeatureEnabled = featureEnabledPair.first;

        if (isFeatureEnabled) {
            loadMobilePaymentContext();
        } else
            view.displayErrorDialog(featureEnabledPair.second);
    }

    public final void loadMobilePaymentContext() {
        final Profile profile = userSession.getCurrentProfile();
        // A missing profile or contract number falls back to an empty string, so the context load
        // is started whenever the feature is enabled.
        final String contractNumber = (profile != null) ? profile.getContractNumber() : null;
        final String sanitizedContractNumber = (contractNumber != null) ? contractNumber : "";

        start(LOAD_MOBILE_CONTEXT_TASK, mobilePaymentManager.loadContext(sanitizedContractNumber),
                SendOtpPresenter.this::onLoadMobilePaymentContextSuccess, (view, throwable) -> onLoadMobilePaymentContextError(view));
    }

    public final void onLoadMobilePaymentContextSuccess(final SendOtpContract.View view, final MobilePaymentContext result) {
        // Device eligibility is checked before user eligibility, so a context that fails both
        // shows only the device message; the phone list is loaded only when both pass.
        if (!result.isDeviceEligible()) {
            view.displayErrorDialog(context.getString(R.string.mobile_payment_error_phone_not_eligible));
        } else if (!result.isUserEligible()) {
            view.displayErrorDialog(context.getString(R.string.mobile_payment_error_user_not_eligible));
        } else {
            loadSecuredPhoneNumbersList();
        }
    }

    public final void onLoadMobilePaymentContextError(final SendOtpContract.View view) {
        view.displayErrorDialog(context.getString(R.string.mobile_payment_error_technical));
    }

    public final void loadSecuredPhoneNumbersList() {
        start(LOAD_PHONES_LIST_TASK, mobilePaymentRequest.getSecuredPhoneNumbers(), this::onLoadPhonesListResponseSuccess,
                (view, throwable) -> onLoadPhonesListResponseError(view));
    }

    public final void onUserNotLoggedIn(SendOtpContract.View view) {
        mobilePaymentManager.setToDispatch();
        view.forwardToAuthentication();
    }

    public void onLoadPhonesListResponseSuccess(SendOtpContract.View view, List<SecuredPhoneNumber> result) {
        phoneNumbersList = result;

        // An empty list stops the flow with its own message; otherwise the number at the current
        // index, 0 unless changed, is shown.
        if (phoneNumbersList.isEmpty()) {
            view.displayErrorDialog(context.getString(R.string.mobile_payment_error_no_secured_phone_number));
            return;
        }

        displaySelectedPhoneNumber(view);
    }

    public final void onLoadPhonesListResponseError(SendOtpContract.View view) {
        view.displayErrorDialog(context.getString(R.string.mobile_payment_error_technical));
    }

    @Override
    public void sendOtpCode() {
        // The selected number is read when sendOtpCode is called, before the request runs, so the
        // list must already be loaded; both outcomes hide the progress dialog before handling the
        // result.
        start(SEND_OTP_TASK, mobilePaymentRequest.sendOtpCode(getSelectedPhoneNumber()),
                (view, response) -> {
                    view.hideProgressDialog();
                    onSendOtpResponseSuccess(view, response);
                }, (view, throwable) -> {
                    view.hideProgressDialog();
                    onSendOtpResponseError(view);
                });
    }

    /**
     * This method fails if phoneNumbersList is null
     */
    public SecuredPhoneNumber getSelectedPhoneNumber() {
        return phoneNumbersList.get(selectedPhoneNumberIndex);
    }

    public void onSendOtpResponseSuccess(SendOtpContract.View view, SendOtpResponse response) {
        // A response that arrives but reports no success gets the same technical message as a
        // failed call.
        if (response.isSuccess()) {
            view.launchMobilePaymentAppForOtpConfirmation();
        } else {
            view.displayErrorDialog(context.getString(R.string.mobile_payment_error_technical));
        }
    }

    public final void onSendOtpResponseError(final SendOtpContract.View view) {
        view.displayErrorDialog(context.getString(R.string.mobile_payment_error_technical));
    }

    @Override
    public SelectPhoneNumberViewModel buildSelectPhoneNumberViewModel() {
        final ArrayList<PhoneNumberViewModel> phoneNumberViewModelList = new ArrayList<>();

        // Item indexes mirror list positions, so an index picked by the user maps straight back
        // into phoneNumbersList; with two numbers the items carry indexes 0 and 1 and the masked
        // numbers as labels.
        for (int index = 0; index < phoneNumbersList.size(); index++) {
            final PhoneNumberViewModel phoneNumberViewModel = new PhoneNumberViewModel();

            phoneNumberViewModel.setIndex(index);
            phoneNumberViewModel.setLabel(phoneNumbersList.get(index).getMaskedNumber());

            phoneNumberViewModelList.add(phoneNumberViewModel);
        }

        final SelectPhoneNumberViewModel selectPhoneNumberViewModel = new SelectPhoneNumberViewModel();

        selectPhoneNumberViewModel.setTitle(R.string.mobile_payment_send_otp_select_phone_title);
        selectPhoneNumberViewModel.setMessage(R.string.mobile_payment_send_otp_select_phone_message);
        selectPhoneNumberViewModel.setXitiTag("Synthese_Comptes_et_Cartes::Accueil_Cartes::Detail_Carte::Clic_Installer_App_Paiement_Mobile");
        selectPhoneNumberViewModel.setItems(phoneNumberViewModelList);
        // Preselects the current choice, which is 0 before any update.
        selectPhoneNumberViewModel.setSelectedItemIndex(selectedPhoneNumberIndex);

        return selectPhoneNumberViewModel;
    }

    @Override
    public void updateSelectedPhoneNumberIndex(final int selectedIndex) {
        startOnViewAttached(UPDATE_SELECTED_PHONE_NUMBER_INDEX_TASK, view -> {
            // The new index is stored only when the task runs with a view attached, together with
            // refreshing the shown number; there is no range check, so an index past the end of
            // the list throws in displaySelectedPhoneNumber.
            selectedPhoneNumberIndex = selectedIndex;
            displaySelectedPhoneNumber(view);
        });
    }

    /**
     * This method fails if phoneNumbersList is null
     */
    public final void displaySelectedPhoneNumber(final SendOtpContract.View view) {
        // Shows the masked number, the same text used as the label in the selection list.
        view.displayPhoneNumber(phoneNumbersList.get(selectedPhoneNumberIndex).getMaskedNumber());
    }

    /**
     * This setter and setSelectedPhoneNumberIndex replace the state directly, without the network
     * load or a view refresh.
     */
    public void setPhoneNumbersList(final List<SecuredPhoneNumber> phoneNumbersList) {
        this.phoneNumbersList = phoneNumbersList;
    }

    public void setSelectedPhoneNumberIndex(final int index) {
        this.selectedPhoneNumberIndex = index;
    }
}
