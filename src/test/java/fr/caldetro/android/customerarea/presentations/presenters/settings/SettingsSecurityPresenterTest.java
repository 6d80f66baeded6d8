/*
 * Checks two presenter behaviours under mock mode. First, the security settings list gains the
 * entry of settings type 9 only when the logged-in profile's strong-auth enrolment value changes
 * from proposal to done. The `lists` helper scans the list the presenter builds. Second, the
 * connection history presenter's injector is checked with `assertBaseFieldsFilled`.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings;

import static fr.caldetro.android.customerarea.InjectedFields.assertBaseFieldsFilled;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.authentication.enums.TopEnrollmentEnum;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte;
import fr.caldetro.android.customerarea.models.settings.SettingsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules: the security settings list the trusted-device entry only once the device enrolment is done. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSecurityPresenterTest {

    @Test
    public void trustedDeviceEntryOnlyOnceEnrolled() {
        // Mock mode is switched on before the presenter or session exists, as every test in these
        // files does first.
        MockMode.on();
        SettingsSecurityPresenter presenter = new SettingsSecurityPresenter();
        // The profile returned by the login is changed in place later, so one presenter serves
        // both checks. This only works if `configureSettingsItems` reads the profile on each call.
        Profile profile = LoginSession.logIn();
        // The three boolean flags are the same in both constructions, so only the enrolment value
        // decides the outcome.
        profile.setStrongAuthData(new AuthentificationForte(true, true, true, TopEnrollmentEnum.ENROLLMENT_PROPOSAL.getValue()));
        assertFalse(lists(presenter, 9));

        profile.setStrongAuthData(new AuthentificationForte(true, true, true, TopEnrollmentEnum.ENROLLMENT_DONE.getValue()));
        assertTrue(lists(presenter, 9));
    }

    /** The connection history presenter's injector fills the base presenter's twelve fields, the session manager, cloud card and appointment delegate among them. */
    @Test
    public void connectionHistoryInjectorFillsEveryBaseField() {
        MockMode.on();
        ConnectionHistoryPresenter made = new ConnectionHistoryPresenter();
        // The suppliers are lambdas, so they read `made`'s fields only when the injector calls
        // them. They are passed by position, so their order must match the parameters of `create`.
        assertBaseFieldsFilled(made, new ConnectionHistoryPresenter(), ConnectionHistoryPresenter_MembersInjector.create(
                () -> made.context, () -> made.wsSessionManager,
                () -> made.wsRequestManager, () -> made.userSession, () -> made.accessRightManager,
                () -> made.cmsResourceManager, () -> made.sharedPreferencesProvider, () -> made.cachesProvider,
                () -> made.xitiManager, () -> made.cloudCardProvider, () -> made.cloudCardManager,
                () -> made.appointmentDelegate));
    }

    /**
     * Returns true on the first item whose type equals `settingsType`, and false for an empty list
     * or no match.
     */
    private static boolean lists(SettingsSecurityPresenter presenter, int settingsType) {
        for (SettingsItem item : presenter.configureSettingsItems()) {
            if (item.getSettingsType() == settingsType) {
                return true;
            }
        }
        return false;
    }
}
