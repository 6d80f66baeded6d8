package fr.caldetro.android.customerarea.presentations.contracts.evaluation;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface EfficientEvaluationContract {

    interface presenter {
        /**
         * Sends a rating with the checked comments and free text. The outcome is
         * either the error message or the success popup.
         */
        void postEvaluation(int note, String commentCheckedList, String comment);
    }

    interface view extends BaseContract.BaseView {

        void displayEvaluationErrorMessage();

        void displaySuccessPopup();
    }
}
