/*
 * Declares the profile settings contract. The view extends NotifOptView, so it also carries every
 * opt-notification display method. The presenter pairs each asynchronous step with an OnNext and
 * an OnError method, each taking the view as its first argument: loading the opt state, opting in
 * and opting out. changeOptNotifSettingClick passes the switch state in as a boolean.
 */
package fr.caldetro.android.customerarea.presentations.contracts.settings;

import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse;
import fr.caldetro.android.customerarea.presentations.contracts.common.NotifOptContract;
import fr.caldetro.android.customerarea.viewmodels.milerix.NotifOptViewModel;

public interface SettingsProfileContract {

    interface Presenter {
        void loadProfileSettings();

        void changeOptNotifSettingClick(boolean isChecked);

        void deleteProfile();

        /**
         * The success path gets the NotifOptViewModel, the requested opt-in flag and an int, while
         * the error path gets only the view and the flag.
         */
        void loadNotifOptStateOnNext(SettingsProfileContract.View view, NotifOptViewModel notifOptViewModel, boolean optInNotif, int pushcenter);

        void loadNotifOptStateOnError(SettingsProfileContract.View view, boolean optInNotif);

        void optInNotifOnNext(SettingsProfileContract.View view, MileRixResponse optStatusResponse);

        void optInNotifOnError(SettingsProfileContract.View view);

        void optOutNotifOnNext(SettingsProfileContract.View view, MileRixResponse optStatusResponse);

        void optOutNotifOnError(SettingsProfileContract.View view);
    }

    interface View extends NotifOptContract.NotifOptView {

        void displayDeviceNotifSettings();

        /**
         * The fully qualified name is the same core Profile class that SettingsContract imports.
         */
        void displayProfileSettings(fr.caldetro.android.customerarea.core.common.models.Profile profile);

        void updateNotifOptView(boolean isOptIn);

        void logout();
    }
}
