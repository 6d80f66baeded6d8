/*
 * Checks that the polling presenter's injector hands over every base field. It takes the values
 * from a presenter built in mock mode and passes a second, fresh instance alongside it to the
 * shared `assertBaseFieldsFilled` helper.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis;

import static fr.caldetro.android.customerarea.InjectedFields.assertBaseFieldsFilled;

import fr.caldetro.android.customerarea.MockMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The polling presenter's injector fills the base presenter's twelve fields, the session manager, cloud card and appointment delegate among them. */
@RunWith(RobolectricTestRunner.class)
public class ManualSynchroPollingPresenterTest {

    @Test
    public void injectorFillsEveryBaseField() {
        MockMode.on();
        ManualSynchroPollingPresenter made = new ManualSynchroPollingPresenter();
        // Each supplier is a lambda that reads `made`'s field only when the injector calls it.
        // They are passed by position, so their order must follow the parameters of `create`.
        assertBaseFieldsFilled(made, new ManualSynchroPollingPresenter(), ManualSynchroPollingPresenter_MembersInjector.create(
                () -> made.context, () -> made.wsSessionManager,
                () -> made.wsRequestManager, () -> made.userSession, () -> made.accessRightManager,
                () -> made.cmsResourceManager, () -> made.sharedPreferencesProvider, () -> made.cachesProvider,
                () -> made.xitiManager, () -> made.cloudCardProvider, () -> made.cloudCardManager,
                () -> made.appointmentDelegate));
    }
}
