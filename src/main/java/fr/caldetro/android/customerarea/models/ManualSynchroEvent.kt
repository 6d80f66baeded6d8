package fr.caldetro.android.customerarea.models

/**
 * Classe déterminant l'état de la synchro manuelle
 *
 * @property loadingState represente l'état actuel du chargement de la synchro
 */
sealed class ManualSynchroEvent{
    /**
     * loadingState is mutable and part of equals/hashCode, so an event's equality changes as
     * loading progresses.
     */
    abstract var loadingState: Int

    data class SynchroAllBank(override var loadingState: Int = 0) : ManualSynchroEvent()
    data class SynchroBank(override var loadingState: Int = 0) : ManualSynchroEvent()
}
