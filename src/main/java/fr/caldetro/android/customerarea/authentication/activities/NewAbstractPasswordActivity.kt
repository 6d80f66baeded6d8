/*
 * Base for screens that ask for a password. onCreate sets a shared layout and places a
 * PasswordFragment built from overridable hooks for the title, the fingerprint label, the
 * description and the two visibility flags. Subclasses must supply showFingerprint,
 * hideForgottenPassword and onPasswordFilled. The fragment's completion callback is forwarded
 * unchanged to onPasswordFilled, and a network error clears the fragment's fields after the base
 * error handling.
 */
package fr.caldetro.android.customerarea.authentication.activities

import android.os.Bundle
import androidx.annotation.StringRes
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.helpers.FragmentHelper
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

abstract class NewAbstractPasswordActivity<P : BasePresenter<*>> : BaseActivity<P>(),
    PasswordFragment.FillPwdCompletedListener {

    var passwordFragment: PasswordFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_password)
        initPasswordFragment()
    }

    open fun initPasswordFragment() {
        // Builds the fragment only if none exists, so a repeated call or a fragment assigned
        // earlier by a subclass is reused; showFragment still runs every time.
        if (passwordFragment == null) {
            passwordFragment = PasswordFragment.newInstance(
                getPasswordTitle(),
                getFingerPrintTitle(),
                getDescription(),
                showFingerprint(),
                hideForgottenPassword()
            )
        }
        FragmentHelper.showFragment(
            this, passwordFragment,
            R.id.activity_check_password_password_container, false
        )
    }

    open fun getDescription(): String {
        return getString(R.string.dsp2_personal_default_desc)
    }

    abstract fun hideForgottenPassword(): Boolean

    abstract fun showFingerprint(): Boolean

    @StringRes
    open fun getFingerPrintTitle(): Int {
        return R.string.use_fingerprint
    }

    @StringRes
    open fun getPasswordTitle(): Int {
        return R.string.fill_pwd_title
    }

    abstract fun onPasswordFilled(password: String, encryptedPwd: String, loginType: Int)

    fun resetPassword() {
        // Does nothing if the fragment has not been created yet.
        passwordFragment?.resetViews()
    }

    override fun showNetworkError(throwable: Throwable) {
        super.showNetworkError(throwable)
        resetPassword()
    }

    override fun onFillPwdCompleted(password: String, encryptedPwd: String, loginType: Int) {
        onPasswordFilled(password, encryptedPwd, loginType)
    }
}
