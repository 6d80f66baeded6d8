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

    interface View extends BaseContract.BaseView {

        /**
         * Used for showing user the possible accounts to order the chequeBooks from.
         * @param lightAccount The displayed account
         * @param clickable whether another account can be chosen (shows the arrow)
         */
        void displayChequeBookOrderAccounts(LightAccountViewModel lightAccount, boolean clickable);

         /**
          * Used for showing the chequebook to be ordered.
          */
        void displayChequeBookOrder();

        /**
         * Used for showing user the possible delivery destinations for the chequebook.
         * @param destinationViewModel the destination to show
         * @param clickable whether another destination can be chosen (shows the arrow)
         */
        void displayChequeBookDestination(ChequeBookDestinationViewModel destinationViewModel, boolean clickable);

        /**
         * Displays a placeholder UI that notifies the error.
         *
         * @param throwable The cached throwable.
         */

        void displayPlaceholderWSError(Throwable throwable);
    }

    /**
     * accountNumber may be null when no account is given. Each select call carries one choice,
     * and the view learns the outcome through its display callbacks.
     */
    interface Presenter {

        /**
         * Used for loading the possible accounts for a the chequeBook order.
         * @param accountNumber the number of the account to select first (if one is given)
         */
        void loadChequeBookOrderAccounts(@Nullable String accountNumber);

        /**
         * Used for notifying the presenter of the account selection for the chequebook order.
         * @param lightAccount the selected account
         */
        void selectChequeBookAccount(LightAccountViewModel lightAccount);

        /**
         * Used for notifying the presenter of the destination selection for a chequeBook order.
         */
        void selectChequeBookDestination(ChequeBookDestinationViewModel destinationViewModel);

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
