package fr.caldetro.android.customerarea.activities.banks;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCredentialExtended;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroEventDetails;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroLastEvent;
import fr.caldetro.android.customerarea.fragments.synthesis.account.AccountsFragment;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregBanksPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregTutorialPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AccountsSynthesisPresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;
import fr.caldetro.android.customerarea.views.aggregation.CredentialsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding another bank checks the contract's enrolment (mock: not enrolled) and opens the aggregation
 * tutorial; the add-a-bank list shows its rows, and a listed bank is then added with its credentials and shown
 * on the synthesis.
 */
@RunWith(RobolectricTestRunner.class)
public class AggregCheckEnrolmentActivityTest {

    @Test
    public void notEnrolledContractGoesToTheTutorial() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();

        Robolectric.buildActivity(AggregCheckEnrolmentActivity.class, AggregCheckEnrolmentActivity.createIntent(app)).setup();
        Intent next = nextStartedActivity(app);

        assertNotNull(next);
        assertEquals(AggregTutorialActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Leaving the bank's strong authentication without validating it closes the synchronisation screen instead of freezing it. */
    @Test
    public void cancelledStrongAuthenticationLeavesTheSynchronisation() {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.AGGREGATION);
        AggregSynchroAddBankActivity synchro = Robolectric.buildActivity(AggregSynchroAddBankActivity.class,
                AggregSynchroAddBankActivity.newIntent(app, null)).setup().get();

        synchro.displayStrongAuthentRequired(new AggregSynchroLastEvent());
        Intent strongAuth = shadowOf(synchro).getNextStartedActivity();
        assertEquals(AggregSynchroStrongAuthActivity.class.getName(), strongAuth.getComponent().getClassName());
        shadowOf(synchro).receiveResult(strongAuth, Activity.RESULT_CANCELED, null);

        assertTrue(synchro.isFinishing());
    }

    /** A bank's redirect credential update launched with an authorisation id hands that id to its presenter. */
    @Test
    public void redirectCredentialUpdateKeepsItsAuthorisationId() {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.AGGREGATION);
        BankViewModel bank = new BankViewModel();
        bank.setBankId("BANK");

        AggregSynchroCredentialsActivity update = Robolectric.buildActivity(AggregSynchroCredentialsActivity.class,
                AggregSynchroCredentialsActivity.newIntent(app, bank, AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE,
                        "queue", "connection", "Redirection")).setup().get();

