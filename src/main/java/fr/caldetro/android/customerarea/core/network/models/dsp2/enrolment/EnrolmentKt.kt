@file:JvmName("EnrolmentKt")

package fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment

// First authentication method of the given type, or null if none
fun Enrolment?.getAuthenticationMethod(type: String): Authenticationmethod? =
    this?.authenticationmethods?.find { type == it?.type }
