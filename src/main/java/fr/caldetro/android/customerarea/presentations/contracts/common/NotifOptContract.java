/*
 * Declares a shared opt-in and opt-out contract. Other views extend NotifOptView, so
 * NewsFeedContract, SettingsProfileContract and SynthesisContract all inherit these four display
 * methods.
 */
package fr.caldetro.android.customerarea.presentations.contracts.common;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.milerix.NotifOptViewModel;

public interface NotifOptContract {

    interface NotifOptView extends BaseContract.BaseView {
        void displaySynthesis();

        void displayActivateNotifications(int notifOnBoardingType);

        void displayOptNotifOnboarding(NotifOptViewModel viewModel, int origin);

        /**
         * One error callback serves both directions. The boolean is its only argument and so the
         * only thing that tells the two cases apart.
         */
        void displayOptNotifError(boolean optIn);
    }

    interface Presenter {
        boolean canOptNotif();

        void loadNotifOptState(boolean isCountable, int origin, boolean optinUpdated);

        void optInNotif();

        void optOutNotif();
    }
}
