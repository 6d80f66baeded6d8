package fr.caldetro.android.customerarea.presentations.contracts.chequebook;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookType;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.chequebook.ChequeBookDestinationViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

/**
 * Order form for a new chequebook. Account, destination, type and quantity are each chosen through
 * a separate select call on the presenter.
 */
public interface ChequeBookContract {

    /**
     * displayChequeBookDestination's parameter named ocsId is a destination view model, not the id
     * string that loadChequeBookOrderAccounts takes.
     */
    interface View extends BaseContract.BaseView {

        /**
         * Used for showing user the possible accounts to order the chequeBooks from.
         * @param lightAccount The displayed account
         * @param displayRib whether to show the RIB or not
         */
        void displayChequeBookOrderAccounts(LightAccountViewModel lightAccount, boolean displayRib);

         /**
          * Used for showing the chequebook to be ordered.
          */
        void displayChequeBookOrder();

        /**
         * Used for showing user the possible delivery destinations for the chequebook.
         * @param ocsId ocs data containing possible destinations
         * @param isSelected whether the layout should be marked as selected
         */
        void displayChequeBookDestination(ChequeBookDestinationViewModel ocsId, boolean isSelected);

        /**
         * Displays a placeholder UI that notifies the error.
         *
         * @param throwable The cached throwable.
         */

        void displayPlaceholderWSError(Throwable throwable);
    }

    /**
     * ocsId may be null when no destination is selected yet. Each select call carries one choice,
     * and the view learns the outcome through its display callbacks.
     */
    interface Presenter {

        /**
         * Used for loading the possible accounts for a the chequeBook order.
         * @param ocsId the selected destination's id (if one is selected)
         */
        void loadChequeBookOrderAccounts(@Nullable String ocsId);

        /**
         * Used for notifying the presenter of the account selection for the chequebook order.
         * @param lightAccount the selected account
         */
        void selectChequeBookAccount(LightAccountViewModel lightAccount);

        /**
         * Used for notifying the presenter of the destination selection for a chequeBook order.
         */
        void selectChequeBookDestination(ChequeBookDestinationViewModel ocsData);

        /**
         * Used for notifying presenter of the type selection.
         * @param type the type of the chequeBook
         */
        void selectChequeBookType(ChequeBookType type);

        /**
         * Used for notifying presenter of the quantity selection.
         * @param quantity the quantity
         */
        void selectChequeBookQuantity(int quantity);
    }
}
