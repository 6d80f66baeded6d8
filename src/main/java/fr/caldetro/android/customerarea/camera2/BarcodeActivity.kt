/*
 * Abstract base screen that shows a camera preview and hands the surface to a BarcodeHelper, which
 * reports QR codes through the listener interface that subclasses implement. onCreate builds the
 * helper, reads an optional hint from the launching intent, inflates the layout, then wires the
 * hint label and surface. onDestroy releases the camera, and showFullScreenError switches the view
 * flipper to its error child.
 */
package fr.caldetro.android.customerarea.camera2

import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.app.ActivityCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView

abstract class BarcodeActivity<P : BasePresenter<*>> : BaseActivity<P>(), BarcodeHelper.OnBarcodesDetectedListener {

	companion object {
		/**
		 * Child index of the error placeholder inside view_flipper.
		 */
		const val INDEX_VIEW_ERROR = 1
		const val EXTRA_HINT = "hint"
	}

	protected lateinit var hintView: TextView
	lateinit var barcodeHelper: BarcodeHelper
	var hint: String? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The helper must exist before initContentView, which registers its surface callback.
		barcodeHelper = BarcodeHelper(this, this)
		hint = intent.getStringExtra(EXTRA_HINT)

		setContentView(R.layout.activity_barcode)
		initToolbar(R.id.toolbar, 2, R.string.scan_qr_code)
		initContentView()
	}

	override fun onDestroy() {
		super.onDestroy()
		barcodeHelper.onDestroy()
	}

	private fun initContentView() {
		hintView = findViewById(R.id.hint)
		hintView.text = hint
		// A null or empty hint hides the label.
		hintView.visibility = if (hintView.text?.isNotEmpty() == true) View.VISIBLE else View.GONE

		barcodeHelper.onCreate(findViewById<SurfaceView>(R.id.surface))
	}

	fun showFullScreenError(title: String? = null, message: String, btnLabel: String? = null, btnClickListener: Runnable? = null) {
		val errorView = ActivityCompat.requireViewById<WSErrorPlaceHolderView>(this, R.id.error_place_holder_view)
		errorView.setError(title, message, btnLabel, btnClickListener)
		ActivityCompat.requireViewById<ViewFlipper>(this, R.id.view_flipper).displayedChild = INDEX_VIEW_ERROR
	}

}
