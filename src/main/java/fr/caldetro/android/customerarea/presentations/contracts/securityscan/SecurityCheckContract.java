/*
 * Declares a scan-state contract. The presenter receives TalratiaMalwareCheckState changes and
 * exposes its SecurityScanManager. The view has one show method per state: start, in progress,
 * finished OK, finished KO with the list of Malware, and finished in error, plus a timeout
 * callback. The view also extends MalwareUninstallAdapter.UninstallListener, so the same object
 * can be handed to that adapter as its listener.
 */
package fr.caldetro.android.customerarea.presentations.contracts.securityscan;

import fr.caldetro.android.customerarea.adapters.securityscan.MalwareUninstallAdapter;
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager;
import fr.caldetro.android.customerarea.core.common.models.enums.TalratiaMalwareCheckState;
import fr.caldetro.android.customerarea.core.common.models.securityscan.Malware;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import java.util.List;

public interface SecurityCheckContract {

    interface Presenter {
        void handleStateChange(TalratiaMalwareCheckState talratiaMalwareCheckState);

        /**
         * This overload adds the detected Malware list. Java selects it by argument count, and the
         * single-argument form carries no list.
         */
        void handleStateChange(TalratiaMalwareCheckState talratiaMalwareCheckState, List<Malware> detectedMalwares);

        void startTimeOutForManualCheck();

        public SecurityScanManager getSecurityScanManager();
    }

    interface View extends BaseContract.BaseView, MalwareUninstallAdapter.UninstallListener {
        void showStartState();

        void showInProgressState();

        void showFinishedOkState();

        void showFinishedKoState(List<Malware> malwares);

        void showFinishedErrorState();

        /**
         * Pairs with startTimeOutForManualCheck on the presenter side.
         */
        void onTimeOutReached();
    }
}
