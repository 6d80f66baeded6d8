/*
 * Reuses WebViewViewModel unchanged as the view model for NeciActivity.
 */
package fr.caldetro.android.customerarea.neci.ui

import fr.caldetro.android.customerarea.webview.ui.WebViewViewModel

class NeciViewModel : WebViewViewModel()
