/*
 * Handles an appointment deep link without showing a screen of its own. It reads the "nature" and
 * "motif" extras as integers for the presenter, then asks the presenter to check eligibility. The
 * presenter answers through one of three callbacks. Each callback starts the next screen and
 * finishes this activity.
 */
package fr.caldetro.android.customerarea.activities.appointment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoDisplay;
import fr.caldetro.android.customerarea.activities.contact.ContactsActivity;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentReason;
import fr.caldetro.android.customerarea.models.appointment.TemporaryAppointmentInfo;
import fr.caldetro.android.customerarea.presentations.contracts.appointment.AppointmentDeepLinkContract;
import fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentDeepLinkPresenter;

public class AppointmentDeeplinkActivity extends BaseActivityNoDisplay<AppointmentDeepLinkPresenter> implements AppointmentDeepLinkContract.View
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        // If either extra is absent there is nothing to check, so the user goes straight to the
        // contacts page; the return keeps the progress dialog and the eligibility call from
        // running.
        if(!getIntent().hasExtra("nature") || !getIntent().hasExtra("motif"))
        {
            showAppointmentContactPage();
            return;
        }

        showProgressDialog();
        getPresenter().checkEligibility();
	}

    @Override
    @NonNull
    protected AppointmentDeepLinkPresenter instantiatePresenter()
    {
        // Both values default to 0. A missing or non-numeric extra makes parseInt throw, which is
        // logged and leaves that value at 0; for example, "3" and "x" give nature 3 and motif 0.
        int nature = 0;
        int motif = 0;
        try
        {
            nature = Integer.parseInt(getIntent().getStringExtra("nature"));
            motif = Integer.parseInt(getIntent().getStringExtra("motif"));
        }
        catch(Exception e)
        {
            GlobalLogger.log(e);
        }
        return new AppointmentDeepLinkPresenter(nature, motif);
    }

    @Override
    public void openSlotActivity(AppointmentReason reason)
    {
        AppointmentSlotActivity.startActivity(this, new TemporaryAppointmentInfo(reason));
        finish();
    }

    @Override
    public void makeDefaultAppointment()
    {
        AppointmentTypesActivity.startActivity(this);
        finish();
    }

    @Override
    public void showAppointmentContactPage()
    {
        ContactsActivity.startActivity(this, 2, false);
        finish();
    }
}
