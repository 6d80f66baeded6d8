package fr.caldetro.android.customerarea;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.bourse.PromoteBoursePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Test support: the logged-in session as the login leaves it, on the app component's singletons: the current profile
 * (UserSession.setCurrentProfile), the chosen contract's operation codes (AccessRightManager.setLoginRight), and the
 * session times of a customer who has just logged in (last interaction and last network answer: now).
 */
public final class LoginSession {

    private LoginSession() {
    }

    public static void open(AccessRight... granted) {
        BasePresenter<?> presenter = new PromoteBoursePresenter();
        Profile profile = new Profile();
        profile.setIdentifier("1234567890");
        profile.setContractNumber("0123456789");
        presenter.userSession.setCurrentProfile(profile, true);
        List<String> operationCodes = new ArrayList<>();
        for (AccessRight right : granted) {
            operationCodes.add(right.getText());
        }
        presenter.accessRightManager.setLoginRight(operationCodes, new ArrayList<>());
        long now = System.currentTimeMillis();
        presenter.wsSessionManager.setLastUserInteraction(now);
        presenter.wsSessionManager.sessionTimeCache.setLastNetworkRequest(now);
    }
}
