/*
 * Shows the documents or contracts of one family, optionally filtered by account, opens a single
 * document as a PDF file and prepares several documents for sharing. The caller sets the family
 * view model first: its type selects which request loadDocuments runs, and its codes are sent with
 * the requests. The loaded list view model is kept in a field so that account filtering can work
 * on it locally without a new request. Document files are looked up in internal storage first and
 * are downloaded and saved only when absent. Sharing reuses that same path for each document.
 */
package fr.caldetro.android.customerarea.presentations.presenters.documents;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;
import fr.caldetro.android.customerarea.core.network.requests.document.DocumentRequest;
import fr.caldetro.android.customerarea.presentations.contracts.documents.DocumentsListContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentViewModel;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentsListViewModel;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentsShareViewModel;
import fr.caldetro.android.customerarea.viewmodels.documents.FamilyViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter implementation of {@link DocumentsListContract}.
 */

public class DocumentsListPresenter extends BasePresenter<DocumentsListContract.View> implements DocumentsListContract.Presenter
{
    /**
     * Taken once while the instance is built, from whatever request manager getWsRequestManager()
     * returns at that moment.
     */
    public DocumentRequest mWSRequest = getWsRequestManager().getDocumentRequest();
    @Inject
    public InternalStorageProvider mStorageProvider;
    /**
     * Holds the last loaded result. getFilteredDocuments and getAccountsChoice read it, so they
     * need a prior load or a call to setDocumentsListViewModel.
     */
    public DocumentsListViewModel mDocumentsListViewModel;
    /**
     * Kept so the chosen account number can be read back; it stays null until filterDocuments is
     * called.
     */
    public LightAccountViewModel mSelectedAccountChoice;
    /**
     * Must be set through setFamilyViewModel before loadDocuments or any document content load,
     * since both read its type and codes.
     */
    public FamilyViewModel mFamilyViewModel;

