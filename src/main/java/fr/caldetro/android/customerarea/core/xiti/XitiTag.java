/*
 * Holds the analytics tag strings used across the customer area, grouped into nested classes by
 * screen or feature, each tag being segments joined by "::". Most entries are literal constants,
 * while Mandates and CommercialAnimation build theirs by concatenating shared segment constants,
 * and SynthesisInsurance has two methods that build click tags from an identifier the caller
 * supplies. Nothing here holds state or emits anything: callers read a constant or call a builder
 * and pass the text on. A tag is only as correct as its exact text, so editing a value changes
 * what is recorded for that screen or click.
 */
package fr.caldetro.android.customerarea.core.xiti;

/**
 * Works only as a namespace: every member is a static nested class, and the tags are reached as,
 * for example, XitiTag.Transfers.PAGE_HOME.
 */
public final class XitiTag {
    /**
     * Tags for the statements-and-documents alert in the activity feed; the page and click tags
     * are each written out in full rather than one built from the other, so editing one does not
     * carry over to the other.
     */
    public static final class NewsFeed {
        public static final String PAGE_ALERT_DOCUMENT = "Fil_Activite::Alerte::Releves_et_Documents";
        public static final String CLICK_ALERT_DOCUMENT = "Fil_Activite::Alerte::releves_et_Documents::Clic_Acceder";
    }

    /**
     * Clicks from the More menu; CLICK_DOCUMENT here and QuickAction.CLICK_DOCUMENT have different
     * roots, so the same destination reached from two entry points yields two distinct tags.
     */
    public static final class Menu {
        public static final String CLICK_PIWEB = "Menu::Plus::Clic_Espace_Projet_Immo";
        public static final String CLICK_DOCUMENT = "Menu::Plus::Clic_Releves_et_Documents";
    }

    public static final class QuickAction {
        /**
         * Grouping follows a tag's text, not the class that declares it: this value starts with
         * Menu::Plus:: while the other entries in this class start with Acces_rapide::.
         */
        public static final String CLICK_DIRECT_DEBITS_MANAGEMENT = "Menu::Plus::Clic_Gerer_Prelevements";
        public static final String CLICK_TRANSFER = "Acces_rapide::Clic_Virements";
        public static final String CLICK_IBAN = "Acces_rapide::Clic_IBAN";
        public static final String CLICK_DOCUMENT = "Acces_rapide::Clic_Releves_et_Documents";
        public static final String CLICK_CHEQUE = "Acces_rapide::Clic_Commande_Chequier";
        public static final String CLICK_PLATINUM_SERVICES = "Acces_rapide::Clic_Services_Platinum";
    }

    /**
     * Holds a single click tag whose value shares the Menu::Plus:: root with the Menu constants.
     */
    public static final class VADD {
        public static final String CLICK_VADD_MENU = "Menu::Plus::Clic_Signature_VADD";
    }

    /** MileRix Xiti tags */
    public static final class Generic {
        /**
         * These three values are fragments, not complete tags: the prefix ends with :: and the
         * suffix starts with ::, so a segment placed between them needs no separators of its own.
         * With a segment X, the in-app form is Fil_Activite::Alerte::X and its click is
         * Fil_Activite::Alerte::X::Clic.
         */
        public static final String MILERIX_INAPP_PREFIX = "Fil_Activite::Alerte::";
        /**
         * Same joining rule as the in-app prefix, giving Notifications::Extra_App::X for a segment
         * X.
         */
        public static final String MILERIX_EXTRAAPP_PREFIX = "Notifications::Extra_App::";
        public static final String MILERIX_CLICK_SUFFIX = "::Clic";
    }

