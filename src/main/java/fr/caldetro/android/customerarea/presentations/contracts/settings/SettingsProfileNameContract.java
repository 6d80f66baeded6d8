/*
 * Declares a presenter that saves a new profile name, with a view that adds nothing to BaseView.
 */
package fr.caldetro.android.customerarea.presentations.contracts.settings;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface SettingsProfileNameContract {

    interface Presenter {
        void saveProfileNewName(String newName);
    }

    interface View extends BaseContract.BaseView {

    }
}
