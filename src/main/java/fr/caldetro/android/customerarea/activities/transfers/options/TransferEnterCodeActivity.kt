/*
 * Collects a modification code typed by the user, sends each edit to TransferEnterCodePresenter
 * for checking, and submits the full code when the validate button is pressed. The presenter
 * answers through the View callbacks. enableContinueButton and updateValidateState follow the live
 * input. showWrongCodeError styles the info text and separator in the error colour,
 * showPopUp3Fails shows a dialog, and onCodeValidate returns to TransferOptionsActivity. codeText
 * mirrors the input field and is the value submitted, so the text watcher set up in initViews must
 * keep it in sync.
 */
package fr.caldetro.android.customerarea.activities.transfers.options

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.listeners.LightTextWatcher
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferEnterCodeContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferEnterCodePresenter
import fr.caldetro.android.customerarea.utils.DialogUtils

import kotlin.jvm.JvmStatic

class TransferEnterCodeActivity : BaseActivity<TransferEnterCodePresenter>(), TransferEnterCodeContract.View {

    /**
     * Last text seen by the watcher, already uppercased by the AllCaps filter. It is empty until
     * the user types and is submitted as is by onValidateCode.
     */
    private var codeText: String = ""
    private lateinit var bValidate: Button
    private lateinit var tvInfos: TextView
    private lateinit var vSeparator: View

    override fun instantiatePresenter(): TransferEnterCodePresenter {
        return TransferEnterCodePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_enter_code)
        initBackground(R.id.activity_enter_code_root_view)
        // The value returned by initToolbar gets a listener that routes clicks through
        // onBackPressed.
        initToolbar(R.id.activity_enter_code_toolbar, 2, R.string.my_transfer_options)
        .setOnClickListener {
            onBackPressed()
        }
        // Must run after setContentView, because initViews looks up the lateinit views that the
        // presenter callbacks use later.
        initViews()
    }

    private fun initViews() {
        tvInfos = findViewById(R.id.activity_enter_code_infos)
        vSeparator = findViewById(R.id.activity_enter_code_separator)
        bValidate = findViewById(R.id.activity_enter_code_next_button)
        val inputName = findViewById<EditText>(R.id.activity_enter_code_name_input)
        setInputFilterForCode(inputName)
        // Each edit stores the new text and asks the presenter to check it, so the button state
        // and info text follow the input as it changes.
        inputName.addTextChangedListener(object : LightTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                codeText = s.toString()
                presenter.validateSecurityCode(s.toString())
            }
        })
        findViewById<ImageView>(R.id.activity_enter_code_clear_name_button).setOnClickListener {
            val editText = findViewById<EditText>(R.id.activity_enter_code_name_input)
            // Clearing fires the text watcher with an empty string, which resets codeText and runs
            // validation again.
            editText.text.clear()
        }
        bValidate.setOnClickListener { onValidateCode() }
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage(this, "Operations::Mes_Options::Modification_En_Attente::Saisie_Code_Modification")
    }

    /**
     * Copies the filters already on the field, such as any length limit from the layout, and
     * appends AllCaps, so setting the new array does not drop them. Typed letters reach the
     * watcher in upper case.
     */
    private fun setInputFilterForCode(codeInputText: EditText) {
        val currentFilters = codeInputText.filters
        val newFilters = arrayListOf<InputFilter>().apply {
            currentFilters.map { this.add(it) }
            this.add(InputFilter.AllCaps())
        }
        codeInputText.filters = newFilters.toTypedArray()
    }

    private fun onValidateCode() {
        xitiManager.sendAction(this, "Operations::Mes_Options::Saisie_Code_Modification::Clic_Valider")
        presenter.validateCode(codeText = codeText)
    }

    companion object {

        /**
         * Extra key whose presence, not its value, makes TransferOptionsActivity show the code
         * confirmation snackbar.
         */
        const val CODE_VALIDATE = "codeValidate"

        fun newIntent(context: Context) = Intent(context, TransferEnterCodeActivity::class.java)

        @JvmStatic
        fun startActivity(context: Context) {
            val intent = newIntent(context)
            context.startActivity(intent)
        }
    }

    /**
     * Both states colour the separator and the info text. WRONG_INPUT shows a fixed message.
     * WRONG_VALIDATE shows the tries left as 3 minus nbEchecs, so 1 failure gives 2 left, picked
     * in the matching plural form. With a null nbEchecs the previous text stays but is still
     * recoloured.
     */
    override fun showWrongCodeError(errorState: TransferEnterCodePresenter.ShowCodeErrorState, nbEchecs: Int?) {
        val color = ContextCompat.getColor(this@TransferEnterCodeActivity, R.color.burnt_sienna)
        vSeparator.setBackgroundColor(color)
        vSeparator.alpha = 1f
        when (errorState) {
            TransferEnterCodePresenter.ShowCodeErrorState.WRONG_INPUT -> {
                tvInfos.text = getString(R.string.transfer_error_wrong_code)

            }
            TransferEnterCodePresenter.ShowCodeErrorState.WRONG_VALIDATE -> {
                nbEchecs?.let {
                    val nbRemain = 3 - nbEchecs
                    tvInfos.text = resources.getQuantityString(R.plurals.transfer_error_wrong_code_with_fail, nbRemain, nbRemain)
                }
            }
            else -> {}
        }
        tvInfos.setTextColor(color)
        tvInfos.alpha = 1f
    }

    override fun updateValidateState(isValid: Boolean) {
        // false is ignored, so any error styling stays until the code is reported valid again. A
        // valid code restores white at half opacity.
        if (isValid) {
            val defaultColor = ContextCompat.getColor(this@TransferEnterCodeActivity, R.color.white)
            vSeparator.setBackgroundColor(defaultColor)
            vSeparator.alpha = .5f
            tvInfos.text = getString(R.string.enter_code_input_name_title)
            tvInfos.setTextColor(defaultColor)
            tvInfos.alpha = .5f
        }
    }

    override fun showPopUp3Fails() {
        xitiManager.sendPage(this, "Operations::Mes_Options::Saisie_Code_Modification::Popin_Saisie_Erronée")
        // Dismissing the dialog returns to TransferOptionsActivity with FLAG_ACTIVITY_CLEAR_TOP,
        // which removes this screen from the stack.
        DialogUtils.showGenericDialogErrorWithIconAndTitle(this,
                getString(R.string.transfer_change_three_fails_title),
                getString(R.string.transfer_change_three_fails_description)) {
            val intent = Intent(this@TransferEnterCodeActivity, TransferOptionsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            this@TransferEnterCodeActivity.startActivity(intent)
        }
    }

    override fun onCodeValidate() {
       val intent = Intent(this@TransferEnterCodeActivity, TransferOptionsActivity::class.java)
        // Clears the activities above an existing TransferOptionsActivity, including this one, and
        // the CODE_VALIDATE extra is then read by its initViews.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(CODE_VALIDATE, true)
        startActivity(intent)
    }

    override fun enableContinueButton(isValid: Boolean) {
        bValidate.isEnabled = isValid
    }
}
