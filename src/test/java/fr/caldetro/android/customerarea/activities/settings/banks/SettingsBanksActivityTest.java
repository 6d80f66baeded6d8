/*
 * Opens the banks settings as a customer with aggregation and account-synthesis rights. Setting up
 * the screen alone makes it start the bank-accounts screen. The test checks that intent's bank
 * extra and then builds that screen from it, waiting for the bank's name and counting its rows.
 */
package fr.caldetro.android.customerarea.activities.settings.banks;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The banks settings (lcl://gerer_comptes_lcl) load the customer's banks (mock) and open the bank's own accounts, listed under its name. */
@RunWith(RobolectricTestRunner.class)
public class SettingsBanksActivityTest {

    @Test
    public void loadsTheBanksAndOpensTheOwnBankAccounts() throws InterruptedException {
        Application app = MockMode.on();
        // These two access rights are the ones granted to the profile for this flow.
        LoginSession.logIn(AccessRight.AGGREGATION, AccessRight.SYNTHESIS_ACCOUNTS_PART);

        // The activity is not kept: the test reads only the intent it starts during setup.
        Robolectric.buildActivity(SettingsBanksActivity.class, SettingsBanksActivity.createIntent(app, true)).setup();
        // Returns null if nothing was started, which the next line turns into a clear failure.
        Intent next = nextStartedActivity(app);

        assertNotNull(next);
        assertEquals(SettingsBankAccountsActivity.class.getName(), next.getComponent().getClassName());
        // The handed-over bank must be flagged as the customer's own bank.
        assertTrue(((BankViewModel) next.getParcelableExtra("connectionExtra")).isLclBank());

        // The bank's accounts screen lists the bank's name, its accounts, then its action.
        SettingsBankAccountsActivity accounts = Robolectric.buildActivity(SettingsBankAccountsActivity.class, next).setup().get();
        String bank = app.getString(R.string.settings_banks_lcl_bank);
        assertTrue(waitUntil(() -> shows(accounts.getWindow().getDecorView(), bank)));
        RecyclerView list = accounts.findViewById(R.id.activity_settings_bank_accounts_recyclerView);
        // The name and the action make two rows, so a count above 2 proves that at least one
        // account is listed.
        assertTrue(list.getAdapter().getItemCount() > 2);
    }
}
