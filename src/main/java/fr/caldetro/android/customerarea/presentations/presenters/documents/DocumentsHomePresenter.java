/*
 * Loads the two lists shown on the documents home screen: document families and contract families.
 * Each load takes a request Single and maps it into a view model. That Single is handed to start
 * with a task name, a success callback and an error callback, and both callbacks receive the view.
 * The request object is taken once in the constructor and shared by both loads. The
 * pending-contracts view model is instead built directly from access rights and the user session,
 * with no request.
 */
package fr.caldetro.android.customerarea.presentations.presenters.documents;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.requests.document.DocumentRequest;
import fr.caldetro.android.customerarea.presentations.contracts.documents.DocumentsHomeContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentsHomeContractsViewModel;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentsHomeDocumentsViewModel;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentsHomePendingContractsViewModel;

import io.reactivex.Single;

/**
 * Presenter implementation of {@link DocumentsHomeContract}.
 */

public class DocumentsHomePresenter extends BasePresenter<DocumentsHomeContract.View> implements DocumentsHomeContract.Presenter
{
    /**
     * Request object for both family lists, assigned in the constructor after injection.
     */
    public DocumentRequest mWSRequest;

    public DocumentsHomePresenter()
    {
        // Injection must come first so that getWsRequestManager() on the next line has a request
        // manager to return.
        injectComponent();
        mWSRequest = getWsRequestManager().getDocumentRequest();
    }

    @Override
    public void injectComponent()
    {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadDocumentFamilies()
    {
        start("documentFamiliesTask",
                getLoadDocumentFamiliesSingle(),
                this::onLoadDocumentFamiliesSuccess,
                DocumentsHomeContract.View::displayDocumentFamiliesError);
    }

    @Override
    public void loadContractFamilies()
    {
        start("contractFamiliesTask",
                getLoadContractFamiliesSingle(),
                this::onLoadContractFamiliesSuccess,
                DocumentsHomeContract.View::displayContractFamiliesError);
    }

    /**
     * Passes only the document list from the mapped view model to the view.
     */
    public void onLoadDocumentFamiliesSuccess(@NonNull DocumentsHomeContract.View view, DocumentsHomeDocumentsViewModel documentsHomeDocumentsViewModel)
    {
        view.displayDocumentFamilies(documentsHomeDocumentsViewModel.getDocuments());
    }

    public void onLoadContractFamiliesSuccess(@NonNull DocumentsHomeContract.View view, DocumentsHomeContractsViewModel documentsHomeContractsViewModel)
    {
        // The view model's flag chooses between the empty-state view and the contract list, so no
        // list is displayed when the flag is set.
        if (documentsHomeContractsViewModel.isShouldShowNoContractView())
        {
            view.displayNoContractFamilies();
        }
        else
        {
            view.displayContractFamilies(documentsHomeContractsViewModel.getContracts());
        }
    }

    public Single<DocumentsHomeDocumentsViewModel> getLoadDocumentFamiliesSingle()
    {
        // This mapping needs the presenter context as well as the response, unlike the contract
        // mapping below.
        return mWSRequest.getDocumentFamilies()
                .map(response -> DocumentsHomeDocumentsViewModel.build(getContext(), response));
    }

    public Single<DocumentsHomeContractsViewModel> getLoadContractFamiliesSingle()
    {
        return mWSRequest.getContractFamilies()
                .map(DocumentsHomeContractsViewModel::build);
    }

    /**
     * Built synchronously on each call rather than through start.
     */
    public DocumentsHomePendingContractsViewModel getDocumentsHomePendingContractsViewModel()
    {
        return DocumentsHomePendingContractsViewModel.build(getAccessRightManager(), getUserSession());
    }
}
