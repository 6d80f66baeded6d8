/*
 * Walks through the Paylib flows in mock mode, each screen built with Robolectric from the intent
 * that the one before it started. One test goes from the transfer tutorial to its "activated"
 * result. Another goes from the options through the phone and account choice back to the
 * parameters. A third goes from a typed beneficiary through the recap, the phone choice and the
 * SMS code to the confirmation dialog. Two narrower checks cover the eligibility helper when a
 * phone number is null, and the options presenter's generated injector. The flows rely on idling
 * the main looper and on short sleeps for answers that arrive later.
 */
package fr.caldetro.android.customerarea.paylib;

import static fr.caldetro.android.customerarea.InjectedFields.assertBaseFieldsFilled;
import static fr.caldetro.android.customerarea.ScreenText.click;
import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Looper;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibEligibleAccountQuery;
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager;
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;
import fr.caldetro.android.customerarea.dsp2.enrollment.activities.PhoneNumberChoiceActivity;
import fr.caldetro.android.customerarea.models.paylib.PaylibTransferModel;
import fr.caldetro.android.customerarea.transfers.activities.TakeSmsOtpActivity;
import fr.caldetro.android.customerarea.transfers.activities.TransferHomeActivity;
import fr.caldetro.android.customerarea.transfers.activities.TransferRecapActivity;
import fr.caldetro.android.customerarea.transfers.activities.modification.TransferBaseModificationActivity;
import fr.caldetro.android.customerarea.utils.PaylibUtils;
import fr.caldetro.simba.edittext.EditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/**
 * From a new transfer, Paylib is activated (mock answer) and the screen hands back "activated" to go on to the contact;
 * a transfer to a typed number is then confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class PaylibTutorialActivityTest {

    @Test
    public void activationFromTheTransferReturnsActivated() throws InterruptedException {
        Application app = MockMode.on();

        // Opened for a transfer, with the debtor IBAN, the beneficiary's phone and 0. The screen
        // shows the activation button rather than the plain tutorial.
        PaylibTutorialActivity activity = Robolectric.buildActivity(PaylibTutorialActivity.class,
                PaylibTutorialActivity.newIntentForPaylibTransfer(app, "FR7630002000010000123456A78", "+33612345678", 0))
                .setup().get();
        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.transfers_paylib_activate)));
        activity.findViewById(R.id.paylib_tutorial_button_activate_all).performClick();
        // The activation answer arrives later, so the test waits until the screen finishes before
        // it reads the result.
        waitUntil(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The test expects action 2 in the result extra, the "activated" case that lets the
        // transfer go on to the contact. -1 is returned only if the extra is missing.
        assertEquals(2, shadow.getResultIntent().getIntExtra(PaylibTutorialActivity.EXTRA_RESULT_ACTION, -1));
    }

    /** From the transfer options, Paylib is activated: its parameters, the tutorial, phone choice, account choice, back to the parameters. */
    @Test
    public void activationFromTheOptionsGoesThroughPhoneAndAccountToTheParameters() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();

        PaylibOptionsChoiceListActivity options = Robolectric.buildActivity(PaylibOptionsChoiceListActivity.class,
                PaylibOptionsChoiceListActivity.newIntent(app)).setup().get();
        click(options.getWindow().getDecorView(), app.getString(R.string.paylib_options_paylib_choice));
        // Ten rounds of idle(), each about 100 ms, give the options' background answers about a
        // second to arrive and post to the main thread.
        for (int i = 0; i < 10; i++) {
            idle();
        }
        click(options.getWindow().getDecorView(), app.getString(R.string.item_paylib_parameters_activation));
        // The tutorial has to be started from the options screen itself, so the intent is read
        // from that activity.
        Intent next = nextStartedActivity(options);
        assertEquals(PaylibTutorialActivity.class.getName(), next.getComponent().getClassName());

        PaylibTutorialActivity tutorial = Robolectric.buildActivity(PaylibTutorialActivity.class, next).setup().get();
        tutorial.findViewById(R.id.paylib_tutorial_button_activate_all).performClick();
        next = nextStartedActivity(tutorial);
        assertEquals(PhoneNumberChoiceActivity.class.getName(), next.getComponent().getClassName());

        PhoneNumberChoiceActivity phones = Robolectric.buildActivity(PhoneNumberChoiceActivity.class, next).setup().get();
        View decor = phones.getWindow().getDecorView();
        // The phone list loads later; waitUntil returns false if the number never shows, and the
        // assertion fails.
        assertTrue(waitUntil(() -> shows(decor, "06 12 34 56 78")));
        // Picks the second number, then validates to move on to the account choice.
        click(decor, "07 98 76 54 32");
        phones.findViewById(R.id.btn_validate).performClick();
        next = nextStartedActivity(phones);
        assertEquals(PaylibAccountChoiceActivity.class.getName(), next.getComponent().getClassName());

        PaylibAccountChoiceActivity accounts = Robolectric.buildActivity(PaylibAccountChoiceActivity.class, next).setup().get();
        RecyclerView list = accounts.findViewById(R.id.activity_paylib_account_choice_recyclerview);
        // The rows are bound after the answer arrives, so the test waits for at least one row
        // before it clicks the first.
        waitUntil(() -> list.getChildCount() != 0);
        assertTrue(shows(list, "00001 123514B"));
        list.getChildAt(0).performClick();
        next = nextStartedActivity(accounts);
        // Choosing an account brings the flow back to the options list, opened this time as the
        // parameters page.
        assertEquals(PaylibOptionsChoiceListActivity.class.getName(), next.getComponent().getClassName());

        PaylibOptionsChoiceListActivity parameters = Robolectric.buildActivity(PaylibOptionsChoiceListActivity.class, next).setup().get();
        // The parameters page reloads its data, so it gets the same ten idle rounds before the
        // shown phone and account are checked.
        for (int i = 0; i < 10; i++) {
            idle();
        }
        View shown = parameters.getWindow().getDecorView();
        assertTrue(shows(shown, "06 12 34 56 78"));
        assertTrue(shows(shown, "00001 123514B"));
    }

    /**
     * A Paylib transfer to a number typed on "Saisir un autre numéro" (its amount and reason set as their steps leave
     * them): the recap's validate asks which phone gets the code, the code executes it, the hub shows it done.
     */
    @Test
    public void transferToATypedNumberGoesFromTheRecapToTheConfirmation() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.PAYLIB);
        // Opens a Talratia session for the customer number before the transfer steps that use it.
        TalratiaSessionManager.createSession("12345678");
        TempTransferInfo info = new TempTransferInfo();
        info.setDebtorIban("FR7630002000010000123514B94");

        SelectPaylibBeneficiaryContactActivity contacts = Robolectric.buildActivity(SelectPaylibBeneficiaryContactActivity.class,
                SelectPaylibBeneficiaryContactActivity.newIntent(app, info, new PaylibTransferModel())).setup().get();
        click(contacts.getWindow().getDecorView(), app.getString(R.string.transfers_paylib_other_number));
        Intent typing = nextStartedActivity(contacts);
        AddPaylibBeneficiaryActivity add = Robolectric.buildActivity(AddPaylibBeneficiaryActivity.class, typing).setup().get();
        ((EditText) add.findViewById(R.id.add_paylib_beneficiary_name)).setText("Camille Martin");
        ((EditText) add.findViewById(R.id.add_paylib_beneficiary_phone)).setText("0611223344");
        add.findViewById(R.id.add_paylib_beneficiary_validate).performClick();
        // Hands the add screen's result intent back to the contacts screen, as if returning from
        // it. The contacts screen then starts the next step with the updated transfer.
        shadowOf(contacts).receiveResult(typing, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // Reads the transfer info back out of the intent that the contacts screen started.
        info = TransferBaseModificationActivity.Companion.onActivityResult(nextStartedActivity(contacts));
        // The amount and reason are set directly, holding what their own steps would leave in the
        // transfer info.
        info.setAmount(25.0);
        info.setComment("Remboursement");
        // Today on the test clock, which the recap's DateUtils.isToday reads (on a device the transfer's Date() is today).
        info.setOperationDate(new Date(ShadowSystem.currentTimeMillis()));

        TransferRecapActivity recap = Robolectric.buildActivity(TransferRecapActivity.class,
                TransferRecapActivity.Companion.newIntent(app, info)).setup().get();
        // The recap's sticky validate button asks which phone gets the code before anything is
        // executed.
        recap.findViewById(R.id.btn_bottom_sticky).performClick();
        Intent next = nextStartedActivity(recap);
        assertEquals(PhoneNumberChoiceActivity.class.getName(), next.getComponent().getClassName());

        PhoneNumberChoiceActivity phones = Robolectric.buildActivity(PhoneNumberChoiceActivity.class, next).setup().get();
        assertTrue(shows(phones.getWindow().getDecorView(), "06 12 34 56 78"));
        // Validates with the number already selected, so no click on the list is needed.
        phones.findViewById(R.id.btn_validate).performClick();
        next = nextStartedActivity(phones);
        assertEquals(TakeSmsOtpActivity.class.getName(), next.getComponent().getClassName());

        TakeSmsOtpActivity otp = Robolectric.buildActivity(TakeSmsOtpActivity.class, next).setup().get();
        ((EditTextView) otp.findViewById(R.id.otp_input)).setText("123456");
        next = nextStartedActivity(otp);
        assertEquals(TransferHomeActivity.class.getName(), next.getComponent().getClassName());
        // Only setup is needed: building the hub shows the confirmation dialog, which becomes the
        // latest dialog.
        Robolectric.buildActivity(TransferHomeActivity.class, next).setup();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                app.getString(R.string.transfer_confirmation_done_title)));
    }

    /** A null entry among the eligible account's phone numbers is skipped: the mobile number beside it still makes the account eligible. */
    @Test
    public void aNullPhoneNumberDoesNotStopTheEligibilityCheck() {
        // One IBAN, and a phone list whose first entry is null, followed by a mobile number.
        GetPaylibEligibleAccountQuery.Data data = new GetPaylibEligibleAccountQuery.Data(new GetPaylibEligibleAccountQuery.GetPaylibEligibleAccount(
                "PaylibEligibleAccountQueryResult",
                Collections.singletonList(new GetPaylibEligibleAccountQuery.Iban("Iban", "FR7630002000010000123514B94")),
                Arrays.asList(null, new GetPaylibEligibleAccountQuery.PhoneNumber("PhoneNumber", "06 12 34 56 78", "+33612345678", "PE"))));

        // Eligibility must skip the null and find the mobile number; the second argument is passed
        // as null.
        assertTrue(PaylibUtils.isElligible(data, null));
    }

    /** The options list presenter's injector fills the base presenter's twelve fields, the session manager, cloud card and appointment delegate among them. */
    @Test
    public void optionsChoiceListInjectorFillsEveryBaseField() {
        MockMode.on();
        PaylibOptionsChoiceListPresenter made = new PaylibOptionsChoiceListPresenter();
        // Each provider returns a field already injected into the first presenter. The generated
        // injector copies those into a second presenter, and the helper checks that every base
        // field of the second one is filled. The providers must keep the order of the create
        // method's parameters.
        assertBaseFieldsFilled(made, new PaylibOptionsChoiceListPresenter(), PaylibOptionsChoiceListPresenter_MembersInjector.create(
                () -> made.context, () -> made.wsSessionManager,
                () -> made.wsRequestManager, () -> made.userSession, () -> made.accessRightManager,
                () -> made.cmsResourceManager, () -> made.sharedPreferencesProvider, () -> made.cachesProvider,
                () -> made.xitiManager, () -> made.cloudCardProvider, () -> made.cloudCardManager,
                () -> made.appointmentDelegate));
    }

    /**
     * One round of the polling used above: it runs what is posted to the main thread, then sleeps
     * 100 ms so that background answers can post more.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
    }
}
