package fr.caldetro.android.customerarea.dsp2.preconnexion

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface BaseAFPreConnexionContract {

    interface BaseAFPreConnexionView : BaseContract.BaseView {

    }

    interface Presenter {
        fun getAFPreConnexion()
    }
}
