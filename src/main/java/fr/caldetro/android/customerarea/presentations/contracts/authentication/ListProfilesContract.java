package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import java.util.List;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.dsp2.preconnexion.BaseAFPreConnexionContract;

public interface ListProfilesContract {

    interface Presenter {
        void loadProfiles(String currentContract, boolean isSelectProfile, boolean resetEverything);

        void deleteProfile(Profile profile);

        void handleProfileSelected(int position);

        void handleProfileClicked(Profile profile);

        void handleProfileBalanceOneClicked(Profile profile);
    }

    /**
     * A screen showing the saved profiles. Only the list itself is required: a screen that never
     * lets the presenter select, open or drop a profile keeps the empty defaults.
     */
    interface View extends BaseAFPreConnexionContract.BaseAFPreConnexionView {

        void displayProfiles(List<Profile> profiles, int selectedPosition, boolean selectProfile);

        default void displaySelectedProfile(Profile profile) {
        }

        default void displaySelectedNewProfile() {
        }

        default void displayLoginProfile(Profile profile, boolean connected) {
        }

        default void displayLoginNewProfile(boolean finishList) {
        }

        default void displayMarketChoice(boolean finishList) {
        }
    }
}
