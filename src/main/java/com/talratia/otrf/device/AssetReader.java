/*
 * Reads bundled app assets through the context's AssetManager: one method lists the entries under
 * a path, the other returns a file's bytes and records failures in the error fields inherited from
 * SysBase instead of throwing.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AssetReader extends SysBase {

	/**
	 * A failed listing gives null rather than an empty array.
	 */
	private static String[] listAssets(Context context, String path) {
		AssetManager assetManager = context.getAssets();
		String[] filesList = null;
		try {
			filesList = assetManager.list(path);
		} catch (IOException e) {
			return filesList;
		}
		return filesList;
	}
	
	private byte[] readAsset(Context context, String path) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int readBytes;
		InputStream fileStream;
		byte[] buf = new byte[500];
		try 
		{
			fileStream = context.getAssets().open(path);
			readBytes = fileStream.read(buf);
			while (readBytes > 0) {
				bos.write(buf, 0, readBytes);
				readBytes = fileStream.read(buf);
			}
			fileStream.close();
		} 
		catch (Exception e) 
		{
			// On failure the bytes read so far are still returned, possibly an empty array, with
			// errorCode set to -100.
			errorCode = -100;
			errorMessage = e.getMessage();
		}
		return bos.toByteArray();
	}
}
