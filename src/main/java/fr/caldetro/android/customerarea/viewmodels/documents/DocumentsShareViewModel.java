/*
 * Prepares a share action for a set of files. Only the files that exist on disk are kept, a
 * warning is built when some were dropped, and the mail subject is set from a string resource. The
 * warning compares the size of the filtered list with the size of the input list, so filtering
 * must happen before the warning is built.
 */
package fr.caldetro.android.customerarea.viewmodels.documents;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocumentsShareViewModel {
    public String mShareWarning;
    public List<File> mShareFiles;
    public String mShareSubject;

    public static DocumentsShareViewModel build(@NonNull Context context, @NonNull List<File> files) {
         DocumentsShareViewModel viewModel = new DocumentsShareViewModel();
         viewModel.mShareFiles = buildValidShareFiles(files);
         viewModel.mShareWarning = buildWarningShare(context, viewModel.mShareFiles.size(), files.size());
         viewModel.mShareSubject = context.getString(R.string.document_share_mail_title);
         return viewModel;
    }

    public static String buildWarningShare(Context context, int validFilesSize, int filesSize) {
        // For example, 5 files of which 3 exist give 2 missing, which selects the plural resource
        // with the arguments 2 and 5. Exactly one missing file uses the singular resource. If none
        // are missing, the result is null.
        int corruptedFiles = filesSize - validFilesSize;
        if (corruptedFiles > 0) {
            return context.getString(corruptedFiles > 1 ? R.string.pdf_corrupted_number_many : R.string.pdf_corrupted_number, corruptedFiles, filesSize);
        }
        return null;
    }

    public static List<File> buildValidShareFiles(@NonNull List<File> files) {
        List<File> result = new ArrayList<>();
        for (File file : files) {
            // Files that exist keep their input order. Missing ones are left out of the share but
            // still counted in the warning.
            if (file.exists()) {
                result.add(file);
            }
        }
        return result;
    }

    public String getShareWarning() {
        return mShareWarning;
    }

    public List<File> getShareFiles() {
        return mShareFiles;
    }

    public String getShareSubject() {
        return mShareSubject;
    }
}
