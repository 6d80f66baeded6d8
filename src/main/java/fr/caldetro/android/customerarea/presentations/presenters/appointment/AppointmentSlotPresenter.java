/*
 * Drives the appointment slot screen. It loads the advisors for a chosen reason and takes the
 * first advisor and a default contact mode. It then fetches that advisor's availability and passes
 * the calendar and slots to the view. Every choice (reason, advisor, contact mode, phone number,
 * slot) is kept in the shared TemporaryAppointmentInfo, so each selector writes there first and
 * then reloads availability from the values read back. Availability responses are built into one
 * reused AppointmentCalendarProvider, which day selection queries later. Requests run through the
 * base presenter's start, whose success and error callbacks receive the view.
 */
package fr.caldetro.android.customerarea.presentations.presenters.appointment;

import android.text.TextUtils;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.AppointmentPlace;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisor;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorAvailability;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorsResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentPhoneNumber;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentReason;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSMessageErreur;
import fr.caldetro.android.customerarea.core.network.requests.appointment.AppointmentRequest;
import fr.caldetro.android.customerarea.core.network.requests.bankadvisor.BankAdvisorRequest;
import fr.caldetro.android.customerarea.helpers.AppointmentHelper;
import fr.caldetro.android.customerarea.models.appointment.AppointmentCalendarItem;
import fr.caldetro.android.customerarea.models.appointment.AppointmentCalendarProvider;
import fr.caldetro.android.customerarea.models.appointment.TemporaryAppointmentInfo;
import fr.caldetro.android.customerarea.presentations.contracts.appointment.AppointmentSlotContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.common.SelectPhoneNumberViewModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;

public class AppointmentSlotPresenter extends BasePresenter<AppointmentSlotContract.View> implements AppointmentSlotContract.UserAction
{
	/**
	 * Advisors from the last advisor-list response. Stays null until a non-empty list arrives, and
	 * a later empty list does not clear it.
	 */
	private ArrayList<AppointmentAdvisor> mAdvisors;
	/**
	 * Shared booking state given by the caller. Every getter below reads from it, and selectSlot
	 * hands this same object to the view.
	 */
	private TemporaryAppointmentInfo mTemporaryAppointmentInfo;

	// Request
	private AppointmentRequest mAppointmentRequest;
	private BankAdvisorRequest mBankAdvisorRequest;

	// Calendar provider
	private AppointmentCalendarProvider mCalendarProvider;

	/* ******************************************************************************************** */
	/* CONSTRUCTOR */

	public AppointmentSlotPresenter(TemporaryAppointmentInfo pAppointmentInfo)
	{
		// Both request objects are read once, at construction, from the base presenter's request
		// manager.
		mAppointmentRequest = getWsRequestManager().getAppointmentRequest();
		mBankAdvisorRequest = getWsRequestManager().getBankAdvisorRequest();
		mTemporaryAppointmentInfo = pAppointmentInfo;
		// One provider for the presenter's lifetime. Each availability response rebuilds or resets
		// it in place, so the view and day selection read the latest data.
		mCalendarProvider = new AppointmentCalendarProvider();
	}

	@Override
	protected void injectComponent()
	{
		// Fills the base presenter's dependencies from the application component.
		LCLApplication.getAppComponent().inject(this);
	}

	/* ******************************************************************************************** */
	/* User action */

	@Override
	public void loadClientAdvisorContactPhone()
	{
		// The number is only fetched when there is a current profile whose market choice is CLA or
		// that is flagged private bank; otherwise nothing is sent to the view.
		if(needLoadClientAdvisorContactPhone())
		{
			start("ContactNumberTask",
					mBankAdvisorRequest.getBankContact().map(bankAdvisorWsResponse -> {
						String phoneNumber = "";
						if(bankAdvisorWsResponse.getClientTopClientBanquePrivee() && !TextUtils.isEmpty(bankAdvisorWsResponse.getClientConseillerNumeroConseiller()))
						{
							phoneNumber = bankAdvisorWsResponse.getNumeroIndigoConseiller();
						}
						else
						{
							phoneNumber = bankAdvisorWsResponse.getClientConseillerNumeroConseiller();
						}
						if(TextUtils.isEmpty(phoneNumber))
						{
							phoneNumber = bankAdvisorWsResponse.getClientTopClientBanquePrivee() ? bankAdvisorWsResponse.getClientConseillerNumeroLclBp() : bankAdvisorWsResponse.getNumeroIndigoConseiller();
						}
						return phoneNumber;
					}),
					AppointmentSlotContract.View::displayClientAdvisorContactPhone,
					(OnError<AppointmentSlotContract.View>) (view, throwable) ->
					{
					});
		}
	}

