/*
 * Finds a bank to aggregate. The presenter loads popular, all, group or searched banks, and the
 * view shows them with an int bank type. A chosen bank goes on to product selection, credentials
 * or a redirect view. prepareDataForPolling takes a title and a result read from a URL and leads
 * to displayPolling with queue and connection ids.
 */
package fr.caldetro.android.customerarea.presentations.contracts.banks;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import java.util.List;

public interface AggregationBanksContract {

    interface Presenter {
        void loadPopularBanks();

        void loadAllBanks();

        void loadGroupBanks(String shortLabel);

        /**
         * Takes the view to answer as a parameter, as the view-taking overloads below do.
         */
        void selectAccountProduct(AggregationBanksContract.View view, BankViewModel bankViewModel);

        void loadSearchBanks(String search);

        void getInfosForRedirectActivity(BankViewModel bankViewModel);

        public void getInfosForRedirectActivity(AggregationBanksContract.View view, BankViewModel bankViewModel);

        void prepareDataForPolling(String titleFromURL, String displayResultFromURL);

        public void prepareDataForPolling(AggregationBanksContract.View view, String titleFromURL, String displayResultFromURL);
    }

    interface View extends BaseContract.BaseView {
        void displayPolling(BankViewModel bankViewModel, String queueId, String connectionId);

        void showBankViewModelError();

        void displayBanks(List<BankViewModel> banksList, int bankType);

        void displayPlaceholderWSError(Throwable throwable);

        void displaySelectAccountProductView(BankViewModel bankViewModel);

        void displayCredentialView(BankViewModel bankViewModel);

        void displayRedirectView(BankViewModel bankViewModel);

        /**
         * Redirect by URL with queue and connection ids, next to the overload that takes only the
         * bank.
         */
        void displayRedirectView(String url, String queueId, String connectionId);
    }
}
