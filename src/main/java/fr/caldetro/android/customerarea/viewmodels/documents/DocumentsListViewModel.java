/*
 * Builds the data for a list screen from one of three sources: a documents response, a contracts
 * response, or a plain list of documents. Each build sets the empty flag and the row list. Only
 * the documents-response build also gathers the distinct accounts found on the documents and turns
 * on the account choice when there is at least one; the other two leave mAccounts null and the
 * choice off. Static helpers pick the empty-list and error messages for a family, using the same
 * 0, 1 and 2 type codes that FamilyViewModel sets.
 */
package fr.caldetro.android.customerarea.viewmodels.documents;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.documents.Contract;
import fr.caldetro.android.customerarea.core.network.models.documents.ContractsResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.Document;
import fr.caldetro.android.customerarea.core.network.models.documents.DocumentsResponse;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentsListViewModel {
    public boolean mShouldShowNoDocumentView;
    public boolean mShouldShowAccountChoice;
    public List<DocumentViewModel> mDocuments;
    public ArrayList<LightAccountViewModel> mAccounts;

    /**
     * Accounts are built before mShouldShowAccountChoice because that flag is derived from them.
     */
    public static DocumentsListViewModel build(@NonNull DocumentsResponse documentsResponse, MarketTypeEnum currentMarketChoice) {
        DocumentsListViewModel viewModel = new DocumentsListViewModel();
        // The empty flag comes from the response itself, not from the size of the built list. A
        // missing list counts as empty.
        viewModel.mShouldShowNoDocumentView = !documentsResponse.isNotEmpty();
        // The null check protects buildAccounts, whose loop needs a non-null list. A missing list
        // gives no accounts.
        viewModel.mAccounts = documentsResponse.getDocumentList() != null
                ? buildAccounts(documentsResponse.getDocumentList())
                : new ArrayList<LightAccountViewModel>();
        // This becomes true as soon as one document carries an account.
        viewModel.mShouldShowAccountChoice = buildShowAccountChoice(viewModel.mAccounts);
        viewModel.mDocuments = buildDocuments(documentsResponse, currentMarketChoice);
        return viewModel;
    }

    // Contrats
    public static DocumentsListViewModel build(@NonNull ContractsResponse contractsResponse) {
        // On this path mAccounts stays null, unlike the documents-response build, so a caller of
        // getAccounts must allow for null.
        DocumentsListViewModel viewModel = new DocumentsListViewModel();
        // The empty flag comes from the response's own isEmpty, not from the size of the row list
        // built below.
        viewModel.mShouldShowNoDocumentView = contractsResponse.isEmpty();
        viewModel.mShouldShowAccountChoice = false;
        viewModel.mDocuments = buildDocuments(contractsResponse);
        return viewModel;
    }

    public static DocumentsListViewModel build(@NonNull List<Document> documentList, MarketTypeEnum currentMarketChoice) {
        // Here the empty flag follows the size of the list that was passed in. mAccounts is left
        // null.
        DocumentsListViewModel viewModel = new DocumentsListViewModel();
        viewModel.mShouldShowNoDocumentView = documentList.isEmpty();
        viewModel.mShouldShowAccountChoice = false;
        viewModel.mDocuments = buildDocuments(documentList, currentMarketChoice);
        return viewModel;
    }

    public boolean isShouldShowNoDocumentView() {
        return mShouldShowNoDocumentView;
    }

    public boolean isShouldShowAccountChoice() {
        return mShouldShowAccountChoice;
    }

    public List<DocumentViewModel> getDocuments() {
        return mDocuments;
    }

    public ArrayList<LightAccountViewModel> getAccounts() {
        return mAccounts;
    }

    /**
     * Construit le message à afficher lorsque la liste ne contient pas d'éléments
     * @param context context
     * @param familyViewModel Familly View Model
     * @return le message
     */
    public static String buildNoContentMessage(Context context, FamilyViewModel familyViewModel) {
        // Each type has its own empty-list message, with type 2 for the latest documents. Any
        // other type gives null.
        switch (familyViewModel.getFamilyType()) {
            case 0:
                return context.getString(R.string.document_no_documents);
            case 1:
                return context.getString(R.string.document_no_contracts);
            case 2:
                return context.getString(R.string.document_no_latest_documents);
            default:
                return null;
        }
    }

    /**
     * Construit le message d'erreur à afficher selon le type de famille
     * @param context context
     * @param familyViewModel Familly View Model
     * @return le message
     */
    public static String buildErrorMessage(Context context, FamilyViewModel familyViewModel) {
        // Types 0 and 2 share the documents error message and type 1 gets the contracts one. Any
        // other type gives null.
        switch (familyViewModel.getFamilyType()) {
            case 0:
            case 2:
                return context.getString(R.string.document_documents_error);
            case 1:
                return context.getString(R.string.document_contracts_error);
            default:
                return null;
        }
    }

    public static ArrayList<LightAccountViewModel> buildAccounts(@NonNull List<Document> documentList) {
        // Keyed by the account number from LightAccountViewModel, so documents on the same account
        // give a single entry and a later document replaces an earlier one with that number. For
        // example, three documents spread over two accounts give two entries.
        Map<String, LightAccountViewModel> lightAccountsViewModels = new HashMap<>();

        for (Document document : documentList) {
            if (document.getAccount() != null) {
                LightAccountViewModel lightAccountViewModel = LightAccountViewModel.build(document.getAccount());
                lightAccountsViewModels.put(lightAccountViewModel.getAccountNumber(), lightAccountViewModel);
            }
        }

        // The list follows HashMap iteration order, not the order of the documents.
        return new ArrayList<>(lightAccountsViewModels.values());
    }

    /**
     * A null or empty document list gives an empty result, never null.
     */
    public static List<DocumentViewModel> buildDocuments(@NonNull DocumentsResponse documentsResponse, MarketTypeEnum currentMarketChoice) {
        List<DocumentViewModel> result = new ArrayList<>();
        List<Document> documents = documentsResponse.getDocumentList();
        if (documents != null && !documents.isEmpty()) {
            for (Document d : documents) {
                result.add(DocumentViewModel.build(d, currentMarketChoice));
            }
        }

        return result;
    }

    public static List<DocumentViewModel> buildDocuments(@NonNull ContractsResponse contractsResponse) {
        List<DocumentViewModel> result = new ArrayList<>();
        List<Contract> contracts = contractsResponse.getContractList();
        // A null or empty contract list gives an empty result, so the row list is never null.
        if (contracts != null && !contracts.isEmpty()) {
            for (Contract c : contracts) {
                result.add(DocumentViewModel.build(c));
            }
        }

        return result;
    }

    /**
     * This is the only overload that accepts a null list without a NonNull annotation. Null gives
     * an empty result.
     */
    public static List<DocumentViewModel> buildDocuments(List<Document> documents, MarketTypeEnum currentMarketChoice) {
        List<DocumentViewModel> result = new ArrayList<>();
        if (documents != null && !documents.isEmpty()) {
            for (Document d : documents) {
                result.add(DocumentViewModel.build(d, currentMarketChoice));
            }
        }

        return result;
    }

    public static boolean buildShowAccountChoice(List<LightAccountViewModel> accounts) {
        // Null and empty lists both give false.
        return accounts != null && !accounts.isEmpty();
    }
}
