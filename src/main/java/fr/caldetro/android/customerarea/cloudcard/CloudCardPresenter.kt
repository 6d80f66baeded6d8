/*
 * Empty abstract base that cloud card presenters extend; all behaviour comes from BasePresenter.
 */
package fr.caldetro.android.customerarea.cloudcard

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

abstract class CloudCardPresenter<V : BaseContract.BaseView> : BasePresenter<V>() {

}