	@Override
	public void loadAdvisors(AppointmentReason pReason)
	{
		// A null reason does nothing: the stored reason is kept and no request starts.
		if(pReason != null)
		{
			// Stored before the request, so getSelectedReason here and in later availability loads
			// returns the new reason.
			mTemporaryAppointmentInfo.setReason(pReason);
			start("advisorsTask",
					mAppointmentRequest.getAdvisorList(getSelectedReason().getCode(), getSelectedReason().getType()),
					(view, appointmentAdvisorsResponse) ->
					{
						// When the advisor list is empty, the previously stored advisor stays. The
						// null check below therefore only fails if no advisor was ever set.
						setAppointmentsInfo(appointmentAdvisorsResponse);
						if(getSelectedAdvisor() == null)
						{
							view.hideProgressDialog();
							view.displayLoadAdvisorError(new Error());
							return;
						}
						view.displayHeader();
						view.displayAdvisor(getSelectedAdvisor());
						view.displayContactMode(getSelectedAdvisor().isOnLine());
						// Goes through selectContactMode so the phone check and the availability
						// load run for the default mode. With PHONE but no selected phone number,
						// it stops at the warning and loads nothing.
						selectContactMode(getSelectedContactMode());
					},
					(OnError<AppointmentSlotContract.View>) (view, throwable) ->
					{
						view.hideProgressDialog();
						view.displayLoadAdvisorError(throwable);
					});
		}
	}

	private void setAppointmentsInfo(AppointmentAdvisorsResponse pAppointmentAdvisorsResponse)
	{
		// A null or empty advisor list leaves mAdvisors and the stored advisor untouched.
		if(pAppointmentAdvisorsResponse.getAdvisorList() != null && !pAppointmentAdvisorsResponse.getAdvisorList().isEmpty())
		{
			mAdvisors = pAppointmentAdvisorsResponse.getAdvisorList();
			mTemporaryAppointmentInfo.setAdvisor(mAdvisors.get(0));
		}
		boolean hasPhoneNumbers = pAppointmentAdvisorsResponse.getPhoneNumberList() != null && !pAppointmentAdvisorsResponse.getPhoneNumberList().isEmpty();
		if(hasPhoneNumbers)
		{
			// Sorts the response's list in place by the numbers' natural order. Index 0 then
			// selects the first number after sorting.
			Collections.sort(pAppointmentAdvisorsResponse.getPhoneNumberList());
			mTemporaryAppointmentInfo.setPhonesNumbersList(pAppointmentAdvisorsResponse.getPhoneNumberList());
			mTemporaryAppointmentInfo.setPhoneNumberIndex(0);
		}
		// The contact mode defaults to PHONE only when numbers came back, and to AGENCY otherwise,
		// even if numbers from an earlier response are still stored.
		mTemporaryAppointmentInfo.setContactMode(hasPhoneNumbers ? AppointmentPlace.PHONE : AppointmentPlace.AGENCY);
	}

	@Override
	public void selectAdvisor(AppointmentAdvisor pAdvisor)
	{
		// The advisor is stored even without a view attached. Availability then reloads for this
		// advisor with the current reason and contact mode.
		mTemporaryAppointmentInfo.setAdvisor(pAdvisor);
		if(getView() != null)
		{
			getView().displayAdvisor(pAdvisor);
		}
		loadAdvisorAvailability(getSelectedReason(), getSelectedAdvisor(), getSelectedContactMode());
	}

