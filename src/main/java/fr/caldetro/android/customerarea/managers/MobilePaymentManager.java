/*
 * Coordinates mobile payment for the customer area. It loads and caches a MobilePaymentContext
 * built from the bank cards query and the device eligibility check, clears that cache on
 * deactivation, and builds the view model from it. Static helpers hand control to the external
 * payment application, either through an explicit activity intent or a broadcast limited to its
 * package, and fall back to its store page on ActivityNotFoundException. init takes the request
 * objects from a WSRequestManager, and reset reruns it to swap them and to drop the cached context
 * and the dispatch flag.
 */
package fr.caldetro.android.customerarea.managers;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.CheckDeviceEligibilityResponse;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsQuery;
import fr.caldetro.android.customerarea.core.network.requests.mobilepayment.MobilePaymentRequest;
import fr.caldetro.android.customerarea.core.network.requests.mobilepayment.MobilePaymentRequestApollo;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.models.mobilepayment.MobilePaymentContext;
import fr.caldetro.android.customerarea.viewmodels.mobilepayment.MobilePaymentViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Le gestionnaire des services d'activation et de désactivation des cartes sur l'application de paiement mobile.
 */
public class MobilePaymentManager {

    /**
     * Request objects taken from the WSRequestManager by init; reset replaces them, which is why
     * these three fields are not final.
     */
    public CardRequestApollo cardRequestApollo;
    public MobilePaymentRequest mobilePaymentRequest;
    public MobilePaymentRequestApollo mobilePaymentRequestApollo;

    public final AccessRightManager mAccessRightManager;
    public final CachesProvider mCachesProvider;

    /**
     * Cached result of loadContext. It is null until a load succeeds and is set back to null by
     * init, reset and deactivate.
     */
    public MobilePaymentContext mobilePaymentInfo;
    /**
     * Set by setToDispatch and cleared only through init or reset; in this class it is read only
     * by the toDispatch getter.
     */
    public boolean toDispatch;

    public MobilePaymentManager(AccessRightManager accessRightManager, CachesProvider cachesProvider, WSRequestManager wsRequestManager) {
        mAccessRightManager = accessRightManager;
        mCachesProvider = cachesProvider;

        // The request fields are assigned only in init, so it must run here; loadContext and
        // deactivate would otherwise throw a NullPointerException.
        init(wsRequestManager);
    }

    public final void init(WSRequestManager wsRequestManager) {
        mobilePaymentRequest = wsRequestManager.getMobilePaymentRequest();
        mobilePaymentRequestApollo = wsRequestManager.getMobilePaymentRequestApollo();
        cardRequestApollo = wsRequestManager.getCardRequestApollo();

        mobilePaymentInfo = null;
        toDispatch = false;
    }

    /**
     * Rebinding to a new WSRequestManager also forgets the cached context and the dispatch flag,
     * so the next loadContext goes back to the network.
     */
    public void reset(WSRequestManager wsRequestmanager) {
        init(wsRequestmanager);
    }

    public static void launchApplicationDownload(@NonNull Context context) {
        IntentHelper.launchPlayStore(context, "fr.caldetro.android.payment");
    }

    public static void launchApplicationForActivation(@NonNull Context context) {
        launchMobilePaymentDeeplinkActivity(context, "com.dejamobile.lclpaiementmobile.ui.activity.LandingActivity", null);
    }

    public static void launchApplicationForReActivation(@NonNull Context context) {
        launchMobilePaymentDeeplinkReceiver(context, "fr.caldetro.android.payment.lcl.receiver.RESET");
    }

    public static MobilePaymentContext buildContext(GetBankCardsQuery.Data contractsData, CheckDeviceEligibilityResponse deviceEligibility) {
        MobilePaymentContext mobilePaymentContext = new MobilePaymentContext();

        mobilePaymentContext.setEnrolmentStatus(contractsData.getGetBankCards().getEnrolmentStatus());
        // The user counts as eligible only when the field equals the string "O" exactly; null or
        // any other value, lowercase included, gives false.
        mobilePaymentContext.setUserEligible("O".equals(contractsData.getGetBankCards().getEligibleMobilePaymentHce()));
        mobilePaymentContext.setDeviceEligible(deviceEligibility.isHceApproved());

        return mobilePaymentContext;
    }

