/*
 * Shows one interstitial passed in the launching intent, either as a picture or as a web page, and
 * reports view and click statistics. onCreate reads the model and picks a display branch by its
 * type. It wires listeners whose callbacks call sendKPI and then openBrowser, so a click on either
 * kind of content opens the target outside the app and closes this screen. The close button, a
 * followed link and onStop all finish the activity, so the screen does not survive being left.
 */
package com.milerix.manager.interstitial

import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import com.milerix.databinding.ActivityInterstitialBinding
import com.milerix.manager.stats.APStatsManager
import com.milerix.manager.stats.entities.APKpi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class APInterstitialActivity : AppCompatActivity() {

    /**
     * Nullable because the extra may be absent; in that case nothing is displayed and only the
     * close button is wired.
     */
    private var interstitialModel: APInterstitialModel? = null
    lateinit var binding: ActivityInterstitialBinding
    private val TAG = "APInterstitial"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInterstitialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val orientation = resources.configuration.orientation

        // The key must match the one used in APInterstitialManager.showInterstitial; the model is
        // rebuilt through its Parcelable CREATOR.
        interstitialModel = intent.getParcelableExtra("/sdk/interstitials")
        interstitialModel?.let { interstitial ->
            when (interstitial.type) {
                // Load image interstitial
                "image" -> {
                    binding.image.visibility = View.VISIBLE
                    // Shared with the Glide listener below, so the delayed check can tell whether
                    // the picture has already arrived.
                    var imageLoaded = false

                    // Shows the loader only if the picture is still missing after 1000 ms, so fast
                    // loads never flash it.
                    Handler().postDelayed({
                                              if (!imageLoaded) {
                                                  binding.loader.visibility = View.VISIBLE
                                              }
                                          }, 1000)

                    // Load portrait/landscape picture according to the actual device orientation, if not set then fallback to the other one
                    val pictureUrl: String? = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // Example: on a landscape device with landscapePictureUrl null and
                        // portraitPictureUrl set, the portrait URL is loaded; with both null,
                        // pictureUrl is null.
                        interstitial.landscapePictureUrl ?: interstitial.portraitPictureUrl
                    } else {
                        interstitial.portraitPictureUrl ?: interstitial.landscapePictureUrl
                    }

                    Glide.with(this).load(pictureUrl).listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            // Returning false leaves failure handling to Glide; the loader is not
                            // hidden and no view KPI is sent.
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            // The view KPI is sent only once the picture is ready, not when the
                            // screen opens.
                            imageLoaded = true
                            binding.loader.visibility = View.GONE
                            sendKPI("SDK_INTERSTITIAL_${interstitial.id}_VIEW", "view", null)
                            // Returning false lets Glide still put the drawable into the image
                            // view.
                            return false
                        }
                    }).fitCenter().into(binding.image)

                    // Open redirect url on click
                    interstitial.redirectUrl?.let { redirectUrl ->
                        binding.image.setOnClickListener {
                            // The click is recorded before openBrowser finishes the activity; with
                            // no redirect URL the image gets no click listener at all.
                            sendKPI("SDK_INTERSTITIAL_${interstitial.id}_CLICK", "event", redirectUrl)
                            openBrowser(Uri.parse(redirectUrl))
                        }
                    }
                }
                // Load webview interstitial
                "webview" -> {
                    // Without a URL this branch only logs an error and shows no content.
                    interstitial.webviewUrl?.let { webviewUrl ->

                        binding.webview.settings.javaScriptEnabled = true
                        // Every load skips the cache, so the page is always fetched from the
                        // network.
                        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                        binding.webview.loadUrl(webviewUrl)
                        binding.webview.webViewClient = object : WebViewClient() {

                            // Show the page once it is loaded
                            override fun onPageFinished(view: WebView, url: String) {
                                // The web view is made visible and the view KPI is sent only after
                                // the page has finished loading.
                                binding.webview.visibility = View.VISIBLE
                                binding.loader.visibility = View.GONE
                                sendKPI("SDK_INTERSTITIAL_${interstitial.id}_VIEW", "view", null)
                            }

                            // Callback for older API levels: every navigation inside the page
                            // counts as a click and is sent to the external browser instead of
                            // loading here.
                            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                                sendKPI("SDK_INTERSTITIAL_${interstitial.id}_CLICK", "event", url)
                                openBrowser(Uri.parse(url))

                                // Returning true stops this web view from loading the URL itself.
                                return true
                            }

                            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                                // With a null request, returning false lets the web view load the
                                // URL itself.
                                request?.let {
                                    sendKPI("SDK_INTERSTITIAL_${interstitial.id}_CLICK", "event", it.url.toString())
                                    openBrowser(it.url)
                                    return true
                                }
                                return false
                            }
                        }
                    } ?: Log.e(TAG, "Interstitial is typed webview but no url was given")
                }

                // No type given: nothing to display
                null -> {
                }

                // Type is unknown
                else -> {
                    Log.e(TAG, "Interstitial has unknown type")
                }
            }
        }

        // Wired whatever the type, so a missing or unknown interstitial can still be dismissed.
        binding.close.setOnClickListener { finish() }
    }

    private fun openBrowser(url: Uri) {
        // Open redirect url in external browser and close activity
        startActivity(Intent(Intent.ACTION_VIEW, url))
        // Finishing right after startActivity means that returning from the browser does not show
        // the interstitial again.
        finish()
    }

    /**
     * Builds and sends one KPI. The type "event" marks an event and any other value marks a view;
     * a non-null url is attached under the context key "url". Example: tag
     * SDK_INTERSTITIAL_7_CLICK with type event and a URL gives an event KPI that carries that URL.
     */
    internal fun sendKPI(tag: String, type: String, url: String?) {
        val builder: APKpi.Builder = APKpi.Builder()
        builder.setTag(tag)

        when (type) {
            "event" -> builder.eventType()
            else -> builder.viewType()
        }

        url?.let {
            builder.addContext("url", it)
        }

        val kpi: APKpi = builder.build()

        APStatsManager.sendKpi(kpi)
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
        // Finishing on stop means that leaving the screen, for the browser or otherwise, closes
        // the interstitial for good.
        finish()
    }
}
