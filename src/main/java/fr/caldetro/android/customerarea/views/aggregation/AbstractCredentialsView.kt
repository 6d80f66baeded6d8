package fr.caldetro.android.customerarea.views.aggregation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import fr.caldetro.android.customerarea.viewmodels.banks.CredentialViewModel

/**
 * A credential asked by a bank during the synchronisation of an aggregated account (a field to
 * fill, a button, a message). The view is laid out by [initView] as soon as it is made, and shows
 * its credential through [setCredential].
 */
abstract class AbstractCredentialsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private lateinit var credentials: CredentialViewModel

    init {
        orientation = VERTICAL
        initView()
    }

    /**
     * Inflates the layout of the credential.
     */
    abstract fun initView()

    /**
     * Shows the credential.
     */
    abstract fun setCredential(viewModel: CredentialViewModel)

    /**
     * Keeps the credential shown, given back by [getCredentials].
     */
    fun setCredentials(viewModel: CredentialViewModel) {
        credentials = viewModel
    }

    fun getCredentials(): CredentialViewModel = credentials
}
