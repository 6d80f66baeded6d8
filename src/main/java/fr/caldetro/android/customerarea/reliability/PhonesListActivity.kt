/*
 * Shows the numbers of the PhonesViewModel read from the "view_model" extra as a read-only list
 * and offers two ways forward. The modification link opens PhonesModificationActivity. The
 * validate button shows a progress dialog and asks the presenter to post the validation, and on
 * success PhonesValidationActivity opens. Results from these children decide whether this screen
 * finishes and what result it passes back to PhonesInformationActivity.
 */
package fr.caldetro.android.customerarea.reliability

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource

/**
 * [PhonesListActivity]
 */
class PhonesListActivity: BaseActivity<PhonesListPresenter>(), PhonesListContract.View {

	/******************************  Vars  *****************************/

	lateinit var viewModel: PhonesViewModel

	/******************************  Override  *****************************/
	override fun instantiatePresenter(): PhonesListPresenter {
		return PhonesListPresenter()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_reliability_phones_list)
		initBackground(android.R.id.content)

		initToolbar(R.id.reliability_phones_list_title, 2,
			R.string.title_reliability_phone_list
		)

		viewModel = intent.getParcelableExtra<Parcelable>("view_model") as PhonesViewModel

		//setup du recyclerView
		setupPhoneNumbersList()

		findViewById<View>(R.id.tv_reliability_phones_list_how_modify).setOnClickListener { displayHowToModifyNumbers() }
		findViewById<View>(R.id.btn_reliability_phones_list_validate).setOnClickListener {
			// The dialog is shown before the request starts; the presenter hides it in both its
			// success and error callbacks.
			showProgressDialog()
			presenter.validatePhoneNumbers()
		}
	}

	override fun displayHowToModifyNumbers() {
		startActivityForResult(PhonesModificationActivity.newIntent(this, viewModel), REQUEST_CODE_MODIFICATION)
	}

	override fun displayValidationSuccess() {
		startActivityForResult(PhonesValidationActivity.newIntent(this, viewModel), REQUEST_CODE_VALIDATION)
	}

	override fun displayErrorWS(throwable: Throwable) {
		showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT)
	}

	/**
	 * Setup le recyclerview avec la liste
	 */
	private fun setupPhoneNumbersList() {
		//get the recyclerview
		val rv = findViewById<RecyclerView>(R.id.phones_recyclerView)
		rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

		//get the phone numbers list, then provide it to the adapter
		val phones = viewModel.phones
		// Not selectable and with no listener, so rows react to no tap; selectedItem stays -1, so
		// no check mark appears.
		rv.adapter = PhoneNumberAdapter(phones, false, null)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Cancelled results from either child leave this screen open. Any other result from the
		// modification screen is passed back unchanged, while one from the validation screen
		// becomes RESULT_OK, which makes the caller finish too.
		if (resultCode != Activity.RESULT_CANCELED) {
			if (requestCode == REQUEST_CODE_MODIFICATION) {
				setResult(resultCode)
				finish()
			} else if (requestCode == REQUEST_CODE_VALIDATION) {
				setResult(Activity.RESULT_OK)
				finish()
			}
		}
	}

	companion object {

		private const val REQUEST_CODE_MODIFICATION = 1
		private const val REQUEST_CODE_VALIDATION = 2

		/**
		 * @param context [Context]
		 * @return [Intent]
		 */
		fun newIntent(context: Context, viewModel: PhonesViewModel): Intent {
			val intent = Intent(context, PhonesListActivity::class.java)
			intent.putExtra("view_model", viewModel)
			return intent
		}
	}
}