	@Override
	public void selectContactMode(AppointmentPlace pContactMode)
	{
		AppointmentSlotContract.View view = getView();
		if(view != null)
		{
			// PHONE without a selected phone number is refused: the view shows a message, and the
			// stored mode and availability stay unchanged. With no view attached this check is
			// skipped and the mode is stored anyway.
			if(pContactMode == AppointmentPlace.PHONE && !isClientHasPhoneNumber())
			{
				// Uses the CMS text for this code, or the string resource when the cache has none.
				view.displayNoClientPhoneNumber(getMessageFromCMS("UWRD08", getContext().getString(R.string.appointment_no_phone)));
				return;
			}
			else
			{
				view.updateSelectedDoubleChoice(pContactMode);
			}
		}
		// Stored first, because availability is reloaded from the values read back from the shared
		// info.
		mTemporaryAppointmentInfo.setContactMode(pContactMode);
		loadAdvisorAvailability(getSelectedReason(), getSelectedAdvisor(), getSelectedContactMode());
	}

	private boolean isClientHasPhoneNumber()
	{
		return getSelectedPhoneNumber() != null;
	}

	@Override
	public void selectAppointmentDay(AppointmentCalendarItem pAppointmentCalendarItem)
	{
		if(pAppointmentCalendarItem != null)
		{
			// Marks the chosen day in the provider before the view is given that day's slots.
			mCalendarProvider.updateSelectedDateItem(pAppointmentCalendarItem);
			onAppointmentDaySelected(pAppointmentCalendarItem);
		}
	}

	private void onAppointmentDaySelected(AppointmentCalendarItem pAppointmentCalendarItem)
	{
		if(getView() != null)
		{
			// Sends the provider's slots for the given day, its slot duration and the current
			// contact mode.
			getView().displayAdvisorAvailability(mCalendarProvider.getAvailabilityForDate(pAppointmentCalendarItem), mCalendarProvider.getSlotDuration(), getSelectedContactMode());
		}
	}

	@Override
	public void selectSlot(AppointmentAdvisorAvailability pAdvisorAvailability)
	{
		// Only stores the slot and passes the whole info object to the view; no request is made.
		mTemporaryAppointmentInfo.setAvailability(pAdvisorAvailability);
		if(getView() != null)
		{
			getView().openSelectSlot(mTemporaryAppointmentInfo);
		}
	}

	/* ******************************************************************************************** */
	/* Private method */

	private void loadAdvisorAvailability(final AppointmentReason pReason, final AppointmentAdvisor pAdvisor, final AppointmentPlace pPlace)
	{
		if(getView() != null)
		{
			// Hides the old availability before the new request runs, so slots for the previous
			// selection are not left on screen.
			getView().hideAdvisorAvailabilityInfo();
		}
		// Any failure reaches the error callback, including the plain Error returned when a
		// selection is missing.
		start("AvailabilityTask",
				getAdvisorAvailabilityObservable(pReason, pAdvisor, pPlace),
				(view, appointmentCalendarProvider) -> handleAdvisorAvailabilitySuccess(view, appointmentCalendarProvider),
				(OnError<AppointmentSlotContract.View>) (view, throwable) ->
				{
					view.hideProgressDialog();
					view.displayLoadAdvisorAvailabilityError(throwable);
				});
	}

	private void handleAdvisorAvailabilitySuccess(AppointmentSlotContract.View view, AppointmentCalendarProvider pAppointmentCalendarProvider)
	{
		view.hideProgressDialog();
		// An empty provider leads to the unavailability message for the selected advisor, taken
		// from the CMS code or the resource string.
		if(pAppointmentCalendarProvider.isEmpty())
		{
			view.displayAdvisorUnavailability(getSelectedAdvisor(), getMessageFromCMS("UWRD06", getContext().getString(R.string.appointment_unavailability_for_three_weeks)));
		}
		else
		{
			// Otherwise the calendar and its selected day are shown, then that day's slots through
			// onAppointmentDaySelected.
			view.displayAdvisorCalendar(pAppointmentCalendarProvider.getCalendarDateItems(), pAppointmentCalendarProvider.getSelectedCalendarItem());
			onAppointmentDaySelected(pAppointmentCalendarProvider.getSelectedCalendarItem());
		}
	}

