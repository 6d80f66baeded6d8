/*
 * Bottom sheet listing help entries: useful numbers, the claim web form, legal notices, FAQ,
 * security scan and device identifier. onCreate injects dependencies and reads an origin tag from
 * the arguments. onViewCreated wires each row to send an analytics action, open its target and
 * then dismiss the sheet. Most analytics actions fire only when the sheet came from the one-click
 * balance origin. They are sent through the hosting BaseActivity's Xiti manager.
 */
package fr.caldetro.android.customerarea.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.securitycheck.SecurityCheckActivity;
import fr.caldetro.android.customerarea.activities.usefulinfo.FAQActivity;
import fr.caldetro.android.customerarea.activities.usefulinfo.LegalActivity;
import fr.caldetro.android.customerarea.activities.usefulinfo.UsefulNumbersActivity;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager;
import fr.caldetro.android.customerarea.helpers.DialogManager;

import javax.inject.Inject;

public class InfosFragment extends BottomSheetDialogFragment {
    @Inject
    public AccessRightManager accessRightManager;

    @Inject
    public CloudCardProvider cloudCardProvider;

    /**
     * Origin tag read from the "InfosFragmentcomeFrom" argument; it may be null, and the
     * launchXiti methods compare it against a fixed origin name.
     */
    public String mComeFrom;

    /**
     * The origin goes into the arguments so it is still there when the system recreates the
     * fragment; a null origin is allowed and simply disables the origin-gated analytics actions.
     */
    public static InfosFragment newInstance(@Nullable final String comeFrom) {
        InfosFragment fragment = new InfosFragment();
        Bundle args = new Bundle();
        args.putString("InfosFragmentcomeFrom", comeFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onViewCreated, because the click handlers and the visibility
        // check read accessRightManager and cloudCardProvider.
        LCLApplication.getAppComponent().inject(this);
        // Arguments are null when the fragment was built with its constructor instead of
        // newInstance; mComeFrom then stays null.
        if (getArguments() != null) {
            mComeFrom = getArguments().getString("InfosFragmentcomeFrom");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_connexion_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Context context = requireContext();

        view.findViewById(R.id.info_help_useful_numbers).setOnClickListener(v -> {
            launchXitiUsefulNumbers();
            startActivity(UsefulNumbersActivity.newIntent(context, false));
            dismiss();
        });
        view.findViewById(R.id.info_help_claim).setOnClickListener(v -> {
            launchXitiClaim();
            CustomTabsIntent authIntent = new CustomTabsIntent.Builder()
                    .setToolbarColor(context.getColor(R.color.simba_dark_blue))
                    .build();
            // The claim row opens a web form in a Custom Tab tinted with the app's dark blue,
            // rather than opening a screen of the app.
            authIntent.launchUrl(context, Uri.parse("https://www.bank.example/reclamation/formulaire?xtor=CS1-603&iframe=1"));
            dismiss();
        });
        view.findViewById(R.id.info_help_legal_mention).setOnClickListener(v -> {
            launchXitiLegalMention();
            startActivity(LegalActivity.createIntent(context, false));
            dismiss();
        });
        view.findViewById(R.id.info_help_faq).setOnClickListener(v -> {
            launchXitiFaq();
            startActivity(FAQActivity.createIntent(context, false));
            dismiss();
        });
        view.findViewById(R.id.info_help_security_scan).setOnClickListener(v -> {
            launchXitiSecScan();
            SecurityCheckActivity.startActivity(context);
            dismiss();
        });
        view.findViewById(R.id.info_help_id_device).setOnClickListener(v -> {
            // The device identifier dialog gets its value from the injected cloudCardProvider and
            // is shown on this fragment's manager just before the sheet dismisses itself.
            new DialogManager().showIdDevice(context, requireFragmentManager(), cloudCardProvider.getUuid());
            dismiss();
        });
        // The security scan row is switched to visible only when the access check passes;
        // otherwise it keeps the visibility the layout gives it.
        if (TalratiaSessionManager.canSecurityScanStart(accessRightManager)) {
            view.findViewById(R.id.info_help_security_scan).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("InfosFragmentcomeFrom", mComeFrom);
    }

    /**
     * Sends its action only when mComeFrom equals "BalanceOneClickFragment"; a null or different
     * origin sends nothing. The next three methods follow the same rule.
     */
    public final void launchXitiUsefulNumbers() {
        if ("BalanceOneClickFragment".equals(mComeFrom)) {
            launchXitiAction("Solde_en_1_Clic::Besoin_Aide::Clic_Numeros_Utiles");
        }
    }

    public final void launchXitiClaim() {
        if ("BalanceOneClickFragment".equals(mComeFrom)) {
            launchXitiAction("Solde_en_1_Clic::Infos_Utiles::Clic_Question_Reclamation");
        }
    }

    public final void launchXitiLegalMention() {
        if ("BalanceOneClickFragment".equals(mComeFrom)) {
            launchXitiAction("Solde_en_1_Clic::Besoin_Aide::Clic_Mentions_Legales");
        }
    }

    public final void launchXitiSecScan() {
        if ("BalanceOneClickFragment".equals(mComeFrom)) {
            launchXitiAction("Solde_en_1_Clic::Infos_Utiles::Clic_Analyser_Tel");
        }
    }

    /**
     * Unlike the other handlers, the FAQ action has no origin check and is sent on every tap.
     */
    public final void launchXitiFaq() {
        launchXitiAction("Connexion::Besoin_Aide::Clic_FAQ");
    }

    public final void launchXitiAction(String xitiAction) {
        getBaseActivity().getXitiManager().sendAction(xitiAction);
    }

    /**
     * The host activity must be a BaseActivity, because the cast is unchecked; launchXitiAction
     * depends on this for its Xiti manager.
     */
    public final BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}
