/*
 * Drives one back-facing camera through camera2 to show a live preview on a SurfaceView and take a
 * JPEG still that can be saved, optionally cropped, to a content Uri. Control runs through chained
 * callbacks: surface changes prepare and later open the camera, the device callback builds one
 * session over the preview and reader surfaces, and the session callback starts preview or a
 * capture according to cameraPreview. onCreate must be given the view first, and saveImage only
 * succeeds after a capture has reached the reader.
 */
package fr.caldetro.android.customerarea.camera2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.net.Uri
import android.view.SurfaceHolder
import android.view.SurfaceView

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger

@SuppressLint("MissingPermission")
class CameraHelper(val activity: Activity) {

    val cameraManager by lazy {
        activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    private var holder: SurfaceHolder? = null
    private var cameraId: String? = null
    private var camera: CameraDevice? = null
    private var cameraCaptureSession: CameraCaptureSession? = null
    /**
     * Receives JPEG stills at the chosen preview size and holds at most two images; it is created
     * in prepareCamera and drained by saveImage.
     */
    private var reader: ImageReader? = null

    /**
     * Decides what onConfigured does: true starts the repeating preview, false takes a still.
     * Because captureImage leaves it false, a session rebuilt later takes another still instead of
     * resuming preview.
     */
    private var cameraPreview = true

    private val surfaceHolderCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            this@CameraHelper.holder = holder
        }

        // The first change only picks the camera and fixes the surface size; the camera is opened
        // on a later change, once cameraId is set.
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            this@CameraHelper.holder = holder

