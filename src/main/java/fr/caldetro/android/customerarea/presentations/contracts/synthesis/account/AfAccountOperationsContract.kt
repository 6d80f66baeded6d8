package fr.caldetro.android.customerarea.presentations.contracts.synthesis.account

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface AfAccountOperationsContract {

    interface Presenter {
        fun launchAF()
    }

    interface View : BaseContract.BaseView {

    }
}
