package fr.caldetro.android.customerarea.cloudcard

import android.os.Bundle
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import morpho.ccmid.android.sdk.service.CcmidTerminalService

abstract class CloudCardPresenter<V : BaseContract.BaseView> : BasePresenter<V>() {

    lateinit var cloudCardService: CcmidTerminalService

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // Only assigned here, so the service is unavailable to subclasses until onCreate runs.
        cloudCardService = CcmidTerminalService.getInstance(context)
    }

}
