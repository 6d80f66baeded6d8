package fr.caldetro.android.customerarea.fragments.synthesis;

import fr.caldetro.android.customerarea.presentations.contracts.synthesis.AbstractSynthesisContract;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;

/**
 * A synthesis tab that also shows the accounts held in other banks (aggregation), which can be
 * synchronised again.
 */
public interface AbstractSynthesisWithAggregatedAccountContract {

    interface AbstractSynthesisWithAggregatedAccountView extends AbstractSynthesisContract.View {
    }

    interface AbstractSynthesisWithAggregatedAccountPresenter {
        /**
         * Prepares the synchronisation of the bank of this view model (its queue of credentials).
         */
        void preparePolling(SynthesisBankViewModel synthesisBankViewModel);

        void synchroBankAccounts(String connectionId);
    }
}
