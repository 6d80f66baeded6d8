package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter

/**
 * The activation key read from a QR code or a link could not be decoded into an OTP code.
 */
class InvalideDecodeKeyException : Exception("Invalid activation key")
