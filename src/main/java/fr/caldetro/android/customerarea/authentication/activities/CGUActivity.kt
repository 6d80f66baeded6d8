/*
 * Shows terms-of-use text, passed in the launching intent, inside a WebView by pasting it into a
 * bundled HTML template, and asks the user to accept or refuse. Ticking the checkbox enables the
 * accept button, which sends the intent's version to the presenter. The contract callback
 * onCGUValidated then returns RESULT_OK to the caller and closes the screen. Refusing opens a
 * bottom-sheet drawer that cannot be dismissed, and answering yes logs out. Each page view and
 * click is reported through xitiManager, and callers build the launching intent with newInstance.
 */
package fr.caldetro.android.customerarea.authentication.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.authentication.presentations.contracts.CGUContract
import fr.caldetro.android.customerarea.authentication.presentations.presenters.CGUPresenter
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment

class CGUActivity : BaseActivity<CGUPresenter>(), CGUContract.View {
    /**
     * A missing extra or null intent gives an empty string, so the template placeholder is
     * replaced by nothing.
     */
    val content: String by lazy { intent?.getStringExtra(EXTRA_CONTENT_KEY) ?: "" }
    /**
     * The same fallback applies here: an absent version reaches updateAgreement as an empty
     * string.
     */
    val version: String by lazy { intent?.getStringExtra(EXTRA_VERSION_KEY) ?: "" }

    /**
     * These lazy view lookups must not be read before setContentView in onCreate has inflated the
     * layout.
     */
    val webViewCGU: WebView by lazy { findViewById<WebView>(R.id.web_view_cgu) }
    val buttonValidate: Button by lazy { findViewById<Button>(R.id.button_cgu_validate) }
    val buttonRefuse: Button by lazy { findViewById<Button>(R.id.button_cgu_refuse) }

    override fun instantiatePresenter(): CGUPresenter {
        return CGUPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before initWebView and initButtonViews touch the lazy views.
        setContentView(R.layout.activity_cgu)
        initToolbar(
            R.id.toolbar,
            0,
            R.string.ident_authent_cgu_toolbar_title
        )

        initWebView()
        initButtonViews()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only on creation, so returning to the screen reports the
        // page again.
        xitiManager.sendPage("Connexion::Creation_Profil::Affichage_CGU")
    }

    fun initWebView() {
        val contentHtml = getContentHtml()
        webViewCGU.isHorizontalScrollBarEnabled = false
        webViewCGU.loadDataWithBaseURL(null, contentHtml, "text/html", "UTF-8", null)
    }

    /**
     * Every occurrence of the literal placeholder is replaced. For example, the template
     * "<div>${body_content}</div>" with content "<p>A</p>" gives "<div><p>A</p></div>".
     */
    fun getContentHtml(): String {
        val termsOfUseHtml =
            assets.open("html/terms-of-use.html").bufferedReader().use { it.readText() }
        // The backslash stops Kotlin from interpolating, so the literal ${body_content} text is
        // what gets matched.
        return termsOfUseHtml.replace("\${body_content}", content)
    }

    fun initButtonViews() {
        buttonValidate.setOnClickListener {
            xitiManager.sendAction("Connexion::Creation_Profil::Affichage_CGU::Clic_J_accepte")
            // The screen stays open until the contract calls onCGUValidated.
            presenter.updateAgreement(version)
        }
        buttonRefuse.setOnClickListener {
            xitiManager.sendAction("Connexion::Creation_Profil::Affichage_CGU::Clic_Je_Refuse")
            openRefuseDrawer()
        }
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // Only the positive answer on the refuse drawer acts here. Other dialogs and answers go no
        // further than the base handler above.
        if (dialog.tag == DRAWER_REFUSE_TAG) {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    xitiManager.sendAction("Connexion::Creation_Profil::PopUp_Refus_CGU::Clic_Refus")
                    logout()
                }
            }
        }
    }

    fun onCheckboxClicked(view: View) {
        if (view is CheckBox) {
            when (view.id) {
                R.id.checkbox_cgu -> {
                    // Validation stays enabled only while the box is ticked, and clicks from other
                    // views are ignored.
                    buttonValidate.isEnabled = view.isChecked
                }
            }
        }
    }

    override fun onCGUValidated() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun logout() {
        // Any progress dialog is dismissed before the logout delegate takes over.
        hideProgressDialog()
        logoutDelegate.logout()
    }

    fun openRefuseDrawer() {
        presenter.xitiManager.sendPage("Connexion::Creation_Profil::PopUp_Refus_CGU")

        // Because the drawer is not cancelable, the user must answer yes or no. The tag lets
        // onClick recognise it.
        RoundedBottomSheetDialogFragment.Builder()
            .setAnimation(R.raw.compagnon_alert)
            .setTitle(getString(R.string.ident_authent_cgu_drawer_title))
            .setMessage(getString(R.string.ident_authent_cgu_drawer_content))
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .setCancelable(false)
            .create().show(supportFragmentManager, DRAWER_REFUSE_TAG)
    }


    companion object {
        private const val EXTRA_VERSION_KEY = "EXTRA_VERSION_KEY"
        private const val EXTRA_CONTENT_KEY = "EXTRA_CONTENT_KEY"

        private const val DRAWER_REFUSE_TAG = "DRAWER_REFUSE_TAG"

        /**
         * JvmStatic lets Java callers use CGUActivity.newInstance. Null arguments are stored as
         * null extras and later read as empty strings.
         */
        @JvmStatic
        fun newInstance(context: Context, version: String?, content: String?): Intent {
            return Intent(context, CGUActivity::class.java).apply {
                putExtra(EXTRA_VERSION_KEY, version)
                putExtra(EXTRA_CONTENT_KEY, content)
            }
        }
    }
}
