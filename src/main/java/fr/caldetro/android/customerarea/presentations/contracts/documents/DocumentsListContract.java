package fr.caldetro.android.customerarea.presentations.contracts.documents;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentViewModel;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentsShareViewModel;

import java.io.File;
import java.util.List;

/**
 * Document list for the active family, which can be filtered by account. The user can open one
 * document or share several.
 */
public interface DocumentsListContract {

    /**
     * displayNoDocuments gets the active family's no-content message for the empty state.
     * displayShareWarning replaces the share intent when the selected documents belong to
     * different participants.
     */
    interface View extends BaseContract.BaseView {

        /**
         * Displays the accounts for the drop down menu.
         *
         * @param currentAccount The current account.
         */
        void displayAccountsChoice(LightAccountViewModel currentAccount, boolean forcePreSelected);

        /**
         * Displays the documents list.
         *
         * @param documents The documents.
         */
        void displayDocuments(List<DocumentViewModel> documents);

        /**
         * Displays a placeholder UI that notifies the error.
         *
         * @param throwable The cached throwable.
         */
        void displayDocumentsError(Throwable throwable);

        /**
         * Displays a placeholder UI that notifies there are no documents.
         *
         * @param noContentMessage The no-content message of the active family.
         */
        void displayNoDocuments(String noContentMessage);

        /**
         * Displays the document content.
         *
         * @param documentContent The document content.
         */
        void displayDocumentContent(File documentContent);

        /**
         * Displays the participants list and share intent.
         *
         * @param viewModel Share intent data.
         */
        void displayShareIntent(DocumentsShareViewModel viewModel);

        /**
         * Displays a warning if user tries to share documents of different participants.
         *
         * @param viewModel Share intent data.
         */
        void displayShareWarning(DocumentsShareViewModel viewModel);
    }

    /**
     * filterDocuments requires a non-null account. loadDocumentsToShare takes the current
     * selection and ends in either displayShareIntent or displayShareWarning.
     */
    interface Presenter {

        /**
         * Calls the documents service.
         */
        void loadDocuments();

        /**
         * Filters the documents by account.
         *
         * @param account The account.
         */
        void filterDocuments(@NonNull LightAccountViewModel account);

        /**
         * Calls the document content service.
         */
        void loadDocumentContent(DocumentViewModel document);

        /**
         * Fetches the necessary information for the intent.
         *
         * @param selectedDocumentViewModels The selected list of documents for sharing.
         */
        void loadDocumentsToShare(List<DocumentViewModel> selectedDocumentViewModels);
    }
}
