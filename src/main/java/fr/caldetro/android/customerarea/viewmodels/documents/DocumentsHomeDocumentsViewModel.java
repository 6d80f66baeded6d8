/*
 * Builds the list of families for the documents section of the home screen. The first entry is
 * always the latest-documents family, labelled from a string resource. It is followed by one entry
 * per document family in the response, in response order. Because that first entry is always
 * added, the list is never empty, even when the response has no families.
 */
package fr.caldetro.android.customerarea.viewmodels.documents;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.models.documents.DocumentFamiliesResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.DocumentFamily;

import java.util.ArrayList;
import java.util.List;

public class DocumentsHomeDocumentsViewModel {
    public List<FamilyViewModel> mDocuments;

    public static DocumentsHomeDocumentsViewModel build(@NonNull Context context, @NonNull DocumentFamiliesResponse documentFamilies) {
        DocumentsHomeDocumentsViewModel viewModel = new DocumentsHomeDocumentsViewModel();
        viewModel.mDocuments = DocumentsHomeDocumentsViewModel.buildDocuments(context, documentFamilies);
        return viewModel;
    }

    public static List<FamilyViewModel> buildDocuments(Context context, @NonNull DocumentFamiliesResponse documentFamilies) {
        List<FamilyViewModel> result = new ArrayList<>();
        // This entry is added before the emptiness check, so it stays first and is present even
        // with no families.
        result.add(FamilyViewModel.buildLatestDocuments(context));
        if (documentFamilies.isNotEmpty()) {
            for (DocumentFamily family : documentFamilies.getDocumentFamilyList()) {
                result.add(FamilyViewModel.build(family));
            }
        }
        return result;
    }

    public List<FamilyViewModel> getDocuments() {
        return mDocuments;
    }
}