    @Override
    public void injectComponent()
    {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadDocuments()
    {
        start("documentsListTask",
                getLoadDocumentsSingle(),
                this::onLoadDocumentsSuccess,
                (documentsListView, throwable) ->
                {
                    documentsListView.hideProgressDialog();
                    documentsListView.displayDocumentsError(throwable);
                });
    }

    @Override
    public void loadDocumentContent(final DocumentViewModel documentViewModel)
    {
        // The document id is appended to the task name, so document 42 uses
        // "DocumentContentTask42" and different documents get separate task names.
        start("DocumentContentTask" + documentViewModel.getId(),
                getDocumentContentSingle(documentViewModel),
                (documentsListView, file) ->
                        onLoadDocumentContentSuccess(documentsListView, file),
                (documentsListView, throwable) ->
                        onLoadDocumentContentError(documentsListView, throwable));
    }

    @Override
    public void loadDocumentsToShare(List<DocumentViewModel> documentsViewModel)
    {
        start("ShareDocumentsTask",
                getDocumentsShareSingle(documentsViewModel),
                this::onLoadShareDocumentsSuccess,
                (documentsListView, throwable) -> documentsListView.hideProgressDialog());
    }

    @Override
    public void filterDocuments(LightAccountViewModel accountSelected)
    {
        // Stored before the filter starts, so getSelectedAccountChoiceNumber reflects the choice
        // even while filtering is still running.
        mSelectedAccountChoice = accountSelected;
        start("FilterDocumentTask",
                getFilteredDocuments(accountSelected),
                this::onFilterDocumentsSuccess,
                DocumentsListContract.View::displayDocumentsError);
    }

    public void onLoadDocumentsSuccess(@NonNull DocumentsListContract.View view, DocumentsListViewModel data)
    {
        // Saved first because filterDocuments below reads this field to filter locally.
        mDocumentsListViewModel = data;

        if (data.isShouldShowAccountChoice())
        {
            // When account choice is shown, the first account is preselected, so the accounts list
            // must hold at least one entry. The second argument tells the view whether that
            // account is the only one.
            LightAccountViewModel accountChoiceFirst = data.getAccounts().get(0);
            view.displayAccountsChoice(accountChoiceFirst, data.getAccounts().size() == 1);
            filterDocuments(accountChoiceFirst);
        }
        else if (data.isShouldShowNoDocumentView())
        {
            // The empty-state message is built from the current family.
            view.displayNoDocuments(DocumentsListViewModel.buildNoContentMessage(getContext(), mFamilyViewModel));
        }
        else
        {
            view.displayDocuments(data.getDocuments());
        }
        // Runs after every branch. In the account-choice branch, the filtered list arrives later
        // through onFilterDocumentsSuccess.
        view.hideProgressDialog();
    }

    public void onFilterDocumentsSuccess(@NonNull DocumentsListContract.View view, List<DocumentViewModel> documentViewModels)
    {
        // A filter that matches nothing shows the same empty-state message as an empty load.
        if (documentViewModels.isEmpty())
        {
            view.displayNoDocuments(DocumentsListViewModel.buildNoContentMessage(getContext(), mFamilyViewModel));
        }
        else
        {
            view.displayDocuments(documentViewModels);
        }
    }

    public void onLoadShareDocumentsSuccess(@NonNull DocumentsListContract.View view, DocumentsShareViewModel data)
    {
        view.hideProgressDialog();
        // A non-null warning takes priority: the view shows the warning instead of opening the
        // share intent.
        if (data.getShareWarning() != null)
        {
            view.displayShareWarning(data);
        }
        else
        {
            view.displayShareIntent(data);
        }
    }

    public final void onLoadDocumentContentSuccess(@NonNull DocumentsListContract.View view, File pdfFile)
    {
        view.hideProgressDialog();
        view.displayDocumentContent(pdfFile);
    }

    public final void onLoadDocumentContentError(@NonNull DocumentsListContract.View view, Throwable throwable)
    {
        view.hideProgressDialog();
        view.showNetworkError(throwable);
    }

    public final Single<DocumentsListViewModel> getLoadDocumentsSingle()
    {
        // Family type: 0 = documents, 1 = contracts, 2 = latest documents
        switch (mFamilyViewModel.getFamilyType())
        {
            case 0:
                return getDocumentsSingle();
            case 1:
                return getContractsSingle();
            case 2:
                return getLatestDocumentsSingle();
            // An unknown family type fails the Single. The error reaches the callback in
            // loadDocuments, which hides the progress dialog and shows a documents error.
            default:
                return Single.error(new Throwable());
        }
    }

    public Single<DocumentsListViewModel> getDocumentsSingle()
    {
        // The market type is resolved while the response is mapped, from the current profile or
        // the CLI default.
        return mWSRequest.getDocuments(mFamilyViewModel.getFamilyCode(), mFamilyViewModel.getDocumentTypeCode())
                .map(contentResponse -> DocumentsListViewModel.build(contentResponse, getMarketType()));
    }

    public Single<DocumentsListViewModel> getLatestDocumentsSingle()
    {
        return mWSRequest.getLatestDocuments()
                .map(contentResponse -> DocumentsListViewModel.build(contentResponse, getMarketType()));
    }

    public Single<DocumentsListViewModel> getContractsSingle()
    {
        // Contracts are built from the response alone, without a market type.
        return mWSRequest.getContracts(mFamilyViewModel.getFamilyCode())
                .map(DocumentsListViewModel::build);
    }

    public Single<List<DocumentViewModel>> getFilteredDocuments(LightAccountViewModel accountSelected)
    {
        // Filters in memory: documents with account numbers A, B and A, with A selected, give a
        // list of two. No request is made.
        return Observable.fromIterable(mDocumentsListViewModel.getDocuments())
                .filter(documentViewModel ->
                        documentViewModel.getAccountNumber().equals(accountSelected.getAccountNumber()))
                .toList();
    }

    public Single<File> getDocumentContentSingle(DocumentViewModel documentViewModel)
    {
        // fromCallable defers the storage lookup until subscription. An existing file is returned
        // as it is; otherwise the content is fetched and saved.
        return Single.fromCallable(() -> mStorageProvider.getDocumentPdfFile(documentViewModel.getId()))
                .flatMap(file ->
                {
                    if (file.exists())
                    {
                        return Single.just(file);
                    }
                    return getLoadAndSaveDocumentContentSingle(documentViewModel);
                });
    }

    public final Single<File> getLoadAndSaveDocumentContentSingle(DocumentViewModel documentViewModel)
    {
        // Sends the document id and type along with the family type and codes. The downloaded
        // bytes are written to storage, and the saved File becomes the result.
        return mWSRequest.getDocumentContent(documentViewModel.getId(), documentViewModel.getDocumentType(),
                mFamilyViewModel.getFamilyType(), mFamilyViewModel.getFamilyCode(), mFamilyViewModel.getDocumentTypeCode())
                .map(bytes -> mStorageProvider.saveDocumentPdfFile(documentViewModel.getId(), bytes));
    }

    public Single<DocumentsShareViewModel> getDocumentsShareSingle(List<DocumentViewModel> documents)
    {
        return Observable.fromIterable(documents)
                .concatMap(documentViewModel -> getDocumentContentSingle(documentViewModel)
                        .onErrorReturnItem(new File("errorFileName"))
                        .toObservable())
                .toList()
                .map(documentFiles -> DocumentsShareViewModel.build(getContext(), documentFiles));
    }

    public final MarketTypeEnum getMarketType()
    {
        // Without a current profile the market type defaults to CLI.
        if (getUserSession().getCurrentProfile() != null)
        {
            return getUserSession().getCurrentProfile().getMarketChoice();
        }
        return MarketTypeEnum.CLI;
    }

    public void setDocumentsListViewModel(DocumentsListViewModel documentsListViewModel)
    {
        mDocumentsListViewModel = documentsListViewModel;
    }

    public ArrayList<LightAccountViewModel> getAccountsChoice()
    {
        return mDocumentsListViewModel.getAccounts();
    }

    public String getSelectedAccountChoiceNumber()
    {
        // Null when no account has been chosen yet.
        return mSelectedAccountChoice != null ? mSelectedAccountChoice.getAccountNumber() : null;
    }

    public FamilyViewModel getFamilyViewModel()
    {
        return mFamilyViewModel;
    }

    public void setFamilyViewModel(FamilyViewModel mFamilyViewModel)
    {
        this.mFamilyViewModel = mFamilyViewModel;
    }
}
