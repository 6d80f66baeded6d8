/*
 * Holds two presenter rules checked without any screen. One is the minimum gap between the
 * critical and comfort thresholds. The other is the retry flag passed to the view on each failed
 * one-click balance load, recorded through a proxy view.
 */
package fr.caldetro.android.customerarea.activities.settings.oneclickbalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.presentations.contracts.soldeoneclick.BalanceOneClickContract;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsOneClickThresholdsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.soldeoneclick.BalanceOneClickPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules: the thresholds' gap, and how many failed one-click balance loads may be retried. */
@RunWith(RobolectricTestRunner.class)
public class OneClickBalanceRulesTest {

    @Test
    public void comfortThresholdMustExceedTheCriticalOneByAtLeastOne() {
        // Built with no view attached, since only the validation method is called.
        SettingsOneClickThresholdsPresenter presenter = new SettingsOneClickThresholdsPresenter();

        // A gap of exactly 1 passes.
        assertTrue(presenter.isValidThresholds("100", "101"));
        // A gap of 0.5 fails, though the comfort value is still the higher one.
        assertFalse(presenter.isValidThresholds("100", "100.5"));
        // An empty critical value fails.
        assertFalse(presenter.isValidThresholds("", "100"));
    }

    @Test
    public void aServiceErrorIsNeverRetriedAndTheThirdFailureEndsRetries() {
        MockMode.on();
        BalanceOneClickPresenter presenter = new BalanceOneClickPresenter();
        // The profile is set straight on the field, since the presenter's failure count is checked
        // against it.
        presenter.profile = LoginSession.logIn();
        List<Boolean> canTryAgain = new ArrayList<>();
        // A dynamic proxy implements the view contract. Every call returns null, and only
        // displayBalanceOneClickError is recorded, its second argument being the retry flag.
        BalanceOneClickContract.View view = (BalanceOneClickContract.View) Proxy.newProxyInstance(
                BalanceOneClickContract.View.class.getClassLoader(), new Class<?>[]{BalanceOneClickContract.View.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("displayBalanceOneClickError")) {
                        canTryAgain.add((Boolean) args[1]);
                    }
                    return null;
                });

        // A service error answered with HTTP 400.
        presenter.onLoadBalanceOnClickError(view, new WSException(400, "ERR", null, null, null));
        presenter.onLoadBalanceOnClickError(view, new IOException());
        presenter.onLoadBalanceOnClickError(view, new IOException());

        // Failures 1 (service error), 2 and 3 (network): only the second may be tried again.
        assertEquals(List.of(false, true, false), canTryAgain);
    }
}
