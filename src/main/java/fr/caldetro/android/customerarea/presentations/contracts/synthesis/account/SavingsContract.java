/*
 * Contract for the savings screen, layered on AbstractSynthesisWithAggregatedAccountContract,
 * whose presenter and view types it extends. The presenter loads savings, starts synchronisation
 * for all banks or for one connection id, checks eligibility for account details and life
 * insurance links, and prepares polling or credentials for a given bank. The view gets a savings
 * list or a no-savings state, both built from SynthesisSavingListViewModel, plus refresh events,
 * loaded credentials, a started synchronisation queue and error placeholders.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.account;

import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.models.ManualSynchroEvent;
import fr.caldetro.android.customerarea.fragments.synthesis.AbstractSynthesisWithAggregatedAccountContract;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountsChartViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisSavingListViewModel;
import java.util.List;

public interface SavingsContract extends AbstractSynthesisWithAggregatedAccountContract {

    interface Presenter extends AbstractSynthesisWithAggregatedAccountPresenter {
        /**
         * The explicit public modifiers here and below change nothing, since Java interface
         * methods are always public.
         */
        public String getLastSynchroAllBanksDate();

        void synchroAllBanksAccounts();

        void synchroBankAccounts(String connectionId);

        void accountAggregatedClosed(List<SynthesisAccountViewModel> savingViewModels);

        void loadSavings();

        public AccessRightCheckResult checkAccountDetailsEligibility();

        public SynthesisAccountsChartViewModel getChartViewModel();

        public AccessRightCheckResult checkLifeInsuranceUrlEligibility();

        void preparePolling(SynthesisBankViewModel synthesisBankViewModel);

        /**
         * Store-and-read pair with the getter below; the interface holds no state, so keeping the
         * model between the two calls is up to the implementing presenter.
         */
        void saveSynthesisBankViewModelToUpdateWebviewCredentials(SynthesisBankViewModel synthesisBankViewModel);

        SynthesisBankViewModel getSynthesisBankViewModelSavedToUpdateWebviewCredentials();

        void loadCredentialsForSynchroRedirect(SynthesisBankViewModel synthesisBankViewModel);
    }

    interface View extends AbstractSynthesisWithAggregatedAccountView {
        void displaySavings(SynthesisSavingListViewModel viewModel);

        void displayNoSavings(SynthesisSavingListViewModel viewModel);

        void displayFeatureNotAvailable(String featureLabel);

        void notifyRefreshAccounts(ManualSynchroEvent updateState);

        void newCredentialsForRedirectAuthentificationLoaded(BankViewModel bankViewModel);

        void startManualSynchronizationAfterQueueCreated(BankViewModel bankViewModel, String queueId);

        void displayPlaceholderWSErrorView(Throwable t);
    }
}