    /**
     * Balance transfer
     */
    public static final class Transfers {
        /**
         * Page tags (PAGE_) name a screen and click tags (CLICK_) usually extend that screen's tag
         * with a ::Clic_ segment, so Accueil plus Clic_Nouveau_Virement becomes
         * Operations::Virement::Accueil::Clic_Nouveau_Virement.
         */
        public static final String PAGE_HOME = "Operations::Virement::Accueil";
        public static final String CLICK_TRANSFER_HOME_TRANSFER_OPTIONS = "Operations::Virement::Accueil::Clic_Mes_options de virement";
        public static final String CLICK_TRANSFER_HOME_NEW_TRANSFER = "Operations::Virement::Accueil::Clic_Nouveau_Virement";
        public static final String CLICK_TRANSFER_HOME_MY_SCHEDULEDS = "Operations::Virement::Accueil::Clic_Mes_Virements_Programmes";
        public static final String CLICK_TRANSFER_HOME_MY_BENEFICIARIES = "Operations::Virement::Accueil::Clic_Mes_Beneficiaires";
        public static final String PAGE_SELECT_BENEFICIARY = "Operations::Virement::Choix_Compte_Credit";
        public static final String PAGE_SELECT_ISSUER = "Operations::Virement::Choix_Compte_Debit";
        /**
         * External transfers use the Virement_Externe segment instead of Virement, so their amount
         * page is distinct from PAGE_BALANCE.
         */
        public static final String PAGE_BALANCE_EXTERNAL = "Operations::Virement_Externe::Saisie_Montant";
        public static final String PAGE_BENEFICIARY_NAME = "Operations::Virement_Externe::Nom_Beneficiaire";
        public static final String PAGE_BALANCE = "Operations::Virement::Saisie_Montant";
        public static final String PAGE_COMMENT = "Operations::Virement::Saisie_Motif";
        public static final String PAGE_RECAP = "Operations::Virement::Recap";
        public static final String CLICK_TRANSFER_RECAP_PERMANENT_SWITCH = "Operations::Virement::Recap::Clic_Virement_Permanent";
        public static final String CLICK_TRANSFER_RECAP_PERMANENT_EXECUTION_DAY = "Operations::Virement::Recap::Clic_Validation_Jour_Virement_Permanent";
        /**
         * The entry page and its error page are separate tags, so a failed code entry is recorded
         * as its own page rather than as a repeat of the entry page.
         */
        public static final String PAGE_PUT_PERSONAL_CODE = "Operations::Virement::Saisie_Code_Perso";
        public static final String PAGE_PUT_PERSONAL_CODE_ERROR = "Operations::Virement::Erreur_Saisie_Code_Perso";
        public static final String PAGE_POP_IN_INTERRUPTION = "Operations::Virement::PopIn_Interruption";
        public static final String PAGE_ADD_CONFIRMATION = "Operations::Virement::Confirmation";
        public static final String CLICK_TRANSFER_CONFIRMATION_GO_NEW_TRANSFER = "Operations::Virement::Confirmation::Clic_Faire_Nouveau_Virement";
        /**
         * The value contains an accented character, so the source must be compiled with an
         * encoding that keeps it; otherwise the constant's text changes.
         */
        public static final String CLICK_TRANSFER_CONFIRMATION_GO_SYNTHESIS = "Operations::Virement::Confirmation::Clic_Retour_Synthèse";
        public static final String PAGE_LIST_HOME = "Operations::Virements_Programmes::Accueil";
        /**
         * Unlike its page tag PAGE_LIST_HOME, this value starts at Virements_Programmes without
         * the Operations:: root, so matching on the full page prefix will not find it.
         */
        public static final String CLICK_LIST_NEW_TRANSFER = "Virements_Programmes::Accueil::Clic_Ajouter_Virement_Permanent";
        public static final String PAGE_DETAILS = "Operations::Virements_Programmes::Detail";
        public static final String CLICK_DETAILS_UPDATE = "Operations::Virements_Programmes::Detail::Clic_Modifier";
        public static final String CLICK_DETAILS_DELETE = "Operations::Virements_Programmes::Detail::Clic_Supprimer";
        public static final String PAGE_DETAILS_POP_UP_DELETE = "Operations::Virements_Programmes::PopIn_Suppression";
        /**
         * The two pop-in clicks also start at Virements_Programmes, without the Operations:: root
         * that the pop-in page tag carries.
         */
        public static final String CLICK_POP_IN_DELETE_CONFIRM = "Virements_Programmes::PopIn_Suppression::Clic_Confirmer";
        public static final String CLICK_POP_IN_DELETE_CANCEL = "Virements_Programmes::PopIn_Suppression::Clic_Annuler";
        public static final String PAGE_DETAILS_CONFIRM_DELETE = "Operations::Virements_Programmes::Confirmation_Suppression";
        /**
         * Permanent transfers confirm under their own Virement_Permanent segment, separate from
         * the one-off confirmation tags above.
         */
        public static final String PAGE_ADD_PERMANENT_CONFIRMATION = "Operations::Virement_Permanent::Confirmation";
        public static final String CLICK_PERMANENT_CONFIRMATION_GO_NEW_TRANSFER = "Operations::Virement_Permanent::Confirmation::Clic_Faire_Nouveau_Virement";
        public static final String CLICK_PERMANENT_CONFIRMATION_GO_SYNTHESIS = "Operations::Virement_Permanent::Confirmation::Clic_Retour_Synthèse";
        public static final String PAGE_UPDATE_BALANCE = "Operations::Virements_Programmes::Modification_Montant";
        public static final String PAGE_DETAILS_MODIFICATIONS = "Operations::Virements_Programmes::Recap_Modification";
        public static final String CLICK_DETAILS_VALIDATE = "Operations::Virements_Programmes::Recap_Modification::Clic_Valider_Modification";
        public static final String CLICK_DETAILS_CANCEL = "Operations::Virements_Programmes::Recap_Modification::Clic_Annuler";
        public static final String PAGE_UPDATE_CONFIRMATION = "Operations::Virements_Programmes::Confirmation_Modification";
        /**
         * Holds the same text as PAGE_UPDATE_CONFIRMATION, so the two cannot be told apart by
         * value.
         */
        public static final String CLICK_DETAILS_CONFIRM = "Operations::Virements_Programmes::Confirmation_Modification";
    }

