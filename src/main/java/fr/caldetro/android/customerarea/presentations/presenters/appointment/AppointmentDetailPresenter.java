/*
 * Shows one appointment's details and lets the user change its comment or delete it. loadDetails
 * fetches the details by index, attaches the documents to bring and unescapes the comment. The
 * result is kept in appointmentDetails, which the calendar intent and the comment update both
 * reuse. Update and delete count as successful only when the response's return code equals "ok",
 * ignoring case. Any other answer reaches the view as a GeneralErrorException.
 */
package fr.caldetro.android.customerarea.presentations.presenters.appointment;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.appointment.Appointment;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentDetailsResponse;
import fr.caldetro.android.customerarea.core.network.requests.appointment.AppointmentRequest;
import fr.caldetro.android.customerarea.helpers.AppointmentHelper;
import fr.caldetro.android.customerarea.presentations.contracts.appointment.AppointmentDetailContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.utils.AppTextUtils;

public class AppointmentDetailPresenter
	extends BasePresenter<AppointmentDetailContract.View>
	implements AppointmentDetailContract.UserAction {

	/**
	 * Taken once from the web-service manager in the constructor and shared by the load, update
	 * and delete tasks.
	 */
	private final AppointmentRequest appointmentRequest;

	private Appointment lightAppointment;
	private AppointmentDetailsResponse appointmentDetails;

	public AppointmentDetailPresenter() {
		appointmentRequest = getWsRequestManager().getAppointmentRequest();
	}

	@Override
	protected void injectComponent() {
		LCLApplication.getAppComponent().inject(this);
	}

	@Override
	public void loadDetails(Appointment light) {
		// Stored even when null, so getLightAppointment reflects the last call; only a non-null
		// appointment triggers a fetch, using its index.
		lightAppointment = light;

		if(light != null) {
			loadDetails(light.getIndex());
		}
	}

	@Override
	public void loadDetails(int index) {
		start("appointmentDetailsTask",
				appointmentRequest.getAppointmentDetails(index)
						.map(details -> {
							// The documents are computed inside the map step, before any view
							// callback runs, so onDetailsReceived already sees them on the details
							// object.
							details.setDocuments(AppointmentHelper.getDocumentsToBring(getContext(),
									details,
									getCachesProvider().getCMSCache().getDocuments(),
									getUserSession().getCurrentProfile()));

							return details;
						}),
				(view, details) -> {
					// set comment text : unescape HTML
					setAppointmentDetailsResponse(details);

					view.hideProgressDialog();
					view.onDetailsReceived(details);
				},
				(OnError<AppointmentDetailContract.View>) (view, e) -> {
					view.hideProgressDialog();
					view.onDetailsLoadFail(e);
				});
	}

	private void setAppointmentDetailsResponse(@NonNull AppointmentDetailsResponse details) {
		appointmentDetails = details;
		appointmentDetails.setComment(AppTextUtils.unescapeHTML(details.getComment()));
	}

	@Override
	public void updateComment(int appointmentID, String comment) {
		start("updateAppointmentTask",
				appointmentRequest.postUpdateAppointment(appointmentID, comment),
				(view, response) -> {
					view.hideProgressDialog();

					// A null response, a null code or any other code falls to the error branch;
					// both "OK" and "ok" pass.
					if (response != null
							&& response.getReturnCode() != null
							&& ("ok").equalsIgnoreCase(response.getReturnCode())) {
						// The local copy takes the raw comment as sent, not an unescaped form, and
						// needs appointmentDetails from an earlier successful load to write into.
						appointmentDetails.setComment(comment);
						view.onCommentUpdated();
					} else {
						view.showNetworkError(new GeneralErrorException());
					}
				},
				(OnError<AppointmentDetailContract.View>) (view, e) -> {
					view.hideProgressDialog();
					view.showNetworkError(e);
				});
	}

	@Override
	public void deleteAppointment(int appointmentID) {
		start("deleteAppointmentTask",
				appointmentRequest.postDeleteAppointment(appointmentID, 2),
				(view, response) -> {
					view.hideProgressDialog();

					// Same return-code rule as the comment update; on success nothing local is
					// cleared, and only the view is told.
					if (response != null && response.getReturnCode() != null
							&& ("ok").equalsIgnoreCase(response.getReturnCode())) {
						view.onAppointmentDeleted();
					} else {
						view.showNetworkError(new GeneralErrorException());
					}
				},
				(OnError<AppointmentDetailContract.View>) (view, e) -> {
					view.hideProgressDialog();
					view.showNetworkError(e);
				});
	}

	public Appointment getLightAppointment() {
		return lightAppointment;
	}

	public AppointmentDetailsResponse getAppointmentDetails() {
		return appointmentDetails;
	}

	public Intent getAddCalendarIntent() {
		// Uses the stored details, so the intent is for the last successfully loaded appointment;
		// before any load, the helper receives null.
		return AppointmentHelper.getCalendarIntent(getContext(), appointmentDetails);
	}
}