	private Single<AppointmentCalendarProvider> getAdvisorAvailabilityObservable(final AppointmentReason pReason, final AppointmentAdvisor pAdvisor, final AppointmentPlace pPlace)
	{
		// If the reason, advisor or place is missing, this returns a failed Single with a plain
		// Error, so the error path runs instead of a request.
		if(pReason != null && pAdvisor != null && pPlace != null)
		{
			return mAppointmentRequest.getAdvisorAvailability(pReason.getCode(), pAdvisor.getIndex(), pPlace.getCode())
					.map(appointmentCalendarWsResponse -> {
						// These side effects run only when the Single is subscribed. They change
						// the shared info and provider and return the same provider instance each
						// time.
						mTemporaryAppointmentInfo.setSmsReminder(appointmentCalendarWsResponse.isSMSReminder());
						if(appointmentCalendarWsResponse.getAvailabilityList() == null || appointmentCalendarWsResponse.getAvailabilityList().isEmpty())
						{
							// A response without slots resets the provider instead of leaving the
							// previous advisor's data in it.
							mCalendarProvider.resetData();
						}
						else
						{
							mCalendarProvider.build(appointmentCalendarWsResponse);
						}

						return mCalendarProvider;
					});
		}
		return Single.error(new Error());
	}

	public void retryLoadAdvisorAvailability()
	{
		// Repeats the availability load with the reason, advisor and contact mode currently
		// stored.
		loadAdvisorAvailability(getSelectedReason(), getSelectedAdvisor(), getSelectedContactMode());
	}

	private String getMessageFromCMS(String pCodeMessage, String pDefaultMessage)
	{
		// Looks up the CMS cache by code. A null entry or empty replacement text returns the
		// default. Example: with no entry for UWRD06, the
		// appointment_unavailability_for_three_weeks string is used.
		CMSMessageErreur cmsMessageErreur = getCachesProvider().getCMSCache().getInfoGroup().getMessageErrorFromErrorCode(pCodeMessage);
		return cmsMessageErreur != null && !TextUtils.isEmpty(cmsMessageErreur.getReplace()) ? cmsMessageErreur.getReplace() : pDefaultMessage;
	}

	/* ******************************************************************************************** */
	/* Public method or accessor object */

	public SelectPhoneNumberViewModel getSelectPhoneNumberViewModel()
	{
		// Builds the phone picker model from the stored list and index; the final true flag is
		// passed through unchanged.
		return AppointmentHelper.buildSelectPhoneNumberViewModel(getPhoneNumbers(), getSelectedPhoneNumberIndex(), true);
	}

	public TemporaryAppointmentInfo selectPhoneNumber(int selectedPhoneNumberPosition)
	{
		// Stores the position first, so getSelectedPhoneNumber reads the number at that position,
		// whose index is then stored. The position must point to an existing number, because the
		// result is dereferenced.
		mTemporaryAppointmentInfo.setPhoneNumberIndex(selectedPhoneNumberPosition);
		mTemporaryAppointmentInfo.setPhoneNumberWSIndex(getSelectedPhoneNumber().getIndex());
		return mTemporaryAppointmentInfo;
	}

	public ArrayList<AppointmentAdvisor> getAdvisors()
	{
		// Returns the stored list itself, which is null until a non-empty advisor list has loaded.
		return mAdvisors;
	}

	public AppointmentAdvisor getSelectedAdvisor()
	{
		return mTemporaryAppointmentInfo.getAdvisor();
	}

	private ArrayList<AppointmentPhoneNumber> getPhoneNumbers()
	{
		return mTemporaryAppointmentInfo.getPhonesNumbersList();
	}

	private AppointmentPhoneNumber getSelectedPhoneNumber()
	{
		return mTemporaryAppointmentInfo.getPhoneNumber();
	}

	private int getSelectedPhoneNumberIndex()
	{
		return mTemporaryAppointmentInfo.getPhoneNumberIndex();
	}

	public AppointmentReason getSelectedReason()
	{
		return mTemporaryAppointmentInfo.getReason();
	}

	public AppointmentPlace getSelectedContactMode()
	{
		return mTemporaryAppointmentInfo.getContactMode();
	}

	private boolean needLoadClientAdvisorContactPhone()
	{
		// A null current profile gives false; otherwise the market choice must be CLA or the
		// profile must be private bank.
		return getUserSession().getCurrentProfile() != null &&
				(getUserSession().getCurrentProfile().getMarketChoice() == MarketTypeEnum.CLA
						|| getUserSession().getCurrentProfile().isPrivateBank());
	}
}
