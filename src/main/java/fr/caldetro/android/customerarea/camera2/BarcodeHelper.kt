/*
 * Runs the back camera through camera2 into a preview surface and an ImageReader, and feeds the
 * reader's frames to an ML Kit scanner limited to QR codes. Control moves through callbacks: a
 * surface change first prepares the camera and reader, and a later change opens the camera.
 * Opening creates a capture session, and configuring the session starts a repeating request to
 * both surfaces. The callbacks set and clear the shared fields holder, camera and
 * cameraCaptureSession, while detect uses skipFrame to keep at most one scan running.
 */
package fr.caldetro.android.customerarea.camera2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.ImageReader
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger

@SuppressLint("MissingPermission")
class BarcodeHelper(val activity: Activity, val listener: OnBarcodesDetectedListener) {

	companion object

	interface OnBarcodesDetectedListener {
		fun onBarcodesDetected(barcodes: List<Barcode>)
	}

	private val cameraManager by lazy { activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager }
	private var cameraId: String? = null
	private var holder: SurfaceHolder? = null
	var camera: CameraDevice? = null
	var cameraCaptureSession: CameraCaptureSession? = null
	var skipFrame: Boolean = false //flag to prevent detect again if previous detection is running
	var reader: ImageReader? = null

	fun onCreate(surfaceView: SurfaceView) {
		surfaceView.holder.addCallback(surfaceHolderCallback)
	}

	private val surfaceHolderCallback = object : SurfaceHolder.Callback {
		override fun surfaceCreated(holder: SurfaceHolder) {
			this@BarcodeHelper.holder = holder
		}
		override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
			this@BarcodeHelper.holder = holder

			//determine the cameraId and setup outputs only at creation
			if (cameraId == null) {
				cameraId = prepareCamera()
			} else
				openCamera()
		}
		// cameraId and reader are kept, so a recreated surface goes straight to openCamera.
		override fun surfaceDestroyed(holder: SurfaceHolder) {
			cameraCaptureSession?.close()
			cameraCaptureSession = null
			camera?.close()
			camera = null
			this@BarcodeHelper.holder = null
		}
	}

	fun onDestroy() {
		cameraCaptureSession?.close()
		camera?.close()
		reader?.close()
	}

	private val cameraDeviceStateCallback = object : CameraDevice.StateCallback() {
		override fun onOpened(camera: CameraDevice) {
			this@BarcodeHelper.camera = camera

			//create the capture session as soon as the camera is opened
			createCaptureSession()
		}

		// Disconnect and error only drop the reference and do not reopen the device.
		override fun onDisconnected(camera: CameraDevice) {
			this@BarcodeHelper.camera = null
		}

		override fun onError(camera: CameraDevice, error: Int) {
			this@BarcodeHelper.camera = null
		}

		override fun onClosed(camera: CameraDevice) {
			this@BarcodeHelper.camera = null
		}
	}

	private val cameraCaptureSessionStateCallback = object : CameraCaptureSession.StateCallback() {
		override fun onConfigured(session: CameraCaptureSession) {
			this@BarcodeHelper.cameraCaptureSession = session

			//start preview as soon as the session is configured
			startPreview()
		}

		override fun onConfigureFailed(session: CameraCaptureSession) {
			this@BarcodeHelper.cameraCaptureSession = null
		}
	}

	private val barcodeScanner = BarcodeScanning.getClient(
		BarcodeScannerOptions.Builder()
			.setBarcodeFormats(Barcode.FORMAT_QR_CODE)
			.build()
	)

	fun prepareCamera(): String? {
		// Determines the id of the back-facing camera
		// and prepares the PreviewSize and the ImageReader
		for (cameraId in cameraManager.cameraIdList) {
			val characteristics = cameraManager.getCameraCharacteristics(cameraId)!!
			val cOrientation = characteristics.get(CameraCharacteristics.LENS_FACING)
			if (cOrientation == CameraCharacteristics.LENS_FACING_BACK) {
				val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
				val allPreviewSize = map.getOutputSizes(SurfaceHolder::class.java).sortedBy { it.width * it.height }
				// Sizes are sorted by area and the largest one strictly under 1280x720 is chosen,
				// e.g. from 640x480, 1280x720 and 1920x1080 it picks 640x480. If none qualify, the
				// smallest size is used.
				val previewSize = allPreviewSize.findLast { it.width < 1280 && it.height < 720 } ?: allPreviewSize.first()
				holder!!.setFixedSize(previewSize.width, previewSize.height)

				// With at most two buffered images, frames must be closed promptly or the reader
				// stalls.
				reader = ImageReader.newInstance(previewSize.width, previewSize.height, ImageFormat.YUV_420_888, 2)
				reader!!.setOnImageAvailableListener({ reader ->
					reader.acquireLatestImage()?.let {
						detect(it)
					}
				}, null)

				return cameraId
			}
		}

		return null
	}

	fun openCamera() {
		cameraManager.openCamera(cameraId!!, cameraDeviceStateCallback, null)
	}

	fun createCaptureSession() {
		val targets = listOf(holder!!.surface, reader!!.surface)
		try {
			camera!!.createCaptureSession(targets, cameraCaptureSessionStateCallback, null)
		} catch (e: CameraAccessException) {
			GlobalLogger.log(e)
			camera!!.close()
			cameraId = prepareCamera()
			openCamera()
		}
	}

	fun startPreview() {
		try {
			val previewRequest = camera!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
				.apply {
					addTarget(holder!!.surface)
					addTarget(reader!!.surface) }
				.build()

			// Sending the request repeatedly keeps frames flowing to both the preview and the
			// reader until the session closes.
			cameraCaptureSession!!.setRepeatingRequest(previewRequest, null, null)
		} catch (e: CameraAccessException) {
			GlobalLogger.log(e)
			camera!!.close()
			cameraId = prepareCamera()
			openCamera()
		}
	}

	fun detect(image: android.media.Image) {
		// Frames arriving while a scan is still running are closed at once so the reader keeps
		// getting buffers.
		if (skipFrame) {
			image.close()
		} else {
			skipFrame = true
			// The rotation is passed as 0.
			val inputImage = InputImage.fromMediaImage(image, 0)
			barcodeScanner.process(inputImage)
				.addOnCompleteListener { task ->
					if (task.isSuccessful) {
						task.result?.let {
							if (it.isNotEmpty())
								listener.onBarcodesDetected(it)
						}
					}
					// The image is closed only after the scan finishes because the input image
					// reads its buffers. Resetting skipFrame lets the next frame be scanned, even
					// when the task failed.
					image.close()
					skipFrame = false
				}
		}
	}
}
