/*
 * Declares a presenter with an enrolment action and a PDF URL getter, paired with a view that can
 * show bank search and the CGU screen.
 */
package fr.caldetro.android.customerarea.presentations.contracts.banks;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface AggregationTutorialContract {

    interface Presenter {
        void activateEnrolment();

        public String getPdfUrl();
    }

    interface View extends BaseContract.BaseView {
        void displayBankSearch();

        void displayCGU();
    }
}
