package morpho.etis.android.sdk.deviceauthenticator.client.utils;

import android.content.Context;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;
import com.google.common.io.ByteStreams;
import com.google.common.io.CharStreams;
import com.google.common.io.Closeables;
import com.google.common.io.Closer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * This class provides a basic solution to manage files in the application's
 * private storage
 */
public class FileManager {
	/** The context where application is running */
	public final Context ctx;

	/**
	 * Creates a new file manager
	 *
	 * @param ctx
	 */
	public FileManager(Context ctx) {
		// A null context fails here with NullPointerException instead of on the first file access.
		Preconditions.checkNotNull(ctx);
		this.ctx = ctx;
	}

	/**
	 * Writes bytes to the specified file.
	 */
	public void updateFile(byte[] bytes, String filename) throws IOException {

		// Closer keeps the first exception thrown and suppresses any exception thrown while
		// closing.
		Closer closer = Closer.create();
		try {
			// MODE_PRIVATE truncates an existing file, so the content is replaced, not appended.
			FileOutputStream outputStream = closer.register(ctx.openFileOutput(filename, Context.MODE_PRIVATE));
			outputStream.write(bytes);
			outputStream.flush();
		} catch (Throwable e) {
			// must catch Throwable so that we can rethrow Errors and
			// IOExceptions
			throw closer.rethrow(e);
		} finally {
			closer.close();
		}
	}

	/**
	 * Writes a string in file (using UTF8 charset)
	 *
	 * @param content
	 * @param filename
	 * @throws IOException
	 */
	public void updateFile(String content, String filename) throws IOException {
		// Always UTF-8 regardless of the platform default; readFile decodes with the same charset.
		updateFile(content.getBytes(Charsets.UTF_8), filename);
	}

	/** Read bytes from specified file */
	public byte[] readBinaryFile(String filename) throws IOException {
		FileInputStream inputStream = null;
		try {
			// A missing file throws FileNotFoundException, an IOException.
			inputStream = ctx.openFileInput(filename);
			return ByteStreams.toByteArray(inputStream);
		} finally {
			// inputStream is still null if openFileInput threw; closeQuietly accepts null.
			Closeables.closeQuietly(inputStream);
		}
	}

	/**
	 * Reads a string from file (using UTF8 charset)
	 *
	 * @param filename
	 * @return the file content
	 * @throws IOException
	 */
	public String readFile(String filename) throws IOException {
		FileInputStream inputStream = null;
		try {
			inputStream = ctx.openFileInput(filename);
			return CharStreams.toString(new InputStreamReader(inputStream, Charsets.UTF_8));
		} finally {
			Closeables.closeQuietly(inputStream);
		}
	}

	/**
	 * Delete the specified file
	 *
	 * @param filename
	 */
	public boolean deleteFile(String filename) {
		// Returns false when nothing was deleted, for example when the file does not exist.
		return ctx.deleteFile(filename);
	}

}
