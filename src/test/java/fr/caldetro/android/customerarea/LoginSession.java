package fr.caldetro.android.customerarea;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

/**
 * Test support: the logged-in session the login leaves behind (LoginPresenter's
 * userSession.setCurrentProfile(profile, true) and accessRightManager.setLoginRight(codes, bloops),
 * AuthenticationRequestApollo's access token, and the last interaction the login screen kept
 * through LogoutDelegate.checkSession).
 */
public final class LoginSession {

    private LoginSession() {
    }

    /** Logs a customer in whose contract holds the given rights' operation codes. */
    public static Profile logIn(AccessRight... rights) {
        EmptyPresenter presenter = new EmptyPresenter();
        Profile profile = new Profile();
        profile.setIdentifier("12345678");
        profile.setContractNumber("0123456789");
        profile.setExpiresAt("1893456000000");
        presenter.getUserSession().setCurrentProfile(profile, true);
        List<String> operationCodes = new ArrayList<>();
        for (AccessRight right : rights) {
            operationCodes.add(right.getText());
        }
        presenter.getAccessRightManager().setLoginRight(operationCodes, new ArrayList<>());
        presenter.getCachesProvider().getSessionCache().getApolloCache().setAccessToken("mock-access-token");
        presenter.wsSessionManager.setLastUserInteraction(System.currentTimeMillis());
        return profile;
    }

    /** Stores the profile the mock login answers for 1000000000, as the login then the memorise offer do; logs out. */
    public static Profile storeProfile(Context context) {
        EmptyPresenter presenter = new EmptyPresenter();
        Profile profile = new Profile();
        profile.updateNewProfile(context, presenter.getWsRequestManager().getAuthenticationRequestApollo()
                .login("1000000000", "", "", "", null).blockingGet().getLogin());
        profile.setContractNumber("0000000001");
        UserSession session = presenter.getUserSession();
        session.setCurrentProfile(profile, true);
        assertTrue(session.persistProfile());
        session.disconnect();
        return profile;
    }
}
