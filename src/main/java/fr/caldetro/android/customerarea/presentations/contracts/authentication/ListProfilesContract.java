package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface ListProfilesContract {

    interface Presenter {
        void loadProfiles(String currentContract, boolean isSelectProfile, boolean resetEverything);

        void deleteProfile(Profile profile);

        void handleProfileSelected(int position);

        void handleProfileClicked(Profile profile);

        void handleProfileBalanceOneClicked(Profile profile);
    }

    interface View extends BaseContract.BaseView {

    }
}