    /**
     * Beneficiaries transfers
     */
    public static final class Beneficiaries {
        /**
         * Page and click tags for the beneficiaries screens, all rooted at
         * Operations::Mes_Beneficiaires.
         */
        public static final String PAGE_HOME = "Operations::Mes_Beneficiaires::Accueil";
        public static final String CLICK_MAKE_TRANSFER = "Operations::Mes_Beneficiaires::Accueil::Clic_Faire_Virement";
        public static final String CLICK_ADD_BENEFICIARY = "Operations::Mes_Beneficiaires::Accueil::Clic_Ajout_Beneficiaire";

        public static final String PAGE_ADD_BENEFICIARY_PUT_IBAN = "Operations::Mes_Beneficiaires::Ajout_Beneficiaire::Page_Saisie";
        public static final String PAGE_ADD_BENEFICIARY_PUT_NAME = "Operations::Mes_Beneficiaires::Ajout_Beneficiaire::Saisie_Nom";

        public static final String PAGE_ADD_BENEFICIARY_PUT_SMS_CODE = "Operations::Mes_Beneficiaires::Ajout_Beneficiaire::Saisie_Code_SMS";

        public static final String PAGE_ADD_BENEFICIARY_ERROR_IBAN = "Operations::Mes_Beneficiaires::Ajout_Beneficiaire::Erreur_IBAN";

        public static final String PAGE_ADD_BENEFICIARY_CHOICE_PHONE_NUMBER = "Operations::Mes_Beneficiaires::Ajout_Beneficiaire::Numero_Tel";

        /**
         * These two clicks join the click to the Numero_Tel segment with an underscore rather than
         * a new :: segment, unlike CLICK_MAKE_TRANSFER and the other home-screen clicks.
         */
        public static final String CLICK_PHONE_NUMBER_VALID = "Operations::Mes_Beneficiaires::Ajout_Beneficiaire::Numero_Tel_Clic_Valider";
        public static final String CLICK_PHONE_NUMBER_INCORRECT = "Operations::Mes_Beneficiaires::Ajout_Beneficiaire::Numero_Tel_Clic_Pas_Bon_Numero";

        public static final String PAGE_ADD_BENEFICIARY_CONFIRMATION = "Operations::Mes_Beneficiaires::Ajout_Beneficiaire::Confirmation";