            if (cameraId == null) {
                cameraId = prepareCamera(width, height)
            } else {
                openCamera()
            }
        }

        // Session and device are released but cameraId and reader are kept, so a returning surface
        // goes straight to openCamera.
        override fun surfaceDestroyed(holder: SurfaceHolder) {
            this@CameraHelper.holder = null
            this@CameraHelper.cameraCaptureSession?.close()
            this@CameraHelper.cameraCaptureSession = null
            this@CameraHelper.camera?.close()
            this@CameraHelper.camera = null
        }
    }

    private val cameraDeviceStateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            this@CameraHelper.camera = camera
            createCaptureSession()
        }

        // Closing, disconnection and errors only drop the reference; nothing reopens the camera
        // until the next surfaceChanged.
        override fun onClosed(camera: CameraDevice) {
            this@CameraHelper.camera = null
        }

        override fun onDisconnected(camera: CameraDevice) {
            this@CameraHelper.camera = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            this@CameraHelper.camera = null
        }
    }

    private val cameraCaptureSessionStateCallback = object : CameraCaptureSession.StateCallback() {
        override fun onConfigured(session: CameraCaptureSession) {
            this@CameraHelper.cameraCaptureSession = session

            if (cameraPreview) {
                startPreview()
            } else {
                captureImage()
            }
        }

        override fun onConfigureFailed(session: CameraCaptureSession) {
            this@CameraHelper.cameraCaptureSession = null
        }
    }

    /**
     * Returns the first back-facing camera id, or null when there is none; holder must already be
     * set because the surface is resized here.
     */
    fun prepareCamera(width: Int, height: Int): String? {
        var cameraId: String? = null
        var cameraCharacteristics: CameraCharacteristics? = null

        for (id in cameraManager.cameraIdList) {
            val currentCharacteristics = cameraManager.getCameraCharacteristics(id)

            val facing = currentCharacteristics.get(CameraCharacteristics.LENS_FACING)
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                cameraId = id
                cameraCharacteristics = currentCharacteristics
                break
            }
        }

        if (cameraId == null || cameraCharacteristics == null) {
            return null
        }

        val sizes = cameraCharacteristics
            .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            .getOutputSizes(SurfaceHolder::class.java)
            .sortedBy { it.width * it.height }

        // Sizes are sorted by area, so this is the smallest size that covers both dimensions, else
        // the largest. Example: a 1080x1920 surface against 1280x720, 1920x1080 and 4032x3024
        // rejects 1920x1080 (height 1080 < 1920) and picks 4032x3024.
        val size = sizes.find { it.width >= width && it.height >= height } ?: sizes.last()

        holder!!.setFixedSize(size.width, size.height)
        reader = ImageReader.newInstance(size.width, size.height, ImageFormat.JPEG, 2)

        return cameraId
    }

    fun openCamera() {
        // Needs cameraId from prepareCamera; with a null handler the state callbacks run on the
        // calling thread's Looper.
        cameraManager.openCamera(cameraId!!, cameraDeviceStateCallback, null)
    }

    fun createCaptureSession() {
        val surfaces = listOf(holder!!.surface, reader!!.surface)

        try {
            camera!!.createCaptureSession(
                surfaces,
                cameraCaptureSessionStateCallback,
                null
            )
        } catch (e: CameraAccessException) {
            GlobalLogger.log(e)

            // Retry: closes the device, reselects the camera at the reader's size (the size chosen
            // last time) and reopens it.
            camera!!.close()

            cameraId = prepareCamera(reader!!.width, reader!!.height)
            openCamera()
        }
    }

    /**
     * Life cycle
     */

    fun onCreate(view: SurfaceView) {
        view.holder.addCallback(surfaceHolderCallback)
    }

    fun onDestroy() {
        cameraCaptureSession?.close()
        camera?.close()
        reader?.close()
    }

    /**
     * Public methods
     */

    fun startPreview() {
        // Preview targets only the surface, so the reader gets no frames until captureImage.
        val builder = camera!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        builder.addTarget(holder!!.surface)

        val request = builder.build()

        cameraCaptureSession!!.setRepeatingRequest(request, null, null)

        cameraPreview = true
    }

    fun captureImage() {
        val screenRotation = activity.windowManager.defaultDisplay.rotation

        val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId!!)
        val sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!

        val jpegOrientation = CameraUtils.getJpegOrientation(screenRotation, sensorOrientation)

        val builder = camera!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
        builder.addTarget(holder!!.surface)
        builder.addTarget(reader!!.surface)
        builder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation)

        val request = builder.build()

        // The repeating preview and pending requests are cancelled first, so the single still is
        // not queued behind preview frames.
        cameraCaptureSession!!.stopRepeating()
        cameraCaptureSession!!.abortCaptures()

        cameraCaptureSession!!.capture(request, null, null)

        cameraPreview = false
    }

    fun saveImage(
        output: Uri,
        cropLeftRatio: Float = 0f,
        cropTopRatio: Float = 0f,
        cropRightRatio: Float = 1f,
        cropBottomRatio: Float = 1f
    ): Boolean {
        // Expects a completed capture from captureImage; returns false while none is available.
        val image = reader!!.acquireLatestImage() ?: return false

        // A JPEG image has one plane holding the whole compressed file.
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining())

        buffer.get(bytes)

        val outputStream = activity.contentResolver.openOutputStream(output)

        // Crops only when a ratio differs from the full frame, decoding and re-encoding at quality
        // 100. Example: left 0.1 and right 0.9 on a 4000-pixel width give x 400 and width 3200.
        if (cropLeftRatio != 0f || cropTopRatio != 0f || cropRightRatio != 1f || cropBottomRatio != 1f) {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val croppedBitmap = Bitmap.createBitmap(
                bitmap,
                (bitmap.width * cropLeftRatio).toInt(),
                (bitmap.height * cropTopRatio).toInt(),
                (bitmap.width * (cropRightRatio - cropLeftRatio)).toInt(),
                (bitmap.height * (cropBottomRatio - cropTopRatio)).toInt()
            )
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        } else {
            outputStream?.write(bytes)
        }

        outputStream?.close()

        image.close()
        return true
    }

    companion object
}
