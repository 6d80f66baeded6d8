/*
 * Shows a server-configured alert in a dialog that cannot be dismissed. onCreate reads the parcel
 * from the intent extra and hands it to showPopin, which builds the title, message and buttons.
 * Back presses, outside touches and cancel are all blocked, so only a button closes the dialog.
 */
package com.milerix.manager.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import com.milerix.APModuleManagerBase
import com.milerix.R
import com.milerix.manager.dialog.entity.APDialogParcelable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.system.exitProcess

internal class APDialogActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialog)

        // If the extra is absent, no dialog is built and the activity stays on its bare layout.
        intent.getParcelableExtra<APDialogParcelable>("/sdk/dialog")?.let { showPopin(it) }
    }

    private fun showPopin(dialogEntity: APDialogParcelable) {
        val alertDialog = MaterialAlertDialogBuilder(this)

        alertDialog.setTitle(dialogEntity.title)
        alertDialog.setMessage(dialogEntity.message)
        alertDialog.setPositiveButton(dialogEntity.buttonKillText) { _, _ ->
            if (dialogEntity.killOnClick) {
                exitProcess(-1)
            } else {
                finishAndRemoveTask()
            }
        }
        // The neutral button is added only when redirectOnClick is set, even if a link is present.
        if (dialogEntity.redirectOnClick) {
            alertDialog.setNeutralButton(dialogEntity.buttonRedirectText) { _, _ ->
                val intentUrl = Intent(Intent.ACTION_VIEW, Uri.parse(dialogEntity.link))
                // The link is opened from the base manager's shared context rather than this
                // activity, so the new-task flag is set.
                intentUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                APModuleManagerBase.context.startActivity(intentUrl)

                // finish runs before any process exit, so without killOnClick the app stays alive
                // behind the opened link.
                finish()
                if (dialogEntity.killOnClick) {
                    exitProcess(-1)
                }
            }
        }
        alertDialog.setCancelable(false)
        alertDialog.create().apply {
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so back never closes this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //Disable back press
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
