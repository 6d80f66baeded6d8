/*
 * Loads the customer's appointments through AppointmentRequest, sorts them by start date and time,
 * keeps at most the earliest five and hands the result to the attached view. loadAppointments
 * starts the "appointmentsTask" task with the Single built by getLoadAppointmentObservable. On
 * success, handleLoadAppointmentSuccessResponse makes two separate choices: the list or an
 * empty-state message, and the booking action or a limit message. On failure the view shows its
 * network error placeholder. The empty-state and limit texts come from the CMS cache when it holds
 * a non-empty replacement, otherwise from string resources.
 */
package fr.caldetro.android.customerarea.presentations.presenters.appointment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.models.appointment.Appointment;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentsResponse;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSMessageErreur;
import fr.caldetro.android.customerarea.core.network.requests.appointment.AppointmentRequest;
import fr.caldetro.android.customerarea.presentations.contracts.appointment.AppointmentListContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AppointmentListPresenter extends BasePresenter<AppointmentListContract.View>
        implements AppointmentListContract.Presenter {

    /**
     * Taken once from the WS request manager in the constructor and reused for every load.
     */
    private AppointmentRequest mAppointmentRequest;

    @Override
    protected void injectComponent()
    {
        LCLApplication.getAppComponent().inject(this);
    }

    /**
     * Reads getWsRequestManager() during construction, so that manager must already be available
     * when the presenter is built.
     */
    public AppointmentListPresenter() {
        mAppointmentRequest = getWsRequestManager().getAppointmentRequest();
    }

    @Override
    public void loadAppointments() {
        // The cast fixes the method reference to the OnError type that start expects for its error
        // callback.
        start("appointmentsTask", getLoadAppointmentObservable(), this::handleLoadAppointmentSuccessResponse, (OnError<AppointmentListContract.View>) AppointmentListContract.View::displayNetworkErrorPlaceHolder);
    }

    Single<AppointmentsResponse> getLoadAppointmentObservable() {
        // The map step changes the response itself: its list is sorted in place and may be
        // replaced by a shorter one before the response is passed on.
        return mAppointmentRequest.getAppointmentList().map(response -> {
            if (response != null && response.getAppointmentList() != null){
                List<Appointment> appointmentList = response.getAppointmentList();
                // Sorting must happen before truncation so that the five kept are the earliest,
                // not the first five the server sent; with seven entries, the sorted positions 0
                // to 4 are kept.
                Collections.sort(appointmentList, new AppointmentDateComparator());

                if (appointmentList.size() > 5){
                    // subList returns a view backed by the sorted list, and that view is what gets
                    // stored back into the response.
                    appointmentList = appointmentList.subList(0, 5);
                }

                response.setAppointmentList(appointmentList);
            }
            // A response whose list is null is returned untouched, which leads to the empty-state
            // branch in the success handler.
            return response;
        });
    }

    /**
     * The response is dereferenced without a check, so it must be non-null; the list and the
     * booking flag are evaluated independently, so the view always gets exactly two calls.
     */
    void  handleLoadAppointmentSuccessResponse(@NonNull AppointmentListContract.View view, AppointmentsResponse appointmentsResponse)
    {
        List<Appointment> appointmentList = appointmentsResponse.getAppointmentList();
        if(appointmentList != null && !appointmentList.isEmpty())
        {
            view.displayAppointments(appointmentList);
        }
        else
        {
            String noAppointmentPlanned =
                    getMessageFromCMS("UWRD04", getContext().getString(R.string.no_appointment_planned));
            view.displayNoAppointmentsYet(noAppointmentPlanned);
        }

        if(appointmentsResponse.isNewAppointmentPossible())
        {
            view.displayMakeAppointment();
        }
        else
        {
            String appointmentLimitReached =
                    getMessageFromCMS("UWRD03",getContext().getString(R.string.appointment_limit_reached));
            view.displayAppointmentLimitReached(appointmentLimitReached);
        }
    }

    /**
     * Looks up the CMS error entry for the code and uses its replacement text only when the entry
     * exists and that text is non-empty; otherwise the resource string passed in is returned.
     */
    private String getMessageFromCMS(@NonNull String errorCode, @NonNull String defaultValue) {
        String message = defaultValue;
        CMSMessageErreur messageErreur = getCachesProvider().getCMSCache()
                .getInfoGroup().getMessageErrorFromErrorCode(errorCode);

        if (messageErreur != null && !TextUtils.isEmpty(messageErreur.getReplace())) {
            message = messageErreur.getReplace();
        }

        return message;
    }

    /**
     * Orders appointments by parsing date plus start hour as one "yyyyMMddHHmm" value, for example
     * an eight-digit date followed by a four-digit hour such as "0930".
     */
    private static class AppointmentDateComparator implements Comparator<Appointment> {
        @Override
        public int compare(Appointment o1, Appointment o2) {
            int comparator = 0;

            try{
                // The formatter is rebuilt on every comparison.
                DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyyMMddHHmm");
                DateTime dateT1 = DateTime.parse(o1.getDate()+o1.getStartHour(), dateTimeFormatter);
                DateTime dateT2 = DateTime.parse(o2.getDate()+o2.getStartHour(), dateTimeFormatter);
                comparator = dateT1.compareTo(dateT2);

            }catch (Exception e){
                // Any parse failure, including a null date or hour, is logged and the pair is
                // treated as equal (0), so a malformed entry keeps no fixed position in the sort.
                GlobalLogger.log(e);
            }
            return comparator;
        }
    }
}
