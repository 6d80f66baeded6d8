package fr.caldetro.android.customerarea.presentations.contracts.immoproject;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface ImmoProjectContract {
    /**
     * The project arrives as a URL plus the token data posted to it in a single call. Errors go to
     * the network placeholder instead.
     */
    interface View extends BaseContract.BaseView {
        /**
         * displays the immo project.
         */
        void displayImmoProject(String url, byte[] tokenData);

         /**
         * Manage displaying error
         *
         * @param throwable Manage displaying error
         */
        void displayNetworkErrorPlaceHolder(Throwable throwable);
    }

    interface Presenter {
        /**
         * Load client's immo project url
         */
        void loadImmoProjectUrl();
    }
}
