/*
 * Books a new appointment or reschedules an existing one from a TemporaryAppointmentInfo, and
 * tracks which phone number the user picked on the recap screen. createAppointment stores the info
 * and builds either a create call or a delete-then-create chain. It runs that chain as
 * "createAppointmentTask": on success it sends a follow-up notification and tells the view, and on
 * error it hides progress and shows the error. The mAppointmentInfo field is shared state:
 * createAppointment replaces it, selectPhoneNumber mutates it, and the request builders and view
 * model builder read it at call time.
 */
package fr.caldetro.android.customerarea.presentations.presenters.appointment;

import androidx.annotation.NonNull;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentGenericResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentPhoneNumber;
import fr.caldetro.android.customerarea.core.network.models.appointment.CreateAppointmentResponse;
import fr.caldetro.android.customerarea.core.network.requests.appointment.AppointmentRequest;
import fr.caldetro.android.customerarea.helpers.AppointmentHelper;
import fr.caldetro.android.customerarea.models.appointment.TemporaryAppointmentInfo;
import fr.caldetro.android.customerarea.presentations.contracts.appointment.AppointmentRecapContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.common.SelectPhoneNumberViewModel;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class AppointmentRecapPresenter extends BasePresenter<AppointmentRecapContract.View> implements AppointmentRecapContract.UserAction {

    /**
     * Draft appointment; replaced on each createAppointment call and mutated by selectPhoneNumber.
     */
    private TemporaryAppointmentInfo mAppointmentInfo;

    private AppointmentRequest mAppointmentRequest;


    @Override
    protected void injectComponent()
    {
        LCLApplication.getAppComponent().inject(this);
    }

    /**
     * Keeps the initial draft so phone selection works before any creation attempt, and takes the
     * request object from getWsRequestManager(), which must be available at construction.
     */
    public AppointmentRecapPresenter(TemporaryAppointmentInfo appointmentInfo) {
        mAppointmentInfo = appointmentInfo;
        mAppointmentRequest = getWsRequestManager().getAppointmentRequest();
    }

    @Override
    public void createAppointment(TemporaryAppointmentInfo appointmentInfo) {
        // Stored before building the requests because the private builders read the field, not the
        // argument; a null argument stores null and starts nothing.
        mAppointmentInfo = appointmentInfo;

        Single<CreateAppointmentResponse> observable;
        if (mAppointmentInfo != null) {
            // In creation mode only the create call runs; otherwise the create call runs only if
            // the delete answer is non-null with return code "ok" in any letter case, and any
            // other answer becomes a GeneralErrorException handled by the error callback.
            if (mAppointmentInfo.isCreationMode()) {
                observable = getCreateAppointmentObservable();
            } else {
                // The existing appointment is deleted first, then recreated with the new values
                observable = getDeleteAppointmentObservable()
                        .flatMap(response -> response != null && "ok".equalsIgnoreCase(response.getReturnCode()) ? getCreateAppointmentObservable() :
                                Single.error(new GeneralErrorException()));
            }

            start("createAppointmentTask", observable, (view, createAppointment) -> {

                // Runs before the view callbacks; it is fire-and-forget, so its outcome never
                // affects what the view shows.
                notifyAppointmentCreated(createAppointment);

                //new appointment was created
                view.hideProgressDialog();
                // Passes the current field value, the same draft that produced the request.
                view.onAppointmentCreated(mAppointmentInfo);
            }, (OnError<AppointmentRecapContract.View>) (view, throwable) -> {
                view.hideProgressDialog();
                view.showNetworkError(throwable);
            });
        }
    }

    /**
     * Maps the draft onto the creation call; the advisor, availability and reason must be non-null
     * or this throws while building the request.
     */
    private Single<CreateAppointmentResponse>  getCreateAppointmentObservable(){
        return mAppointmentRequest.postNewAppointment(mAppointmentInfo.getAdvisor().getIndex(),
                mAppointmentInfo.getAvailability().getDate(),
                mAppointmentInfo.getAvailability().getStartHour(),
                mAppointmentInfo.getAvailability().getEndHour(),
                mAppointmentInfo.getReason().getType(),
                mAppointmentInfo.getReason().getCode(),
                mAppointmentInfo.isSmsReminder(),
                mAppointmentInfo.getContactMode(),
                mAppointmentInfo.getAvailability().getAgencyCode(),
                mAppointmentInfo.getPhoneNumberWSIndex(),
                mAppointmentInfo.getComment());
    }

    private Single<AppointmentGenericResponse> getDeleteAppointmentObservable(){
        // Deletes by the draft's appointment index; the fixed second argument 3 is passed as is.
        return mAppointmentRequest.postDeleteAppointment(mAppointmentInfo.getAppointmentIndex(), 3);
    }

    @Override
    public void selectPhoneNumber(int selectedPhoneNumberPosition) {
        // The position indexes phonesNumbersList directly, so an out-of-range value throws
        // IndexOutOfBoundsException before any state changes.
        AppointmentPhoneNumber phoneNumber = mAppointmentInfo.getPhonesNumbersList().get(selectedPhoneNumberPosition);
        // Two indexes are kept: the list position feeds getSelectPhoneNumberViewModel, and the
        // entry's own index is what the creation request sends.
        mAppointmentInfo.setPhoneNumberIndex(selectedPhoneNumberPosition);
        mAppointmentInfo.setPhoneNumberWSIndex(phoneNumber.getIndex());

        // The chosen number is passed to the view through startOnViewAttached under the task name
        // "updatePhoneTask".
        startOnViewAttached("updatePhoneTask", view->view.updateSelectedPhoneNumber(phoneNumber.getNumber()));

    }

    /**
     * Sends the follow-up notification only when a current profile exists and is persisted;
     * retry(2) resubscribes up to twice after an error, and the call runs on a new thread.
     */
    private void notifyAppointmentCreated(@NonNull CreateAppointmentResponse createAppointmentResponse)
    {
        if (getUserSession().getCurrentProfile() != null && getUserSession().getCurrentProfile().isPersisted()) {
            Single<AppointmentGenericResponse> observable =
                    mAppointmentRequest.notifyAppointmentCreated(createAppointmentResponse.getAdvisorFirstName(),
                            createAppointmentResponse.getAdvisorName(),
                            createAppointmentResponse.getDate(),
                            createAppointmentResponse.getStartHour(),
                            createAppointmentResponse.getPlaceCode())
                            .retry(2)
                            .subscribeOn(Schedulers.newThread());

            // Both consumers are empty; supplying an error consumer keeps RxJava from raising
            // OnErrorNotImplementedException when all attempts fail.
            observable.subscribe(success -> {

            }, error -> {
            });
        }
    }

    public TemporaryAppointmentInfo getAppointmentInfo() {
        return mAppointmentInfo;
    }

    /**
     * Builds the picker from the stored list and the current list position, passing false as the
     * helper's last flag.
     */
    public SelectPhoneNumberViewModel getSelectPhoneNumberViewModel(){
       return AppointmentHelper.buildSelectPhoneNumberViewModel(mAppointmentInfo.getPhonesNumbersList(), mAppointmentInfo.getPhoneNumberIndex(), false);
    }

}
