/*
 * Web-view view model reused unchanged for the CTC self-care screen.
 */
package fr.caldetro.android.customerarea.ctcselfcare.ui

import fr.caldetro.android.customerarea.webview.ui.WebViewViewModel

class CtcSelfCareViewModel : WebViewViewModel()
