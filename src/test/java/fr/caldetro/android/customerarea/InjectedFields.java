package fr.caldetro.android.customerarea;

import static org.junit.Assert.assertSame;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

/** Test support: checks a presenter injector against a presenter the app's component injected. */
public final class InjectedFields {

    private InjectedFields() {
    }

    /**
     * Empties the session manager, cloud card provider and manager and appointment delegate of {@code presenter},
     * injects it, and checks that each is {@code made}'s again.
     */
    public static <P extends BasePresenter<?>> void assertBaseFieldsFilled(BasePresenter<?> made, P presenter, MembersInjector<P> injector) {
        presenter.wsSessionManager = null;
        presenter.cloudCardProvider = null;
        presenter.cloudCardManager = null;
        presenter.appointmentDelegate = null;

        injector.injectMembers(presenter);

        assertSame(made.wsSessionManager, presenter.wsSessionManager);
        assertSame(made.cloudCardProvider, presenter.cloudCardProvider);
        assertSame(made.cloudCardManager, presenter.cloudCardManager);
        assertSame(made.appointmentDelegate, presenter.appointmentDelegate);
    }
}
