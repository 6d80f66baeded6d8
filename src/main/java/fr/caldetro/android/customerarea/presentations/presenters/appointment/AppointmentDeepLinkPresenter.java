/*
 * Handles an appointment deep link, identified by a type and a reason code, through three tasks
 * chained in order. The chain checks eligibility, then checks that a new appointment may be
 * booked, then looks up the matching reason. Each stage starts the next from its success callback,
 * so a later stage runs only after the earlier one succeeded with a true answer. A false answer
 * sends the view to the contact page, and a found reason opens the slot screen. The request object
 * fetched in the constructor serves all three stages.
 */
package fr.caldetro.android.customerarea.presentations.presenters.appointment;

import androidx.annotation.Nullable;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentReason;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentsResponse;
import fr.caldetro.android.customerarea.core.network.requests.appointment.AppointmentRequest;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.presentations.contracts.appointment.AppointmentDeepLinkContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

public class AppointmentDeepLinkPresenter
        extends BasePresenter<AppointmentDeepLinkContract.View>
        implements AppointmentDeepLinkContract.UserAction {

    /**
     * Matched against each reason's getType() during the lookup, while mAppointmentReason is
     * matched against getCode().
     */
    private int mAppointmentType;
    private int mAppointmentReason;
    private AppointmentRequest mAppointmentRequest;

    public AppointmentDeepLinkPresenter(int appointmentType, int appointmentReason) {
        mAppointmentType = appointmentType;
        mAppointmentReason = appointmentReason;
        mAppointmentRequest = getWsRequestManager().getAppointmentRequest();
    }

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void checkEligibility() {
        // Entry point of the chain; a failure at this first stage only shows the network error
        // through the base view.
        start("EligibilityTask",
                getAppointmentCheckEligibilityObservable(),
                this::onCheckEligibility,
                (OnError<AppointmentDeepLinkContract.View>) BaseContract.BaseView::showNetworkError);
    }

    private void onCheckEligibility(@NonNull AppointmentDeepLinkContract.View view,
                                    @NonNull Boolean isElligible) {
        // A null result is treated like false, so any eligibility that is not exactly true lands
        // on the contact page.
        if (isElligible == null || !isElligible) {
            view.hideProgressDialog();
            view.showAppointmentContactPage();
        } else {
            checkIsAppointmentPossible();
        }
    }

    private void checkIsAppointmentPossible() {
        start("checkAppointmentTask",
                isAppointmentPossibleObservable(),
                this::onAppointmentPossible,
                (OnError<AppointmentDeepLinkContract.View>) this::onAppointmentPossibilityFail);
    }

    private void onAppointmentPossible(@NonNull AppointmentDeepLinkContract.View view,
                                       @NonNull Boolean isAppointmentPossible) {
        // On true, the progress dialog stays up while the reason lookup runs, and onReasonChecked
        // hides it once a reason is found.
        if (isAppointmentPossible) {
            start("getAppointmentTask",
                    getAppointmentReasonObservable(),
                    this::onReasonChecked,
                    (OnError<AppointmentDeepLinkContract.View>) this::onAppointmentPossibleError);
        } else {
            view.hideProgressDialog();
            view.showAppointmentContactPage();
        }
    }

    private void onAppointmentPossibleError(@NonNull AppointmentDeepLinkContract.View view,
                                            Throwable throwable) {
        // Reached when the reason list request fails or no reason matches, as in the
        // ReasonNotExist case below; the view falls back to a default appointment.
        view.makeDefaultAppointment();
    }

    private void onAppointmentPossibilityFail(@NonNull AppointmentDeepLinkContract.View view,
                                              @Nullable Throwable throwable) {
        view.hideProgressDialog();
        view.showNetworkError(throwable);
    }

    private void onReasonChecked(@NonNull AppointmentDeepLinkContract.View view,
                                 @Nullable AppointmentReason reason) {
        view.hideProgressDialog();
        view.openSlotActivity(reason);
    }

    private Single<AppointmentReason> getAppointmentReasonObservable() {
        return mAppointmentRequest.getReasonList().flatMap(reasonList -> {
            // Linear search that returns the first reason whose type and code both match. For
            // example, type 2 and code 5 against [(1,5),(2,5),(2,5)] yields the second entry. An
            // empty list or no match reaches the error below.
            for (AppointmentReason appointmentReason : reasonList) {
                if (appointmentReason.getType() == mAppointmentType && appointmentReason.getCode() == mAppointmentReason) {
                    return Single.just(appointmentReason);
                }
            }
            return Single.error(new Exception("ReasonNotExist"));
        });
    }

    private Single<Boolean> getAppointmentCheckEligibilityObservable() {
        // The local access right is checked first, and the server's access-client request is made
        // only when that right is granted, so a user without the right never triggers that call.
        return Single.fromCallable(() -> getAccessRightManager()
                .checkGlobalAccessRight(AccessRight.APPOINTMENT)
                .hasAccess())
                .flatMap(hasAccess -> {
                    if (hasAccess) {
                        return mAppointmentRequest.getAccessClient();
                    }
                    return Single.just(false);
                })
                .map(isEligible -> isEligible);
    }

    private Single<Boolean> isAppointmentPossibleObservable() {
        // Fetches the appointment list and reduces the whole response to its
        // isNewAppointmentPossible flag.
        return mAppointmentRequest.getAppointmentList().map(AppointmentsResponse::isNewAppointmentPossible);
    }
}
