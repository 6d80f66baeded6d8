package fr.caldetro.android.customerarea.presentations.contracts.common;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface NotifOptContract {

    interface NotifOptView extends BaseContract.BaseView {

    }

    interface Presenter {
        boolean canOptNotif();

        void loadNotifOptState(boolean isCountable, int origin, boolean optinUpdated);

        void optInNotif();

        void optOutNotif();
    }
}
