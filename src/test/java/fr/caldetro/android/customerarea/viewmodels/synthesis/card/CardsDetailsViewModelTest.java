/*
 * Builds a CardsDetailsViewModel holding four cards, then checks which page index
 * findLastRecentInactiveCard picks for a given contract id. Index 0 is an active card of contract
 * A. Indexes 1 and 2 are inactive cards of contract A with internal ids 001 and 003. Index 3 is an
 * inactive card of contract B with id 009. The expected indexes rely on the cards staying in the
 * order setUp adds them.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.card;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import fr.caldetro.android.customerarea.core.network.models.card.BankCardModel;
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardInactivesQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After an opposition, the card details reopen on the most recent opposed card of the
 * contract (highest internal id); a contract without opposed card falls back to the first page.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsDetailsViewModelTest {

    private CardsDetailsViewModel viewModel;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        viewModel = new CardsDetailsViewModel();
        // An active card of contract A sits at index 0, so the lookup for A has to pass over it
        // and choose among the inactive cards only.
        viewModel.getCards().add(CardViewModel.build(context, new BankCardModel(
                new GetBankCardsQuery.BankCard("Card", "A", "VISA PREMIER", "I", "N", "", "DUPONT", "JEAN"))));
        viewModel.getCards().add(inactive(context, "A", "001"));
        // Id 003 is higher than 001 at index 1, so contract A resolves to index 2.
        viewModel.getCards().add(inactive(context, "A", "003"));
        // This is the only card of contract B, so B resolves to its index, 3.
        viewModel.getCards().add(inactive(context, "B", "009"));
    }

    private static CardViewModel inactive(Context context, String contractId, String internalId) {
        return CardViewModel.build(context, new BankCardModel(new GetBankCardInactivesQuery.BankCard(
                "InactiveCard", contractId, internalId, "18", null, "VISA PREMIER", "I", "N", "", "M", "DUPONT", "JEAN")));
    }

    @Test
    public void reopensOnTheLatestOpposedCardOfTheContract() {
        assertEquals(2, CardsDetailsViewModelExtKt.findLastRecentInactiveCard(viewModel, "A"));
        assertEquals(3, CardsDetailsViewModelExtKt.findLastRecentInactiveCard(viewModel, "B"));
    }

    @Test
    public void fallsBackToTheFirstCardWithoutOpposedCard() {
        // No card belongs to contract C, so the lookup returns index 0.
        assertEquals(0, CardsDetailsViewModelExtKt.findLastRecentInactiveCard(viewModel, "C"));
    }
}