        public static final String PAGE_DELETE_BENEFICIARY_CONFIRMATION = "Operations::Mes_Beneficiaires::Supprimer_Beneficiaire::Confirmation_Suppression";
        public static final String PAGE_DELETE_BENEFICIARY_POPUP_CONFIRMATION = "Operations::Mes_Beneficiaires::Supprimer_Beneficiaire::PopIn_Confirmation";

        /**
         * The pop-in segment is written Supprimer_Beneficiaire_PopIn_Confirmation, joined with an
         * underscore, whereas the pop-in page tag separates Supprimer_Beneficiaire and
         * PopIn_Confirmation with ::.
         */
        public static final String CLICK_DELETE_BENEFICIARY_POPUP_CONFIRMATION_DELETE = "Operations::Mes_Beneficiaires::Supprimer_Beneficiaire_PopIn_Confirmation::Clic_Supprimer";
        public static final String CLICK_DELETE_BENEFICIARY_POPUP_CONFIRMATION_CANCEL = "Operations::Mes_Beneficiaires::Supprimer_Beneficiaire_PopIn_Confirmation::Clic_Annuler";

        public static final String CLICK_DELETE_BENEFICIARY = "Operations::Mes_Beneficiaires::Accueil::Clic_Supprimer_Beneficiaire";
    }

    /**
     * Mandates.
     */
    public static class Mandates {
        /**
         * Root segment shared by every tag in this class and by CommercialAnimation, so changing
         * it renames all of them.
         */
        public static final String CARD_AND_ACCOUNT = "Synthese_Comptes_et_Cartes";
        /**
         * Concatenations of constant strings are compile-time constants, so Java inlines their
         * final text into calling classes; after an edit here, those callers must be recompiled to
         * see the new value.
         */
        public static final String PAGE_WITHDRAWALS = CARD_AND_ACCOUNT + "::Prelevements";
        public static final String CLICK_WITHDRAWALS = CARD_AND_ACCOUNT + "::Clic_Prelevements";
        /**
         * Built on PAGE_WITHDRAWALS, not on the root, giving
         * Synthese_Comptes_et_Cartes::Prelevements::Clic_Gerer_Prelevements.
         */
        public static final String CLICK_WITHDRAWALS_MANAGE_DIRECT_DEBITS = PAGE_WITHDRAWALS + "::Clic_Gerer_Prelevements";


        /**
         * Page suffix
         */
        public static final String DETAIL_ACCOUNT = "Detail_Compte";
        public static final String MANDATE = "Prelevements";
        public static final String MANAGE_MANDATE = "Gerer_Prelevements";

        /**
         * Gives
         * Synthese_Comptes_et_Cartes::Detail_Compte::Detail_operation::Clic_Gerer_Prelevements,
         * using Detail_operation where the tags below use MANAGE_MANDATE.
         */
        public static final String CLICK_MANAGE_DIRECT_DEBITS = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::Detail_operation::Clic_Gerer_Prelevements";
        /**
         * Every tag from here to the end of the class follows
         * root::Detail_Compte::Gerer_Prelevements::leaf, so this one is
         * Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Mes_Prelevements. Display
         * and click tags differ only in their leaf, click leaves starting with Clic_.
         */
        public static final String DISPLAY_MANDATES_LISTING = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Mes_Prelevements";
        /**
         * The empty listing gets its own leaf, so an empty and a filled listing are recorded as
         * different pages.
         */
        public static final String DISPLAY_MANDATES_LISTING_EMPTY = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Mes_Prelevements_Vide";
        public static final String DISPLAY_MANDATE_DETAIL = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Detail_Prelevements";
        public static final String CLICK_MANDATES_DETAIL_CANCEL = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Clic_Detail_Annuler_Autorisation";
        public static final String DISPLAY_MANDATE_CANCEL = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Annuler_Autorisation";
        public static final String DISPLAY_MANDATE_CANCEL_PASSWORD = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Annuler_Autorisation_Code_Perso";
        public static final String DISPLAY_MANDATE_CONFIRM_CANCEL = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Validation_Annuler_Autorisation";
        public static final String CLICK_MANDATES_DETAIL_CONTEST = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Clic_Detail_Contester";
        public static final String DISPLAY_MANDATE_CONTEST = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Contester";
        public static final String CLICK_MANDATE_CONTEST_OK = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Clic_Contester_Ok";
        public static final String DISPLAY_MANDATE_CONTEST_PASSWORD = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Contester_Code_Perso";
        public static final String DISPLAY_MANDATE_CONFIRM_CONTEST = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Confirmer_Contester";
        public static final String DISPLAY_MANDATE_CONTEST_VALIDATED = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Validation_Contester";
        /**
         * Each error screen has its own leaf, so the kinds of failure are recorded separately
         * rather than under one error page.
         */
        public static final String DISPLAY_MANDATE_ERROR_OOPS = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Erreur_Oups";
        public static final String DISPLAY_MANDATE_ERROR_ONE_OFF = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Erreur_Oneoff";
        public static final String DISPLAY_MANDATE_ERROR_SERVICES = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Erreur_Service_Indisponible";
        public static final String DISPLAY_MANDATE_ERROR_UNAUTHORIZED = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Erreur_Action_Non_Autorise";

