/*
 * Reports uncaught exceptions to the server and then either lets the app carry on or ends the
 * process. On a crash the handler logs, ends the stats session and posts the exception name,
 * message, stack trace, session duration, connection type, session stats and recent requests. It
 * cancels pending requests before sending. It then asks for a crash decision and, unless the crash
 * is reported handled, shows a toast and exits.
 */
package com.milerix.manager.crash;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.milerix.APApplication;
import com.milerix.APModuleManagerBase;
import com.milerix.APSDK;
import com.milerix.manager.log.APLog;
import com.milerix.manager.log.APLogLevel;
import com.milerix.manager.stats.APStatsManager;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.APWSManager.HttpMethod;
import com.milerix.manager.ws.APWSRequest;
import com.milerix.manager.ws.wsrequest.APWSStringRequest;
import com.milerix.utils.APLangUtils;
import com.milerix.utils.APLangUtils.TextKey;
import com.milerix.utils.APNetworkUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class APCrashReportManager extends APModuleManagerBase {
	
	private static String TAG = "[SDK APPS-PANEL]"+"[CRASH]";
	
	/**
	 * Sets the default handler for every thread, replacing any handler set before. Nothing is
	 * reported until this has run.
	 */
	public static void start() {
		
		// Setup handler for uncaught exceptions (app crash).
		Thread.setDefaultUncaughtExceptionHandler ( new CustomExceptionHandler () );
	}
	
	/**
	 * 	Custom Uncaught Exception Handler
	 */
	private static class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {

		public CustomExceptionHandler(){	}

		@Override
		public void uncaughtException(Thread thread, Throwable ex) {
			
			APLog.Companion.printAPLog(APLogLevel.ERROR, TAG, "Error. Message : "+ex.getMessage());
			
			// The full stack trace is rendered into a string so that it can be sent as a POST
			// parameter.
			Writer result = new StringWriter ();
			PrintWriter printWriter = new PrintWriter (result);
			ex.printStackTrace (printWriter);
			String stacktrace = result.toString ();
			printWriter.close ();
			
			// End Stats
			APStatsManager.INSTANCE.endSession();
			
			StackTraceElement[] stackTraceJSONArray = ex.getStackTrace();
			StackTraceElement rootException = stackTraceJSONArray[0];
			
			APWSRequest req = new APWSStringRequest(HttpMethod.POST, "/v4/sdk/crash/");
			req.addPostParam("name", ex.getClass().getName());
			req.addPostParam("reason", ex.getMessage());
			req.addPostParam("stack",stacktrace);
			req.addPostParam("timeb",APStatsManager.INSTANCE.getSessionDuration());
			req.addPostParam("environnement",APNetworkUtils.INSTANCE.getConnectionType(APModuleManagerBase.getContext()));
			req.addPostParam("stats_offline", APStatsManager.INSTANCE.getSessionParam());
			req.addPostParam("last_requests", APWSManager.getStackJSON());
			req.setSdkRequest(true);
			// A failure to send the report is only logged; the handler still goes on to the crash
			// decision.
			try {
				APWSManager.cancelAll();
				APWSManager.doRequest(req);
			} catch(Exception e){
				APLog.Companion.printAPLog(APLogLevel.ERROR, TAG, "Error APWSManager doRequest. Message : "+e.getMessage());
			}
			
			try {
			
				Activity activity = APModuleManagerBase.getActivity();
				
				if(activity != null) {
					
					// A true return from onCrash means the crash was handled and the process is
					// not exited. The listener takes precedence, and the application is asked only
					// when no listener is set. With no activity, the process exits.
					boolean isError = false;
					if(APSDK.INSTANCE.getListener() != null) {
						
						isError = APSDK.INSTANCE.getListener().onCrash(ex);
						
					} else {
						if((APModuleManagerBase.getContext() != null)&&(APModuleManagerBase.getContext() instanceof APApplication)) {
							
							isError = ((APApplication)APModuleManagerBase.getContext()).onCrash(ex);
						}
					}
					
					if(!isError) displayMessageAndExit();
				} else {
					displayMessageAndExit();
				}
				
			} catch(Exception e){
				
				// Any exception while deciding, including one thrown by an onCrash callback, ends
				// in exiting.
				displayMessageAndExit();
			}
		}
		
		/**
		 * The calling thread sleeps 3000 ms so the toast has time to appear, then System.exit(1)
		 * ends the process with status 1. An interrupt only shortens the wait.
		 */
		private void displayMessageAndExit(){
			
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					
					// A Toast needs a Looper on the thread that shows it, so this new thread
					// prepares one and then loops until the process exits.
					Looper.prepare();
					Context c = APModuleManagerBase.getContext();
					Toast.makeText(c, APLangUtils.getInstance().getString(c, TextKey.CRASH), Toast.LENGTH_LONG).show();
				
					Looper.loop();		
				}
			}).start();
			
			try {
				
				Thread.sleep(3000);
				
			} catch(InterruptedException e){}
			
			System.exit(1);
		}
		
	}

}
