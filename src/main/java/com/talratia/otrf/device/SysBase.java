/*
 * Base class for the device helpers, holding an error code and message that subclasses set; any
 * nonzero code counts as an error, and AssetReader uses -100.
 */
package com.talratia.otrf.device;

public class SysBase {
	
	private static int codeInfo= 52;
	private static int codeDebug=50;
	private static int codeTrace=51;
	private static int codeNone=0;
	private static int codeFailure=-100;
	protected int errorCode = 0;
	protected String errorMessage = "";

	private String getErrorMessage()
	{
		return errorMessage;
	}

	private int getErrorCode()
	{
		return errorCode;
	}

	private boolean hasError()
	{
		return(errorCode != 0);
	}

}
