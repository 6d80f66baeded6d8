/*
 * Defines the view and presenter for the credits synthesis screen, built on
 * AbstractSynthesisWithAggregatedAccountContract and ChooserConsoCreditContract. The presenter
 * loads credits, a credit timeline, credentials for a redirect synchronization and appointment
 * eligibility, and deletes credit accounts; the view shows credits or an empty state, timeline
 * results or a timeline error, pre-offers and feature notices.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.digiconso.ChooserConsoCreditContract;
import fr.caldetro.android.customerarea.fragments.synthesis.AbstractSynthesisWithAggregatedAccountContract;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditTimeLine;
import fr.caldetro.android.customerarea.revolvingpreoffer.RevolvingDetailViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditsSynthesisViewModel;

import java.util.List;

/**
 * Extending both parent contracts brings their nested View and Presenter interfaces into scope, so
 * the types below can name them without qualification.
 */
public interface CreditsContract extends AbstractSynthesisWithAggregatedAccountContract, ChooserConsoCreditContract{

    interface View extends AbstractSynthesisWithAggregatedAccountView, ChooserConsoCreditView {
        void displayNoCredits(@NonNull CreditsSynthesisViewModel creditsSynthesisViewModel);
        void displayCredits(@NonNull CreditsSynthesisViewModel creditsSynthesisViewModel);
        void creditsAccountFiltered(List<String> accountsId);
        void newCredentialsForRedirectAuthentificationLoaded(@NonNull BankViewModel bankViewModel);
        /**
         * versionId carries no nullability annotation, unlike bankViewModel.
         */
        void startManualSynchronizationAfterQueueCreated(@NonNull BankViewModel bankViewModel, String versionId);
        void displayPreOffer(RevolvingDetailViewModel revolvingDetailViewModel);
        void displayPersonalCredit(RevolvingDetailViewModel revolvingDetailViewModel);
        void displayCompanionInstantCredit(CreditsSynthesisViewModel creditsSynthesisViewModel);
        void displayCreditsTimeline(List<CreditTimeLine> creditTimeLines);
        /**
         * Timeline failures have their own callback, separate from displayCreditsTimeline.
         */
        void displayCreditsTimelineError(Throwable throwable);
        void displayFeatureNotAvailable(String messageToDisplay);
        /**
         * Display pre-offer for revolving credit in CreditSynthesisViewModel.
         * @param creditsSynthesisViewModel data to update.
         * @param text example text of the pre-offer
         * @param amount amount of the pre-offer
         */
        void displayPreOfferRevolvingCredit(@NonNull CreditsSynthesisViewModel creditsSynthesisViewModel, String text, String amount, boolean isRevolving, boolean isDigiconso);
    }

    /**
     * Extends the presenter interfaces of both parent contracts, so an implementation must also
     * provide their methods.
     */
    interface Presenter extends AbstractSynthesisWithAggregatedAccountPresenter, ChooserConsoCreditPresenter {
        /**
         * Takes account ids in the same List<String> form that creditsAccountFiltered hands to the
         * view.
         */
        void deleteCreditsAccount(List<String> accountsIdList);
        void loadCredits();
        /**
         * Takes a SynthesisBankViewModel, while newCredentialsForRedirectAuthentificationLoaded on
         * the view receives a BankViewModel.
         */
        void loadCredentialsForSynchroRedirect(@NonNull SynthesisBankViewModel synthesisBankViewModel);
        void accountAggregatedClosed(List<CreditsSynthesisViewModel> credits);
        void loadCreditsTimeline();
        /**
         * text and amount are Strings, so this interface does not enforce their format; the two
         * flags are independent of each other.
         */
        void loadAppointmentEligibilityAndAvailability(String text, String amount, boolean isRenewableType, boolean isDigiconso);

        /**
         * Returns its String to the caller directly instead of reporting through the view.
         */
        String getNeciUrl();
    }
}
