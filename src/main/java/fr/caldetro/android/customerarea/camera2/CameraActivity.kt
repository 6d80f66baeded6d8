/*
 * Shows a camera screen that takes one picture and writes it to a Uri supplied by the caller,
 * optionally with a crop overlay. onCreate reads the intent extras, inflates the layout and wires
 * the views, then hands the surface to CameraHelper. The buttons switch between a preview state,
 * where only take-picture shows, and a captured state, where restart-preview, send and, if
 * requested, the crop overlay show. sendPicture passes the crop overlay's four ratios to saveImage
 * and returns RESULT_OK.
 */
package fr.caldetro.android.customerarea.camera2

import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter
import fr.caldetro.android.customerarea.widget.CropView

class CameraActivity : BaseActivity<EmptyPresenter>() {

    /**
     * Created in onCreate before initContentView, which calls its onCreate with the surface;
     * onDestroy releases it.
     */
    lateinit var cameraHelper: CameraHelper
    lateinit var output: Uri
    var hint: String? = null
    var crop: Boolean? = null

    lateinit var hintView: TextView
    lateinit var cropView: CropView
    lateinit var startPreviewButton: View
    lateinit var takePictureButton: View
    lateinit var sendPictureButton: View

    companion object {
        const val EXTRA_HINT = "hint"
        const val EXTRA_CROP = "crop"
    }

    override fun instantiatePresenter() = EmptyPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cameraHelper = CameraHelper(this)
        // The caller must pass a Uri under MediaStore.EXTRA_OUTPUT; without it the !! throws and
        // the activity does not start.
        output = IntentCompat.getParcelableExtra(intent, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        hint = intent.getStringExtra(EXTRA_HINT)
        // A missing extra yields false, so crop is never null once onCreate has run.
        crop = intent.getBooleanExtra(EXTRA_CROP, false)

        // The layout must be inflated before initContentView, whose findViewById calls depend on
        // it.
        setContentView(R.layout.activity_camera)
        initContentView()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraHelper.onDestroy()
    }

    fun initContentView() {
        hintView = findViewById(R.id.hint)
        cropView = findViewById(R.id.crop)
        startPreviewButton = findViewById(R.id.start_preview)
        takePictureButton = findViewById(R.id.take_picture)
        sendPictureButton = findViewById(R.id.send_picture)

        hintView.text = hint
        // A null or empty hint hides the view, for example when EXTRA_HINT was not passed.
        hintView.isVisible = hintView.text?.isNotEmpty() == true
        hintView.setOnClickListener {
            hintView.isGone = true
        }

        cropView.isGone = true

        startPreviewButton.isInvisible = true
        startPreviewButton.setOnClickListener {
            startPreview()
        }

        takePictureButton.isVisible = true
        takePictureButton.setOnClickListener {
            takePicture()
        }

        sendPictureButton.isInvisible = true
        sendPictureButton.setOnClickListener {
            sendPicture()
        }

        cameraHelper.onCreate(findViewById(R.id.surface))
    }

    fun startPreview() {
        cameraHelper.startPreview()

        // The hint comes back on every new preview, even after the user tapped it away.
        hintView.isVisible = hint.isNullOrEmpty().not()
        cropView.isGone = true
        startPreviewButton.isInvisible = true
        takePictureButton.isVisible = true
        sendPictureButton.isInvisible = true
    }

    fun takePicture() {
        cameraHelper.captureImage()

        hintView.isGone = true
        cropView.isVisible = crop == true
        startPreviewButton.isVisible = true
        // isInvisible keeps the button's layout space, so the other buttons do not shift between
        // states.
        takePictureButton.isInvisible = true
        sendPictureButton.isVisible = true
    }

    fun sendPicture() {
        // The ratios are passed even when the crop overlay stayed hidden; saveImage alone decides
        // how they apply.
        val saved = cameraHelper.saveImage(
            output,
            cropView.cropLeftRatio,
            cropView.cropTopRatio,
            cropView.cropRightRatio,
            cropView.cropBottomRatio
        )
        // Without a captured image yet, the screen stays so the user can send again.
        if (!saved) return

        // RESULT_OK is set only after saveImage has written the picture.
        setResult(RESULT_OK)
        // The result carries no data; the caller reads the picture from the Uri it supplied.
        finish()
    }
}
