package fr.caldetro.android.customerarea.presentations.contracts.documents;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.documents.FamilyViewModel;

import java.util.List;

/**
 * Documents home with two independent loads. Each family list has its own success and error
 * callback, so one failing need not hide the other.
 */
public interface DocumentsHomeContract {

    interface View extends BaseContract.BaseView {

        /**
         * Displays the document families.
         *
         * @param documentFamilies The documents families.
         */
        void displayDocumentFamilies(List<FamilyViewModel> documentFamilies);

        /**
         * Displays an error to the user if the document families service call fails.
         *
         * @param throwable The throwable returned by the call.
         */
        void displayDocumentFamiliesError(Throwable throwable);

        /**
         * Displays the contract families.
         *
         * @param contractFamilies The contract families.
         */
        void displayContractFamilies(List<FamilyViewModel> contractFamilies);

        /**
         * Displays an error to the user if the contract families service call fails.
         *
         * @param throwable The throwable returned by the call.
         */
        void displayContractFamiliesError(Throwable throwable);

        /**
         * Tells the view that there were no contract families.
         */
        void displayNoContractFamilies();
    }

    /**
     * The two loads take no arguments. A contract load that yields no families goes to
     * displayNoContractFamilies rather than to the list callback.
     */
    interface Presenter {

        /**
         * Calls the document families service.
         */
        void loadDocumentFamilies();

        /**
         * Calls the contract families service.
         */
        void loadContractFamilies();
    }
}
