package fr.caldetro.android.customerarea.presentations.contracts.synthesis;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface AbstractSynthesisContract {

    interface Presenter {

    }

    interface View extends BaseContract.BaseView {

        void displayContentView();

        void displayNoContentView();

        void displayPlaceholderWSErrorView(Throwable throwable);

        void displayErrorView();

        void displayProgressView();

        void refreshDrawerMenu();
    }
}
