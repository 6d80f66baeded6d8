package fr.caldetro.android.customerarea.appointment.ui;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Booking: from the advisor screen, an appointment by phone is taken step by step (its day above its slots) up to its confirmation (back from the summary shows the comment step). */
@RunWith(RobolectricTestRunner.class)
public class TakeAppointmentActivityTest {

    private static View waitFor(Activity activity, String text) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        waitUntil(() -> shows(screen, text));
        assertTrue("screen shows " + text + " in " + texts(screen), shows(screen, text));
        return screen;
    }

    private static String texts(View view) {
        if (view instanceof android.widget.TextView && view.isShown()) {
            return ((android.widget.TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static void click(Activity activity, String text) throws InterruptedException {
        ScreenText.click(waitFor(activity, text), text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void booksAnAppointmentByPhoneFromTheAdvisorScreen() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.APPOINTMENT);
        // The CMS texts the start loads (the listing reads its subtitle from them).
        new EmptyPresenter().getWsRequestManager().getCMSRequest().getAllCMS().blockingAwait();

        Activity advisor = Robolectric.buildActivity(AdvisorActivity.class, AdvisorActivity.createIntent(app, 1, false)).setup().get();
        waitFor(advisor, "Agence Centre-ville");
        waitUntil(() -> advisor.findViewById(R.id.button_appointment).hasOnClickListeners());
        advisor.findViewById(R.id.button_appointment).performClick();
        Activity listing = Robolectric.buildActivity(AppointmentActivity.class,
                shadowOf(advisor).getNextStartedActivity()).setup().get();
        click(listing, app.getString(R.string.appointment_take_appointment_button));
        Activity booking = Robolectric.buildActivity(TakeAppointmentActivity.class,
                shadowOf(listing).getNextStartedActivity()).setup().get();

        click(booking, "Comptes et cartes");
        click(booking, "Ouvrir un compte");
        click(booking, app.getString(R.string.appointment_by_phone));
        // The phone channel's slots are fetched again; they sit below the channel rows.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((RecyclerView) booking.findViewById(R.id.schedule_recycler_view)).scrollToPosition(1);
        // The day stands above its slots, not under them.
        View day = waitFor(booking, "Mardi 12 janvier");
        assertTrue(ScreenText.find(day, "Mardi 12 janvier").getBottom() <= ScreenText.find(day, "09:30").getTop());
        click(booking, "09:30");
        waitFor(booking, "0612345678");
        booking.findViewById(R.id.button_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The comment step says it may be skipped, with no stray empty view under its button.
        waitFor(booking, "Optional");
        assertNull(booking.findViewById(R.id.nav_graph_appointment_listing_detail));
        // Its counter shows on the light screen, not in the UI kit's white.
        waitFor(booking, "0/240");
        assertNotEquals(Color.WHITE, ((TextView) booking.findViewById(R.id.appointment_comment_text).findViewById(R.id.helper_text)).getCurrentTextColor());
        click(booking, app.getString(R.string.validate));
        waitFor(booking, "Mme Claire Dubois");
        assertTrue(shows(booking.getWindow().getDecorView(), "0612345678"));
        assertTrue(shows(booking.getWindow().getDecorView(), app.getString(R.string.appointment_summary_book)));
        // Back from the summary shows the comment step again; validating it comes back to the summary.
        ((TakeAppointmentActivity) booking).getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(booking.isFinishing());
        assertFalse(shows(booking.getWindow().getDecorView(), "Mme Claire Dubois"));
        click(booking, app.getString(R.string.validate));
        waitFor(booking, "Mme Claire Dubois");
        booking.findViewById(R.id.appointment_summary_book_appointment).findViewById(R.id.btn_bottom_sticky).performClick();

        waitFor(booking, app.getString(R.string.appointment_confirm_date_time, "Tuesday 12 January", "09h30", "10h00"));
        // A phone appointment's confirmation shows its reminder notice, not the video one, and its two buttons.
        assertTrue(shows(booking.getWindow().getDecorView(), "Reminder notice"));
        assertFalse(booking.findViewById(R.id.appointment_confirm_webex_notice).isShown());
        // The booked appointment has no documents: their card (and its texts) stays gone.
        assertFalse(booking.findViewById(R.id.appointment_confirm_reminder_documents).isShown());
        assertFalse(booking.findViewById(R.id.appointment_confirm_reminder_documents_list).isShown());
        waitFor(booking, "End");
        waitFor(booking, "Add to calendar");
    }
}
