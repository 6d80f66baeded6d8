/*
 * Reads and writes single string or int values in a private SharedPreferences file named by
 * entryName, one key per call.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore extends SysBase {

	private static void putString(Context context, String tag, String sVal,String entryName) {
		SharedPreferences prefs = context.getSharedPreferences(entryName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(tag, sVal);
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a value read right after this call already sees the change.
		editor.apply();
	}

	private static String getString(Context context, String tag, String entryName) {
		SharedPreferences prefs = context.getSharedPreferences(entryName, Context.MODE_PRIVATE);
		String value = "";
		
		try 
		{
			// A missing key, or a value stored under another type, yields the empty string.
			value = prefs.getString(tag, "");
		} 
		catch (ClassCastException e) 
		{
			value = "";
		}
		return value;
	}

	private static void putInt(Context context, String tag, int value,String entryName) {
		SharedPreferences prefs = context.getSharedPreferences(entryName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(tag, value);
		editor.apply();
	}

	private static int getInt(Context context, String tag, String entryName) {
		SharedPreferences prefs = context.getSharedPreferences(entryName, Context.MODE_PRIVATE);
		int value = -1;

		try
		{
			// A missing or wrongly typed value yields -1, so a stored -1 cannot be told apart from
			// an absent key.
			value = prefs.getInt(tag,-1);
		}
		catch (ClassCastException e)
		{
			value = -1;
		}
		return value;
	}
}
