/*
 * Shows an interstitial screen whose activate button passes the card detail, both beneficiary
 * lists and the page position received in its own launching intent on to
 * SavingCardSettingsActivity. newIntent stores those values under fixed extra keys that
 * startSavingCardSettingsActivityForResult reads back, so both must keep the same keys and types.
 * The result returned by the settings screen becomes this activity's result, and the interstitial
 * then closes, so its caller receives the settings outcome directly.
 */
package fr.caldetro.android.customerarea.savingcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardDetailViewModel

class SavingCardInterstitialActivity : BaseActivityNoPresenter() {

    /**
     * The launcher is registered in a property initializer, during construction and before the
     * activity starts, as the result API requires. The callback passes the result code and data on
     * unchanged, then finishes.
     */
    private val settings: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        setResult(it.resultCode, it.data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saving_card_interstitial)
        initToolbar(R.id.toolbar, 2, R.string.card_saving_settings_activity_title)
        ActivityCompat.requireViewById<Button>(this, R.id.activate).setOnClickListener {
            startSavingCardSettingsActivityForResult()
        }
    }

    /**
     * The three parcelable extras must be present in the launching intent, because each !! throws
     * when one is missing. The position falls back to 0 when it is absent.
     */
    private fun startSavingCardSettingsActivityForResult() =
        settings.launch(
            SavingCardSettingsActivity.newIntent(
                context,
                IntentCompat.getParcelableExtra(intent, "cartDetail", CardDetailViewModel::class.java)!!,
                IntentCompat.getParcelableArrayListExtra(intent, "beneficiaries", SavingCardSettingsBeneficiaryModel::class.java)!!,
                IntentCompat.getParcelableArrayListExtra(intent, "availableBeneficiaries", SavingCardSettingsBeneficiaryModel::class.java)!!,
                intent.getIntExtra("extraPagePosition", 0)
            )
        )

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            cardDetailViewModel: CardDetailViewModel,
            beneficiaries: List<SavingCardSettingsBeneficiaryModel>,
            availableBeneficiaries: List<SavingCardSettingsBeneficiaryModel>,
            position: Int,
        ): Intent {
            val intent = Intent(context, SavingCardInterstitialActivity::class.java)
            intent.putExtra("cartDetail", cardDetailViewModel)
            // Each list is copied into an ArrayList, the type that getParcelableArrayListExtra
            // reads back on the launching side.
            intent.putExtra("beneficiaries", ArrayList(beneficiaries))
            intent.putExtra("availableBeneficiaries", ArrayList(availableBeneficiaries))
            intent.putExtra("extraPagePosition", position)
            return intent
        }
    }
}
