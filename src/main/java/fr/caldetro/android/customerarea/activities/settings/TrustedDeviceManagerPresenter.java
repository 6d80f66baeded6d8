/*
 * Unenrols this device from strong authentication on the server and then updates the local
 * keyring. unEnroll starts a named task on the unenrolment request and passes it one callback for
 * success and one for errors. The request is posted with the manual unenrolment reason. Only the
 * success path marks the keyring DELETED, so after an error the local keyring status is left as it
 * was.
 */
package fr.caldetro.android.customerarea.activities.settings;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter;
import fr.caldetro.android.customerarea.cloudcard.CloudCardUtilsKt;
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError;

import io.reactivex.Completable;

import morpho.ccmid.sdk.model.KeyringStatus;

/**
 * Presenter of the trusted device manager screen: unenrols the trusted device on the server, then
 * marks this device's keyring as deleted.
 */
public class TrustedDeviceManagerPresenter extends CloudCardPresenter<TrustedDeviceManagerContract.View>
        implements TrustedDeviceManagerContract.Presenter {

    /**
     * Name under which start registers the unenrolment task.
     */
    private static final String UN_ENROLL_TASK = "unEnrollTrustedDeviceTask";

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void unEnroll() {
        start(UN_ENROLL_TASK, getUnEnrollCompletable(),
                (OnError<TrustedDeviceManagerContract.View>) this::onUnEnrollError,
                this::onUnEnrollSuccess);
    }

    public final Completable getUnEnrollCompletable() {
        // retry(1) subscribes once more after a first error, so the POST can reach the server
        // twice before onUnEnrollError runs.
        return getWsRequestManager().getEnrolmentRequest()
                .postDesenrolement(getContext().getString(R.string.unenrolment_reason_manual))
                .retry(1);
    }

    @VisibleForTesting
    public void onUnEnrollSuccess(@NonNull TrustedDeviceManagerContract.View view) {
        // The keyring is marked DELETED before the view is told, so the success message always
        // follows the local status change.
        CloudCardUtilsKt.setStatus(CloudCardUtilsKt.currentData(this), KeyringStatus.DELETED);
        view.hideProgressDialog();
        view.displayUnEnrollSuccess();
    }

    @VisibleForTesting
    public void onUnEnrollError(@NonNull TrustedDeviceManagerContract.View view, @NonNull Throwable throwable) {
        view.hideProgressDialog();
        view.showNetworkError(throwable);
    }
}
