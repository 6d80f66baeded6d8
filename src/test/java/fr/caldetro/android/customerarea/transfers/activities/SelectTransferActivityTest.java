/*
 * Runs the new-transfer flow screen by screen under mock data. Each recorded intent is handed to
 * the next Robolectric-built activity instead of letting the system navigate. The selection steps
 * are fragments swapped in one container of SelectTransferActivity. waitForList polls the main
 * looper until the requested step's list has items, then lays it out so that clickItem can find
 * view holders by position. Results between screens are delivered by hand with receiveResult, in
 * the order the stack would unwind them.
 */
package fr.caldetro.android.customerarea.transfers.activities;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery;
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager;
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter.OperationType;
import fr.caldetro.android.customerarea.transfers.activities.modification.TransferBaseModificationActivity;
import fr.caldetro.android.customerarea.transfers.activities.modification.amount.TransferAddAmountActivity;
import fr.caldetro.android.customerarea.transfers.fragments.SelectTransferBeneficiaryFragment;
import fr.caldetro.android.customerarea.transfers.fragments.SelectTransferIssuerFragment;
import fr.caldetro.android.customerarea.views.edittexts.amountLayout.AmountLayout;
import fr.caldetro.simba.edittext.EditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * A new transfer: the issuer then the beneficiary picked from the mock lists lead to the amount step; the hub's
 * confirmation of that immediate transfer to an own account is titled as done; an amount typed there leads to the recap,
 * where the permanent switch shows the frequencies list. A recap whose strong authentication goes by SMS asks the phone,
 * then the transfer's code screen, whose code leads to the confirmation. The amount is typed on the painted layout, its parts on
 * one line; the recap's disabled date is readable and its permanent switch shows its word; the code
 * screen's send-again and clear buttons show their words. An amount over the ceiling to a registered outside beneficiary
 * is answered by a sheet drawn on its own opaque background, not on the dimmed screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectTransferActivityTest {

    /**
     * Picks the issuer at position 1 and the beneficiary at position 0. The recorded amount intent
     * is then used twice: once turned into the hub's confirmation start, and once to build the
     * amount step itself.
     */
    @Test
    public void issuerThenBeneficiaryLeadToTheAmountStep() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.PERMANENT_TRANSFER);

        SelectTransferActivity activity = Robolectric.buildActivity(SelectTransferActivity.class,
                SelectTransferActivity.newIntent(app)).setup().get();
        clickItem(waitForList(activity, SelectTransferIssuerFragment.class), 1);
        // The beneficiary step replaces the issuer step in the same container; waitForList polls
        // until that swap and its data have both happened.
        clickItem(waitForList(activity, SelectTransferBeneficiaryFragment.class), 0);
        shadowOf(Looper.getMainLooper()).idle();

        Intent amount = shadowOf(app).getNextStartedActivity();
        assertEquals(TransferAddAmountActivity.class.getName(), amount.getComponent().getClassName());
        // The amount-step intent goes through TransferBaseModificationActivity's onActivityResult
        // helper. Its return value is handed to startActivityForTransferConfirmation, which
        // records a start of the hub. The hub built from that recorded intent shows the
        // confirmation dialog checked next.
        TransferHomeActivity.startActivityForTransferConfirmation(activity, TransferBaseModificationActivity.Companion.onActivityResult(amount));
        Robolectric.buildActivity(TransferHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.transfer_confirmation_title)));

        // The amount step is built from the same intent read earlier. Its integer field is reached
        // through the layout's mIntegerPart member and given 25.
        TransferAddAmountActivity amountStep = Robolectric.buildActivity(TransferAddAmountActivity.class, amount).setup().get();
        ((EditText) ((AmountLayout) amountStep.findViewById(R.id.activity_transfer_amount_input)).mIntegerPart).setText("25");
        // the amount, typed white, sits on the painted layout
        assertNotNull(amountStep.findViewById(R.id.activity_transfer_modification_main_layout).findViewById(R.id.activity_transfer_amount_input));
        // its parts on one line: the separator after the integer part, not under it
        AmountLayout amountLayout = amountStep.findViewById(R.id.activity_transfer_amount_input);
        // Idling lets the pending layout pass run, so getLeft and getRight hold laid-out
        // positions.
        shadowOf(Looper.getMainLooper()).idle();
        // A left edge at or past the integer field's right edge means the separator follows the
        // field on the same row.
        assertTrue(amountLayout.mTxtSeparator.getLeft() >= amountLayout.findViewById(R.id.view_amount_layout_integer).getRight());
        amountStep.findViewById(R.id.activity_transfer_amount_next_button).performClick();
        // ScreenText.nextStartedActivity reads what the amount step itself started after its next
        // button, and that intent builds the recap.
        TransferRecapActivity recap = Robolectric.buildActivity(TransferRecapActivity.class, ScreenText.nextStartedActivity(amountStep)).setup().get();
        // the date the code disables stays readable; the permanent switch shows its word
        TextView date = recap.findViewById(R.id.activity_transfers_recap_operation_date);
        // Both conditions sit in one assertion: the date view is disabled and still painted in
        // simba_dark_grey.
        assertTrue(!date.isEnabled() && date.getCurrentTextColor() == app.getColor(R.color.simba_dark_grey));
        assertTrue(shows(recap.findViewById(R.id.activity_transfers_recap_type), app.getString(R.string.transfers_scheduled_permanent)));
        // The switch is the end_switch inside the type row, so the search starts from that row.
        // Idling after the click lets the frequencies list be filled.
        recap.findViewById(R.id.activity_transfers_recap_type).findViewById(R.id.end_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView frequencies = recap.findViewById(R.id.activity_transfers_recap_permanent_frequency_recyclerView);
        // The list is measured unconstrained and laid out by hand at 2000 by 200 pixels, so its
        // rows are bound and attached as children that shows can search.
        frequencies.measure(0, 0);
        frequencies.layout(0, 0, 2000, 200);
        assertTrue(shows(frequencies, app.getString(R.string.transfer_frequency_monthly)));
    }

    /**
     * Puts the cursor between the two cent digits of 44 and sends a delete key down. The first
     * digit becomes 0 and the second stays, giving 04 rather than a single 4.
     */
    @Test
    public void deletingTheFirstCentDigitKeepsTheSecond() {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.PERMANENT_TRANSFER);
        TransferAddAmountActivity amountStep = Robolectric.buildActivity(TransferAddAmountActivity.class,
                TransferAddAmountActivity.Companion.newIntent(app, new TempTransferInfo())).setup().get();
        EditText cents = amountStep.findViewById(R.id.view_amount_layout_decimal);
        cents.setText("44");
        cents.setSelection(1);
        cents.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("04", cents.getText().toString());
    }

    @Test
    public void smsStrongAuthGoesFromThePhoneToTheTransferCodeScreenAndTheConfirmation() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.PERMANENT_TRANSFER);
        // Opens the device-security risk session that the strong-authentication path reads.
        TalratiaSessionManager.createSession("12345678");
        TempTransferInfo info = new TempTransferInfo();
        info.setDebtorIban("FR7630002000010000123514B94");
        info.setAmount(25.0);
        // The operation date comes from ShadowSystem, the clock Robolectric presents to the code
        // under test.
        info.setOperationDate(new Date(ShadowSystem.currentTimeMillis()));

        TransferRecapActivity recap = Robolectric.buildActivity(TransferRecapActivity.class,
                TransferRecapActivity.Companion.newIntent(app, info)).setup().get();
        // The mock's eligibility answer goes by the trusted device, so the recap's presenter gets an SMS answer here.
        IsEligibleMFAQuery.Data sms = new IsEligibleMFAQuery.Data(new IsEligibleMFAQuery.IsEligibleMfaOperation("IsEligibleMfaResult",
                "OTP", Collections.singletonList(new IsEligibleMFAQuery.Contact("Contact", "06XXXXXX12", "0")), null, null));
        // The answer carries the OTP type and one contact with a masked number. Passing it, with
        // an empty JSON object, straight to isEligibleMfaOnSuccess makes the recap start the phone
        // choice screen read on the next line.
        recap.getPresenter().isEligibleMfaOnSuccess(recap, sms, OperationType.TRANSFER, "{}");
        Intent choice = ScreenText.nextStartedActivity(recap);
        SelectOtpActivity phones = Robolectric.buildActivity(SelectOtpActivity.class, choice).setup().get();
        // Validating on the phone screen starts the code entry screen, which is checked by class
        // name next.
        phones.findViewById(R.id.btn_validate).performClick();
        Intent code = ScreenText.nextStartedActivity(phones);
        assertEquals(EnterOtpCodeActivity.class.getName(), code.getComponent().getClassName());

        EnterOtpCodeActivity otp = Robolectric.buildActivity(EnterOtpCodeActivity.class, code).setup().get();
        assertTrue(shows(otp.getWindow().getDecorView(), app.getString(R.string.dsp2_otp_not_received))); // send again
        assertTrue(shows(otp.getWindow().getDecorView(), app.getString(R.string.strongauth_sms_otp_clear))); // the field's close button
        ((EditTextView) otp.findViewById(R.id.otp_input)).setText("123456");
        // Setting six digits is enough for the code screen to finish without a button press; the
        // assertion polls isFinishing because that does not happen at once.
        assertTrue(ScreenText.waitUntil(otp::isFinishing));
        // Results go back by hand in stack order. First the code screen's result code goes to the
        // phone screen. Then the phone screen's result code and intent go to the recap, which
        // starts the hub whose dialog shows the deferred-success header.
        shadowOf(phones).receiveResult(code, shadowOf(otp).getResultCode(), new Intent());
        shadowOf(recap).receiveResult(choice, shadowOf(phones).getResultCode(), shadowOf(phones).getResultIntent());
        Robolectric.buildActivity(TransferHomeActivity.class, ScreenText.nextStartedActivity(recap)).setup();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.add_transfer_deferred_header_success)));
    }

    /**
     * Reaches a registered outside beneficiary by clicking the row showing MARIE MARTIN and
     * confirms the name step. It then types 20000 as the integer part before pressing next.
     */
    @Test
    public void anAmountOverTheCeilingIsAnsweredOnAnOpaqueSheet() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.PERMANENT_TRANSFER);
        SelectTransferActivity activity = Robolectric.buildActivity(SelectTransferActivity.class,
                SelectTransferActivity.newIntent(app)).setup().get();
        clickItem(waitForList(activity, SelectTransferIssuerFragment.class), 1);
        ScreenText.click(waitForList(activity, SelectTransferBeneficiaryFragment.class), "MARIE MARTIN");
        FlyBeneficiaryNameActivity name = Robolectric.buildActivity(FlyBeneficiaryNameActivity.class, ScreenText.nextStartedActivity(app)).setup().get();
        name.getConfirmBtn().performClick();
        TransferAddAmountActivity amountStep = Robolectric.buildActivity(TransferAddAmountActivity.class, ScreenText.nextStartedActivity(name)).setup().get();
        ((EditText) ((AmountLayout) amountStep.findViewById(R.id.activity_transfer_amount_input)).mIntegerPart).setText("20000");
        amountStep.findViewById(R.id.activity_transfer_amount_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is the parent of the view showing the oups text in the latest dialog. Its
        // background must be a GradientDrawable, or the cast on the next line throws.
        View sheet = (View) ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.oups)).getParent();
        // An alpha of 255 is fully opaque, so nothing behind the sheet shows through.
        assertEquals(255, Color.alpha(((GradientDrawable) sheet.getBackground()).getColor().getDefaultColor()));
    }

    /**
     * Reaches the beneficiary step and recreates the activity through the controller. It then
     * checks that the new instance's container still holds the beneficiary fragment with its rows.
     */
    @Test
    public void theBeneficiaryStepStaysWhenTheScreenIsRecreated() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.PERMANENT_TRANSFER);
        ActivityController<SelectTransferActivity> controller = Robolectric.buildActivity(SelectTransferActivity.class,
                SelectTransferActivity.newIntent(app)).setup();
        clickItem(waitForList(controller.get(), SelectTransferIssuerFragment.class), 1);
        waitForList(controller.get(), SelectTransferBeneficiaryFragment.class);

        // recreate destroys the activity and builds a new one from saved state, so
        // controller.get() afterwards returns the new instance.
        controller.recreate();

        assertTrue(shows(waitForList(controller.get(), SelectTransferBeneficiaryFragment.class), "MARIE MARTIN"));
    }

    @Test
    public void aPaylibNumberInFrenchFormIsKeptOnAPhoneSetToAnotherCountry() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.PERMANENT_TRANSFER);
        SelectTransferActivity activity = Robolectric.buildActivity(SelectTransferActivity.class,
                SelectTransferActivity.newIntent(app)).setup().get();
        clickItem(waitForList(activity, SelectTransferIssuerFragment.class), 1);
        waitForList(activity, SelectTransferBeneficiaryFragment.class);
        // The default locale is swapped to Germany only for the call and restored in finally, so a
        // failure cannot leak the German locale into later tests.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            activity.getPresenter().selectPaylibBeneficiary("06 12 34 56 78", "MARIE MARTIN");
        } finally {
            Locale.setDefault(before);
        }

        // The French national form 06 12 34 56 78 must come out as +33612345678: the leading 0
        // dropped and +33 added, whatever the default locale.
        assertEquals("+33612345678", activity.getPresenter().getTempTransferInfo().getBeneficiaryIban());
    }

    /**
     * The list must already be laid out, as waitForList does. findViewHolderForAdapterPosition
     * returns null for an unbound position, and the click would then throw.
     */
    private static void clickItem(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Waits for the background answer that fills the list of the given step's fragment, and lays the list out. */
    private static RecyclerView waitForList(SelectTransferActivity activity, Class<? extends Fragment> step)
            throws InterruptedException {
        // Up to 40 rounds of 100 ms, about four seconds. Each round idles the main looper so that
        // posted answers and fragment transactions run before the container is checked.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.select_transfer_account_container);
            // The container may still hold the previous step's fragment, so isInstance keeps
            // waiting until the requested step class is in place.
            if (step.isInstance(fragment)) {
                RecyclerView list = fragment.requireView().findViewById(R.id.select_transfer_account_recycler);
                // An empty adapter means the answer has not arrived yet, so the loop goes round
                // again.
                if (list.getAdapter().getItemCount() > 0) {
                    list.measure(0, 0);
                    // Measuring unconstrained and laying out at 1000 by 2000 pixels binds and
                    // attaches the first rows, so their view holders can be found by position.
                    list.layout(0, 0, 1000, 2000);
                    return list;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no list on " + step.getSimpleName());
    }
}
