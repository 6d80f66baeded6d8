package com.milerix.manager.push

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

/**
 * Shows no UI of its own: asks for the POST_NOTIFICATIONS grant (Android 13 and later) started
 * from APPushManager.requestPermission, and finishes once the user has answered.
 */
class APPushPermissionActivity : AppCompatActivity() {

    val TAG = "APPushPermissionActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
        } else {
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE) {
            Log.i(TAG, "POST_NOTIFICATIONS answered: " + grantResults.joinToString())
            finish()
        }
    }

    private companion object {
        const val REQUEST_CODE = 1
    }
}
