/*
 * Declares a presenter with one launchAF action and a view that adds nothing to
 * BaseStrongAuthContract.BaseStrongAuthView.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.account

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.BaseStrongAuthContract

interface AfAccountOperationsContract {

    interface Presenter {
        fun launchAF()
    }

    interface View : BaseStrongAuthContract.BaseStrongAuthView {

    }
}
