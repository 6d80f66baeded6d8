/*
 * Pairs a session id with its SDK object and tracks the session's mobile data stage, which starts
 * at NONE.
 */
package fr.caldetro.android.customerarea.core.talratia

import com.talratia.tas.TAS_OBJECT

class TalratiaSession(
    val sessionId: String,
    val tasObject: TAS_OBJECT,
    var mobileDataState: MobileDataState = MobileDataState.NONE
)
