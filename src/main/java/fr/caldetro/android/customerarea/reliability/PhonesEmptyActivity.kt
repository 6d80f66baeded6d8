/*
 * Screen shown when the view model holds no phone numbers, with a toolbar and an OK button. It
 * ignores the back key, so OK is the user's way out. Leaving through OK returns RESULT_OK, and
 * PhonesInformationActivity treats that result as a signal to close itself too.
 */
package fr.caldetro.android.customerarea.reliability

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity

/**
 * [PhonesEmptyActivity]
 */
class PhonesEmptyActivity: BaseActivity<PhonesEmptyPresenter>(), PhonesEmptyContract.View {

	/******************************  Override  *****************************/
	override fun instantiatePresenter(): PhonesEmptyPresenter {
		return PhonesEmptyPresenter()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_reliability_phones_empty)
		initBackground(android.R.id.content)

		initToolbar(R.id.activity_reliability_phones_empty_toolbar, 0,
			R.string.reliability_title
		)

		findViewById<View>(R.id.ok).setOnClickListener { close() }
	}

	/**
	 * Left empty so the user cannot leave without pressing OK.
	 */
	override fun onBackPressed() {
		//not allowed
	}

	override fun close() {
		setResult(Activity.RESULT_OK)
		finish()
	}

	companion object {

		/**
		 * @param context [Context]
		 * @return [Intent]
		 */
		fun newIntent(context: Context, viewModel: PhonesViewModel): Intent {
			val intent = Intent(context, PhonesEmptyActivity::class.java)
			intent.putExtra("view_model", viewModel)
			return intent
		}
	}
}
