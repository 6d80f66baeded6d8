package fr.caldetro.android.customerarea.app2app

/**
 * An [Enum] listing all available auth code error codes
 */
enum class App2AppAuthCodeError {
    /**
     * These names match the errorType strings that handleAuthError compares against.
     */
    ID,

    PB
}
