/*
 * Extends the shared login contract for a known profile: the view shows the last used login and
 * its drawable, and the presenter adds authentication by access code and a profile load.
 */
package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import android.graphics.drawable.Drawable;

public interface LoginContract {

    interface View extends BaseLoginContract.View {

        void updateProfileView(String lastUsedLogin, Drawable lastUsedProfileDrawable);
    }

    interface Presenter extends BaseLoginContract.Presenter {

        void authenticate(String accessCode, int requestType);

        void loadProfile();
    }
}
