/*
 * Card limit raise: the presenter gets the card id, the requested amount as text and the highest
 * allowed amount as an int, and the view receives the UpdateCardLimit response.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.card;

import fr.caldetro.android.customerarea.core.network.requests.card.UpdateCardLimitMutation;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface RaiseCeilingContract {

    interface Presenter {
        void raiseCeiling(String cardId, String ceilingAmountRequested, int ceilingMaxAmountAvailable);
    }

    interface View extends BaseContract.BaseView {
        void onCeilingRaised(UpdateCardLimitMutation.UpdateCardLimit updateCardLimitResponse);
    }
}
