/*
 * Fetches an ad from a web service and shows it full-screen in a dialog over the current activity.
 * start waits the given number of seconds, then runManager calls runPubManager with the tag
 * "HOME", which sends a GET request carrying latitude, longitude and tag, with mOnAdResult as its
 * listener. The listener takes the first JSON object of the response and builds either a WebView
 * that loads its url or a clickable ImageView whose picture is downloaded on a separate thread.
 * showDialog then puts that view in a screen-sized dialog with a close button and a timed
 * dismissal. The listener's fields adView, mAd and imageUrl are shared by the response handling,
 * the download thread and the dialog, and each response overwrites them.
 */
package com.milerix.manager.ad;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.milerix.APModuleManagerBase;
import com.milerix.APSDK;
import com.milerix.manager.location.APLocationManager;
import com.milerix.manager.log.APLog;
import com.milerix.manager.log.APLogLevel;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.APWSManager.HttpMethod;
import com.milerix.manager.ws.OnAPWSCallListener;
import com.milerix.manager.ws.APWSRequest;
import com.milerix.manager.ws.wsrequest.APWSJSONArrayRequest;
import com.milerix.utils.APPermissionUtils;
import com.milerix.utils.APScreenUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APAdManager extends APModuleManagerBase {

	private static Context mContext = null;
	
	protected static void runManager() {
		APAdManager.runPubManager("HOME");
	}
	
	/**
	 * The delay is in seconds and becomes milliseconds for postDelayed, so 5 waits 5000 ms. new
	 * Handler() binds to the calling thread's Looper, so this must be called from a thread that
	 * has one.
	 */
	public static final void start(int delay){
		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				APLog.Companion.printAPLog(APLogLevel.DEBUG, APAdManager.class.getSimpleName(), "STARTED AFTER DELAY (in seconds): "+delay);
				runManager();
			}
		}, delay*1000);
	}
	
	private static void runPubManager(final String tag){

		// Latitude and longitude stay "0" when fine location permission is not granted or no
		// current location is known.
		Location location = null;
		String lat = "0";
		String lng = "0";
		
		if(APPermissionUtils.isPermissionGranted(APModuleManagerBase.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
			
			location = APLocationManager.getCurrentLocation();
			
			if (location != null) {
				
				lat = Double.toString(location.getLatitude());
				lng = Double.toString(location.getLongitude());
			}
		}
		
		try {
		
			Map<String, String> args = new LinkedHashMap<String, String>();
			
			APWSRequest req = new APWSJSONArrayRequest(HttpMethod.GET, "/v4/sdk/ad/");
			req.addGetParam("lat",lat);
			req.addGetParam("lng",lng);
			req.addGetParam("tag",tag);
			req.setSdkRequest(true);
			req.setOnAPWSCallListener(mOnAdResult);
			
			APWSManager.doRequest(req);
			
		} catch(Exception e){
			APLog.Companion.printError(e);
		}
	}
	
	/**
	 * One listener instance is shared by every request, so its fields hold the most recent ad
	 * only.
	 */
	private static OnAPWSCallListener mOnAdResult = new OnAPWSCallListener() {

		
		private boolean isResumeState = false;
		
		@Override
		public void onResponse(APWSRequest request, Object data) {
			JSONArray response = (JSONArray) data;
			
			// Whether the app is running is read when the response arrives and decides, below,
			// whether a non-background ad may show.
			isResumeState = APSDK.INSTANCE.isApplicationRunning();
			
			if((response != null)&&(response.length() > 0)){
				
				// Only the first element of the array is used; if it is not a JSON object, the
				// response is dropped without logging.
				try { mAd = response.getJSONObject(0);
				} catch (JSONException e) {
					return;
				}
				
				Activity activity = APModuleManagerBase.getActivity();
				
				if(activity == null) return;
				
				try {
				
					// An ad whose isbackground is "0" is skipped while the app is running.
					// getString throws when a key is missing, and that exception is caught and
					// logged at the end.
					if((mAd.getString("isbackground").equals("0"))&&(isResumeState)) return;

					adView = null;
					
					// "HTML" selects a WebView that shows as soon as it starts loading. Any other
					// value takes the image path, which needs a non-empty picture.
					if(mAd.getString("httporimg").equals("HTML")){
						adView = new WebView(APModuleManagerBase.getActivity());
						((WebView)adView).setBackgroundColor(Color.WHITE);
						((WebView)adView).loadUrl(mAd.getString("url"));
						showDialog();
						
					} else {

						imageUrl = null;
						if((mAd.getString("picture") != null)&&(mAd.getString("picture").length() > 0)) imageUrl = mAd.getString("picture");
						if(imageUrl == null) return;
						
						adView = new ImageView(APModuleManagerBase.getActivity());
			            ((ImageView)adView).setClickable(true);
			            ((ImageView)adView).setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								try {
									
									// A tap opens the ad's url through ACTION_VIEW only when the
									// key exists and holds a non-empty string; otherwise the tap
									// does nothing.
									if(	(mAd.has("url"))&&
										(mAd.getString("url") != null)&&
										(mAd.getString("url").length() > 0) ) {
											
										String url = mAd.getString("url");
										Intent i = new Intent(Intent.ACTION_VIEW);
										i.setData(Uri.parse(url));
										APModuleManagerBase.getActivity().startActivity(i);
									}
								
								} catch(Exception e){
									APLog.Companion.printError(e);
								}
							}
						});
			            
			            ((ImageView)adView).setBackgroundColor(Color.WHITE);
			            
			            // Android does not allow network access on the main thread, so the picture
			            // is fetched here. The dialog is shown only after the bitmap has been
			            // decoded, so a failed download shows nothing.
			            new Thread(new Runnable(){
			               public void run(){
			                  try {
			                 
			                       URL url = new URL(imageUrl);
			                       HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			                       connection.setDoInput(true);
			                       connection.connect();
			                       InputStream input = connection.getInputStream();
			                       Bitmap myBitmap = BitmapFactory.decodeStream(input);
			                       ((ImageView)adView).setImageBitmap(myBitmap);
			                       ((ImageView)adView).setScaleType(ImageView.ScaleType.CENTER_CROP);
			                       showDialog();
			                       
			                  } catch(Exception e){
			                	  APLog.Companion.printError(e);
			                  }
			               }
			            }).start();
					}
					
				} catch(Exception e){
					APLog.Companion.printError(e);
				}
			}
		}
		
		public View adView;
		public JSONObject mAd;
		public String imageUrl;
		
		// Builds and shows the dialog on the UI thread. It does nothing when no activity is
		// available at that moment.
		private void showDialog() {
			
			APModuleManagerBase.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {

					if(APModuleManagerBase.getActivity() == null) return;
					final Dialog myDialog = new Dialog(APModuleManagerBase.getActivity());
					myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					myDialog.setCanceledOnTouchOutside(false);
					
					int[] screenWH = APScreenUtils.getScreenSize(APModuleManagerBase.getActivity());
					
					// Index 0 of the screen size is the width and index 1 the height.
					myDialog.getWindow().getAttributes().width = screenWH[0];
					myDialog.getWindow().getAttributes().height = screenWH[1];
					
					// create a relative layout with our view and a close ImageView
					RelativeLayout view_layout = new RelativeLayout(APModuleManagerBase.getActivity());
					
					view_layout.setLayoutParams(new LayoutParams(screenWH[0], screenWH[1]));
					
					RelativeLayout.LayoutParams view_lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
					// The ad is inset 10 pixels on each side inside the full-screen layout.
					view_lp.setMargins(10, 10, 10, 10);
					adView.setLayoutParams(view_lp);
					// A view can have only one parent, and addView throws if it already has one,
					// so the ad is detached from any earlier layout first.
					if(adView.getParent() != null) { ((ViewGroup)adView.getParent()).removeView(adView); }
					view_layout.addView(adView, view_lp);
					
					ImageView closeButton = new ImageView(APModuleManagerBase.getActivity());
					closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
					closeButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							myDialog.dismiss();
						}
					});
					
					RelativeLayout.LayoutParams close_lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					// These two rules pin the close button to the top-right corner, over the ad.
					close_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					close_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					closeButton.setLayoutParams(close_lp);
					view_layout.addView(closeButton, close_lp);
					
					myDialog.setContentView(view_layout, new LayoutParams(screenWH[0], screenWH[1]));
					myDialog.show();	

					try {
						
						// A duration of 0 or less becomes 3 seconds, so "0" closes after 3000 ms
						// and "10" after 10000 ms. A non-numeric value throws before the timer is
						// set, and the dialog then stays open until it is closed by hand.
						int durationInSeconds = Integer.parseInt(mAd.getString("duration"));
						if(durationInSeconds <= 0) durationInSeconds = 3;
						int delay = durationInSeconds*1000;
						
						//close after delay
						Handler h = new Handler();
						h.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								
								try {
									
									// The user may already have closed the dialog with the close
									// button, so it is dismissed only while still showing.
									if((myDialog != null)&&(myDialog.isShowing())){
										myDialog.dismiss();
									}
									
								} catch(Exception e){
									APLog.Companion.printAPLog(APLogLevel.ERROR, APAdManager.class.getSimpleName(), String.valueOf(e.getMessage()));
								}
							}
						}, delay);
						
					} catch(Exception e){
						APLog.Companion.printError(e);
					}
				}
			});
			
			
		}
		
	};

}
