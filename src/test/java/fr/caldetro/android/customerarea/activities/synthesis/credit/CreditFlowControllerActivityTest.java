/*
 * Checks the revolving credit flow in mock mode. A link intent goes to
 * CreditFlowControllerActivity, which starts the next screen; the test reads that started intent,
 * checks its target and builds the screen from it. details reaches the credit details screen,
 * where a click on the refund title leads to the amount picker, and continuesWith checks the
 * picker's Continue button. The use link reaches the picker with no details screen in between. A
 * last test calls CreditHeaderViewModel.build directly with mostly null loan data.
 */
package fr.caldetro.android.customerarea.activities.synthesis.credit;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.network.models.credit.LoanContractWrapper;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanDetailsQuery;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditHeaderViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * lcl://credit_renouvelable opens the revolving credit details (the revolving credit header), whose refund
 * button and lcl://credit_renouvelable_utilisation open the amount choice, where an amount in range lets the
 * customer continue.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditFlowControllerActivityTest {

    /**
     * Builds an activity from an intent and fails the test unless the given text appears before
     * waitUntil gives up; the activity is returned so callers can act on it.
     */
    private static Activity shown(Class<? extends Activity> screen, Intent intent, String text) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertTrue(waitUntil(() -> shows(activity.getWindow().getDecorView(), text)));
        return activity;
    }

    private static Activity details(Application app) throws InterruptedException {
        // Logs in with the synthesis, use and refund rights before the controller is built; the
        // use-link test logs in separately with the first two only.
        LoginSession.logIn(AccessRight.RENEWABLE_LOAN_SYNTHESIS, AccessRight.RENEWABLE_LOAN_USE, AccessRight.RENEWABLE_LOAN_REFUND);
        // The controller is set up only so that it starts its next screen; its instance is not
        // kept.
        Robolectric.buildActivity(CreditFlowControllerActivity.class,
                DeeplinkHelper.deeplinkUriToIntent(app, Uri.parse("lcl://credit_renouvelable"))).setup();
        // nextStartedActivity reads, from the application, the intent the controller started.
        Intent details = nextStartedActivity(app);
        assertEquals(CreditDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen counts as shown once the revolving credit header title appears.
        Activity activity = shown(CreditDetailsActivity.class, details, app.getString(R.string.synthesis_credit_renewable_header_title_t3));
        // the bar's limits read navy on the painted screen, as its title (not the kit's grey)
        assertEquals(app.getColor(R.color.simba_dark_blue), ((TextView) activity.findViewById(R.id.tv_progress_start_value)).getCurrentTextColor());
        return activity;
    }

    /** The amount choice opens with the most that can be chosen; Continue stays off until an amount in range is typed. */
    private static void continuesWith(Application app, String amount) throws InterruptedException {
        // Reads the intent started by whatever came before, either the refund click or the
        // controller opened by the use link.
        Intent choice = nextStartedActivity(app);
        assertEquals(CreditFundsAmountPickerActivity.class.getName(), choice.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(CreditFundsAmountPickerActivity.class, choice).setup().get();
        TextView total = picker.findViewById(R.id.credit_amount_picker_totalValue);
        // The total is filled asynchronously; the button is inspected only once the total has
        // text.
        waitUntil(() -> total.length() != 0);
        View continueButton = picker.findViewById(R.id.credit_amount_picker_continue_btn);
        // the content layout the code shows (or swaps for its error) holds the question, the amount and the button
        assertEquals(R.id.credit_amount_content_layout, ((View) continueButton.getParent()).getId());
        // Before any amount is typed, Continue is disabled.
        assertFalse(continueButton.isEnabled());
        ((TextView) picker.findViewById(R.id.amount_decimal_editText_editText)).setText(amount);
        // No wait is made after typing, so the button's state must follow the text at once. Both
        // callers pass "200".
        assertTrue(continueButton.isEnabled());
    }

    @Test
    public void opensTheRevolvingCreditDetails() throws InterruptedException {
        details(MockMode.on());
    }

    @Test
    public void theRefundButtonLetsTheCustomerContinueWithAnAmount() throws InterruptedException {
        Application app = MockMode.on();
        // details leaves the details screen built; the click lands on the view showing the refund
        // title.
        ScreenText.click(details(app).getWindow().getDecorView(), app.getString(R.string.accounts_credit_funds_refund_title));

        continuesWith(app, "200");
    }

    @Test
    public void theUseLinkLetsTheCustomerContinueWithAnAmount() throws InterruptedException {
        Application app = MockMode.on();
        // Logs in with the synthesis and use rights only.
        LoginSession.logIn(AccessRight.RENEWABLE_LOAN_SYNTHESIS, AccessRight.RENEWABLE_LOAN_USE);
        Robolectric.buildActivity(CreditFlowControllerActivity.class,
                DeeplinkHelper.deeplinkUriToIntent(app, Uri.parse("lcl://credit_renouvelable_utilisation"))).setup();

        continuesWith(app, "200");
    }

    /** A personal loan whose details give no available amount, no outstanding capital and no contract amount still gets its header. */
    @Test
    public void aPersonalLoanWithoutAmountsStillGetsItsHeader() {
        Application app = MockMode.on();
        // The result passes 10000.0 and 1.5 and null in every other field.
        LoanDetailsQuery.GetLoanDetails details = new LoanDetailsQuery.GetLoanDetails("GetLoanDetailsResult", 10000.0, null, 1.5,
                null, null, null, null, null, null, null, null, null, null, null, null, null);
        LoanContractWrapper contract = new LoanContractWrapper("1", null, null, null, null, "EUR", "00001", null, null, null, null);

        // build is called with the null amounts and must still produce a header.
        CreditHeaderViewModel header = CreditHeaderViewModel.build(app, details, contract);

        // Even with the amounts missing, the header carries the personal loan title.
        assertEquals(app.getString(R.string.synthesis_credit_personal_header_title), header.getTitle());
    }
}
