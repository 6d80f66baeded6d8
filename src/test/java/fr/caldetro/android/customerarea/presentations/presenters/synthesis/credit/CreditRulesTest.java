/*
 * Checks credit rules. Funds are usable only when a non-zero amount is available. An empty
 * eligible-account list shows the no-account message, while an error shows only the closing of the
 * progress dialog. An instant-loan account gets a warning only when its explanation carries a
 * code. A negative deadline amount is formatted without its sign and keeps its cents. A proxy view
 * logs the calls made on it.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.network.requests.digiconso.EligibleDigiconsoAccountsQuery;
import fr.caldetro.android.customerarea.core.network.requests.instantloan.GetInstantLoanEligibleAccountsQuery;
import fr.caldetro.android.customerarea.digiconso.ChooserConsoCreditContract;
import fr.caldetro.android.customerarea.digiconso.ChooserConsoCreditPresenter;
import fr.caldetro.android.customerarea.instantloan.consultation.DeadlineHelperKt;
import fr.caldetro.android.customerarea.instantloan.subscription.AccountViewModel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules: revolving funds use, the consumer-credit account answers, the instant-loan account warning. */
@RunWith(RobolectricTestRunner.class)
public class CreditRulesTest {

    /**
     * JUnit creates a new test instance for each test method, so each test starts with an empty
     * list.
     */
    private final List<String> calls = new ArrayList<>();

    private final ChooserConsoCreditContract.ChooserConsoCreditView view = (ChooserConsoCreditContract.ChooserConsoCreditView) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{ChooserConsoCreditContract.ChooserConsoCreditView.class},
            (proxy, method, args) -> {
                // A call whose only argument is null is logged with the suffix "(null)". For
                // example, `showError(null)` is logged as "showError(null)", so a null message can
                // be told apart from no call.
                calls.add(method.getName() + (args != null && args.length == 1 && args[0] == null ? "(null)" : ""));
                // Returning null suits only view methods that return void or an object.
                return null;
            });

    @Test
    public void aRevolvingCreditWithNothingAvailableCannotBeUsed() {
        // The input is an amount string. "0.0" is refused, while "1 800,00", written with a space
        // between thousands and a comma before the cents, is accepted.
        assertFalse(CreditFlowControllerPresenter.canUseRenewableFunds("0.0"));
        assertTrue(CreditFlowControllerPresenter.canUseRenewableFunds("1 800,00"));
    }

    @Test
    public void noEligibleAccountShowsTheNoAccountMessageAndARefusedRightShowsNothing() {
        ChooserConsoCreditPresenter presenter = new ChooserConsoCreditPresenter();
        // The eligible-account list is empty, which should lead to the progress dialog being
        // hidden and then `showError` with a null message.
        presenter.onGetAccountsSuccess(view, new EligibleDigiconsoAccountsQuery.Data(
                new EligibleDigiconsoAccountsQuery.GetEligibleDigiconsoAccounts("GetEligibleDigiconsoAccountsResult", Collections.emptyList())), "NOTIFICATION");
        assertEquals(List.of("hideProgressDialog", "showError(null)"), calls);

        // Cleared so the next expectation sees only the calls made by the error path.
        calls.clear();
        // An error whose message is "NO_ACCESS" should only hide the progress dialog and show
        // nothing else.
        presenter.onGetAccountsError(view, new IllegalStateException("NO_ACCESS"));
        assertEquals(List.of("hideProgressDialog"), calls);
    }

    @Test
    public void anInstantLoanAccountIsRefusedOnlyWithACodedExplanation() {
        // With code 7, the warning message is the explanation's label as it stands.
        assertEquals("Découvert en cours", AccountViewModel.CREATOR.build(account(7, "Découvert en cours")).getWarningMsg());
        // With a null code, there is no warning even though a label is present.
        assertNull(AccountViewModel.CREATOR.build(account(null, "Information")).getWarningMsg());
    }

    @Test
    public void anInstantLoanDeadlineWithCentsKeepsItsCents() {
        // -12.5 is expected to read like the formatter's output for 12.5 in EUR, so the sign is
        // dropped and the cents are kept.
        assertEquals(AmountHelper.formatAmountSpaceAndDecimals(12.5, "EUR", true), DeadlineHelperKt.formatDeadlineAmount(-12.5));
    }

    /**
     * Builds a fixed eligible account in which only the explanation's code and label vary between
     * calls.
     */
    private static GetInstantLoanEligibleAccountsQuery.EligiblesAccount account(Integer code, String label) {
        return new GetInstantLoanEligibleAccountsQuery.EligiblesAccount("EligibleAccount", "012345", "00501", "0123456789", "A",
                1000.0, 100.0, "COMPTE DE DEPOT",
                new GetInstantLoanEligibleAccountsQuery.Balance("EligibleAccountBalance", 1520.34, 2.0, "EUR"), new GetInstantLoanEligibleAccountsQuery.Explanation("Explanation", code, label));
    }
}