        /**
         * Each contest error page is paired with a click tag for the action offered on that page.
         */
        public static final String DISPLAY_MANDATE_CONTEST_ERROR_IN_PROGRESS = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Erreur_Action_En_Cours";
        public static final String CLICK_MANDATE_CONTEST_ERROR_IN_PROGRESS_OK = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Clic_Erreur_Action_Ok";

        public static final String DISPLAY_MANDATE_CONTEST_ERROR_TOO_LATE = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Erreur_Delai_Depasse";
        public static final String CLICK_MANDATE_CONTEST_ERROR_TOO_LATE_CONTACT = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Clic_Erreur_Delai_Contacter_Conseiller";
        public static final String CLICK_MANDATES_EMPTY_KNOW_MORE = CARD_AND_ACCOUNT + "::" + DETAIL_ACCOUNT + "::" + MANAGE_MANDATE + "::" + "Clic_Mes_Prelevements_Vide_En_Savoir_Plus";
    }

    /**
     * Commercial Animation.
     */
    public static final class CommercialAnimation {
        /**
         * Depends on Mandates.CARD_AND_ACCOUNT, so these tags follow any change to that root; this
         * one is Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Carte_DD.
         */
        public static final String DIFFERED_CARD_CLICK_DETAIL = Mandates.CARD_AND_ACCOUNT + "::Accueil_Cartes::Clic_Carte_DD";
        public static final String INSTANT_CARD_CLICK_DETAIL = Mandates.CARD_AND_ACCOUNT + "::Accueil_Cartes::Clic_Carte_DI";
        public static final String ANIMATION_SYNTHESIS_CARDS_CLICK = Mandates.CARD_AND_ACCOUNT + "::Accueil_Cartes::Clic_Animation_Offre";
        /**
         * The empty-universe variant inserts Univers_Vide before the click segment, so the same
         * offer click is recorded separately when the universe is empty.
         */
        public static final String ANIMATION_SYNTHESIS_CARDS_EMPTY_CLICK = Mandates.CARD_AND_ACCOUNT + "::Accueil_Cartes::Univers_Vide::Clic_Animation_Offre";
        public static final String ANIMATION_SYNTHESIS_CREDIT_CLICK = Mandates.CARD_AND_ACCOUNT + "::Accueil_Credits::Clic_Animation_Offre";
        public static final String ANIMATION_SYNTHESIS_CREDIT_EMPTY_CLICK = Mandates.CARD_AND_ACCOUNT + "::Accueil_Credits::Univers_Vide::Clic_Animation_Offre";
        public static final String ANIMATION_SYNTHESIS_SAVING_CLICK = Mandates.CARD_AND_ACCOUNT + "::Accueil_Epargne::Clic_Animation_Offre";
        public static final String ANIMATION_SYNTHESIS_SAVING_EMPTY_CLICK = Mandates.CARD_AND_ACCOUNT + "::Accueil_Epargne::Univers_Vide::Clic_Animation_Offre";
    }