        assertEquals("Redirection", update.getPresenter().authorisationId);
    }

    /** The bank's timed message is shown even when its label is shorter than the time left it would hold. */
    @Test
    public void strongAuthenticationShowsAShortTimedMessage() {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.AGGREGATION);
        AggregCredentialExtended message = new AggregCredentialExtended();
        message.setType("MESSAGE_TIMEOUT");
        message.setLabel("Code envoyé");
        message.getParams().put("timeout", "90");
        AggregSynchroEventDetails details = new AggregSynchroEventDetails();
        details.getParams().add(message);
        AggregSynchroLastEvent event = new AggregSynchroLastEvent();
        event.setDetails(details);

        AggregSynchroStrongAuthActivity strongAuth = Robolectric.buildActivity(AggregSynchroStrongAuthActivity.class,
                AggregSynchroStrongAuthActivity.createIntent(app, 0, event)).setup().get();

        assertTrue(shows(strongAuth.getWindow().getDecorView(), "Code envoyé"));
    }

    /** The add-a-bank list lays out the popular banks with the see-all row; a search with no match shows its row. */
    @Test
    public void bankListShowsSeeAllAndNoResultRows() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();

        AggregAddBanksActivity activity = Robolectric.buildActivity(AggregAddBanksActivity.class,
                new Intent(app, AggregAddBanksActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.aggregation_banks_recyclerView);
        assertTrue(listShows(list, app.getString(R.string.aggregation_add_banks_see_all_banks)));
        // typed key by key: the presenter's search pipeline subscribes on a background thread after the first key
        SearchView search = activity.findViewById(R.id.aggregation_banks_searchView);
        for (String typed : new String[] {"z", "zz", "zzz", "zzzz"}) {
            search.setQuery(typed, false);
            Thread.sleep(100);
        }
        assertTrue(listShows(list, app.getString(R.string.aggregation_add_banks_list_no_result)));
    }

    private static boolean listShows(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < 50 && !shows(list, text); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 320, 2000);
        }
        return shows(list, text);
    }

    /**
     * A bank of the mock list (loaded as the bank list screen loads it) gets its credentials typed in its labelled fields:
     * the queue and the connection are created and the synchronisation screen ends on the bank added;
     * the account choice lists the new bank's account, and keeping it says the bank is added; the synthesis then
     * lists the bank and its account, and its header's total is the listed banks' totals.
     */
    @Test
    public void listedBankWithCredentialsIsAdded() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.AGGREGATION, AccessRight.SYNTHESIS_ACCOUNTS_PART);
        new AggregTutorialPresenter().getPostActivateEnrolmentCompletable().blockingAwait();
        BankViewModel bank = new AggregBanksPresenter().getAllBanksSingle().blockingGet().get(0);

        AggregCredentialsActivity credentials = Robolectric.buildActivity(AggregCredentialsActivity.class,
                AggregCredentialsActivity.newIntentForAddBank(app, bank, AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE, ""))
                .setup().get();
        ViewGroup fields = credentials.findViewById(R.id.aggregation_credentials_container);
        for (int i = 0; i < fields.getChildCount(); i++) {
            // each field shows its label (its layout's hint): "Identifiant", then "Mot de passe"
            CredentialsView field = (CredentialsView) fields.getChildAt(i);
            assertEquals(i == 0 ? "Identifiant" : "Mot de passe", String.valueOf(field.textInputEditText.getHint()));
            field.textInputEditText.setText("123456");
        }
        TextView validate = credentials.findViewById(R.id.aggregation_credentials_validate_button);
        assertTrue(validate.getText().length() > 0);
        validate.performClick();
        Intent synchro = nextStartedActivity(credentials);
        assertNotNull(synchro);
        assertEquals(AggregSynchroAddBankActivity.class.getName(), synchro.getComponent().getClassName());

        AggregSynchroAddBankActivity synchroActivity = Robolectric.buildActivity(AggregSynchroAddBankActivity.class, synchro)
                .setup().get();
        TextView step = synchroActivity.findViewById(R.id.activity_aggreg_synchronization_title);
        String added = synchroActivity.getString(R.string.aggregation_synchro_add_bank_congratulations);
        for (int i = 0; i < 100 && !added.contentEquals(step.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(added, step.getText().toString());

        // Robolectric leaves the animation's drawable hidden; shown, it plays the success animation, whose end opens the
        // account choice 3 s later.
        synchroActivity.animView.getDrawable().setVisible(true, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent accounts = nextStartedActivity(synchroActivity);
        assertEquals(AggregAddBankAccountsActivity.class.getName(), accounts.getComponent().getClassName());
        AggregAddBankAccountsActivity choice = Robolectric.buildActivity(AggregAddBankAccountsActivity.class, accounts).setup().get();
        waitUntil(() -> shows(choice.getWindow().getDecorView(), "COMPTE COURANT DEMO"));
        assertTrue(shows(choice.getWindow().getDecorView(), "Banque Demo"));
        assertTrue(shows(choice.getWindow().getDecorView(), "COMPTE COURANT DEMO"));
        // Keeping every account goes back to the synthesis with the "bank added" message.
        choice.onContinueButtonClicked();
        Intent synthesis = nextStartedActivity(choice);
        assertEquals(app.getString(R.string.aggregation_add_bank_success), synthesis.getStringExtra("toast_msg_extra"));

        SynthesisActivity home = Robolectric.buildActivity(SynthesisActivity.class, synthesis).setup().get();
        AccountsSynthesisPresenter tab = ((AccountsFragment) home.synthesisAdapter.getItem(0)).getPresenter();
        RecyclerView list = home.findViewById(R.id.accounts_fragment_recyclerView);
        assertTrue(listShows(list, "COMPTE COURANT DEMO"));
        assertTrue(shows(list, "Banque Demo"));
        double listed = 0;
        for (SynthesisBankViewModel shown : tab.getChartViewModel().getBankViewModels()) {
            listed += shown.getAmount();
        }
        assertEquals(2370.34, listed, 0.001);
        assertEquals(AmountHelper.formatAmountSpaceAndDecimalsV2(listed, null, true), tab.viewModel.getTotalBalance());
    }
}