    public static void launchApplicationForOtpConfirmation(@NonNull Context context, @Nullable String imei) {
        launchMobilePaymentDeeplinkActivity(context, "com.dejamobile.lclpaiementmobile.ui.activity.OTPActivity", imei);
    }

    /**
     * Targets one activity class by explicit ComponentName inside the payment application's
     * package. FLAG_ACTIVITY_NEW_TASK lets the activity start from a Context that is not an
     * Activity, such as the application context.
     */
    public static void launchMobilePaymentDeeplinkActivity(@NonNull Context context, @NonNull String className, @Nullable String imei) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("fr.caldetro.android.payment", className));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The IMEI is sent as EXTRA_TEXT typed text/plain, and is left out entirely when
            // null.
            if (imei != null) {
                intent.putExtra(Intent.EXTRA_TEXT, imei);
                intent.setType("text/plain");
            }

            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException means the application or the class is not installed; the
            // error is logged and the user is sent to the store listing instead.
            GlobalLogger.log(e);
            // Open Play Store
            IntentHelper.launchPlayStore(context, "fr.caldetro.android.payment");
        }
    }

    /**
     * Sends a broadcast with the given action, limited to the payment application's package;
     * launchApplicationForReActivation uses it with the reset action.
     */
    public static void launchMobilePaymentDeeplinkReceiver(@NonNull Context context, @NonNull String action) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.setPackage("fr.caldetro.android.payment");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.sendBroadcast(intent);
        } catch (ActivityNotFoundException e) {
            GlobalLogger.log(e);
            // Open Play Store
            IntentHelper.launchPlayStore(context, "fr.caldetro.android.payment");
        }
    }


    /**
     * The first successful result is stored in mobilePaymentInfo and returned on every later call,
     * whatever contract number is passed. Both requests must succeed. If either fails, nothing is stored
     * and the next call tries again.
     */
    public Single<MobilePaymentContext> loadContext(String contractNumber) {
        if (mobilePaymentInfo != null) {
            return Single.just(mobilePaymentInfo);
        }

        // zip subscribes to both requests and calls the combiner only when both succeed. The
        // assignment inside the lambda caches the context and also returns it as the emitted
        // value.
        return Single.zip(
                cardRequestApollo.getBankCards(contractNumber),
                mobilePaymentRequest.checkDeviceEligibility(),
                (contractsData, deviceEligibility) -> mobilePaymentInfo = buildContext(contractsData, deviceEligibility)
        );
    }

    /**
     * Désactive le paiement mobile.
     * Efface le cache de synthèse et le contexte de paiement mobile
     */
    public Completable deactivate() {
        // doOnSuccess runs only after the deactivation call succeeds, so a failed call keeps both
        // the synthesis cache and the cached context. ignoreElement then drops the response and
        // passes on only completion or the error.
        return mobilePaymentRequestApollo.deactivate().doOnSuccess(unenrollPaymentResponse -> {
            // Sur la suppression on clear le cache de synthèse
            mCachesProvider.getSessionCache().clearSynthesisCache();

            // On clear le contexte de paiement mobile
            mobilePaymentInfo = null;
        }).ignoreElement();
    }

    /**
     * Passes the cached context as it stands, which is null before a successful loadContext or
     * after deactivate or reset.
     */
    public MobilePaymentViewModel getViewModel(Context context) {
        return MobilePaymentViewModel.build(context, mobilePaymentInfo, mAccessRightManager);
    }

    public boolean toDispatch() {
        return toDispatch;
    }

    public void setToDispatch() {
        toDispatch = true;
    }
}
