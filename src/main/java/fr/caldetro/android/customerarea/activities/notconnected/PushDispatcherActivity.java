/*
 * Turns the tapped push into one next screen and then closes itself. dispatch reads the push,
 * PushDispatcherPresenter decides, and one of the View methods below either starts a screen or
 * shows an error dialog. Each path ends in finish, either at once or from the error dialog's
 * callback. A push that arrives while this screen is already open comes through onNewIntent and is
 * dispatched in the same way.
 */
package fr.caldetro.android.customerarea.activities.notconnected;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.authentication.ListProfilesActivity;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity;
import fr.caldetro.android.customerarea.authentication.activities.LoginRegisteredProfileActivity;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.network.models.milerix.push.MileRixPushExtra;
import fr.caldetro.android.customerarea.dsp2.validation.PendingDetailOperationActivity;
import fr.caldetro.android.customerarea.helpers.PushNotificationHelper;
import fr.caldetro.android.customerarea.presentations.contracts.notconnected.PushDispatcherContract;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.PushDispatcherPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;

import morpho.ccmid.sdk.data.Transaction;

/**
 * Opened by a tap on a push notification, with the push in {@link PushNotificationHelper#EXTRA_PUSH}.
 * A strong-authentication push opens the operation to validate on this device; any other push
 * opens its page for the connected profile, or first the login of the profile it is meant for.
 */
public class PushDispatcherActivity extends BaseActivity<PushDispatcherPresenter> implements PushDispatcherContract.View {

    @NonNull
    @Override
    protected PushDispatcherPresenter instantiatePresenter() {
        return new PushDispatcherPresenter();
    }

    @Override
    public boolean isConnectedActivity() {
        return false;
    }

    @Override
    public boolean isToolbarStickerUpdateRequired() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entry_activity_push_dispatcher);
        // Skipped when the activity is recreated, so the same push is not dispatched twice.
        if (savedInstanceState == null) {
            dispatch(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in line with the push being handled.
        setIntent(intent);
        dispatch(intent);
    }

    private void dispatch(Intent intent) {
        // The parcelable extra is tried first, and parsePush is the fallback for an intent without
        // it. A null from both closes the screen with nothing shown.
        MileRixPushExtra pushExtra = IntentCompat.getParcelableExtra(intent, PushNotificationHelper.EXTRA_PUSH, MileRixPushExtra.class);
        if (pushExtra == null) {
            pushExtra = PushNotificationHelper.parsePush(intent);
        }
        if (pushExtra == null) {
            finish();
        } else {
            getPresenter().handleClick(pushExtra);
        }
    }

    // region PushDispatcherContract.View

    public void displayPushExtraPage(@NonNull MileRixPushExtra pushExtra) {
        startActivity(DeeplinkActivity.createIntent(this, pushExtra));
        finish();
    }

    public void loginProfileToDisplayPushExtraPage(@NonNull Profile profile) {
        startActivity(LoginRegisteredProfileActivity.newIntent(this, profile, false));
        finish();
    }

    /**
     * With the app not opened yet, it starts from its launcher screen, which then offers the
     * profile of the push.
     */
    public void chooseProfileToDisplayPushExtraPage(@NonNull Profile profile, boolean isAppOpened) {
        if (isAppOpened) {
            // The list is asked to select the push's profile at once, with fromSplash false
            // because the app is already running.
            startActivity(ListProfilesActivity.createSelectProfileIntent(this, profile.getContractNumber(), true, false));
        } else {
            startActivity(SplashScreenActivity.newIntent(this, profile.getContractNumber(), null));
        }
        finish();
    }

    public void validateTransaction(@NonNull Transaction transaction, @NonNull String userId) {
        // The last argument is true here, while ListProfilesActivity passes false for the same
        // screen.
        startActivity(PendingDetailOperationActivity.newIntent(this, transaction, userId, true));
        finish();
    }

    public void errorNoTransactionId() {
        showErrorAndFinish(getString(R.string.dsp2_error_transaction_not_found_default));
    }

    /**
     * Shows the same message as errorNoTransactionId.
     */
    public void errorTransactionNotFound() {
        showErrorAndFinish(getString(R.string.dsp2_error_transaction_not_found_default));
    }

    public void errorUntrustedDevice() {
        showErrorAndFinish(getString(R.string.entry_push_error_untrusted_device));
    }

    public void errorGeneric() {
        showErrorAndFinish(getString(R.string.error_retry_later));
    }

    // endregion

    private void showErrorAndFinish(String message) {
        // The progress dialog is hidden first. finish is passed as the error dialog's callback, so
        // the screen closes from there rather than at once.
        hideProgressDialog();
        DialogUtils.showGenericDialogErrorWithIcon(this, message, this::finish);
    }
}
