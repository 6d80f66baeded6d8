/*
 * Base activity for cloud card screens. It creates a CloudCardErrorDelegate in onCreate and passes
 * each showCloudCardError call on to it, turning the optional RunnableListener into a Runnable.
 */
package fr.caldetro.android.customerarea.cloudcard

import android.os.Bundle
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.listeners.RunnableListener
import morpho.ccmid.api.error.exceptions.CcmidException

abstract class CloudCardActivity<P : CloudCardPresenter<*>> : BaseActivity<P>(), CloudCardContract.CloudCardView {

    /**
     * This is set only in onCreate, so calling showCloudCardError before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cloudCardErrorDelegate: CloudCardErrorDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cloudCardErrorDelegate = CloudCardErrorDelegate(this)
    }

    override fun showCloudCardError(
        error: CcmidException,
        operation: Int,
        listener: RunnableListener?
    ) {
        // A null listener stays null; otherwise the delegate gets a Runnable that calls the
        // listener's run.
        cloudCardErrorDelegate.showCloudCardError(error, operation, listener?.let { Runnable { it.run() } })
    }
}
