package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.dsp2.preconnexion.BaseAFPreConnexionContract;

import java.util.List;

public interface ListProfilesContract {

    interface Presenter {
        void loadProfiles(String currentContract, boolean isSelectProfile, boolean resetEverything);

        void deleteProfile(Profile profile);

        void handleProfileSelected(int position);

        void handleProfileClicked(Profile profile);

        void handleProfileBalanceOneClicked(Profile profile);
    }

    interface View extends BaseAFPreConnexionContract.BaseAFPreConnexionView {
        void displaySelectedNewProfile();

        void displaySelectedProfile(Profile profile);

        void displayLoginProfile(Profile profile, boolean animate);

        void displayMarketChoice(boolean animate);

        void displayProfiles(List<Profile> profiles, int selectedPosition, boolean selectNewProfile);

        void displayLoginNewProfile(boolean animate);
    }
}
