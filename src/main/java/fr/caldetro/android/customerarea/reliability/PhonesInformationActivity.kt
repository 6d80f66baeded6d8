/*
 * Entry screen of the phone-number flow. It reads a PhonesViewModel from the "view_model" extra.
 * Its check button asks the presenter, which opens either the number list or the empty screen and
 * passes the same view model on. When either child screen returns RESULT_OK, this screen also
 * finishes with RESULT_OK, so the whole flow unwinds at once; any other result leaves it open.
 */
package fr.caldetro.android.customerarea.reliability

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity

/**
 * [PhonesInformationActivity]
 */
class PhonesInformationActivity: BaseActivity<PhonesInformationPresenter>(), PhonesInformationContract.View {

	/******************************  Vars  *****************************/

	private lateinit var viewModel: PhonesViewModel

	/******************************  Override  *****************************/
	override fun instantiatePresenter(): PhonesInformationPresenter {
		return PhonesInformationPresenter()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_reliability_phones_information)

		// The extra must be present and be a PhonesViewModel, as newIntent provides; without it
		// this cast throws.
		viewModel = intent.getParcelableExtra<Parcelable>("view_model") as PhonesViewModel

		findViewById<View>(R.id.btn_reliability_phones_cancel).setOnClickListener { close() }
		findViewById<View>(R.id.btn_reliability_phones_check_num).setOnClickListener {
			presenter.checkPhoneNumbers(viewModel)
		}
	}

	override fun close() {
		setResult(Activity.RESULT_OK)
		finish()
	}

	override fun displayEmpty() {
		startActivityForResult(PhonesEmptyActivity.newIntent(this, viewModel), REQUEST_CODE_EMPTY)
	}

	override fun displayList() {
		startActivityForResult(PhonesListActivity.newIntent(this, viewModel), REQUEST_CODE_LIST)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Request codes 0 and 1 tell the two child screens apart from other results; a cancelled
		// list screen, for example, leaves this one visible.
		if ((requestCode == REQUEST_CODE_EMPTY || requestCode == REQUEST_CODE_LIST) && resultCode == Activity.RESULT_OK) {
			close()
		}
	}

	companion object {

		private const val REQUEST_CODE_EMPTY = 0
		private const val REQUEST_CODE_LIST = 1

		/**
		 * @param context 	[Context]
		 * @param viewModel
		 * @return			[Intent]
		 */
		@JvmStatic
		fun newIntent(context: Context, viewModel: PhonesViewModel): Intent {
			val intent = Intent(context, PhonesInformationActivity::class.java)
			intent.putExtra("view_model", viewModel)
			return intent
		}
	}
}
