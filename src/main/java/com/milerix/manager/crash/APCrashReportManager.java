package com.milerix.manager.crash;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.milerix.MileRixApplication;
import com.milerix.MileRixModuleManagerBase;
import com.milerix.MileRixSDK;
import com.milerix.manager.log.APLog;
import com.milerix.manager.stats.APStatsManager;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.APWSManager.HttpMethod;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.manager.ws.wsrequest.APWSStringRequest;
import com.milerix.util.APLangUtils;
import com.milerix.util.APLangUtils.TextKey;
import com.milerix.util.APNetworkUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Reports uncaught exceptions to "/v4/sdk/crash/", then lets a listener handle the crash or shows
 * a message and exits.
 */
public class APCrashReportManager extends MileRixModuleManagerBase {
	
	private static String TAG = "[SDK APPS-PANEL]"+"[CRASH]";
	
	/**
	 * Replaces the default handler for every thread. Any previously installed handler is not
	 * called.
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
			
			APLog.printAPLog(APLog.Level.ERROR, TAG, "Error. Message : "+ex.getMessage());
			
			Writer result = new StringWriter ();
			PrintWriter printWriter = new PrintWriter (result);
			ex.printStackTrace (printWriter);
			String stacktrace = result.toString ();
			printWriter.close ();
			
			// End Stats
			APStatsManager.processEndStats();
			
			StackTraceElement[] stackTraceJSONArray = ex.getStackTrace();
			StackTraceElement rootException = stackTraceJSONArray[0];
			
			APWSRequest<String> req = new APWSStringRequest(HttpMethod.POST, "/v4/sdk/crash/");
			req.addPostParam("name", ex.getClass().getName());
			req.addPostParam("reason", ex.getMessage());
			req.addPostParam("stack",stacktrace);
			req.addPostParam("timeb",APStatsManager.getSessionDuration());
			req.addPostParam("environnement",APNetworkUtils.getSpeedConnection(MileRixModuleManagerBase.getContext()));
			req.addPostParam("stats_offline", APStatsManager.makeSessionJSONArray());
			req.addPostParam("last_requests", APWSManager.getStackJSON());
			req.setUseLocalOnError(false);
			req.setUseLocalIfNoChange(false);
			req.setUseLocalCache(false);
			req.setIsSdkRequest(true);
			try {
				APWSManager.cancelAll();
				APWSManager.doRequest(req);
			} catch(Exception e){
				APLog.printAPLog(APLog.Level.ERROR, TAG, "Error APWSManager doRequest. Message : "+e.getMessage());
			}
			
			try {
			
				Activity activity = MileRixModuleManagerBase.getActivity();
				
				if(activity != null) {
					
					// A true return from onCrash means the crash was handled and the process is
					// not exited. The listener takes precedence, and the application is asked only
					// when no listener is set. With no activity, the handler simply returns.
					boolean isError = false;
					if(MileRixSDK.getListener() != null) {
						
						isError = MileRixSDK.getListener().onCrash(activity, ex);
						
					} else {
						if((MileRixModuleManagerBase.getContext() != null)&&(MileRixModuleManagerBase.getContext() instanceof MileRixApplication)) {
							
							isError = ((MileRixApplication)MileRixModuleManagerBase.getContext()).onCrash(activity, ex);
						}
					}
					
					if(!isError) displayMessageAndExit();
				}
				
			} catch(Exception e){
				
				// If onCrash throws, the process still exits.
				displayMessageAndExit();
			}
		}
		
		private void displayMessageAndExit(){
			
			// Toast needs a Looper on its thread, so a new thread prepares one and loops to keep
			// the toast alive.
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					
					Looper.prepare();
					Context c = MileRixModuleManagerBase.getContext();
					Toast.makeText(c, APLangUtils.getInstance().getString(c, TextKey.CRASH), Toast.LENGTH_LONG).show();
				
					Looper.loop();		
				}
			}).start();
			
			try {
				
				// Waits 3 s so the toast can appear and the report request can proceed before
				// System.exit(1) ends the process.
				Thread.sleep(3000);
				
			} catch(InterruptedException e){}
			
			System.exit(1);
		}
		
	}

}