    /**
     * Synthesis Insurance.
     */
    public static class SynthesisInsurance {
        public static final String DISPLAY_INSURANCE_HOME = "Synthese_Assurance::Accueil";

        /**
         * Builds a new string on each call rather than reading a constant. clickId "Auto" gives
         * Synthese_Assurance::Accueil::Assurance_Personnes::Clic_Auto; string concatenation turns
         * a null clickId into the text null and leaves an empty one as a trailing Clic_.
         */
        public static String getClickInsurancePerson(String clickId) {
            // The literal repeats the text of DISPLAY_INSURANCE_HOME instead of referring to it,
            // so editing that constant does not change the tags built here.
            return "Synthese_Assurance::Accueil" + "::Assurance_Personnes::Clic_" + clickId;
        }

        /**
         * Same construction and edge cases as getClickInsurancePerson, under the Assurance_Biens
         * segment instead of Assurance_Personnes.
         */
        public static String getClickInsuranceGoods(String clickId) {
            return "Synthese_Assurance::Accueil" + "::Assurance_Biens::Clic_" + clickId;
        }

        public static final String CLICK_INSURANCE_CONTACT = "Synthese_Assurance::Accueil::Clic_Contacter_Conseiller";
        public static final String CLICK_INSURANCE_ESTIMATE = "Synthese_Assurance::Accueil::Clic_Faire_Devis";

        public static final String DISPLAY_INSURANCE_DETAIL = "Synthese_Assurance::Detail";
    }

    /**
     * Choice Market.
     */
    public static final class ChoiceMarket {
        /**
         * The page tag and its three click tags share the same path up to Saisie_Code_Perso; only
         * the last segment tells the display apart from each market choice.
         */
        public static final String DISPLAY_PAGE = "Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::recuperer_code_perso_choix_du_marche";
        public static final String CLICK_PART = "Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_recuperer_marche_Part";
        public static final String CLICK_PRO_PM = "Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_recuperer_marche_Pro_PM";
        public static final String CLICK_PRO_EI = "Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_recuperer_marche_Pro_EI";
    }

    /**
     * Update Password.
     */
    public static final class UpdatePassword {
        /**
         * One tag per step of the change, so a drop-off can be located by the last step tag
         * recorded; step 2 has a separate error tag for a rejected new code.
         */
        public static final String DISPLAY_STEP_1 = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape1_Saisie_Code_Actuel";
        public static final String DISPLAY_STEP_2 = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape2_Saisie_Nouveau_Code";
        public static final String DISPLAY_STEP_2_ERROR = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape2_Erreur_Nouveau_Code";
        public static final String DISPLAY_STEP_3 = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape3_Saisie_Confirmation_Nouveau_Code";
        /**
         * Despite its name, this leaf is Etape_Fin_Date_Naissance rather than following the EtapeN
         * pattern of the earlier steps.
         */
        public static final String DISPLAY_STEP_4 = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape_Fin_Date_Naissance";
        public static final String DISPLAY_CONFIRM_DRAWER = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::PopUp_Confirmation";
    }

    public static final class Fingerprint {
        /**
         * The three click tags extend the activation home tag with ::Clic_ segments, while the
         * drawer and keypad are separate page tags under Activation_FingerPrint.
         */
        public static final String DISPLAY_ACTIVATION = "Connexion::Activation_FingerPrint::Accueil";
        public static final String DISPLAY_CONFIRM_ACTIVATION = "Connexion::Activation_FingerPrint::Confirmation_Activation";
        public static final String CLICK_MORE_ACTIVATION = "Connexion::Activation_FingerPrint::Accueil::Clic_En_Savoir_Plus";
        public static final String CLICK_POSITIVE_ACTIVATION = "Connexion::Activation_FingerPrint::Accueil::Clic_Activer";
        public static final String CLICK_NEGATIVE_ACTIVATION = "Connexion::Activation_FingerPrint::Accueil::Clic_Non_Merci";
        public static final String DISPLAY_MORE_DRAWER = "Connexion::Activation_FingerPrint::En_Savoir_Plus";
        public static final String DISPLAY_KEYPAD = "Connexion::Activation_FingerPrint::Saisie_Code_PIN";
    }

}
