/*
 * Loads appointment reasons and lets the user narrow them by type. loadAppointmentReasons fetches
 * the full array, keeps it in mReasonList and shows one reason per distinct type.
 * selectAppointmentType then filters that kept array for reasons with the chosen type, so it
 * relies on a load having succeeded first. Both go through the base presenter's start, and each
 * callback hides the progress dialog.
 */
package fr.caldetro.android.customerarea.presentations.presenters.appointment;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentReason;
import fr.caldetro.android.customerarea.core.network.requests.appointment.AppointmentRequest;
import fr.caldetro.android.customerarea.presentations.contracts.appointment.AppointmentTypesContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppointmentTypesPresenter extends BasePresenter<AppointmentTypesContract.View> implements AppointmentTypesContract.UserAction {

    // Data
    private AppointmentReason[] mReasonList;

    // Request
    private AppointmentRequest mAppointmentRequest;

    /* ******************************************************************************************** */
    /* CONSTRUCTOR */

    public AppointmentTypesPresenter() {
        super();
        // The request object is taken once from the base presenter's manager, after super() has
        // run.
        mAppointmentRequest = getWsRequestManager().getAppointmentRequest();
    }

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    /* ******************************************************************************************** */
    /* USER ACTION */

    @Override
    public void loadAppointmentReasons() {
        // On success the view gets the de-duplicated types; on failure it gets the error after the
        // dialog is hidden.
        start("filterTypeTask", getLoadReasonsObservable(), this::handleLoadAppointmentReasonsSuccess, (OnError<AppointmentTypesContract.View>) this::handleLoadAppointmentReasonsError);
    }

    /**
     * Package-private so it can be passed as a method reference to start.
     */
    void handleLoadAppointmentReasonsSuccess(AppointmentTypesContract.View view, List<AppointmentReason> responseBody) {
        view.hideProgressDialog();
        view.displayTypes(responseBody);
    }

    void handleLoadAppointmentReasonsError(AppointmentTypesContract.View view, Throwable throwable) {
        view.hideProgressDialog();
        view.displayLoadTypeReasonsError(throwable);
    }

    /**
     * When the Single runs, it saves the whole array as a side effect and then flattens it.
     * distinct keeps the first reason for each getType value, in array order. Example: types A, B,
     * A give the first A and the B.
     */
    Single<List<AppointmentReason>> getLoadReasonsObservable() {
        return mAppointmentRequest.getReasonList()
                .flattenAsObservable(appointmentReasons -> {
                    // Set temporary response
                    mReasonList = appointmentReasons;
                    // Return list of appointment reason
                    return Arrays.asList(appointmentReasons);
                })
                .distinct(AppointmentReason::getType)
                .toList();
    }

    @Override
    public void selectAppointmentType(AppointmentReason pAppointmentReason) {
        // Filters the array saved by the last load. A failure only hides the dialog and shows no
        // error.
        start("reasonsTask", getTypeReasonsObservable(mReasonList, pAppointmentReason), this::handleSelectAppointmentTypeSuccess, (OnError<AppointmentTypesContract.View>) (view, throwable) -> view.hideProgressDialog());
    }

    void handleSelectAppointmentTypeSuccess(AppointmentTypesContract.View view, List<AppointmentReason> appointmentFundedReasons) {
        view.hideProgressDialog();
        // Copied into a new ArrayList before it reaches the view.
        view.displayTypeReasons(new ArrayList<>(appointmentFundedReasons));
    }

    Single<List<AppointmentReason>> getTypeReasonsObservable(AppointmentReason[] appointmentReasons, AppointmentReason appointmentReason) {
        // Keeps, in array order, every reason whose getType matches the chosen reason's, including
        // the chosen reason itself when present.
        return Observable.fromArray(appointmentReasons)
                .filter(reason -> appointmentReason.getType() == reason.getType())
                .toList();
    }
}
