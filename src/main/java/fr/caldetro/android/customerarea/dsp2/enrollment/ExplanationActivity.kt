/*
 * Shows the enrolment explanation screen. A close button ends the activity, and a
 * conditions-of-use button opens the PDF viewer on a document chosen from the current profile's
 * market. A shield animation plays once the layout is set. The presenter holds no logic and is
 * used only to reach the user session.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.airbnb.lottie.LottieAnimationView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.common.PdfActivity
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter

class ExplanationActivity : BaseActivity<EmptyPresenter>() {

    override fun instantiatePresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dsp2_explanation)
        findViewById<View>(R.id.btn_close).setOnClickListener { finish() }
        findViewById<View>(R.id.btn_dsp2_conditions_of_use).setOnClickListener {
            PdfActivity.startActivity(
                this,
                R.string.aggregation_enrolment_cgu,
                getPdfUrl()
            )
        }
        findViewById<LottieAnimationView>(R.id.shield_anim).playAnimation()
    }

    /**
     * Picks the document by market type: ELCL and CLA each have their own, and every other value,
     * null included, gets the third. With no current profile the choice starts at CLI, so it also
     * falls to the third, while a profile with CLA gets the second.
     */
    fun getPdfUrl(): String {
        var marketChoice: MarketTypeEnum? = MarketTypeEnum.CLI
        if (presenter.userSession.currentProfile != null) {
            marketChoice = presenter.userSession.currentProfile!!.marketChoice
        }
        when (marketChoice) {
            MarketTypeEnum.ELCL -> return "https://retail-bank.example/docs/terms-a.pdf"
            MarketTypeEnum.CLA -> return "https://retail-bank.example/docs/terms-b.pdf"
            else -> {}
        }
        return "https://retail-bank.example/docs/terms-c.pdf"
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, ExplanationActivity::class.java)
        }
    }
}
