/*
 * Drives the transfer recap screen and the confirmation steps that follow it. refreshData sets the
 * transfer type to immediate or deferred and stores the transfer in mNewTransfer. It then builds a
 * TransferRecapViewModel according to the beneficiary area and pushes its fields to the view
 * through the display helpers. From the recap there are three ways on: verifyTransferParameters
 * leads to password verification; checkTransfer leads to strong authentication chosen from the
 * cached eligibility response; loadInitPaylibTransfer leads to a phone number choice or to SCA
 * initialisation. Most methods read the shared mNewTransfer, so refreshData must run first, and
 * updateTransferType also needs mViewModel from a finished recap parse.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.apollographql.apollo.api.Input;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.cloudcard.CloudCardUtilsKt;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.TransferEditAccessRightResult;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferFrequencyEnum;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.StrongAuthenticationError;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferConfirmationWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferCostDistributionType;
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest;
import fr.caldetro.android.customerarea.core.network.requests.paylib.ExecutePaylibTransferMutation;
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext;
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager;
import fr.caldetro.android.customerarea.core.network.requests.paylib.InitPaylibSCAMutation;
import fr.caldetro.android.customerarea.core.network.requests.paylib.InitPaylibTransferMutation;
import fr.caldetro.android.customerarea.dsp2.connexion.BaseInitStrongAuthPresenter;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransfersRecapContract;
import fr.caldetro.android.customerarea.utils.PaylibErrors;
import fr.caldetro.android.customerarea.utils.PaylibUtils;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferRecapViewModel;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.utils.CollectionsUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Extends the strong-auth base presenter so that it can use the inherited initStrongAuth and
 * retrieveExistingtransaction calls, and it also implements the recap contract. Every asynchronous
 * step goes through start with a string task key, and start passes the current view to each
 * success or error callback.
 */
