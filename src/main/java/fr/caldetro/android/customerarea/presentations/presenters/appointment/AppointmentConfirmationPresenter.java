/*
 * Prepares the confirmation screen for an appointment that has just been booked. loadInfo keeps
 * the appointment object, runs a task that works out the documents to bring and stores them on
 * that same object, then shows the object on the view. The calendar intent reads the stored
 * object, and the notification-panel check reads the current user profile. loadInfo therefore has
 * to run before getAddCalendarIntent gives a meaningful intent.
 */
package fr.caldetro.android.customerarea.presentations.presenters.appointment;

import android.content.Intent;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.helpers.AppointmentHelper;
import fr.caldetro.android.customerarea.models.appointment.TemporaryAppointmentInfo;
import fr.caldetro.android.customerarea.presentations.contracts.appointment.AppointmentConfirmationContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

public class AppointmentConfirmationPresenter
        extends BasePresenter<AppointmentConfirmationContract.View>
        implements AppointmentConfirmationContract.UserAction {

    private TemporaryAppointmentInfo mTemporaryAppointmentInfo;

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadInfo(TemporaryAppointmentInfo temporaryAppointmentInfo) {
        // Kept in a field because the background callable, both callbacks and getAddCalendarIntent
        // all read this one object instead of the task result.
        mTemporaryAppointmentInfo = temporaryAppointmentInfo;

        start("loadConfirmationInfoTask",
                getTemporaryAppointmentInfoSingle(),
                (view, result) -> view.displayConfirmationInfo(mTemporaryAppointmentInfo),
                (OnError<AppointmentConfirmationContract.View>) (view, e) -> view.displayConfirmationInfo(mTemporaryAppointmentInfo));
    }

    private Single<TemporaryAppointmentInfo> getTemporaryAppointmentInfoSingle() {
        return Single.fromCallable(() -> {
            // Mutates the shared object in place, so the value returned below is the same
            // reference that the field holds.
            mTemporaryAppointmentInfo.setDocuments(AppointmentHelper.getDocumentsToBring(getContext(),
                    mTemporaryAppointmentInfo,
                    getCachesProvider().getCMSCache().getDocuments(),
                    getUserSession().getCurrentProfile()));
            return mTemporaryAppointmentInfo;
        });
    }

    public boolean shouldShowNotificationPanel() {
        // The null check comes first, so a session with no profile returns false instead of
        // calling isPersisted on null.
        return getUserSession().getCurrentProfile() != null
                && getUserSession().getCurrentProfile().isPersisted();
    }

    public Intent getAddCalendarIntent() {
        return AppointmentHelper.getCalendarIntent(getContext(), mTemporaryAppointmentInfo);
    }
}
