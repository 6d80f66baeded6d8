package fr.caldetro.android.customerarea.presentations.contracts.drawer;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.DrawerViewModel;

/**
 * Navigation drawer contract. memorizeProfile reports back only through
 * displayMemorizeProfileSuccess, with no dedicated error callback in this interface.
 */
public interface DrawerContract {

    interface View extends BaseContract.BaseView {

        /**
         * Displays the info in the drawer.
         *
         * @param viewModel The view model.
         */
        void displayDrawerInfo(DrawerViewModel viewModel);

        /**
         * Tells the view that the profile has been successfully memorized.
         */
        void displayMemorizeProfileSuccess();
    }

    interface Presenter {

        /**
         * Used for fetching the information to be displayed in the drawer.
         */
        void loadDrawerInfo();

        /**
         * Used for starting the process to memorize the current profile.
         */
        void memorizeProfile();
    }
}
