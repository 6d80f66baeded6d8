package fr.caldetro.android.customerarea.app2app.models

/** App2App request context */
enum class App2AppContext {
    /**
     * TppRequest parcels store the ordinal, so keep this order when adding values.
     */
    AISP, PISP
}
