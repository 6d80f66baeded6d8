/*
 * Declares the synthesis presenter and view. The presenter starts the synthesis process, memorises
 * or declines to memorise the profile, clears cached credits and accounts, and checks for a
 * refresh. The view extends NotifOptView and adds malware, memorise-profile, deeplink Uri and
 * refresh callbacks.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis;

import android.net.Uri;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.securityscan.Malware;
import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse;
import fr.caldetro.android.customerarea.presentations.contracts.common.NotifOptContract;
import fr.caldetro.android.customerarea.viewmodels.milerix.NotifOptViewModel;
import java.util.ArrayList;

public interface SynthesisContract {

    interface Presenter {
        void optInNotifOnNext(SynthesisContract.View view, MileRixResponse response);

        void startSynthesisProcess(boolean shouldHandleOpinion);

        void doNotMemorizeProfile();

        public void memorizeProfile();

        void clearCreditsAndAccountsCache();

        public void checkForSynthesisRefresh();
    }

    /**
     * displaySynthesis, displayOptNotifOnboarding, displayOptNotifError and
     * displayActivateNotifications repeat inherited signatures with other parameter names. Java
     * treats each pair as one method, so an implementation writes it once.
     */
    interface View extends NotifOptContract.NotifOptView {
        /**
         * Requires a concrete ArrayList of Malware, unlike the List used by SecurityCheckContract.
         */
        void displayMalwareError(ArrayList<Malware> malwareList);

        void refreshSynthesisPage();

        void displayDeviceNotifSettings();

        /**
         * The isNewProfile flag travels with the Profile, so the view can vary its memorise
         * prompt.
         */
        void displayMemorizeProfile(Profile profile, boolean isNewProfile);

        void displayMemorizeProfileSuccess();

        void displayDeeplink(Uri uri);

        void refreshDrawer();

        void displaySynthesis();

        void displayOptNotifOnboarding(NotifOptViewModel notifOptViewModel, int notifType);

        void displayOptNotifError(boolean isOptIn);

        void displayActivateNotifications(int notifType);
    }
}