public class TransfersRecapPresenter extends BaseInitStrongAuthPresenter<TransfersRecapContract.View>
    implements TransfersRecapContract.Presenter {

    /**
     * Holds the last view model built by the recap task. It stays null until the first parse
     * succeeds, and updateTransferType reads the execution day and frequency from it.
     */
    private TransferRecapViewModel mViewModel;

    /**
     * Request object taken once in the constructor and reused by verifyTransferParameters and
     * checkTransfer.
     */
    private TransferRequest mTransferRequest;
    /**
     * The transfer being edited on this screen. The update methods change this same instance in
     * place, and the later requests read their data from it.
     */
    private TempTransferInfo mNewTransfer;

    public TransfersRecapPresenter() {
        // The request manager must already be usable when the presenter is built, because the
        // transfer request is fetched here and not at each call.
        mTransferRequest = getWsRequestManager().getTransferRequest();
    }

    @Override
    public void refreshData(@NonNull TempTransferInfo newTransfer) {
        // The type is normalised before the transfer is stored, so the recap and the deferred
        // warning both see IMMEDIATE or DEFERRED and not the type that came in.
        newTransfer = buildTransferType(newTransfer);
        mNewTransfer = newTransfer;
        // Builds the view model under TASK_PARSE_RECAP, then caches it and renders it on success.
        start(TASK_PARSE_RECAP,
            getTransferRecapObservable(newTransfer),
            (view, viewModel) -> {
                // The model is stored before rendering, so that updateTransferType and
                // getViewModel see the model now on screen.
                mViewModel = viewModel;
                onRecapParsedSuccess(view, viewModel);
            },
            (view, throwable) -> {
            });
    }

    @Override
    protected void injectComponent() {
        // Fills the injected dependencies from the application component.
        LCLApplication.getAppComponent().inject(this);
    }

    public void loadInitPaylibTransfer() {
        // The view may be detached at this point, so the dialog is shown only when one is
        // attached.
        if (getView() != null) {
            getView().showProgressDialog();
        }

        // Both callbacks hide the progress dialog shown above: initTranferOnNext when data comes
        // back, initTransferOnError on failure.
        start(TASK_PAYLIB_INIT_TRANSFER,
            getInitPaylibTransferSingle(),
            (view, initPaylibTransferMutationData) ->
                initTranferOnNext(view, initPaylibTransferMutationData),
            (view, throwable) ->
                initTransferOnError(view, throwable));
    }

    private Single<InitPaylibTransferMutation.Data> getInitPaylibTransferSingle() {
        // Builds the mutation from mNewTransfer, so refreshData must have run before this. Any "+"
        // is removed from beneficiaryIban, for example "+123" is sent as "123".
        return getWsRequestManager()
            .getPaylibRequest()
            .initPaylibTransfer(mNewTransfer.getAmount(),
                mNewTransfer.beneficiaryIban.replace(("+"), ""),
                mNewTransfer.getComment(),
                mNewTransfer.getIssuer().getIbanCode(),
                mNewTransfer.beneficiaryName);
    }

    private void initTranferOnNext(@NonNull TransfersRecapContract.View view,
                                   @NonNull InitPaylibTransferMutation.Data initPaylibTransferMutationData) {
        // The dialog is hidden first. If the response is null or fails isValidResponse, nothing
        // more is shown.
        view.hideProgressDialog();
        // The inner payload is unwrapped here, and the overload below handles it according to the
        // SCA mode.
        InitPaylibTransferMutation.InitPaylibTransfer initPaylibTransfer = initPaylibTransferMutationData.getInitPaylibTransfer();
        if (initPaylibTransfer != null && isValidResponse(initPaylibTransfer)) {
            initTranferOnNext(view, initPaylibTransfer);
        }
    }

    /**
     * Picks the next step from the SCA mode, compared without regard to case. For "OTP" it offers
     * a phone number choice; for "SCAD" it starts SCA initialisation; any other mode does nothing.
     */
    private void initTranferOnNext(@NonNull TransfersRecapContract.View view, @NonNull InitPaylibTransferMutation.InitPaylibTransfer initPaylibTransfer) {
        InitPaylibTransferMutation.Sca sca = initPaylibTransfer.getSca();
        if ("OTP".equalsIgnoreCase(sca.getScaMode())) {
            InitPaylibTransferMutation.Transfer transfer = initPaylibTransfer.getTransfer();
            if (transfer != null) {
                // The reference is saved on the shared transfer, because cancelPaylibTransfer
                // later sends it as info.referenceTransfer.
                getNewTransfer().referenceTransfer = transfer.getPaylibReferenceId();
            }
            List<InitPaylibTransferMutation.PhoneNumber> phoneNumbers = sca.getPhoneNumber();
            if (phoneNumbers != null) {
                // Passes two parallel lists, the deduplicated values and their labels, so that a
                // selected index matches in both.
                view.displayPhoneNumberChoicePaylib(
                    PaylibUtils.distinctPhoneNumbersValue(phoneNumbers),
                    PaylibUtils.distinctPhoneNumbersLabel(phoneNumbers));
            }
        } else if ("SCAD".equalsIgnoreCase(initPaylibTransfer.getSca().getScaMode())) {
            // In this mode the next step needs both a transfer and a device; if either is missing,
            // no SCA request is sent.
            InitPaylibTransferMutation.Transfer transfer = initPaylibTransfer.getTransfer();
            if (transfer != null) {
                getNewTransfer().referenceTransfer = transfer.getPaylibReferenceId();
                InitPaylibTransferMutation.Device device = sca.getDevice();
                if (device != null) {
                    // The dialog is shown again because it was hidden on entry;
                    // initPaylibScaOnError hides it again, and so does initPaylibScaOnNext when
                    // the status is not ok.
                    view.showProgressDialog();
                    loadInitPaylibSca(transfer.getPaylibReferenceId(), device.getId());
                }
            }
        }
    }

    /**
     * A response is valid only when it has a transfer whose amount is above zero and whose comment
     * and reference id are not empty. In OTP mode it also needs a non-empty phone list. For
     * example, an amount of 0 fails, and an OTP response with no phone numbers fails.
     */
    private boolean isValidResponse(@NonNull InitPaylibTransferMutation.InitPaylibTransfer initPaylibTransfer) {
        return initPaylibTransfer.getTransfer() != null
            && initPaylibTransfer.getTransfer().getAmount() > 0
            && !TextUtils.isEmpty(initPaylibTransfer.getTransfer().getComment())
            && !TextUtils.isEmpty(initPaylibTransfer.getTransfer().getPaylibReferenceId())
            && (!"OTP".equalsIgnoreCase(initPaylibTransfer.getSca()
            .getScaMode()) || !CollectionsUtil.isEmpty(initPaylibTransfer.getSca().getPhoneNumber()));
    }

    private void initTransferOnError(TransfersRecapContract.View view, @NonNull Throwable throwable) {
        // The progress dialog is removed before the error is shown, so the error is not hidden
        // behind it.
        view.hideProgressDialog();
        view.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT);
    }

    @VisibleForTesting
    Single<TransferRecapViewModel> getTransferRecapObservable(@NonNull TempTransferInfo tempTransferInfo) {
        TempTransferInfo.BeneficiaryArea beneficiaryArea = tempTransferInfo.beneficiaryArea;
        if (beneficiaryArea == TempTransferInfo.BeneficiaryArea.FRANCE_MONACO) {
            return Single.fromCallable(() -> TransferRecapViewModel.build(getContext(), tempTransferInfo));
        } else if (beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB) {
            return Single.fromCallable(() -> TransferRecapViewModel.buildPaylib(getContext(), tempTransferInfo));
        } else {
            return Single.fromCallable(() -> TransferRecapViewModel.buildInternational(getContext(), tempTransferInfo));
        }
    }

    @VisibleForTesting
    TempTransferInfo buildTransferType(TempTransferInfo tempTransferInfo) {
        if (tempTransferInfo.getTransferType() != TransferTypeEnum.PERMANENT) {
            // A non permanent transfer should have a date.
            Date operationDate = tempTransferInfo.getOperationDate();
            TransferTypeEnum transferType;
            // DateUtils.isToday compares the date with the current day in the device's time zone,
            // so a date of tomorrow gives DEFERRED.
            if (DateUtils.isToday(operationDate.getTime())) {
                transferType = TransferTypeEnum.IMMEDIATE;
            } else {
                transferType = TransferTypeEnum.DEFERRED;
            }
            tempTransferInfo.setTransferType(transferType);
        }
        return tempTransferInfo;
    }

    @VisibleForTesting
    void onRecapParsedSuccess(@NonNull TransfersRecapContract.View view, @NonNull TransferRecapViewModel viewModel) {
        // The fields shared by every area are drawn first, then the block for this area.
        displayForAllArea(view, viewModel);

        TempTransferInfo.BeneficiaryArea beneficiaryArea = viewModel.getArea();
        // A null area falls back to the France/Monaco layout, the same as FRANCE_MONACO and any
        // value not listed.
        if (beneficiaryArea != null) {
            switch (beneficiaryArea) {
                case INSIDE_SEPA:
                    displayInsideSepaView(view, viewModel);
                    break;
                case OUTSIDE_SEPA:
                    displayOutsideSepaView(view, viewModel);
                    break;
                case PAYLIB:
                    displayPaylibView(view, viewModel);
                    break;
                case FRANCE_MONACO:
                default:
                    displayFrMcView(view, viewModel);
                    break;
            }
        } else {
            displayFrMcView(view, viewModel);
        }
    }

    private void displayForAllArea(@NonNull TransfersRecapContract.View view, @NonNull TransferRecapViewModel viewModel) {
        // Amount and comment are shown the same way in every area.
        view.displayAmount(viewModel.getFormattedAmount());
        view.displayComment(viewModel.getComment());

        // The permanent switch and the option to change the date both follow the view model's
        // rules for this transfer.
        if (viewModel.canDoPermanentTransfer()) {
            view.displayPermanentSwitch();
        } else {
            view.hidePermanentSwitch();
        }

        if (viewModel.canDoDeferredTransfer()) {
            view.displayOperationDateUpdatable();
        } else {
            view.displayOperationDateNotUpdatable();
        }
    }

    private void displayOutsideSepaView(@NonNull TransfersRecapContract.View view,
                                        @NonNull TransferRecapViewModel viewModel) {

        // These six values are required. If any of them is null, the outside-SEPA block is not
        // drawn at all; address, reference and name may still be null.
        String beneficiaryCountry = viewModel.getBeneficiaryCountry();
        String beneficiaryBic = viewModel.getBeneficiaryBic();
        String beneficiaryAccountIban = viewModel.getBeneficiaryAccountIban();
        String issuerAccountName = viewModel.getIssuerAccountName();
        String issuerAccountIban = viewModel.getIssuerAccountIban();
        TransferCostDistributionType costDistributionType = viewModel.getCost();

        if (beneficiaryCountry != null && beneficiaryBic != null && beneficiaryAccountIban != null
            && issuerAccountName != null && issuerAccountIban != null && costDistributionType != null) {
            // The cost wording is upper-cased with the default locale: SHARE gives "SHARE", OUR
            // gives "OUR" and BEN gives "BEN".
            view.displayOutsideSepaView(beneficiaryCountry,
                beneficiaryBic,
                viewModel.getBeneficiaryAddress(getContext()),
                viewModel.getReference(),
                viewModel.getInternationalBeneficiaryName(),
                beneficiaryAccountIban,
                issuerAccountName,
                issuerAccountIban,
                viewModel.getOperationDate(getContext()),
                getCostDistributionWording(costDistributionType).toUpperCase(Locale.getDefault()));
        }
    }

    private void displayInsideSepaView(@NonNull TransfersRecapContract.View view, @NonNull TransferRecapViewModel viewModel) {
        String beneficiaryAccountIban = viewModel.getBeneficiaryAccountIban();
        String issuerAccountName = viewModel.getIssuerAccountName();
        String issuerAccountIban = viewModel.getIssuerAccountIban();
        // As in the outside-SEPA case, the block is drawn only when both IBANs and the issuer name
        // are present.
        if (beneficiaryAccountIban != null && issuerAccountName != null && issuerAccountIban != null) {
            view.displayInsideSepaView(viewModel.getReference(),
                viewModel.getInternationalBeneficiaryName(),
                beneficiaryAccountIban,
                issuerAccountName,
                issuerAccountIban,
                viewModel.getOperationDate(getContext()));
        }
    }

    private void displayPaylibView(@NonNull TransfersRecapContract.View view, @NonNull TransferRecapViewModel viewModel) {
        // Unlike the SEPA blocks, values are passed here without null checks, so the view must
        // accept nulls.
        view.displayPaylibView(
            viewModel.getBeneficiaryAccountName(),
            viewModel.getPaylibPhoneNumber(),
            viewModel.getIssuerAccountName(),
            viewModel.getIssuerAccountIban(),
            viewModel.getIssuerAmount(),
            viewModel.getIssuerAmountColor());
    }

    private void displayFrMcView(@NonNull TransfersRecapContract.View view, @NonNull TransferRecapViewModel viewModel) {
        // The issuer and beneficiary sides each get their account, a side colour and an amount
        // with its colour.
        view.displayIssuer(viewModel.getIssuerAccountName(),
            viewModel.getIssuerAccountIban(),
            viewModel.getIssuerSideColor(),
            viewModel.getIssuerAmount(),
            viewModel.getIssuerAmountColor());
        view.displayBeneficiary(viewModel.getBeneficiaryAccountName(),
            viewModel.getBeneficiaryAccountIban(),
            viewModel.getBeneficiarySideColor(),
            viewModel.isBeneficiaryExternal(),
            viewModel.getBeneficiaryAmount(),
            viewModel.getBeneficiaryAmountColor());

        // Display for FR MC
        view.displayDeferredOperationDate(viewModel.getOperationDate(getContext()));
        // The execution day, expiration date and frequency are sent even when the transfer is not
        // permanent; how they are drawn is up to the view.
        view.displayPermanentExecutionDay(viewModel.getFormattedExecutionDay());
        view.displayPermanentExpirationDate(viewModel.getFormattedExpirationDate());
        // getFrequency() is dereferenced directly, so the view model must return a frequency
        // object here.
        view.displayFrequency(viewModel.getFrequency().getTransferFrequency());

        // Display warning if deferred operation.
        TransferTypeEnum transferType = mNewTransfer.getTransferType();
        // The warning follows mNewTransfer's type, as set by buildTransferType or
        // updateTransferType, and not the view model.
        if (transferType == TransferTypeEnum.DEFERRED) {
            view.displayDeferredWarning();
        } else {
            view.hideDeferredWarning();
        }
    }


    /**
     * Maps each cost type to a label; a value not listed gives an empty string.
     */
    private String getCostDistributionWording(TransferCostDistributionType type) {
        switch (type) {
            case SHARE:
                return "Share";
            case OUR:
                return "our";
            case BEN:
                return "Ben";
            default:
                return "";
        }
    }

    /**
     * Task keys for start, one for each kind of request.
     */
    private static final String
        TASK_PARSE_RECAP = "ParseRecapViewModelTask",
        TASK_VERIFY_TRANFERS_PARAMETERS = "validateTransferTask",
        TASK_PAYLIB_INIT_TRANSFER = "TASK_PAYLIB_INIT_TRANSFER";

    @Override
    public void verifyTransferParameters() {
        // The verified transfer goes to password verification; failures are shown as transfer
        // errors.
        start(TASK_VERIFY_TRANFERS_PARAMETERS,
            getParametersValidationSingle(),
            this::handleParametersValidationSuccess,
            this::handleParametersValidationError);
    }

    @VisibleForTesting
    void handleParametersValidationSuccess(@NonNull TransfersRecapContract.View view, TransferConfirmationWS response) {
        view.hideProgressDialog();
        // The check succeeds only when the response has a non-empty operation reference. A null
        // response or an empty reference shows a transfer error with no cause.
        if (response != null && !TextUtils.isEmpty(response.getOperationRef())) {
            TempTransferInfo transferInfo = getNewTransfer();
            view.goToPasswordVerification(transferInfo);
        } else {
            view.showTransferError(null);
        }
    }

    @VisibleForTesting
    void handleParametersValidationError(@NonNull TransfersRecapContract.View view, Throwable throwable) {
        view.hideProgressDialog();
        view.showTransferError(throwable);
    }

    @VisibleForTesting
    Single<TransferConfirmationWS> getParametersValidationSingle() {
        // The type is worked out again when the request runs, not when the recap was shown. For
        // example, a transfer dated today that is confirmed after midnight becomes DEFERRED. A
        // null date leaves the type as it is.
        return Single.fromCallable(() -> {
            TempTransferInfo transfer = getNewTransfer();
            Date operationDate = transfer.getOperationDate();
            if (operationDate != null && transfer.getTransferType() != TransferTypeEnum.PERMANENT) {
                transfer.setTransferType(DateUtils.isToday(operationDate.getTime()) ? TransferTypeEnum.IMMEDIATE : TransferTypeEnum.DEFERRED);
            }
            return transfer;
        }).flatMap(transferInfo -> mTransferRequest.verifyTransferParameters(transferInfo));
    }

    @NonNull
    public TempTransferInfo getNewTransfer() {
        // Returns the instance stored by refreshData; callers change it in place.
        return mNewTransfer;
    }

    public TransferRecapViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The execution day runs from 1 to 31. After setting it, the whole recap is rebuilt so the new
     * day is shown.
     */
    public void updatePermanentOperationDay(@IntRange(from = 1, to = 31) int day) {
        TempTransferInfo tempTransferInfo = getNewTransfer();
        tempTransferInfo.setExecutionDay(day);
        refreshData(tempTransferInfo);
    }

    /**
     * A null end date is accepted, and the recap is rebuilt after it is set.
     */
    public void updatePermanentExpirationDate(@Nullable Date endDate) {
        TempTransferInfo tempTransferInfo = getNewTransfer();
        tempTransferInfo.setExpirationDate(endDate);
        refreshData(tempTransferInfo);
    }

    public void updateFrequency(TransferFrequencyEnum frequency) {
        TempTransferInfo tempTransferInfo = getNewTransfer();
        // Sets the frequency only; unlike the two updates above, it does not run refreshData.
        tempTransferInfo.setFrequency(frequency);
    }

    /**
     * Changes the type in place without rebuilding the recap, and toggles the deferred warning
     * directly.
     */
    public void updateTransferType(boolean isPermanent) {
        TempTransferInfo transferInfo = getNewTransfer();
        if (isPermanent) {
            // Permanent mode copies the execution day and frequency from mViewModel, so a recap
            // must already have been parsed.
            transferInfo.setExecutionDay(mViewModel.getExecutionDay());
            transferInfo.setTransferType(TransferTypeEnum.PERMANENT);
            transferInfo.setFrequency(mViewModel.getFrequency().getTransferFrequency());
            if (getView() != null) {
                getView().hideDeferredWarning();
            }
        } else {
            // Non-permanent mode uses the same rule as buildTransferType and clears the frequency.
            // The warning is shown only for DEFERRED.
            boolean isFromToday = DateUtils.isToday(transferInfo.getOperationDate().getTime());
            transferInfo.setTransferType(isFromToday ? TransferTypeEnum.IMMEDIATE : TransferTypeEnum.DEFERRED);
            transferInfo.setFrequency(null);
            if (getView() != null) {
                if (isFromToday) {
                    getView().hideDeferredWarning();
                } else {
                    getView().displayDeferredWarning();
                }
            }
        }
    }

    @Override
    public void cancelPaylibTransfer(@NonNull TempTransferInfo info) {
        // Cancelling runs under the execute task key. Success and errors both end in the handlers
        // below.
        start(TASK_PAYLIB_EXECUTE_TRANSFER,
            cancelPaylibTransferSingle(info),
            (view, executePaylibTransferMutationData) -> cancelPaylibTransferOnNext(view),
            (view, throwable) -> cancelPaylibTransferOnError(view, throwable));
    }

    /**
     * Only PERMANENT and DEFERRED are mapped to an access right; IMMEDIATE and other types skip
     * the check and are allowed.
     */
    public AccessRightCheckResult checkAccessPermission(@NonNull TempTransferInfo transferInfo) {
        AccessRight accessRight = null;
        switch (transferInfo.getTransferType()) {
            case PERMANENT:
                accessRight = AccessRight.PERMANENT_TRANSFER;
                break;
            case DEFERRED:
                accessRight = AccessRight.TRANSFER_OCCASIONAL_DELAYED;
                break;
            default:
                break;
        }
        if (accessRight != null) {
            // The result type decides the outcome. Type 1 refuses only when the beneficiary or the
            // issuer is external; type 2 always refuses; any other value allows the transfer. For
            // example, a type 1 result on two internal accounts is allowed.
            TransferEditAccessRightResult accessRightResult = getAccessRightManager().checkGlobalTransferEditAccessRight(accessRight);
            if (accessRightResult.getAccessRightType() == 1) {
                if (transferInfo.getBeneficiary().isExternal() || transferInfo.getIssuer().isExternal()) {
                    // Internal tranfers with cloud access right should be allowed.
                    return new AccessRightCheckResult(false, accessRightResult.getMessage());
                }
            } else if (accessRightResult.getAccessRightType() == 2) {
                return new AccessRightCheckResult(false, accessRightResult.getMessage());
            }
        }
        return new AccessRightCheckResult(true);
    }

    private Single<ExecutePaylibTransferMutation.Data> cancelPaylibTransferSingle(@NonNull TempTransferInfo info) {
        // Metadata is generated first and the mutation is chained with flatMap. If generating the
        // metadata fails, the execution call is skipped and the error goes to
        // cancelPaylibTransferOnError.
        return TalratiaSessionManager.generateMetadataSingle(TalratiaContext.TRANSACTION, getCachesProvider())
            .flatMap(metadata -> getWsRequestManager()
                .getPaylibRequest()
                .executePaylibTransfer(
                    info.referenceTransfer,
                    Input.<String>absent(),
                    metadata));
    }

    @VisibleForTesting
    void cancelPaylibTransferOnNext(@NonNull TransfersRecapContract.View view) {
        // Any successful response returns to the transfer home screen.
        cancelPaylibTransferOnComplete(view);
    }

    @VisibleForTesting
    void cancelPaylibTransferOnError(@NonNull TransfersRecapContract.View view, Throwable throwable) {
        // The throwable is turned into a PaylibErrors value. The four known cases each get their
        // own screen, and any other error returns home the same way as success.
        PaylibErrors paylibError = PaylibUtils.errorCode(throwable);

        switch (paylibError) {
            case CANCELLED:
                view.transactionRefusedByClient();
                break;
            case LOCKED:
                // Shows the strong-auth error with the flag set to true when the error is LOCKED.
                view.showStrongAuthError(true);
                break;
            case TIMEOUT:
                view.transactionTimeOverhead();
                break;
            case BLOCKED:
                view.transactionBlocked();
                break;
            default:
                cancelPaylibTransferOnComplete(view);
                break;
        }
    }

    private void cancelPaylibTransferOnComplete(@NonNull TransfersRecapContract.View view) {
        view.goBackToTransferHome();
    }

    /**
     * Task keys for checkTransfer and for the cancel request.
     */
    private static final String
        TASK_CHECK_TRANFER = "TransferCheckTask",
        TASK_PAYLIB_EXECUTE_TRANSFER = "execute_paylib_transfer";

    public void checkTransfer(final TempTransferInfo tempTransferInfo) {
        // The amount is formatted with a comma through AmountHelper, and a null comment is sent as
        // an empty string. costDistributionType must be set, because its code is read here.
        this.start(TASK_CHECK_TRANFER,
            this.mTransferRequest.postVerifierVirement(
                AmountHelper.amountWithComma(tempTransferInfo.getAmount()),
                tempTransferInfo.getComment() != null ? tempTransferInfo.getComment() : "",
                tempTransferInfo.referenceTransfer,
                tempTransferInfo.beneficiaryBic,
                tempTransferInfo.beneficiaryName,
                tempTransferInfo.beneficiaryAddressLine1,
                tempTransferInfo.beneficiaryAddressLine2,
                tempTransferInfo.beneficiaryAddressLocality,
                tempTransferInfo.beneficiaryCountry,
                tempTransferInfo.costDistributionType.getCode()),
            (receiver, response) -> {
                // The response body is not read; the next step comes from the cached eligibility
                // response.
                onCheckTransferSuccess(receiver);
            },
            (receiver, e) -> {
                onCheckTransferError(receiver, e);
            });
    }

    @VisibleForTesting
    public void onCheckTransferError(TransfersRecapContract.View receiver, Throwable e) {
        receiver.hideProgressDialog();
        receiver.showNetworkError(e);
    }

    @VisibleForTesting
    public void onCheckTransferSuccess(TransfersRecapContract.View receiver) {
        receiver.hideProgressDialog();
        // Reads the eligibility response from the session cache. The types "OTP" and "SCAD" are
        // compared with regard to case here, unlike the Paylib branch. A null response or any
        // other type shows a general error.
        StrongAuthenticationError eligibleResponse = cachesProvider.getSessionCache()
            .getStrongAuthenticationCache()
            .getEligibleResponse();
        if (eligibleResponse != null
            && "OTP".equals(eligibleResponse.getType())) {
            receiver.displayPhoneNumberChoice();
        } else if (eligibleResponse != null
            && "SCAD".equals(eligibleResponse.getType())) {
            // The dialog is shown again after being hidden above, while strong authentication
            // starts.
            receiver.showProgressDialog();
            AuthentificationForte authentificationForte = cachesProvider.getSessionCache()
                .getStrongAuthenticationCache()
                .getStrongAuthData();
            // Starts strong authentication with fixed arguments and the cached top enrolment,
            // which is null when no strong-auth data is cached.
            initStrongAuth("VIREMENT",
                "SCAD",
                "",
                authentificationForte != null ? authentificationForte.getTopEnrolement() : null,
                "");
        } else {
            receiver.showNetworkError(new GeneralErrorException());
        }
    }

    @Override
    public void displayPersonnalCode(@NotNull TransfersRecapContract.View view,
                                     @NotNull Transaction transaction,
                                     @NotNull InitResponse initResponse) {
        // Forwards the transaction and the init response to the view unchanged.
        view.displayPersonnalCode(transaction, initResponse);
    }

    private void loadInitPaylibSca(String referenceId, String deviceId) {
        // The reference id is captured in the callback so that the success handler can build the
        // InitResponse.
        start(TASK_INIT_PAILIB_SCA,
            initPaylibScaSingle(referenceId, deviceId),
            (view, initSCAMutationData) -> initPaylibScaOnNext(view, initSCAMutationData, referenceId),
            (view, throwable) -> initPaylibScaOnError(view, throwable));
    }

    private Single<InitPaylibSCAMutation.Data> initPaylibScaSingle(String referenceId, String deviceId) {
        // Takes the top enrolment from the session cache, or null when no strong-auth data is
        // stored. It is passed with the device id through Input.optional.
        AuthentificationForte strongAuthData = cachesProvider.getSessionCache().getStrongAuthenticationCache().getStrongAuthData();
        String topEnrolment = strongAuthData != null ? strongAuthData.getTopEnrolement() : null;
        return getWsRequestManager().getPaylibRequest()
            .initPaylibSCA(referenceId, Input.optional(deviceId), Input.optional(topEnrolment));
    }

    @VisibleForTesting
    void initPaylibScaOnNext(@NonNull TransfersRecapContract.View view,
                             @NonNull InitPaylibSCAMutation.Data initSCAMutationData,
                             @Nullable String referenceId) {
        InitPaylibSCAMutation.InitPaylibSCA initPaylibSCA = initSCAMutationData.getInitPaylibSCA();

        // Goes on only when a payload is present and its status is "ok", compared without regard
        // to case.
        if (initPaylibSCA != null && "ok".equalsIgnoreCase(initPaylibSCA.getStatus())) {
            String requestId = initPaylibSCA.getRequestId();
            String uid = initPaylibSCA.getUid();

            // An enrolled device continues with retrieveExistingtransaction, using the request id
            // and an InitResponse of reference and request id. Otherwise the waiting screen is
            // shown, with empty strings in place of null ids.
            if (CloudCardUtilsKt.isEnrolled(CloudCardUtilsKt.currentData(this))) {
                retrieveExistingtransaction(
                    requestId != null ? requestId : "",
                    new InitResponse(referenceId, requestId));
            } else {
                view.displayWaitingScreen(requestId != null ? requestId : "", uid != null ? uid : "", null);
            }
        } else {
            view.hideProgressDialog();
            // A missing payload or a status that is not ok gives a generic network error built
            // from a bare Throwable.
            view.showNetworkError(new Throwable());
        }
    }

    @VisibleForTesting
    void initPaylibScaOnError(@NonNull TransfersRecapContract.View view, @NonNull Throwable throwable) {
        // The SCA init error hides the dialog shown before the request, then reports through the
        // default message source.
        view.hideProgressDialog();
        view.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT);
    }

    /**
     * Task key for the Paylib SCA initialisation request.
     */
    private static final String
        TASK_INIT_PAILIB_SCA = "INIT_PAYLIB_SCA_TASK";
}
