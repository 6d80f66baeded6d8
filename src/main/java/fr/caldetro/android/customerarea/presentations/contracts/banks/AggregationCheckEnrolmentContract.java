/*
 * Checks the aggregation enrolment status and then sends the view either to the bank search or to
 * the aggregation tutorial.
 */
package fr.caldetro.android.customerarea.presentations.contracts.banks;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface AggregationCheckEnrolmentContract {

    interface Presenter {
        void checkEnrolmentStatus();
    }

    interface View extends BaseContract.BaseView {
        void displayBankSearch();

        void displayAggregationTutorial();
    }
}
