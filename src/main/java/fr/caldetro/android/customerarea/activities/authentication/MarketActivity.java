/*
 * Lets a new user pick one of three client markets, then opens the new-profile login screen for
 * that market. When no profile is stored yet, onCreate also asks the presenter for pending
 * pre-connection operations. The presenter answers with one of the startPending… callbacks, which
 * hide the progress dialog and launch a validation screen with request code 1. When that screen
 * returns RESULT_OK, the fetch runs again once the view is attached. Back navigation only works
 * when at least one profile already exists.
 */
package fr.caldetro.android.customerarea.activities.authentication;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.soscards.SOSActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.AFPreConnexion;
import fr.caldetro.android.customerarea.dsp2.preconnexion.AFPreConnexionPendingOperationsActivity;
import fr.caldetro.android.customerarea.dsp2.validation.PendingDetailOperationActivity;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.listeners.RunnableListener;
import fr.caldetro.android.customerarea.presentations.contracts.notconnected.SelectMarketContract;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.SelectMarketPresenter;
import fr.caldetro.android.customerarea.views.MarketClientTypeLayout;

import java.util.List;

import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.data.Transaction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MarketActivity extends BaseActivity<SelectMarketPresenter> implements SelectMarketContract.View, MarketClientTypeLayout.OnMarketChoiceClickListener {

    /**
     * Key passed to startOnViewAttached when the pre-connection fetch is queued after an activity
     * result.
     */
    public static final String AF_PRECO_TAG = "af_preco";
    public static final String NEW_USER_PROCESS = "new_user_process";
    public static final String TAG = MarketActivity.class.getSimpleName();

    /**
     * Builds the launch intent; no extras are added.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MarketActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sends the page name on every start, so returning to this screen records it again.
        getXitiManager().sendPage(this, "Connexion::Choix_Marche");
    }

    @Override
    public boolean isConnectedActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window background is made transparent before initBackground paints the layout's own
        // background.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.activity_market);

        initBackground(R.id.activity_market_layout);
        // The toolbar variant depends on whether any profile is already saved.
        initToolbar(R.id.activity_market_toolbar, getPresenter().checkExistProfiles() ? 2 : 0, 0);
        initMarketChoices();
        initClickListeners();

        // Networking
        getAFPreConnexion();
    }

    /**
     * Fetches the pending pre-connection operations when no profile exists yet
     */
    private void getAFPreConnexion() {
        // The progress dialog shown here is hidden by startPendingDetailOperationActivity,
        // startPendingOperationsActivity or showCloudCardError.
        if (!getPresenter().checkExistProfiles()) {
            showProgressDialog();
            getPresenter().getAFPreConnexion();
        }
    }

    @NonNull
    @Override
    protected SelectMarketPresenter instantiatePresenter() {
        return new SelectMarketPresenter();
    }

    private void initMarketChoices() {
        // Each tile is bound to its MarketTypeEnum, and this activity listens to all three, so
        // onMarketChoiceClick learns which market was chosen from the type it receives.
        MarketClientTypeLayout particulier = findViewById(R.id.activity_market_type_part);
        MarketClientTypeLayout professional = findViewById(R.id.activity_market_type_pro);
        MarketClientTypeLayout eLcl = findViewById(R.id.activity_market_type_elcl);
        particulier.compileClientType(MarketTypeEnum.CLI);
        professional.compileClientType(MarketTypeEnum.CLA);
        eLcl.compileClientType(MarketTypeEnum.ELCL);
        particulier.setOnMarketChoiceClickListener(this);
        professional.setOnMarketChoiceClickListener(this);
        eLcl.setOnMarketChoiceClickListener(this);
    }

    private void initClickListeners() {
        findViewById(R.id.activity_market_help).setOnClickListener(view -> new DialogManager().showInfosFragment(getSupportFragmentManager(), TAG));
        TextView cityStoreTextView = findViewById(R.id.activity_market_city_store);
        // The city-store link is shown only when the global CITY_STORE access right is granted;
        // otherwise it is GONE and takes no space.
        boolean hasCityStoreRight = getPresenter().accessRightManager.checkGlobalAccessRight(AccessRight.CITY_STORE).hasAccess();
        if (hasCityStoreRight) {
            cityStoreTextView.setVisibility(View.VISIBLE);
            cityStoreTextView.setOnClickListener(view -> openBrowserWithUrl(getPresenter().getCityStoreUrl()));
        } else {
            cityStoreTextView.setVisibility(View.GONE);
        }
        // Sends the SOS-card action tag before opening SOSActivity.
        findViewById(R.id.activity_market_sos_card).setOnClickListener(view -> {
            getXitiManager().sendAction(getContext(), "Connexion::Besoin_Aide::Clic_SOS_Carte");
            SOSActivity.startActivity(this);
        });
    }

    private void openBrowserWithUrl(String url) {
        // Hands the URL from the presenter to whatever app handles ACTION_VIEW for it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public void onBackPressed() {
        // With no saved profile, back presses are swallowed and the user must choose a market.
        if (getPresenter().checkExistProfiles()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onMarketChoiceClick(View marketView, MarketTypeEnum marketType) {
        // The tag is sent and the choice stored in the profile before navigating, so the next
        // screen starts with the market already recorded.
        sendMarketXitiTag(marketType);
        getPresenter().updateProfileMarketChoice(marketType);
        displayLoginPage(marketView, marketType);
    }

    private void displayLoginPage(View marketView, MarketTypeEnum marketType) {
        // The chosen tile is the shared element; the destination needs a view with the same
        // "market_choice_transition" name for the animation to connect.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, Pair.create(marketView, "market_choice_transition"));
        startActivity(LoginNewProfileActivity.createIntent(this, marketType), options.toBundle());
    }

    private void sendMarketXitiTag(MarketTypeEnum marketType) {
        String tag;
        // Example: CLA maps to the "Clic_Professionnel" tag. Any other type leaves tag null, and
        // nothing is sent.
        switch (marketType) {
            case CLI:
                tag = "Connexion::Creation_Profil::Accueil::Clic_Particulier";
                break;
            case CLA:
                tag = "Connexion::Creation_Profil::Accueil::Clic_Professionnel";
                break;
            case ELCL:
                tag = "Connexion::Creation_Profil::Accueil::Clic_eLCL";
                break;
            default:
                tag = null;
        }
        if (tag != null) {
            getXitiManager().sendAction(this, tag);
        }
    }

    @Override
    public void showCloudCardError(@NotNull CcmidException error, int requestArrayResult, @Nullable RunnableListener cardErrorDisabledAction) {
        // Only ends the loading state begun by getAFPreConnexion; no error is shown here.
        hideProgressDialog();
    }

    @Override
    public void startPendingDetailOperationActivity(@NotNull Transaction transaction, @NotNull String accessMethodName) {
        // Used when a single transaction is pending; the detail screen is opened with false as its
        // last argument.
        hideProgressDialog();

        Intent pendingDetailOperationIntent = PendingDetailOperationActivity.newIntent(
                this,
                transaction,
                accessMethodName,
                false);
        startActivityForResult(pendingDetailOperationIntent, 1);
    }

    @Override
    public void startPendingOperationsActivity(@NonNull List<AFPreConnexion> transactions) {
        // Used when a list of pending operations is returned.
        hideProgressDialog();

        Intent pendingOperationsIntent = AFPreConnexionPendingOperationsActivity.newIntent(
                this,
                transactions);
        startActivityForResult(pendingOperationsIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 covers both pending-operation screens. Only RESULT_OK triggers a new
        // fetch, and any other result leaves the screen as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // fetch the AF preco again once the view is attached
            getPresenter().startOnViewAttached(AF_PRECO_TAG, view -> getAFPreConnexion());
        }
    }
}
