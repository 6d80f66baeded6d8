/*
 * Declares both sides for synthesis tabs that include other banks' accounts. The view adds nothing
 * to the synthesis view, and the presenter prepares polling for a bank or synchronizes one
 * connection.
 */
package fr.caldetro.android.customerarea.fragments.synthesis;

import fr.caldetro.android.customerarea.presentations.contracts.synthesis.AbstractSynthesisContract;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;

public interface AbstractSynthesisWithAggregatedAccountContract {

    interface AbstractSynthesisWithAggregatedAccountView extends AbstractSynthesisContract.View {
    }

    interface AbstractSynthesisWithAggregatedAccountPresenter {

        void preparePolling(SynthesisBankViewModel synthesisBankViewModel);

        void synchroBankAccounts(String connectionId);
    }
}
