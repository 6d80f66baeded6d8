/*
 * Writes downloaded bytes into subfolders of a private "filesCache" directory under the app's
 * internal files directory, and can delete that whole tree. The save methods build the target path
 * and refuse names that resolve outside the subfolder. They also skip payloads that parse as JSON,
 * then write, returning the File, or null on any refusal or error. Both PDF helpers go through
 * concatExtensionToFileName, so a document saved and later looked up by the same name map to the
 * same path.
 */
package fr.caldetro.android.customerarea.core.common.providers;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class InternalStorageProvider {

    public static final String PDF_EXTENSION = ".pdf";

    public File mRootDirectory;

    public InternalStorageProvider(Context context) {
        mRootDirectory = getRootDirectory(context);
    }

    public File saveMessagingAttachmentFile(@NonNull String fileName, @NonNull byte[] data) {
        File directory = getFilesDirectory("messaging");
        File file = new File(directory, fileName.trim());
        // Canonical paths resolve segments such as "..", so a name like "../x" lands outside
        // directory and nothing is written.
        if (!isInDirectory(directory, file)) {
            return null;
        }
        return saveFile(file, data, true);
    }

    public File saveDocumentPdfFile(@NonNull String fileName, @NonNull byte[] data) {
        String pdfFileName = concatExtensionToFileName(fileName, PDF_EXTENSION);
        File directory = getFilesDirectory("documents");
        File file = new File(directory, pdfFileName);
        if (!isInDirectory(directory, file)) {
            return null;
        }
        return saveFile(file, data, true);
    }

    private boolean isInDirectory(File directory, File file) {
        try {
            // The trailing separator stops a sibling folder such as "documents2" from matching the
            // prefix of "documents".
            String directoryPath = directory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(directoryPath);
        } catch (IOException exception) {
            GlobalLogger.log(exception);
            return false;
        }
    }

    public File getDocumentPdfFile(@NonNull String fileName) {
        String pdfFileName = concatExtensionToFileName(fileName, PDF_EXTENSION);
        return new File(getFilesDirectory("documents"), pdfFileName);
    }

    public final String concatExtensionToFileName(@NonNull String fileName, @NonNull String extension) {
        fileName = fileName.trim();
        int lastIndexOf = fileName.lastIndexOf('.');
        // The extension is appended only when the name lacks it after its first character:
        // "report.PDF" stays as is, "report" becomes "report.pdf", and ".pdf" becomes ".pdf.pdf"
        // because its dot is at index 0.
        if (!(lastIndexOf >= 1 && lastIndexOf < fileName.length() && fileName.substring(lastIndexOf, fileName.length()).equalsIgnoreCase(extension))) {
            fileName += extension;
        }
        return fileName;
    }

    public void clearDirectory() {
        // Deletes filesCache itself, not only its content; getFilesDirectory later recreates it,
        // because mkdirs also creates missing parents.
        deleteFile(mRootDirectory);
    }

    public final File getFilesDirectory(String subDirectoryName) {
        File subDirectory = new File(mRootDirectory, subDirectoryName);
        // The result is not checked, so an existing folder is simply reused.
        subDirectory.mkdirs();
        return subDirectory;
    }

    public final File getRootDirectory(Context context) {
        File rootDirectory = new File(context.getFilesDir(), "filesCache");
        rootDirectory.mkdirs();
        return rootDirectory;
    }

    public final File saveFile(File file, byte[] data, boolean validateJson) {
        // With validateJson set, bytes that parse as JSON are not written and null is returned;
        // both save methods in this class pass true.
        if (validateJson && ParserJacksonHelper.isValidJson(data)) {
            return null;
        }

        // FileOutputStream truncates an existing file of the same name, so a save overwrites
        // rather than appends.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(data);
        } catch (Exception exception) {
            GlobalLogger.log(exception);
            return null;
        }
        return file;
    }

    public final boolean deleteFile(File file) {
        boolean deleted = false;
        // Children are removed depth first, and the first child that cannot be deleted stops the
        // walk and returns false, leaving the remaining entries in place.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (deleteFile(child)) {
                        continue;
                    }
                    return false;
                }
            }
        }
        // Rename before deleting so the original path is released immediately
        File fileToDelete = new File(file.getAbsolutePath() + System.currentTimeMillis());
        // If the rename fails, nothing is deleted and false is returned.
        if (file.renameTo(fileToDelete) && fileToDelete.delete()) {
            deleted = true;
        }
        return deleted;
    }
}
