/*
 * Shows the aggregation presentation: a paged slide show with a circle indicator, plus buttons to
 * close, read the terms PDF and activate enrolment. onCreate builds the layout, wires the buttons
 * and sends the tracking tags, with an extra action tag when the launching Intent asks for it.
 * Activation shows a progress dialog and delegates to the presenter. displayBankSearch, from the
 * view contract, tracks the click, opens the bank search and closes this screen.
 */
package fr.caldetro.android.customerarea.activities.banks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.common.PdfActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.adapters.banks.AggregTutorialAdapter;
import fr.caldetro.android.customerarea.listeners.LightPageChangeListener;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationTutorialContract;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregTutorialPresenter;

/*Agrégation : Validation CGU Aggrégation - Activation*/
public class AggregTutorialActivity extends BaseActivity<AggregTutorialPresenter> implements AggregationTutorialContract.View {
    /*------------------------------------------------------------------------------------------- */
    /*                                            INTENTS                                          */
    /*------------------------------------------------------------------------------------------- */
    public static void startActivity(Context context) {
        // No tag extra is set, so onCreate reads false and sends only the page tag.
        context.startActivity(new Intent(context, AggregTutorialActivity.class));
    }

    /**
     * Creation de l'intent pour envoyer les tag Xiti
     *
     * @param context : context
     * @param sendTag : envoi du tag Xiti à l'ouverture
     * @return Intent de la page
     */
    public static Intent createIntent(Context context, Boolean sendTag) {
        Intent intent = new Intent(context, AggregTutorialActivity.class);
        // A Boolean object is stored as a serializable value; a null sendTag reads back as the
        // false default in onCreate.
        intent.putExtra("extraSendTag", sendTag);
        return intent;
    }

    /*------------------------------------------------------------------------------------------- */
    /*                                             CYCLE VIE                                       */
    /*------------------------------------------------------------------------------------------- */

    @Override
    @NonNull
    public AggregTutorialPresenter instantiatePresenter() {
        return new AggregTutorialPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialisation de la vue
        setContentView(R.layout.activity_aggregation_tutorial);
        // initViews looks views up by id, so it must run after setContentView.
        initViews();

        // Si on doit logger le tag
        if (getIntent().getBooleanExtra("extraSendTag", false)) {
            // The action tag is sent only when the launcher asked for it, and it goes before the
            // page tag, which is sent on every creation.
            getXitiManager().sendAction("Agregation::Affichage_Dialogue_Box::Clic_Comment_Ca_Marche");
        }
        // Log XITI
        getXitiManager().sendPage("Agregation::Presentation");
    }


    /*------------------------------------------------------------------------------------------- */
    /*                                            VUES                                             */
    /*------------------------------------------------------------------------------------------- */

    public final void initViews() {
        // Fermeture de la page
        findViewById(R.id.activity_aggreg_tuto_close_btn).setOnClickListener(v -> SynthesisActivity.backToActivity(getContext()));
        // Clic sur bouton CGU
        findViewById(R.id.activity_aggreg_tuto_cgu_button).setOnClickListener(l -> displayCGU());
        //Clic sur bouton d'activation
        findViewById(R.id.activity_aggreg_tuto_activate_button).setOnClickListener(v -> {
            // The progress dialog is shown before the presenter starts activating enrolment.
            showProgressDialog();
            getPresenter().activateEnrolment();
        });
        // Configuration du composant viewPager + Indicator
        final CirclePageIndicator pageIndicator = findViewById(R.id.activity_aggreg_tuto_indicator);
        final ViewPager viewPager = findViewById(R.id.activity_aggreg_tuto_view_pager);
        // The adapter supplies the tutorial slides shown by the pager.
        viewPager.setAdapter(new AggregTutorialAdapter());
        viewPager.addOnPageChangeListener(new LightPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator is bound to the pager again on each page selection, which keeps it
                // in step with the current slide.
                pageIndicator.setViewPager(viewPager);
            }
        });
        // This initial binding lets the indicator show the first page before any swipe.
        pageIndicator.setViewPager(viewPager);
    }


    /*------------------------------------------------------------------------------------------- */
    /*                                     INTERFACE VUE TUTORIEL                                  */
    /*------------------------------------------------------------------------------------------- */

    @Override
    public void displayCGU() {
        getXitiManager().sendAction("Agregation::Clic_CG");
        // The PDF title comes from a string resource and its URL from the presenter.
        PdfActivity.startActivity(this, R.string.aggregation_enrolment_cgu, getPresenter().getPdfUrl());
    }

    @Override
    public void displayBankSearch() {
        getXitiManager().sendAction("Agregation::Clic_Activer");
        AggregAddBanksActivity.startActivity(this);
        // Finishing keeps Back from the bank search from returning to the tutorial.
        finish();
    }


}
