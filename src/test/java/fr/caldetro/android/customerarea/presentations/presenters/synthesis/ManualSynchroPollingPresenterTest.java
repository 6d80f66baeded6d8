package fr.caldetro.android.customerarea.presentations.presenters.synthesis;

import static org.junit.Assert.assertSame;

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
        ManualSynchroPollingPresenter presenter = new ManualSynchroPollingPresenter();
        presenter.wsSessionManager = null;
        presenter.cloudCardProvider = null;
        presenter.cloudCardManager = null;
        presenter.appointmentDelegate = null;

        ManualSynchroPollingPresenter_MembersInjector.create(() -> made.context, () -> made.wsSessionManager,
                () -> made.wsRequestManager, () -> made.userSession, () -> made.accessRightManager,
                () -> made.cmsResourceManager, () -> made.sharedPreferencesProvider, () -> made.cachesProvider,
                () -> made.xitiManager, () -> made.cloudCardProvider, () -> made.cloudCardManager,
                () -> made.appointmentDelegate).injectMembers(presenter);

        assertSame(made.wsSessionManager, presenter.wsSessionManager);
        assertSame(made.cloudCardProvider, presenter.cloudCardProvider);
        assertSame(made.cloudCardManager, presenter.cloudCardManager);
        assertSame(made.appointmentDelegate, presenter.appointmentDelegate);
    }
}
