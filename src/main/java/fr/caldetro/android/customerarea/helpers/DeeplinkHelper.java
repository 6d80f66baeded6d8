/*
 * Turns link strings and push payloads into Uris, and Uris into Intents for screens of the app.
 * flattenUriAsString reduces a Uri to its scheme and authority, and that string is looked up in a
 * map rebuilt on every call. There is one map for general links and a smaller one for news feed
 * items. Only general links have their query parameters copied into the Intent's extras, through
 * getUriParams. isValidDeeplink and isValidExternalLink let callers separate the custom scheme
 * used by the map keys from http and https links. A push payload is matched to the active profile
 * by hashed id.
 */
package fr.caldetro.android.customerarea.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.activities.banks.AggregDispatchDBActivity;
import fr.caldetro.android.customerarea.activities.checkbookwithdrawal.CheckbookWithdrawalActivity;
import fr.caldetro.android.customerarea.activities.chequebook.ChequeBookActivity;
import fr.caldetro.android.customerarea.activities.commercialoffers.DetailedOfferActivity;
import fr.caldetro.android.customerarea.activities.commercialoffers.FeaturePromotionsActivity;
import fr.caldetro.android.customerarea.activities.commercialoffers.SimplifiedOffersActivity;
import fr.caldetro.android.customerarea.activities.documents.DocumentsHomeActivity;
import fr.caldetro.android.customerarea.activities.documents.DocumentsListActivity;
import fr.caldetro.android.customerarea.activities.immoproject.ImmoProjectActivity;
import fr.caldetro.android.customerarea.activities.newsfeed.NewsFeedActivity;
import fr.caldetro.android.customerarea.activities.securitycheck.SecurityCheckActivity;
import fr.caldetro.android.customerarea.activities.settings.SettingsActivity;
import fr.caldetro.android.customerarea.activities.settings.SettingsSecurityActivity;
import fr.caldetro.android.customerarea.activities.settings.banks.SettingsBanksActivity;
import fr.caldetro.android.customerarea.activities.settings.oneclickbalance.SettingsOneClickActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.activities.synthesis.credit.CreditFlowControllerActivity;
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.BeneficiariesListActivity;
import fr.caldetro.android.customerarea.activities.usefulinfo.LegalActivity;
import fr.caldetro.android.customerarea.activities.usefulinfo.SendOpinionActivity;
import fr.caldetro.android.customerarea.activities.usefulinfo.UsefulNumbersActivity;
import fr.caldetro.android.customerarea.activities.vadd.VaddActivity;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity;
import fr.caldetro.android.customerarea.advisor.ui.MessagesDeeplinkActivity;
import fr.caldetro.android.customerarea.alerting.ui.MyAlertsActivity;
import fr.caldetro.android.customerarea.appointment.ui.AppointmentDeeplinkActivity;
import fr.caldetro.android.customerarea.cards.CardsActivity;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.models.milerix.push.MileRixPushExtra;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.ctcselfcare.ui.CtcSelfCareWebActivity;
import fr.caldetro.android.customerarea.digiconso.ChooserConsoCreditActivity;
import fr.caldetro.android.customerarea.digiconso.DigiconsoAccountViewModel;
import fr.caldetro.android.customerarea.digiconso.IdParcoursEnum;
import fr.caldetro.android.customerarea.eer.GetInTouchActivity;
import fr.caldetro.android.customerarea.forgottencode.QrCodeTutorialActivity;
import fr.caldetro.android.customerarea.mandates.activities.MandatesListingActivity;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;
import fr.caldetro.android.customerarea.opposition.deeplink.OppositionDeeplinkActivity;
import fr.caldetro.android.customerarea.paylib.PaylibOptionsChoiceListActivity;
import fr.caldetro.android.customerarea.promotedapps.ExternalAppLauncherActivity;
import fr.caldetro.android.customerarea.promotedapps.PromotedExternalApps;
import fr.caldetro.android.customerarea.soscards.SOSCardsActivity;
import fr.caldetro.android.customerarea.transfers.activities.TransferHomeActivity;
import fr.caldetro.android.customerarea.transfers.options.activities.RecommendationDeeplinkActivity;
import fr.caldetro.android.customerarea.transfers.options.activities.TransferOptionsChoiceActivity;
import fr.caldetro.android.customerarea.viewmodels.documents.FamilyViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DeeplinkHelper {
    /**
     * Check if user is concerned by App Panel campaign
     *
     * @param pushExtra AppPanel campaign to check
     * @param activeUser the active user
     */
    public static boolean isPushExtraForProfile(@Nullable MileRixPushExtra pushExtra, @Nullable Profile activeUser) {
        // Any of the three being missing gives false rather than an exception.
        if (activeUser == null || pushExtra == null || pushExtra.getData() == null)
            return false;
        // TextUtils.equals treats two nulls as equal, so a payload without a hashed id matches a
        // profile without a hash id.
        return TextUtils.equals(pushExtra.getData().getIdHashed(), activeUser.getHashId());
    }

    /**
     * Build a deeplink from an MileRixPushExtra
     */
    public static Uri buildDeeplink(MileRixPushExtra appPanel) {
        // appPanel itself must not be null. Payload data without a url passes null down, Uri.parse
        // rejects it with an exception, and the three-argument overload catches that and returns
        // null.
        return buildDeeplink(appPanel.getData() != null ? appPanel.getData().getUrl() : null);
    }

    /**
     * Build a deeplink from an url
     */
    public static Uri buildDeeplink(String url) {
        // Same as the overload below with no extra parameters, so it may return null.
        return buildDeeplink(url, null);
    }

    /**
     * Build a deeplink from an url
     * Add a list of params
     */
    public static Uri buildDeeplink(String url, Map<String, String> params) {
        Uri uri;
        try {
            // appendQueryParameter encodes each key and value and adds them after any query
            // already present in url. The added parameters follow the map's iteration order.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            uri = builder.build();
        } catch (Exception e) {
            // Any parse or build failure is logged and turned into null, so every caller of these
            // overloads must handle a null Uri.
            GlobalLogger.log(e);
            uri = null;
        }
        return uri;
    }

    /**
     * Check if the url is a valid deeplink or not
     */
    public static boolean isValidDeeplink(Uri uri) {
        // The scheme comparison is exact and case-sensitive, so an upper-case scheme is refused. A
        // null Uri gives false.
        return uri != null && "lcl".equals(uri.getScheme());
    }

    /**
     * Check if the url is a valid external link or not
     */
    public static boolean isValidExternalLink(Uri uri) {
        // Only http and https pass. The custom deeplink scheme fails here, so no Uri is accepted
        // by both this check and isValidDeeplink.
        return uri != null && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()));
    }

    /**
     * Return a String representation of a deeplink
     * Cut off path, QueryParameter and Fragment
     * See Example:
     * "lcl://host:port/pathSegment/path/subpath?param1&param2#Fragment"
     * Become:
     * "lcl://host:port"
     * For matching in the deeplinks map
     */
    public static String flattenUriAsString(Uri uri) {
        return uri == null ? null : uri.getScheme() + "://" + uri.getAuthority();
    }

    /**
     * Every call builds every Intent again, so extras added to the returned Intent never carry
     * into later calls, but all factory methods run each time. Keys must stay unique, because a
     * second put with the same key replaces the first. Matching is exact string equality with case
     * included, so a mixed-case key such as cityExplorer needs the link's authority in the same
     * case.
     */
    @Nullable
    public static Intent deeplinkUriToIntent(@NonNull Context context, Uri uri) {
        //-- Add deeplink actions here

        Map<String, Intent> deeplinks = new HashMap<>();
        deeplinks.put("lcl://synthese", SynthesisActivity.createIntent(context, false));
        deeplinks.put("lcl://synthese-ctc", CtcSelfCareWebActivity.newIntent(context));
        deeplinks.put("lcl://fil_activite", new Intent(context, NewsFeedActivity.class));
        deeplinks.put("lcl://virement", new Intent(context, TransferHomeActivity.class));
        deeplinks.put("lcl://conseiller", AdvisorActivity.createIntent(context, 1, false));
        deeplinks.put("lcl://appointment", new Intent(context, AppointmentDeeplinkActivity.class));
        deeplinks.put("lcl://messagerie", MessagesDeeplinkActivity.newIntentMessages(context));
        deeplinks.put("lcl://credits", SynthesisActivity.createIntentForTab(context, SynthesisPageType.CREDITS));
        deeplinks.put("lcl://credit_renouvelable", CreditFlowControllerActivity.createIntent(context, 0));
        deeplinks.put("lcl://credit_renouvelable_utilisation", CreditFlowControllerActivity.createIntent(context, 1));
        deeplinks.put("lcl://documents", new Intent(context, DocumentsHomeActivity.class));
        deeplinks.put("lcl://pacifica", ExternalAppLauncherActivity.newIntent(context, PromotedExternalApps.LCL_ASSURANCE));
        deeplinks.put("lcl://bourse", ExternalAppLauncherActivity.newIntent(context, PromotedExternalApps.LCL_BOURSE));
        deeplinks.put("lcl://fiche_light", new Intent(context, SimplifiedOffersActivity.class));
        deeplinks.put("lcl://fiche_detail", new Intent(context, DetailedOfferActivity.class));
        deeplinks.put("lcl://promotion", new Intent(context, FeaturePromotionsActivity.class));
        deeplinks.put("lcl://vadd", new Intent(context, VaddActivity.class));
        deeplinks.put("lcl://beneficiary", BeneficiariesListActivity.createIntent(context));
        deeplinks.put("lcl://detail_carte", CardsActivity.newIntent(context, true));
        deeplinks.put("lcl://aggregation_setting", SettingsBanksActivity.createIntent(context));
        deeplinks.put("lcl://virement_mes_options", PaylibOptionsChoiceListActivity.newIntent(context));
        deeplinks.put("lcl://plafond_vir_pays_autorises", TransferOptionsChoiceActivity.newIntent(context, false, false, true));
        deeplinks.put("lcl://preco_virement", RecommendationDeeplinkActivity.newIntent(context));
        deeplinks.put("lcl://aggreation_dispatch_db2", AggregDispatchDBActivity.createIntent(context));
        deeplinks.put("lcl://connexion_securite", SettingsSecurityActivity.createIntent(context));
        deeplinks.put("lcl://epargne", SynthesisActivity.createIntentForTab(context, SynthesisPageType.SAVINGS));
        deeplinks.put("lcl://parametrage_profil", SettingsActivity.createIntent(context));
        deeplinks.put("lcl://commande_chequier", ChequeBookActivity.createIntent(context));
        deeplinks.put("lcl://espace_projet_immobilier", ImmoProjectActivity.createIntent(context));
        deeplinks.put("lcl://cartes", CardsActivity.newIntent(context));
        deeplinks.put("lcl://cartes_options", CardsActivity.newIntent(context, true, false));
        deeplinks.put("lcl://analyser_appareil", SecurityCheckActivity.newIntent(context));
        deeplinks.put("lcl://donner_avis", SendOpinionActivity.newIntent(context));
        deeplinks.put("lcl://compte_rapide", SettingsOneClickActivity.newIntent(context));
        deeplinks.put("lcl://qr_scancode_1", QrCodeTutorialActivity.newIntent(context));
        deeplinks.put("lcl://numeros_utiles", UsefulNumbersActivity.newIntent(context, false));
        deeplinks.put("lcl://sos_carte", SOSCardsActivity.createIntent(context));
        deeplinks.put("lcl://cityExplorer", CardsActivity.newIntent(context, true, true));
        // The key string is passed again as a flag to the target, as it is for the instant credit
        // subscription key below. Renaming the key means changing both places.
        deeplinks.put("lcl://detail_preco_credit", SynthesisActivity.createIntentForTabWithDeepLinkFlag(context, SynthesisPageType.CREDITS, "lcl://detail_preco_credit"));
        // This target starts with an empty account list.
        deeplinks.put("lcl://digiconso", ChooserConsoCreditActivity.newIntent(context, IdParcoursEnum.NOTIFICATION.getValue(), new ArrayList<DigiconsoAccountViewModel>()));
        deeplinks.put("lcl://prelevements", MandatesListingActivity.newInstance(context));
        deeplinks.put("lcl://assurance", SynthesisActivity.createIntentForTab(context, SynthesisPageType.INSURANCES));
        deeplinks.put("lcl://souscrip_credit_inst", SynthesisActivity.createIntentForTabWithDeepLinkFlag(context, SynthesisPageType.CREDITS, "lcl://souscrip_credit_inst"));
        deeplinks.put("lcl://documents_moyens_paiement", OppositionDeeplinkActivity.newIntent(context));
        deeplinks.put("lcl://gerer_comptes", SettingsBanksActivity.createIntent(context));
        deeplinks.put("lcl://gerer_comptes_lcl", SettingsBanksActivity.createIntent(context, true));
        deeplinks.put("lcl://parcours_eer_mineur", GetInTouchActivity.newIntent(context, true));
        deeplinks.put("lcl://mes_alertes", MyAlertsActivity.newIntent(context));
        deeplinks.put("lcl://infos-legales", LegalActivity.createIntent(context));

        //-- Try to find a matching Deeplink
        if (uri != null) {
            // Path, query and fragment play no part in the lookup, so any path under a known
            // authority opens the same screen.
            Intent intent = deeplinks.get(flattenUriAsString(uri));
            if (intent != null) {
                // Query parameters are added as extras. A parameter with the same name as an extra
                // set by the factory replaces that extra.
                intent.putExtras(getUriParams(uri));
                return intent;
            }
        }
        // A null Uri and an unknown authority both give null.
        return null;
    }

    /**
     * Here you can define all needed internal app news
     *
     * @param context  context to start an activity
     * @param uri      request CMS Newsfeed  item's deeplink
     * @param newsfeed object for retrieving extras datas
     * @return deeplink to display
     */
    @Nullable
    public static Intent deepLinkNewsToIntent(@NonNull Context context, Uri uri, NewsFeedItem newsfeed) {
        //-- Add deeplink actions here
        Map<String, Intent> deeplinks = new HashMap<>();
        // newsfeed must not be null, because its link value is read while the map is being built,
        // before the Uri is checked.
        deeplinks.put("lcl://internal_welcome_message", new Intent(context, SettingsActivity.class));
        deeplinks.put("lcl://internal_send_opinion", new Intent(context, SendOpinionActivity.class));
        deeplinks.put("lcl://internal_balance_one_click_information", new Intent(context, SettingsOneClickActivity.class));
        deeplinks.put("lcl://internal_checkbook_withdrawal_in_agency", new Intent(context, CheckbookWithdrawalActivity.class).putExtra("ENDPOINT_EXTRA", newsfeed.getLinkValue()));
        // This entry calls FamilyViewModel.buildLatestDocuments on every call, whichever link is
        // asked for.
        deeplinks.put("lcl://internal_new_document", DocumentsListActivity.createIntent(context, FamilyViewModel.buildLatestDocuments(context)));
        deeplinks.put("lcl://internal_fingerprint", new Intent(context, SettingsSecurityActivity.class));
        // The same key exists in the general map and opens the same screen through either method.
        deeplinks.put("lcl://documents_moyens_paiement", OppositionDeeplinkActivity.newIntent(context));

        //-- Try to find a matching Deeplink
        if (uri != null) {
            // Query parameters are not copied into extras here; the map's Intent is returned as it
            // is.
            Intent intent = deeplinks.get(flattenUriAsString(uri));
            return intent;
        }
        return null;
    }

    /**
     * Return a bundle with all extras params of the deeplink
     */
    public static Bundle getUriParams(Uri uri) {
        // Each distinct parameter name maps to its first decoded value, stored as a String. A
        // repeated name keeps only its first value, and a name without '=' maps to an empty
        // string. getQueryParameterNames throws for opaque Uris, but deeplinkUriToIntent never
        // passes one, since their flattened form matches no key.
        Bundle result = new Bundle();
        for (String key : uri.getQueryParameterNames()) {
            result.putSerializable(key, uri.getQueryParameter(key));
        }
        return result;
    }
}
