/*
 * Defines the string constants used as page and click tracking tags, plus six helpers that build
 * document and contract tags at run time. Each tag is a path of segments joined by "::", such as
 * "Avis_client::Accueil". Many constants concatenate an earlier constant with a suffix, so whole
 * groups share a prefix. Some hold %s or %1$s/%2$s placeholders to fill with String.format, and a
 * few start with "::" or "_" so they can be glued onto another path. The helpers share one
 * prefix-building step, formatStringToTag, which normalises a free-text family name with
 * StringUtils before it becomes a segment.
 */
package fr.caldetro.android.customerarea.core.xiti;

import fr.caldetro.android.customerarea.core.common.utils.StringUtils;

/**
 * Every member is public and static. Each constant is a compile-time constant expression, either a
 * literal or a "+" of literals and other such constants. Java therefore copies the value into each
 * class that reads it. After changing a value, the classes that use it must be recompiled too, or
 * they keep the old text. A constant that refers to another by simple name must be declared after
 * it, because Java rejects a forward reference inside a static field initialiser.
 */
public final class XitiConstants {
    /**
     * The aggregation tags from here down to
     * AGGREGATION_MY_LCL_ACCOUNTS_CLICK_MODIFY_PERSONAL_CODE are plain literals with no
     * placeholder, so they can be sent as they are. The first segment, "Agregation", is repeated
     * in each literal rather than taken from the AGGREGATION constant declared further down.
     * Renaming that root means editing every line.
     */
    public static final String AGGREGATION_TUTORIAL = "Agregation::Presentation";
    public static final String AGGREGATION_TUTORIAL_CLICK_ACTIVATE = "Agregation::Clic_Activer";
    public static final String AGGREGATION_TUTORIAL_CLICK_TERMS_AND_CONDITIONS = "Agregation::Clic_CG";
    public static final String AGGREGATION_ADD_BANK = "Agregation::Ajout_Banque";
    public static final String AGGREGATION_ADD_BANK_NO_BANK = "Agregation::Aucune_Banque_Trouvee";
    public static final String AGGREGATION_ADD_BANK_CONNECTION_ERROR = "Agregation::Ajout_Banque::Erreur_Connexion";
    public static final String AGGREGATION_ADD_BANK_CONNECTION_ERROR_OTHER_BANK = "Agregation::Ajout_Banque::Erreur_Connexion_Autre_Banque";
    /**
     * Each deeper segment narrows the screen or action. This value is the credentials page tag
     * (AGGREGATION_ADD_BANK_CREDENTIALS, next line) plus one more "::Clic_..." segment, but it is
     * written out in full. A change to the page tag does not carry over to this click tag.
     */
    public static final String AGGREGATION_ADD_BANK_CREDENTIALS_CLICK_IDS_NOT_FOUND = "Agregation::Ajout_Banque::Saisie_Identifiant_MdP::Clic_Ident_MdP_Non_Trouve";
    public static final String AGGREGATION_ADD_BANK_CREDENTIALS = "Agregation::Ajout_Banque::Saisie_Identifiant_MdP";
    public static final String AGGREGATION_ADD_BANK_ACCOUNTS_CHOICE = "Agregation::Ajout_Banque::Choix_Comptes";
    public static final String AGGREGATION_ADD_BANK_ACCOUNTS_CHOICE_CLICK_DELETE_BANK = "Agregation::Ajout_Banque::Choix_Comptes::Clic_Supprimer_Banque";
    public static final String AGGREGATION_ADD_BANK_BANK_ADDED = "Agregation::Ajout_Banque::Banque_Ajoutee";
    public static final String AGGREGATION_ADD_BANK_FORGOTTEN_IDS = "Agregation::Ajout_Banque::Ident_MdP_Oublie";
    public static final String AGGREGATION_MY_BANKS = "Agregation::Mes_Banques";
    public static final String AGGREGATION_MY_BANKS_ADD_BANK_CLIC = "Agregation::Mes_Banques::Clic_Ajouter_Banque";
    public static final String AGGREGATION_MY_LCL_ACCOUNTS = "Agregation::Mes_Comptes_LCL";
    public static final String AGGREGATION_MY_BANKS_DELETE_BANKS = "Agregation::Mes_Banques::Clic_Supprimer_Banque";
    public static final String AGGREGATION_MY_BANKS_DELETE_POPUP = "Agregation::Mes_Banques::PopUp_Supprimer_Banques";
    public static final String AGGREGATION_MY_BANKS_DELETE_POPUP_CLICK_DELETE = "Agregation::Mes_Banques::PopUp_Supprimer_Banques::Clic_Confirmer";
    public static final String AGGREGATION_MY_BANKS_DELETE_POPUP_CLICK_CANCEL = "Agregation::Mes_Banques::PopUp_Supprimer_Banques::Clic_Annuler";
    public static final String AGGREGATION_MY_LCL_ACCOUNTS_ACCOUNT_SHEET = "Agregation::Mes_Comptes_LCL::Fiche_Compte";
    public static final String AGGREGATION_MY_LCL_ACCOUNTS_CLICK_MODIFY_PERSONAL_CODE = "Agregation::Mes_Comptes_LCL::Clic_Modifier_Code_Perso";
    /**
     * This is a String.format pattern with one %s for the bank segment. It also ends with "::", so
     * anything appended after formatting becomes a new segment. For example, String.format(this,
     * "Banque_A") gives "Agregation::Mes_Comptes_Aggrege::Banque_A::". Formatting with no argument
     * throws MissingFormatArgumentException. A null argument is written as the text "null".
     */
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_BANK_NAME = "Agregation::Mes_Comptes_Aggrege::%s::";
    /**
     * The tags from here through
     * AGGREGATION_MY_AGGREGATED_ACCOUNTS_BANK_NAME_DELETE_POPUP_DELETE_ACCOUNT put %s in the third
     * segment and add a fixed last segment. For example, String.format(this, "Banque_A") gives
     * "Agregation::Mes_Comptes_Aggrege::Banque_A::Liste_Compte". The argument is inserted as is,
     * so a name containing "::" adds extra segments to the tag.
     */
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_BANK_NAME_ACCOUNTS_LIST = "Agregation::Mes_Comptes_Aggrege::%s::Liste_Compte";
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_BANK_NAME_CLICK_ADD_ACCOUNT = "Agregation::Mes_Comptes_Aggrege::%s::Clic_Ajouter_Compte";
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_BANK_NAME_ACCOUNT_SHEET = "Agregation::Mes_Comptes_Aggrege::%s::Fiche_Compte";
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_BANK_NAME_CLICK_CREDENTIAL_UPDATE = "Agregation::Mes_Comptes_Aggrege::%s::Clic_Mettre_a_jour_Identifiant";
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_BANK_NAME_CLICK_DELETE_ACCOUNT = "Agregation::Mes_Comptes_Aggrege::%s::Clic_Supprimer_Compte";
    public static final String AGGREGATION_MY_AGGREGATED_ACCOUNTS_BANK_NAME_DELETE_POPUP_DELETE_BANK = "Agregation::Mes_Comptes_Aggrege::%s::PopUp_Supprimer_Banque";
    public static final String AGGREGATION_MY_AGGREGATED_ACCOUNTS_BANK_NAME_DELETE_POPUP_DELETE_ACCOUNT = "Agregation::Mes_Comptes_Aggrege::%s::PopUp_Suppression_Compte";
    /**
     * This one has no placeholder and ends with "::", so whatever follows it becomes the next
     * segment. The Selection and Confirmation tags on the next two lines are this prefix followed
     * by a last segment, but they are written as separate literals.
     */
    public static final String AGGREGATION_MY_AGGREGATED_ACCOUNTS_ADD_ACCOUNT = "Agregation::Mes_Comptes_Aggrege::Ajouter_Compte::";
    public static final String AGGREGATION_MY_AGGREGATED_ACCOUNTS_ADD_ACCOUNT_SELECTION = "Agregation::Mes_Comptes_Aggrege::Ajouter_Compte::Selection";
    public static final String AGGREGATION_MY_AGGREGATED_ACCOUNTS_ADD_ACCOUNT_CONFIRMATION = "Agregation::Mes_Comptes_Aggrege::Ajouter_Compte::Confirmation";
    /**
     * In these four popup tags, %s is the second segment, right after the root, unlike the
     * "Mes_Comptes_Aggrege" group where it is third. For example, String.format(this, "Banque_A")
     * gives "Agregation::Banque_A::PopUp_Supprimer_Banques::Clic_Supprimer". Callers must fill
     * each group in the position its pattern expects.
     */
    public static final String AGGREGATION_BANK_NAME_DELETE_BANK_POPUP_DELETE_CLICK = "Agregation::%s::PopUp_Supprimer_Banques::Clic_Supprimer";
    public static final String AGGREGATION_BANK_NAME_DELETE_BANK_POPUP_CANCEL_CLICK = "Agregation::%s::PopUp_Supprimer_Banques::Clic_Annuler";
    public static final String AGGREGATION_BANK_NAME_DELETE_ACCOUNT_POPUP_DELETE_CLICK = "Agregation::%s::PopUp_Suppression_Compte::Clic_Supprimer";
    public static final String AGGREGATION_BANK_NAME_DELETE_ACCOUNT_POPUP_CANCEL_CLICK = "Agregation::%s::PopUp_Suppression_Compte::Clic_Annuler";
    /**
     * The credential-update tags from here to
     * AGGREGATION_BANK_NAME_CREDENTIAL_UPDATE_SYNCHRONISATION_ERROR share the pattern
     * "Agregation::%s::Mise_a_jour_Identifiant". This first one ends with "::" and has no last
     * segment of its own. The three after it add Synchronisation, OK or Erreur_Synchro. Each still
     * needs one format argument.
     */
    public static final String AGGREGATION_BANK_NAME_CREDENTIAL_UPDATE = "Agregation::%s::Mise_a_jour_Identifiant::";
    public static final String AGGREGATION_BANK_NAME_CREDENTIAL_UPDATE_SYNCHRONISATION = "Agregation::%s::Mise_a_jour_Identifiant::Synchronisation";
    public static final String AGGREGATION_BANK_NAME_CREDENTIAL_UPDATE_OK = "Agregation::%s::Mise_a_jour_Identifiant::OK";
    public static final String AGGREGATION_BANK_NAME_CREDENTIAL_UPDATE_SYNCHRONISATION_ERROR = "Agregation::%s::Mise_a_jour_Identifiant::Erreur_Synchro";
    /**
     * This has no placeholder and a trailing "::", like
     * AGGREGATION_MY_AGGREGATED_ACCOUNTS_ADD_ACCOUNT. The label-modification tags on the next two
     * lines are this prefix followed by a last segment.
     */
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_ACCOUNT_SHEET = "Agregation::Mes_Comptes_Aggrege::Fiche_Compte::";
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_ACCOUNT_SHEET_LABEL_MODIFICATION = "Agregation::Mes_Comptes_Aggrege::Fiche_Compte::Modification_Libelle";
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_ACCOUNT_SHEET_LABEL_MODIFICATION_ERROR = "Agregation::Mes_Comptes_Aggrege::Fiche_Compte::Modification_Libelle_Erreur";
    /**
     * Unlike AGGREGATION_MY_AGREGATED_ACCOUNTS_BANK_NAME, this pattern ends without "::".
     * Formatting with "Banque_A" gives a complete tag,
     * "Agregation::Mes_Comptes_Aggrege::Banque_A::Mise_a_jour_Identifiant".
     */
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_BANK_NAME_CREDENTIAL_UPDATE = "Agregation::Mes_Comptes_Aggrege::%s::Mise_a_jour_Identifiant";
    public static final String AGGREGATION_BANK_NAME_CREDENTIAL_UPDATE_DISPLAY_POP_UP = "Agregation::%s::Mise_a_jour_Identifiant::Affichage_PopUp";
    /**
     * This holds one %s in the third segment, like the account-list tag. Formatting with
     * "Banque_A" gives "Agregation::Mes_Comptes_Aggrege::Banque_A::Liste_Compte_Vide".
     */
    public static final String AGGREGATION_MY_AGGREGATED_ACCOUNTS_BANK_NAME_EMPTY_LIST = "Agregation::Mes_Comptes_Aggrege::%s::Liste_Compte_Vide";
    /**
     * The dialog tags here and on the next two lines have no placeholder. The parameter-synthesis
     * and "how it works" tags are this value plus one more segment, each written as its own
     * literal.
     */
    public static final String AGGREGATION_DIALOG_BOX= "Agregation::Affichage_Dialogue_Box";
    public static final String AGGREGATION_DIALOG_BOX_PARAM_SYNTHESIS = "Agregation::Affichage_Dialogue_Box::Parametrage_Synthese";
    public static final String AGGREGATION_DIALOG_BOX_CLICK_HOW_IT_WORKS = "Agregation::Affichage_Dialogue_Box::Clic_Comment_Ca_Marche";
    /**
     * This is a fragment that starts with "::", so it can only be appended after a path that has
     * no trailing separator. For example, CONNEXION_DSP2 + CHANGE_APPAREIL gives
     * "Connexion::DSP2::Changer_appareil", and CONNEXION_DSP2_DESENROLEMENT + CHANGE_APPAREIL
     * gives the value of DSP2_DESENROLEMENT_CHANGER_APPAREIL. Appended to a prefix ending in "::",
     * such as AGGREGATION, it gives "Agregation::::Changer_appareil".
     */
    public static final String CHANGE_APPAREIL = "::Changer_appareil";
    /**
     * This value equals TRANSFER_CHOOSE_ACCOUNT + "::Affichage_PopUp_Ajout", but it is a literal,
     * so it does not follow changes to that constant. The OK and cancel tags on the next two lines
     * add "_Clic_OK" and "_Clic_NOK" with an underscore. That extends the same last segment
     * instead of adding a new one.
     */
    public static final String ADD_IBAN_POPUP_ADD_DISPLAY = "Operations::Virement::Choix_Compte_Credit::Affichage_PopUp_Ajout";
    public static final String ADD_IBAN_POPUP_ADD_CLIC_OK = "Operations::Virement::Choix_Compte_Credit::Affichage_PopUp_Ajout_Clic_OK";
    public static final String ADD_IBAN_POPUP_ADD_CLIC_CANCEL = "Operations::Virement::Choix_Compte_Credit::Affichage_PopUp_Ajout_Clic_NOK";

    /**
     * This prefix ends with "::". A suffix appended to it needs no leading separator, e.g.
     * AGGREGATION + "Mes_Banques" gives the value of AGGREGATION_MY_BANKS.
     */
    public static final String AGGREGATION = "Agregation::";

    /**
     * The alerting tags number their steps inside the segment text (Etape01, Etape02, Etape03).
     * The step order in the flow can be read from the values themselves.
     */
    public static final String ALERTING_OPEN_ACCOUNT_LIST_ALERTS = "Alerting::Etape01_listing_comptes::Liste_comptes";
    public static final String ALERTING_DETAIL_ALERT = "Alerting::Etape02_detail_alertes::Liste_alertes";
    /**
     * This prefix ends with "::", so the alert name is appended directly as the last segment.
     */
    public static final String ALERTING_MODIFICATION_ALERTS = "Alerting::Etape03_modification_alertes::";
    /**
     * This is built from ALERTING_DETAIL_ALERT, which is declared on the line above as the
     * forward-reference rule requires. The result is
     * "Alerting::Etape02_detail_alertes::Liste_alertes::Clic_%1$s". For example,
     * String.format(this, "Solde") gives "...::Liste_alertes::Clic_Solde". Because %1$s sits
     * inside the segment after "Clic_", the argument should not start with "::".
     */
    public static final String ALERTING_CLICK_ALERT = ALERTING_DETAIL_ALERT + "::Clic_%1$s";

    /**
     * This is the root of the appointment tags down to APPOINTMENT_ADD_COMMENT. It ends with "::",
     * so each child adds its next segment without a leading separator. Because each child
     * concatenates this constant, changing it renames the whole appointment group at once, as long
     * as the dependent classes are recompiled.
     */
    public static final String APPOINTMENT = "Prendre_RdV::";
    /**
     * The result is "Prendre_RdV::Accueil::", again with a trailing separator. The three home tags
     * below add RdV_Existant, Aucun_RdV or Erreur_Chargement as their last segment. RDV_ACCUEIL
     * further down holds the same path without the trailing "::", as a separate literal.
     */
    public static final String APPOINTMENT_HOME = APPOINTMENT + "Accueil::";
    public static final String APPOINTMENT_HOME_EXIST = APPOINTMENT_HOME + "RdV_Existant";
    public static final String APPOINTMENT_HOME_NONE = APPOINTMENT_HOME + "Aucun_RdV";
    public static final String APPOINTMENT_HOME_ERROR = APPOINTMENT_HOME + "Erreur_Chargement";
    /**
     * The sub-universe name fills %1$s as the second segment. For example, String.format(this,
     * "Epargne") gives "Prendre_RdV::Epargne::Choix_Preference_Disponibilite". The five click tags
     * that follow use the same pattern plus one "::Clic_..." segment, so each needs the same
     * single argument.
     */
    public static final String APPOINTMENT_SUB_UNIVERSE_CHOICE_PREF = APPOINTMENT + "%1$s::Choix_Preference_Disponibilite";
    public static final String APPOINTMENT_SUB_UNIVERSE_CHOICE_PREF_CLICK_OTHER_ADVISOR = APPOINTMENT + "%1$s::Choix_Preference_Disponibilite::Clic_Voir_Disponibilites_Autres_Conseillers";
    public static final String APPOINTMENT_SUB_UNIVERSE_CHOICE_PREF_CLICK_AGENCY = APPOINTMENT + "%1$s::Choix_Preference_Disponibilite::Clic_Par_Agence";
    public static final String APPOINTMENT_SUB_UNIVERSE_CHOICE_PREF_CLICK_VISIO = APPOINTMENT + "%1$s::Choix_Preference_Disponibilite::Clic_Par_Visio";
    public static final String APPOINTMENT_SUB_UNIVERSE_CHOICE_PREF_CLICK_PHONE = APPOINTMENT + "%1$s::Choix_Preference_Disponibilite::Clic_Par_Telephone";
    public static final String APPOINTMENT_SUB_UNIVERSE_CHOICE_PREF_CLICK_CONTACT_ADVISOR = APPOINTMENT + "%1$s::Choix_Preference_Disponibilite::Clic_Contacter_Votre_Conseiller";
    /**
     * Here the universe name is the third segment, after "Selection_Univers". String.format(this,
     * "Epargne") gives "Prendre_RdV::Selection_Univers::Epargne::Choix_Sous_univers".
     */
    public static final String APPOINTMENT_SUB_UNIVERSE_SELECT = APPOINTMENT + "Selection_Univers::%1$s::Choix_Sous_univers";
    /**
     * This pattern takes two positional arguments: %1$s is the universe and %2$s the clicked
     * sub-universe. String.format(this, "Epargne", "Livret") gives
     * "Prendre_RdV::Selection_Univers::Epargne::Clic_Livret". With only one argument,
     * String.format throws MissingFormatArgumentException for %2$s.
     */
    public static final String APPOINTMENT_SUB_UNIVERSE_SELECT_CLICK = APPOINTMENT + "Selection_Univers::%1$s::Clic_%2$s";
    /**
     * The prefix ends with "::" and is the base of APPOINTMENT_UNIVERSE_SELECT_CLICK on the next
     * line. APPOINTMENT_UNIVERSE_SELECT_PAGE holds the same path without the trailing separator,
     * for use as a complete page tag.
     */
    public static final String APPOINTMENT_UNIVERSE_SELECT = APPOINTMENT + "Selection_Univers::";
    /**
     * The result is "Prendre_RdV::Selection_Univers::Clic_%1$s". String.format(this, "Epargne")
     * gives "Prendre_RdV::Selection_Univers::Clic_Epargne".
     */
    public static final String APPOINTMENT_UNIVERSE_SELECT_CLICK = APPOINTMENT_UNIVERSE_SELECT + "Clic_%1$s";
    public static final String APPOINTMENT_UNIVERSE_SELECT_PAGE = APPOINTMENT + "Selection_Univers";
    /**
     * This is the base of every APPOINTMENT_TYPE_* tag, "Prendre_RdV::%1$s::". Each child inherits
     * the placeholder, so each of them needs one format argument, the appointment type. The
     * trailing "::" lets children append a bare segment name, as APPOINTMENT_TYPE_CHOICE_NUMBER
     * does.
     */
    public static final String APPOINTMENT_TYPE = APPOINTMENT + "%1$s::";
    public static final String APPOINTMENT_TYPE_CHOICE_NUMBER = APPOINTMENT_TYPE + "Choix_Numero";
    /**
     * APPOINTMENT_TYPE_CHOICE_NUMBER has no trailing separator, so this suffix brings its own
     * "::". The full pattern is "Prendre_RdV::%1$s::Choix_Numero::Clic_Fermer". Formatting it with
     * "Telephone" gives "Prendre_RdV::Telephone::Choix_Numero::Clic_Fermer".
     */
    public static final String APPOINTMENT_TYPE_CHOICE_NUMBER_CLICK_CLOSE = APPOINTMENT_TYPE_CHOICE_NUMBER + "::Clic_Fermer";
    public static final String APPOINTMENT_TYPE_CHOICE_NUMBER_CLICK_UPDATE_PHONE_NUMBER = APPOINTMENT_TYPE_CHOICE_NUMBER + "::Clic_MAJ_Numeros";
    /**
     * The phone-number popin tag is "Prendre_RdV::%1$s::Popin_MAJ_Numero". Its cancel and call
     * clicks on the next two lines each add one "::Clic_..." segment and keep the same
     * placeholder.
     */
    public static final String APPOINTMENT_TYPE_POPIN_UPDATE_PHONE_NUMBER = APPOINTMENT_TYPE + "Popin_MAJ_Numero";
    public static final String APPOINTMENT_TYPE_POPIN_UPDATE_PHONE_NUMBER_CLICK_CANCEL = APPOINTMENT_TYPE_POPIN_UPDATE_PHONE_NUMBER + "::Clic_Annuler";
    public static final String APPOINTMENT_TYPE_POPIN_UPDATE_PHONE_NUMBER_CLICK_CALL = APPOINTMENT_TYPE_POPIN_UPDATE_PHONE_NUMBER + "::Clic_Appeler";
    /**
     * The in-progress cancellation tag and its click tag (next line) follow the same pattern: one
     * placeholder for the type and a fixed last segment.
     */
    public static final String APPOINTMENT_TYPE_CANCEL_APPOINTMENT_PROGRESS = APPOINTMENT_TYPE + "Annuler_RdV_En_Cours";
    public static final String APPOINTMENT_TYPE_CANCEL_APPOINTMENT_PROGRESS_CLICK_CANCEL = APPOINTMENT_TYPE_CANCEL_APPOINTMENT_PROGRESS + "::Clic_Annuler_RdV";
    /**
     * The type is glued onto "Recap_" inside one segment instead of forming a segment of its own.
     * String.format(this, "Agence") gives "Prendre_RdV::Recap_Agence".
     */
    public static final String APPOINTMENT_RECAP = APPOINTMENT + "Recap_%1$s";
    /**
     * This ends with "_" rather than "::". Appending a type name therefore extends the segment:
     * APPOINTMENT_CONFIRM + "Agence" gives "Prendre_RdV::Confirmation_Agence", the same text as
     * formatting APPOINTMENT_CONFIRM_TYPE with "Agence".
     */
    public static final String APPOINTMENT_CONFIRM = APPOINTMENT + "Confirmation_";
    /**
     * This is built from APPOINTMENT_RECAP, not from APPOINTMENT_CONFIRM. Its value is
     * "Prendre_RdV::Recap_%1$s::Clic_Confirmer_RdV", a click on the recap screen. Formatting it
     * with "Agence" gives "Prendre_RdV::Recap_Agence::Clic_Confirmer_RdV".
     */
    public static final String APPOINTMENT_CONFIRM_CLICK = APPOINTMENT_RECAP + "::Clic_Confirmer_RdV";
    /**
     * This is the confirmation-page pattern, "Prendre_RdV::Confirmation_%1$s". The three click
     * tags below add "::Clic_Ajouter_Agenda", "::Clic_Telecharger_Webex" and "::Clic_Terminer" and
     * keep the placeholder. For example, formatting the calendar tag with "Agence" gives
     * "Prendre_RdV::Confirmation_Agence::Clic_Ajouter_Agenda".
     */
    public static final String APPOINTMENT_CONFIRM_TYPE = APPOINTMENT + "Confirmation_%1$s";
    public static final String APPOINTMENT_CONFIRM_TYPE_CLICK_ADD_CALENDAR = APPOINTMENT_CONFIRM_TYPE + "::Clic_Ajouter_Agenda";
    public static final String APPOINTMENT_CONFIRM_TYPE_CLICK_DOWNLOAD_WEBEX = APPOINTMENT_CONFIRM_TYPE + "::Clic_Telecharger_Webex";
    public static final String APPOINTMENT_CONFIRM_TYPE_CLICK_DONE = APPOINTMENT_CONFIRM_TYPE + "::Clic_Terminer";
    /**
     * The detail-page tag is "Prendre_RdV::%1$s::Detail_RdV_Pris". The click and popin tags below
     * it add one segment each and keep the %1$s placeholder.
     */
    public static final String APPOINTMENT_TYPE_DETAIL = APPOINTMENT_TYPE + "Detail_RdV_Pris";
    public static final String APPOINTMENT_TYPE_DETAIL_CLICK_CANCEL_APPOINTMENT = APPOINTMENT_TYPE_DETAIL + "::Clic_Annuler_RdV";
    public static final String APPOINTMENT_TYPE_DETAIL_CLICK_START_VISIO = APPOINTMENT_TYPE_DETAIL + "::Clic_Demarrer_Visio";
    public static final String APPOINTMENT_TYPE_DETAIL_CLICK_UPDATE_APPOINTMENT = APPOINTMENT_TYPE_DETAIL + "::Clic_Modifier_RdV";
    public static final String APPOINTMENT_TYPE_DETAIL_POPIN_START_VISIO = APPOINTMENT_TYPE_DETAIL + "::Popin_Demarrer_Visio";
    /**
     * Unlike its neighbours, this tag is built from APPOINTMENT directly and has no placeholder.
     * Its value is "Prendre_RdV::Detail_RdV_Pris::Popin_Demarrer_Visio::Clic_Telecharger_Webex".
     * Passing it to String.format with a type argument returns it unchanged, because String.format
     * ignores extra arguments.
     */
    public static final String APPOINTMENT_TYPE_DETAIL_POPIN_CLICK_DOWNLOAD_WEBEX = APPOINTMENT + "Detail_RdV_Pris::Popin_Demarrer_Visio::Clic_Telecharger_Webex";
    /**
     * This is built from APPOINTMENT_TYPE, not APPOINTMENT_TYPE_DETAIL, so the detail segment is
     * absent: "Prendre_RdV::%1$s::Popin_Annuler_RdV_Pris". The confirm-click tag on the next line
     * adds "::Clic_Oui_Annuler_RdV" to it.
     */
    public static final String APPOINTMENT_TYPE_DETAIL_POPIN_CANCEL_APPOINTMENT = APPOINTMENT_TYPE + "Popin_Annuler_RdV_Pris";
    public static final String APPOINTMENT_TYPE_DETAIL_POPIN_CANCEL_APPOINTMENT_CLICK_YES = APPOINTMENT_TYPE_DETAIL_POPIN_CANCEL_APPOINTMENT + "::Clic_Oui_Annuler_RdV";
    /**
     * This has no placeholder and gives "Prendre_RdV::Saisie_Commentaire". RDV_SAISIE_COMMENTAIRE
     * further down holds the same value as a separate literal.
     */
    public static final String APPOINTMENT_ADD_COMMENT = APPOINTMENT + "Saisie_Commentaire";

    /**
     * The card-home tags share the prefix "Synthese_Comptes_et_Cartes::Accueil_Cartes", which
     * SYNTHESIS_CARD holds further down but which is repeated here as literal text.
     * ACCUEIL_CARTES_CLIC_EERM is this value with "_clic" added inside the last segment, not as a
     * new segment.
     */
    public static final String ACCUEIL_CARTES_EERM = "Synthese_Comptes_et_Cartes::Accueil_Cartes::souscrire_compte_pour_mon_enfant";
    public static final String ACCUEIL_CARTES_CLIC_SERVICES_PLATINUM = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Services_Platinum";
    public static final String ACCUEIL_CARTES_CLIC_SERVICES_INFINITE = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Services_Infinite";
    public static final String ACCUEIL_CARTES_CLIC_EERM = "Synthese_Comptes_et_Cartes::Accueil_Cartes::souscrire_compte_pour_mon_enfant_clic";

    /**
     * The RIB tags start with "Comptes_et_Cartes", without the "Synthese_" root the card tags use.
     * ACCOUNT_CARDS_DISPLAY_RIB_SHARE_RIB is the selected-account tag plus "::Clic_Partager_RIB".
     */
    public static final String ACCOUNT_CARDS_DISPLAY_RIB_DISPLAY_ACCOUNT_LIST = "Comptes_et_Cartes::Affichage_RIB::Choix_Comptes";
    public static final String ACCOUNT_CARDS_DISPLAY_RIB_SELECT_ACCOUNT = "Comptes_et_Cartes::Affichage_RIB::RIB_Compte_Selectionne";
    public static final String ACCOUNT_CARDS_DISPLAY_RIB_SHARE_RIB = ACCOUNT_CARDS_DISPLAY_RIB_SELECT_ACCOUNT + "::Clic_Partager_RIB";

    /**
     * The cheque-book order tags are literals under "Operations::Commande_Chequier".
     * DSP2_CHEQUIER_CODE_PERSO further down adds a "::DSP2_code_perso" segment to that same path.
     */
    public static final String CHEQUE_CLICK_VALID = "Operations::Commande_Chequier::Clic_Valider";
    public static final String CHEQUE_COMMAND = "Operations::::Commande_Chequier";
    public static final String CHEQUE_RECAP = "Operations::Commande_Chequier::Recap";
    public static final String CHEQUE_CLICK_CONFIRM = "Operations::Commande_Chequier::Recap::Clic_Confirmer";
    public static final String CHEQUE_POPUP_CONFIRM_COMMAND = "Operations::Commande_Chequier::PopUp_Confirmation_Commande";

    /**
     * This is a single fixed three-segment tag under the activity feed root "Fil_Activite", the
     * root also used by the FIL_ACTIVITE_* and FINGERPRINT_NEWSFEED tags.
     */
    public static final String BANK_WITHDRAWALS_TAG = "Fil_Activite::Prelevements_a_venir::Detail_Prelevements";

    /**
     * The customer-feedback tags have no placeholders. The two click tags go one level deeper than
     * the home tag, into the "Noter_Appli" and "Remarque_Idee" screens.
     */
    public static final String AVIS_CLIENT_ACCEUIL = "Avis_client::Accueil";
    public static final String AVIS_CLIENT_NOTER_APPLI_CLIC_NOTER = "Avis_client::Noter_Appli::Clic_Noter";
    public static final String AVIS_CLIENT_REMARQUE_IDEE_CLIC_ENVOYER = "Avis_client::Remarque_Idee::Clic_Envoyer";

    /**
     * This is the base for the advisor click tags below it. Each one concatenates "::Clic_..." to
     * "Conseiller::Accueil", so renaming this page renames all nine click tags.
     * ADVISOR_ERROR_ADVISOR_PAGE is a literal and is not affected.
     */
    public static final String ADVISOR_HOME = "Conseiller::Accueil";
    public static final String ADVISOR_ERROR_ADVISOR_PAGE = "Conseiller::Erreur_Page_Coordonnees_Conseiller";
    public static final String ADVISOR_SOS_CARD_CLICK = ADVISOR_HOME + "::Clic_SOS_Carte";
    public static final String ADVISOR_CALL_ADVISOR_CLICK = ADVISOR_HOME + "::Clic_Telephone_Appeler_Conseiller";
    public static final String ADVISOR_CALL_AGENCY_CLICK = ADVISOR_HOME + "::Clic_Telephone_Appeler_Agence";
    public static final String ADVISOR_ADD_ADVISOR_IN_CONTACT_CLICK = ADVISOR_HOME + "::Clic_Ajouter_Conseiller_Dans_Contacts_Du_Telephone";
    public static final String ADVISOR_MESSAGING_CLICK = ADVISOR_HOME + "::Clic_Messagerie";
    public static final String ADVISOR_APPOINTMENT_CLICK = ADVISOR_HOME + "::Clic_Rendez_Vous";
    public static final String ADVISOR_SCHEDULE_CLICK = ADVISOR_HOME + "::Clic_Afficher_Horaires_Agence";
    public static final String ADVISOR_COPY_ADDRESS_AGENCY_CLICK = ADVISOR_HOME + "::Clic_Copier_Adresse_Agence";
    public static final String ADVISOR_RECLAMATION_FORM_CLICK = ADVISOR_HOME + "::Clic_Acceder_Formulaire_Reclamation";

    //********************************************************************************************//
    //*********************************** VALUE CONSTANTS ****************************************//
    //********************************************************************************************//
    public static final String CLICK_YES = "::Clic_Oui";
    /**
     * CLICK_YES, CLICK_NO and CLICK_OK are suffix fragments with a leading "::". They give a full
     * tag when appended to a page path without a trailing separator. For example,
     * TRANSFER_OPTIONS_POPIN_QUIT_PAGE + CLICK_NO equals TRANSFER_OPTIONS_POPIN_QUIT_NO_CLICK, and
     * TRANSFER_OPTIONS_CODE_POPIN_ERROR + CLICK_OK equals
     * TRANSFER_OPTIONS_CODE_POPIN_ERROR_OK_CLICK.
     */
    public static final String CLICK_NO = "::Clic_Non";
    public static final String CLICK_OK = "::Clic_OK";


    //********************************************************************************************//
    //*********************************** FEAT XITI CONSTANTS ************************************//
    //********************************************************************************************//

    //--------------------------------------------------------------------------------------------//
    //--------------------------------- Connection screen ----------------------------------------//
    //--------------------------------------------------------------------------------------------//

    //region Connection screen

    public static final String CONNEXION_CHOIX_MARCHE = "Connexion::Choix_Marche";
    /**
     * The login-recovery tags are literals under "Connexion::Recuperer_Identifiant". The three
     * click tags below record which customer type was picked, each as its own last segment.
     */
    public static final String CONNEXION_RECOVER_LOGIN_ID_PAGE = "Connexion::Recuperer_Identifiant";
    public static final String CONNEXION_RECOVER_LOGIN_PRO_EI_CLICKED = "Connexion::Recuperer_Identifiant::Clic_Pro_Entrepreneur_Individuel";
    public static final String CONNEXION_RECOVER_LOGIN_PART_CLICKED = "Connexion::Recuperer_Identifiant::Clic_Particulier";
    public static final String CONNEXION_RECOVER_LOGIN_PRO_PM_CLICKED = "Connexion::Recuperer_Identifiant::Clic_Pro_Personne_Morale";
    /**
     * These constant names join segments without underscores, for example
     * RECUPERER_IDENTIFIANTPOPUP, but the values still separate the segments with "::". Go by the
     * value, not the name, when matching a tag.
     */
    public static final String CONNEXION_RECUPERER_IDENTIFIANTPOPUP_IDENTIFIANTCLIC_ME_CONNECTER = "Connexion::Recuperer_Identifiant::PopUp_Identifiant::Clic_Me_Connecter";
    public static final String CONNEXION_RECUPERER_IDENTIFIANT_AFFICHAGE_POP_UP_AIDE = "Connexion::Recuperer_Identifiant::Affichage_PopUp_Aide";
    public static final String CONNEXION_RECUPERER_IDENTIFIANTPOPUP_AIDECLIC_APPELER_CONSEILLER = "Connexion::Recuperer_Identifiant::PopUp_Aide::Clic_Appeler_Conseiller";
    public static final String CONNEXION_RECUPERER_IDENTIFIANTPOPUP_AIDECLIC_ANNULER = "Connexion::Recuperer_Identifiant::PopUp_Aide::Clic_Annuler";
    public static final String CONNEXION_BESOIN_AIDE_CLIC_FAQ = "Connexion::Besoin_Aide::Clic_FAQ";
    public static final String CONNEXION_BESOIN_AIDE_CLIC_NUMEROS_UTILES = "Connexion::Besoin_Aide::Clic_Numeros_Utiles";
    public static final String CONNEXION_BESOIN_AIDE_CLIC_SOS_CARTE = "Connexion::Besoin_Aide::Clic_SOS_Carte";
    public static final String CONNEXION_INFOS_UTILES_CLIC_QUESTION_RECLAMATION = "Connexion::Infos_Utiles::Clic_Question_Reclamation";
    public static final String CONNEXION_BESOIN_AIDE_CLIC_MENTIONS_LEGALES = "Connexion::Besoin_Aide::Clic_Mentions_Legales";
    /**
     * The profile-creation tags are all under "Connexion::Creation_Profil". The screens
     * (Connectez_Vous, Accueil, PopUp_Memoriser_Identifiant, Selection_Contrat, Affichage_CGU,
     * PopUp_Refus_CGU) form the third segment, and clicks or input steps form a fourth.
     */
    public static final String CONNEXION_CREATION_PROFILCONNECTEZ_VOUS = "Connexion::Creation_Profil::Connectez_Vous";
    public static final String CONNEXION_CREATION_PROFILACCUEILCLIC_PARTICULIER = "Connexion::Creation_Profil::Accueil::Clic_Particulier";
    public static final String CONNEXION_CREATION_PROFILACCUEILCLIC_PROFESSIONNEL = "Connexion::Creation_Profil::Accueil::Clic_Professionnel";
    public static final String CONNEXION_CREATION_PROFILCONNECTEZ_VOUSSAISIE_IDENTIFIANT = "Connexion::Creation_Profil::Connectez_Vous::Saisie_Identifiant";
    public static final String CONNEXION_CREATION_PROFILPOPUP_MEMORISER_IDENTIFIANT = "Connexion::Creation_Profil::PopUp_Memoriser_Identifiant";
    public static final String CONNEXION_CREATION_PROFILPOPUP_MEMORISER_IDENTIFIANTCLIC_MEMORISER = "Connexion::Creation_Profil::PopUp_Memoriser_Identifiant::Clic_Memoriser";
    public static final String CONNEXION_CREATION_PROFILCONNECTEZ_VOUSSAISIE_CODE_PERSO = "Connexion::Creation_Profil::Connectez_Vous::Saisie_Code_Perso";
    public static final String CONNEXION_CREATION_PROFILSELECTION_CONTRAT = "Connexion::Creation_Profil::Selection_Contrat";
    /**
     * The terms-of-use display tag and its accept and refuse clicks (lines below) share the
     * "Affichage_CGU" segment. The refusal popup has its own "PopUp_Refus_CGU" segment and a
     * "Clic_Refus" click.
     */
    public static final String CONNEXION_CREATION_PROFILAFFICHAGE_CGU = "Connexion::Creation_Profil::Affichage_CGU";
    public static final String CONNEXION_CREATION_PROFILPOPUP_REFUS_CGU = "Connexion::Creation_Profil::PopUp_Refus_CGU";
    public static final String CONNEXION_CREATION_PROFILPOPUP_REFUS_CGUCLIC_REFUS = "Connexion::Creation_Profil::PopUp_Refus_CGU::Clic_Refus";
    public static final String CONNEXION_CREATION_PROFILAFFICHAGE_CGUCLIC_JE_REFUSE = "Connexion::Creation_Profil::Affichage_CGU::Clic_Je_Refuse";
    public static final String CONNEXION_CREATION_PROFILAFFICHAGE_CGUCLIC_J_ACCEPTE = "Connexion::Creation_Profil::Affichage_CGU::Clic_J_accepte";


    //--------------------------------------------------------------------------------------------//
    //---------------------------------Conseiller -----------------------------------------------//
    //--------------------------------------------------------------------------------------------//

    public static final String CONSEILLER_COORDONNEES_CONSEILLER = "Conseiller::Coordonnees_Conseiller";
    public static final String CONSEILLER_COORDONNEES_CONSEILLER_CLAIM = "Conseiller::Coordonnees_Conseiller::Clic_Acceder_Formulaire_Reclamation";
    public static final String CONSEILLERCLIC_AJOUT_CONTACT_SIM = "Conseiller::Clic_Ajout_Contact_SIM";
    /**
     * The messaging tags form a three-level path: "Conseiller::Messagerie", then the Accueil or
     * Rediger_Message screen, then a click segment for cancel, send or attach.
     */
    public static final String CONSEILLER_MESSAGERIE_ACCUEIL = "Conseiller::Messagerie::Accueil";
    public static final String CONSEILLER_MESSAGERIE_CLIC_REDIGER_MESSAGE = "Conseiller::Messagerie::Clic_Rediger_Message";
    public static final String CONSEILLER_MESSAGERIE_REDIGER_MESSAGE = "Conseiller::Messagerie::Rediger_Message";
    public static final String CONSEILLER_MESSAGERIE_REDIGER_MESSAGE_CLIC_ANNULER = "Conseiller::Messagerie::Rediger_Message::Clic_Annuler";
    public static final String CONSEILLER_MESSAGERIE_REDIGER_MESSAGE_CLIC_ENVOYER = "Conseiller::Messagerie::Rediger_Message::Clic_Envoyer";
    public static final String CONSEILLER_MESSAGERIE_REDIGER_MESSAGE_CLIC_AJOUTER_PJ = "Conseiller::Messagerie::Rediger_Message::Clic_Ajouter_PJ";
    public static final String CONSEILLER_COORDONNEES_CONSEILLER_CLIC_SOS_CARTE = "Conseiller::Coordonnees_Conseiller:: Clic_SOS_Carte";
    //endregion


    //--------------------------------------------------------------------------------------------//
    //---------------------------------Documents and contracts ----------------------------------//
    //--------------------------------------------------------------------------------------------//

    //region Documents and contracts
    public static final String DOCUMENTS_AND_CONTRACTS = "Releves_Documents_Contrats";
    public static final String DOCUMENTS_AND_CONTRACTS_CONTRACTS = "Releves_Documents_Contrats::Contrats";
    public static final String DOCUMENTS_AND_CONTRACTS_DOCUMENTS_ERROR = "Releves_Documents_Contrats::Releves_Documents::Erreur";
    public static final String DOCUMENTS_AND_CONTRACTS_CONTRACTS_ERROR = "Releves_Documents_Contrats::Contrats::Erreur";
    //endregion


    //********************************************************************************************//
    //************************************** CLICK CONSTANTS *************************************//
    //********************************************************************************************//

    //--------------------------------------------------------------------------------------------//
    //---------------------------------Close account -------------------------------------------//
    //--------------------------------------------------------------------------------------------//

    //region Close account
    public static final String CLOSE_ACCOUNT = "Fermeture_Compte";
    public static final String CLOSE_ACCOUNT_PAGE = "Fermeture_Compte::::Accueil";
    public static final String CLOSE_ACCOUNT_CLIC_RDV = "Fermeture_Compte::Accueil::Clic_Prendre_RDV";
    public static final String CLOSE_ACCOUNT_CLIC_CONTACT = "Fermeture_Compte::Accueil::Clic_Contacter_Conseiller";

    //endregion

    //--------------------------------------------------------------------------------------------//
    //---------------------------------Commercial Animation -------------------------------------//
    //--------------------------------------------------------------------------------------------//

    //region Commercial Animation
    public static final String COMMERCIAL_ANIM_SIMPLIFIED_OFFER = "Animation_Offre::%s::Fiche_Produit";
    public static final String COMMERCIAL_ANIM_SIMPLIFIED_OFFER_DETAILS = "Animation_Offre::%s::Fiche_Produit::Clic_Voir_Detail";
    public static final String COMMERCIAL_ANIM_DETAILED_OFFER = "Animation_Offre::%s::Detail_Offre";
    /**
     * This pattern mixes two positional arguments: %1$s is the offer and %2$s the clicked button.
     * String.format(this, "Offre_A", "Souscrire") gives
     * "Animation_Offre::Offre_A::Detail_Offre::Clic_Souscrire". The single-%s patterns above take
     * the offer as their first argument too, so one argument list fits this whole group.
     */
    public static final String COMMERCIAL_ANIM_DETAILED_OFFER_BUTTON = "Animation_Offre::%1$s::Detail_Offre::Clic_%2$s";


    //--------------------------------------------------------------------------------------------//
    //--------------------------------- Reclamation Voyage ---------------------------------------//
    //--------------------------------------------------------------------------------------------//

    //region Reclamation Voyage
    public static final String CLIC_APPEL_SERVICES_ASSISTANCE = "Clic_Appel_Services_Assistance";
    public static final String CLIC_APPEL_PLAFOND_ATTEINT = "Clic_Appel_Plafond_Atteint";
    public static final String CLIC_APPEL_GARANTIE_NEIGE = "Clic_Appel_Garantie_Neige";
    public static final String CLIC_AIRTRIP_INSURANCE = "Clic_Appel_Suivi_Dossier_Reclamation_Voyage";
    public static final String CLIC_PERSONNAL_ASSISTANT = "Clic_Appel_Assistant_Perso";
    public static final String CLIC_APPEL_PERDUE_VOLEE = "Clic_Appel_Perdue_Volee";
    public static final String CLIC_APPEL_CARTE_FONCTIONNE_PAS = "Clic_Appel_Carte_Fonctionne_Pas";
    public static final String CLIC_ACCESS_LOUNGE_AIRPORT = "Clic_Acces_Salons_Aeroport";
    public static final String CLIC_APPEL_SERVICES_ASSURANCE = "Clic_Appel_Services_Assurance";
    public static final String CLIC_APPEL_GARANTIE_BILLET_SPECTACLE = "Clic_Appel_Garantie_Billet_Spectacle";
    public static final String CLIC_APPEL_GARANTIE_ACHAT = "Clic_Appel_Garantie_Achat";
    public static final String CLIC_APPEL_RECEPTION_ALERTE_FRAUDE = "Clic_Appel_Reception_Alerte_Fraude";
    //endregion

    //--------------------------------------------------------------------------------------------//
    //----------------------------------- Click Menu ---------------------------------------------//
    //--------------------------------------------------------------------------------------------//

    //region Click Menu
    public static final String CLIC_CONTESTER_OPERATION = "Clic_Contester_Operation";
    public static final String CLIC_MES_ALERTES = "Mon_Profil::Alerting::Clic_mes_alertes";
    public static final String CLIC_MES_COMPTES_BANCAIRES = "Mon_Profil::Clic_Mes_comptes_bancaires";
    public static final String CONNECTION_HISTORY_PAGE = "Connexion::Historique_Connexions";
    public static final String DECONNEXION_CLIC_DECONNECTER = "Deconnexion::Clic_Deconnecter";
    //endregion

    //--------------------------------------------------------------------------------------------//
    //------------------------------- CardsActivities ---------------------------------------------//
    //--------------------------------------------------------------------------------------------//

    //region CardsActivities
    //----------City Explorer---------//
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_ACTIVATE_PAGE = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Offre_Inactive";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_CLIC_ACTIVER = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Clic_Activer";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_CLIC_CGU = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Clic_CG_Sortie_Appli";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_POPIN_CONFIRMATION_ACTIVER = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Popin_Confirmation_Activer";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_CLIC_POPIN_ACTIVER_TERMINER = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Clic_Popin_Active_Terminer";
    /**
     * The personal-code entry tags for activation (here) and deactivation
     * (Saisie_Code_Perso_Desactiver, below) differ only in the suffix of the last segment.
     */
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_SAISIE_CODE_ACTIVATION = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Saisie_Code_Perso_Activer";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_DEACTIVATE_PAGE = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Offre_Active";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_CLIC_DESACTIVER = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Clic_Desactiver";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_SAISIE_CODE_DESACTIVATION = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Saisie_Code_Perso_Desactiver";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_ACCUEIL_CLIC_POPIN_CONFIRMATION_DESACTIVATION = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Clic_Popin_Desactive_Terminer";

    /**
     * The appointment click and the confirmation popin tag on the following lines are still
     * children of the CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER prefix. The blank lines around
     * them do not start a new group.
     */
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_ACCUEIL_CLIC_PRENDRE_RDV = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Clic_Prendre_rdv";

    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_ACCUEIL_POPIN_CONFIRMATION_DESACTIVATION = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Popin_Confirmation_Desactiver";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_ACCUEIL_PAS_ELLIGIBLE = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Offre_Pas_Elligible";
    /**
     * This is not built from the prefix above. It is a literal click on the cards home itself:
     * "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_CityExplorer".
     */
    public static final String CITYEXPLORER_SYNTHESE_CARTE_CLIC_VOYAGE_ETRANGER = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_CityExplorer";

    //region CardsActivities
    public static final String CLICK_CARD_DETAIL_CONSULT_RAISE_CEILING_PAGE = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Detail_Plafond";
    public static final String CLICK_CARD_DETAIL_CONSULT_RAISE_CEILING_POPIN_PAGE_CLOSE_POPIN = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Augmenter_Plafond::Clic_Fermer";
    public static final String CLICK_CARD_DETAIL_CONSULT_RAISE_CEILING_INCREASE_ACTION = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Detail_Plafond::Clic_Augmenter_Plafond";
    public static final String CLICK_CARD_DETAIL_CONSULT_RAISE_CEILING_POPIN_PAGE = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Augmenter_Plafond";
    public static final String CLICK_CARD_DETAIL_CONSULT_RAISE_CEILING_ACTION = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Detail_Plafond";

    public static final String CLICK_CARD_DETAIL_CONSULT_RAISE_CEILING_POPIN_VALIDE_ACTION = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Augmenter_Plafond::Clic_Valider";
    public static final String CLICK_CARD_DETAIL_RAISE_CEILING = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Augmenter_Plafond";

    /**
     * The contactless-payment activation click on the next line equals PAGE_NFC_PAYMENT +
     * "::Clic_Activer", and the popup click after it equals POP_UP_VALIDATE_NFC_PAYMENT +
     * "::Clic_C_est_Note". All three are written as separate literals.
     */
    public static final String CLICK_CARD_DETAIL_NFC_PAYMENT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Paiement_Sans_Contact";
    public static final String CLICK_ACTIVATE_NFC_PAYMENT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Activation_Paiement_Sans_Contact::Clic_Activer";
    public static final String CLICK_POP_UP_NFC_PAYMENT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Paiement_Sans_Contact_Valide::Clic_C_est_Note";

    /**
     * The saving-card add and deactivate clicks share the "System_Epargne" segment used by the
     * SAVING_CARD_* page tags further down. They are independent literals.
     */
    public static final String CLICK_SAVING_CARD_ADD = "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Clic_Ajouter";
    public static final String CLICK_SAVING_CARD_DESACTIVATE = "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Clic_Desactive";

    /**
     * The remote-payment activation click equals PAGE_REMOTE_PAYMENT + "::Clic_Activer", written
     * separately.
     */
    public static final String CLICK_CARD_DETAIL_REMOTE_PAYMENT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Paiement_a_Distance";
    public static final String CLICK_ACTIVATE_REMOTE_PAYMENT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Activation_Paiement_a_Distance::Clic_Activer";

    //endregion

    //region Raise Ceiling Page
    public static final String CLICK_VALIDATE_RAISE_CEILING = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Reglage_Plafond::Clic_Valider";
    public static final String CLICK_CLOSE_RAISE_CEILING_PAGE = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Reglage_Plafond::Clic_Fermer";

    //endregion

    //region Saving Card
    public static final String CLICK_SAVING_CARD_VALIDATE_TWO_ACCOUNTS = "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Clic_Valider_Deux_Compte";
    public static final String CLICK_SAVING_CARD_VALIDATE_ONE_ACCOUNT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Clic_Valider_Un_Compte";
    public static final String CLICK_SAVING_CARD_REACTIVATE = "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Clic_Reactive";
    public static final String CLICK_SAVING_CARD_ACTIVATE = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Activer_System_Epargne";
    public static final String CLICK_SAVING_CARD_ROUND_ONE_EURO_UP = "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Clic_Arrondi_Un_Euro_Superieur";
    public static final String CLICK_SAVING_CARD_ROUND_FIVE_EUROS_UP = "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Clic_Arrondi_Cinq_Euro_Superieur";
    public static final String CLICK_SAVING_CARD_CHANGE_SETTINGS = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Parametrer_System_Epargne";

    //endregion


    //-------------------------------------------------------------------------------------------------------//
    //-------------------------------------------- DIGITAL CREDIT ----------------------------------------//
    //-----------------------------------------------------------------------------------------------------//

    //region Digiconso
    public static final String DIGICONSO_SIMULATE_CLICK = "Synthese_Comptes_et_Cartes::Accueil_Credits::Offre_Personnalisee_Pret_Personnel::Clic_Simuler_Demander_Credit";
    public static final String DIGICONSO_CLICK_CREDIT_CONSO = "Synthese_Comptes_et_Cartes::Accueil_Credits::Clic_Credit_Conso";
    public static final String DIGICONSO_CLICK_SIMU_CREDIT = "Synthese_Comptes_et_Cartes::Accueil_Credits::Credit_Conso::Clic_Simuler_Demander_Credit";
    public static final String DIGICONSO_CLICK_REPRENDRE_SIMU_CREDIT = "Synthese_Comptes_et_Cartes::Accueil_Credits::Credit_Conso::Clic_Reprendre_Simulation_Sauvegardee";
    public static final String DIGICONSO_CLICK_SUIVRE_DEMANDE = "Synthese_Comptes_et_Cartes::Accueil_Credits::Credit_Conso::Clic_Suivre_demande";
    /**
     * This belongs to the activity-feed root "Fil_Activite", not the credits synthesis. It sits in
     * this group only by topic.
     */
    public static final String DIGICONSO_CLICK_ACTU = "Fil_Activite::Animation_Offre::Credit_Conso::Clic_Simuler";
    //endregion

    //endregion

    //endregion

    //--------------------------------------------------------------------------------------------//
    //--------------------------------- Internal connection ------------------------------------//
    //--------------------------------------------------------------------------------------------//

    //region Recover login and phone scan
    public static final String CONNEXION_SECU_SCAN_ENTRY = "Connexion::Infos_Utiles::Clic_Analyser_Tel";
    public static final String CONNEXION_RECUPERER_IDENTIFIANT_POP_UP_AIDE_CLICK = "Connexion::Recuperer_Identifiant::Informations_Compte::Clic_Besoin_Aide";
    public static final String CONNEXION_RECUPERER_IDENTIFIANT_AFFICHAGE_POPUP_IDENTIFIANT = "Connexion::Recuperer_Identifiant::Affichage_PopUp_Identifiant";

    //endregion

    //--------------------------------------------------------------------------------------------//
    //--------------------------------- DSP2 ------------------------------------//
    //--------------------------------------------------------------------------------------------//

    //region DSP2
    public static final String CONNEXION_DSP2 = "Connexion::DSP2";
    public static final String CONNEXION_DSP2_ENROLEMENT = CONNEXION_DSP2 + "::Enrolement";
    public static final String CONNEXION_DSP2_DESENROLEMENT = CONNEXION_DSP2 + "::Securite_Desenrolement";
    /**
     * This is a leading-"::" fragment. CONNEXION_DSP2 + DESENROLEMENT_SECURITE gives the value of
     * CONNEXION_DSP2_DESENROLEMENT, the prefix that DSP2_DESENROLEMENT_CLICK_PAS_MAINTENANT and
     * its two siblings spell out as literals.
     */
    public static final String DESENROLEMENT_SECURITE = "::Securite_Desenrolement";
    /**
     * This is a fragment with a leading separator. SYNTHESIS_ACCOUNT_ACCOUNT_DETAIL +
     * DETAIL_OPERATIONS_DETAL gives
     * "Synthese_Comptes_et_Cartes::Detail_Compte::Detail_Operations", the value of
     * SYNTHESIS_ACCOUNT_ACCOUNT_DETAIL_OPERATIONS_DETAL.
     */
    public static final String DETAIL_OPERATIONS_DETAL = "::Detail_Operations";

    //endregion

	/**
	 * Xiti variable names
	 */
	public static final String DSP2	=	"::DSP2";
	public static final String ENROLEMENT	=	"::Enrolement";
	/**
	 * This fragment matches the last segment of several page tags. "Operations" +
	 * ENTER_PERSONAL_CODE equals TRANSFER_OPTIONS_PERSONAL_CODE_PAGE, and the saving-card path
	 * ending in "System_Epargne" plus this fragment equals SAVING_CARD_PERSONAL_CODE_ENTER.
	 */
	public static final String ENTER_PERSONAL_CODE	=	"::Saisie_Code_Perso";



	/**
	 * The "Menu::Plus" click tags here and further down are literals. Each "Clic_..." last segment
	 * names the entry tapped in that menu.
	 */
	public static final String MENUPLUSCLICL_SINISTRE = "Menu::Plus::Clic_Sinistre";
	public static final String MENUCLIC_PROFIL = "Menu::Clic_Profil"; //on menu

	public static final String MENUPLUSCLIC_BOURSE = "Menu::Plus::Clic_Bourse";
    public static final String MENUPLUSCLIC_CHEQUE = "Menu::Plus::Clic_Cheque";
    public static final String MENUPLUSCLIC_AFFICHER_RIB = "Menu::Plus::Clic_Afficher_RIB";
    public static final String MENUPLUSCLIC_CHANGER_CODE_PERSO = "Menu::Plus::Clic_Changer_Code_Perso";
    public static final String MENUPLUSCLIC_CLOSE_ACCOUNT = "Menu::Plus::Clic_Fermeture_Compte";
    public static final String MENUPLUSCLIC_DONNER_AVIS = "Menu::Plus::Clic_Donner_Avis";



	/*
	 * DSP2 AUTHENTIFICATION FORTE
	 */
	public static final String DSP2_CLICK_CHANGER_APPAREIL									= "Connexion::DSP2::Changer_appareil::Clic_Changer_appareil";
	public static final String DSP2_CLICK_CONSERVER_APPAREIL								= "Connexion::DSP2::Changer_appareil::Clic_Conserver";
	public static final String DSP2_CHANGER_APPAREIL										= "Connexion::DSP2::Changer_appareil::Changer_appareil";
	public static final String DSP2_ENROLEMENT_DECONNEXION_CLICK                        	= "Connexion::DSP2::Enrolement::Clic_Deconnexion_Confirmer";
	public static final String DSP2_ENROLEMENT_ERREUR_CLICK_CALL                        	= "Connexion::DSP2::Enrolement::Clic_Erreur_Aucun_tel_Appel";
	public static final String DSP2_ENROLEMENT_ERREUR_NO_PHONE								= "Connexion::DSP2::Enrolement::Erreur_Aucun_Tel";
	public static final String DSP2_ENROLEMENT_NOTIFICATION									= "Connexion::DSP2::Enrolement::Notification";
	public static final String DSP2_ENROLEMENT_EN_SAVOIR_PLUS								= "Connexion::DSP2::Enrolement::En_Savoir_Plus";
	/**
	 * The enrolment click tags carry the step inside the segment text ("Clic_Etape1_Confirmer",
	 * "Clic_Etape4_Valider"). Steps 1 through 7 can be followed in order through the values below.
	 */
	public static final String DSP2_ENROLEMENT_1_CLICK_CONFIRMER							= "Connexion::DSP2::Enrolement::Clic_Etape1_Confirmer";
	/**
	 * This and the next value differ only in "Etape1.1" versus "Etape1". A dot inside the segment
	 * is ordinary text; the only separator in these tags is "::".
	 */
	public static final String DSP2_ENROLEMENT_1_1_CLICK_EN_SAVOIR_PLUS						= "Connexion::DSP2::Enrolement::Clic_Etape1.1_En_Savoir_Plus";
	public static final String DSP2_ENROLEMENT_1_2_CLICK_EN_SAVOIR_PLUS						= "Connexion::DSP2::Enrolement::Clic_Etape1_En_Savoir_Plus";
	public static final String DSP2_ENROLEMENT_CLICK_CG_EN_SAVOIR_PLUS						= "Connexion::DSP2::Enrolement::Clic_En_Savoir_Plus_CG";
	public static final String DSP2_ENROLEMENT_1_ENREGISTRE_APPAREIL_CONFIANCE				= "Connexion::DSP2::Enrolement::Etape1_Enregistrer_appareil_confiance";
	public static final String DSP2_ENROLEMENT_1_1_CLICK_PAS_MAINTENANT 					= "Connexion::DSP2::Enrolement::Clic_Etape1.1_Pas_Maintenant";
	public static final String DSP2_ENROLEMENT_2_APPAREIL_CONFIANCE							= "Connexion::DSP2::Enrolement::Etape2_nom_appareil_confiance";
	public static final String DSP2_ENROLEMENT_2_CLIC_CONTINUER								= "Connexion::DSP2::Enrolement::Clic_Etape2_Continuer";
	public static final String DSP2_ENROLEMENT_3_SELECTION_NUM_TEL 							= "Connexion::DSP2::Enrolement::Etape3_selectionner_num_tel";
	public static final String DSP2_ENROLEMENT_3_CLIC_VALIDER 								= "Connexion::DSP2::Enrolement::Clic_Etape3_Valider";
	public static final String DSP2_ENROLEMENT_3_CLICK_AUTRE_TEL							= "Connexion::DSP2::Enrolement::Clic_Etape3_pas_bon_numero";
	public static final String DSP2_ENROLEMENT_4_SAISIR_CODE								= "Connexion::DSP2::Enrolement::Etape4_saisir_code_activation";
	public static final String DSP2_ENROLEMENT_4_CLIC_AUTRE_APPAREIL						= "Connexion::DSP2::Enrolement::Clic_Etape4_Autre_Appareil";
	public static final String DSP2_ENROLEMENT_4_CLIC_VALIDER								= "Connexion::DSP2::Enrolement::Clic_Etape4_Valider";
	public static final String DSP2_ENROLEMENT_4_CLIC_CET_APPAREIL							= "Connexion::DSP2::Enrolement::Clic_Etape4_Cet_Appareil";
	public static final String DSP2_ENROLEMENT_4_CLICK_RENVOYER_CODE						= "Connexion::DSP2::Enrolement::Clic_Etape4_me_renvoyer_un_code";
	public static final String DSP2_ENROLEMENT_5_SAISIR_CODE								= "Connexion::DSP2::Enrolement::Etape5_saisir_code_perso";
	public static final String DSP2_ENROLEMENT_5_CLIC_RENVOYER_CODE							= "Connexion::DSP2::Enrolement::Clic_Etape5_Me_renvoyer_un_code";
	/**
	 * The "other device" variants of step 5 cover scanning and generating a QR code. The
	 * info-received variants further down distinguish this device from another device in the
	 * segment text.
	 */
	public static final String DSP2_ENROLEMENT_5_AUTRE_APPAREIL_1_SCANNER_QR_CODE			= "Connexion::DSP2::Enrolement::Etape5_Autre_Appareil_1_Scanner_QR_Code";
	public static final String DSP2_ENROLEMENT_5_AUTRE_APPAREIL_2_GENERER_QR_CODE			= "Connexion::DSP2::Enrolement::Etape5_Autre_Appareil_2_Generer_QR_Code";
	public static final String DSP2_ENROLEMENT_5_CLIC_AUTRE_APPAREIL_SCANNER_QR_CODE		= "Connexion::DSP2::Enrolement::Clic_Etape5_Autre_Appareil_Scanner_QR_Code";
	public static final String DSP2_ENROLEMENT_5_CLIC_AUTRE_APPAREIL_TERMINER				= "Connexion::DSP2::Enrolement::Clic_Etape5_Autre_Appareil_02_Terminer";
	public static final String DSP2_ENROLEMENT_5_APPAREIL_INFO_RECU							= "Connexion::DSP2::Enrolement::Etape5_Cet_Appareil_info_code_perso_recu_sms";
	public static final String DSP2_ENROLEMENT_5_AUTRE_APPAREIL_INFO_RECU					= "Connexion::DSP2::Enrolement::Etape5_Autre_Appareil_info_code_perso_recu_sms";
	public static final String DSP2_ENROLEMENT_6_CLE_VALIDEE								= "Connexion::DSP2::Enrolement::Etape6_Cle_validee";
	public static final String DSP2_ENROLEMENT_6_CONTINUER									= "Connexion::DSP2::Enrolement::Clic_Etape6_Continuer";
	public static final String DSP2_ENROLEMENT_7_FELICITATION								= "Connexion::DSP2::Enrolement::Etape7_Felicitations";
	public static final String DSP2_ENROLEMENT_7_CLICK_ACTIVE_NOTIFICATION					= "Connexion::DSP2::Enrolement::Clic_Etape7_activer_notification";
	public static final String DSP2_ENROLEMENT_7_CLICK_ACTIVE_PLUS_TARD_NOTIFICATION		= "Connexion::DSP2::Enrolement::Clic_Etape7_plus_tard";
	public static final String DSP2_ENROLEMENT_7_CLIC_ACCEDER_COMPTES						= "Connexion::DSP2::Enrolement::Clic_Etape7_Acceder_comptes";
	public static final String DSP2_DESENROLEMENT_CLICK_PAS_MAINTENANT						= "Connexion::DSP2::Securite_Desenrolement::Clic_Pas_Maintenant";
	public static final String DSP2_DESENROLEMENT_CHANGER_APPAREIL							= "Connexion::DSP2::Securite_Desenrolement::Changer_appareil";
	public static final String DSP2_DESENROLEMENT_CLICK_DESACTIVER							= "Connexion::DSP2::Securite_Desenrolement::Clic_Desactiver";
	/**
	 * These error tags use the root "Operations::DSP2" rather than "Connexion::DSP2". Errors shown
	 * during an operation are grouped apart from those shown at login.
	 */
	public static final String DSP2_ERROR_DEVICE_UNKNOWN									= "Operations::DSP2::Erreur_Appareil_Confiance_Non_Reconnu";
	public static final String DSP2_ERROR_INCIDENT											= "Operations::DSP2::Erreur_Incident";
	public static final String DSP2_ERROR_UNAVAILABLE										= "Operations::DSP2::Erreur_Service_Indisponible";
	/**
	 * This is a single authentication-confirmation tag under
	 * "Connexion::DSP2::Authentification_demandee".
	 */
	public static final String DSP2_CONFIRMATION_CONNEXION_90								= "Connexion::DSP2::Authentification_demandee::Confirmation_connexion_90";
	/**
	 * The personal-code tags for beneficiary, cheque book, SEPA and non-SEPA transfers add
	 * "DSP2_code_perso" as the last segment of each operation's own path. For example, the SEPA
	 * one starts with the value of TRANSFER_INSIDE_SEPA.
	 */
	public static final String DSP2_AJOUT_BENEFICIAIRE_CODE_PERSO							= "Operations::Mes_Beneficiaires::Ajout_Beneficiaire::DSP2_code_perso";
	public static final String DSP2_CHEQUIER_CODE_PERSO										= "Operations::Commande_Chequier::DSP2_code_perso";
	public static final String DSP2_VIREMENT_SEPA_CODE_PERSO								= "Operations::Virement_SEPA::DSP2_code_perso";
	public static final String DSP2_VIREMENT_HORS_SEPA_CODE_PERSO							= "Operations::Virement_Etranger_hors_SEPA::DSP2_code_perso";
	public static final String DSP2_AF_CLICK_OPERATION_ATTENTE								= "Mon_Profil::Clic_Operations_en_attente";
	public static final String DSP2_AF_OPERATION_ATTENTE									= "Mon_Profil::operations_en_attente::Accueil";
	/**
	 * This pattern takes the pending operation's name as %1$s. It is the base of the code-entry,
	 * refuse, validate and congratulation tags below, which keep the placeholder.
	 * String.format(DSP2_AF_SAISIE_CODE_PERSO, "Virement") gives
	 * "Mon_Profil::operations_en_attente::Virement::DSP2_code_perso".
	 */
	public static final String DSP2_AF_NOM_OPERATION_ATTENTE								= "Mon_Profil::operations_en_attente::%1$s";
	public static final String DSP2_AF_SAISIE_CODE_PERSO									= DSP2_AF_NOM_OPERATION_ATTENTE + "::DSP2_code_perso";
	/**
	 * This is the empty-list tag for the pending operations screen and has no placeholder. It
	 * shares the "Mon_Profil::operations_en_attente" prefix, which "Mon_Profil" +
	 * OPERATION_EN_ATTENTE also gives.
	 */
	public static final String DSP2_AF_AUCUNE_OPERATION_ATTENTE								= "Mon_Profil::operations_en_attente::Univers_Vide";
	public static final String DSP2_AF_CLICK_REFUSER_OPERATION_ATTENTE						= DSP2_AF_NOM_OPERATION_ATTENTE + "::Clic_refuser_operation";
	public static final String DSP2_AF_CLICK_VALIDER_OPERATION_ATTENTE						= DSP2_AF_NOM_OPERATION_ATTENTE + "::Clic_valider_operation";
	public static final String DSP2_AF_FELICITATION											= DSP2_AF_NOM_OPERATION_ATTENTE + "::Felicitation";


	/**
	 * FINGERPRINT
	 */

	public static final String FINGERPRINT_NEWSFEED	= "Fil_Activite::FingerPrint_Dispo";
	public static final String FINGERPRINT_SETTINGS_ACTIVATE	= "Mon_Profil::Parametres_Profil::FingerPrint::Activer";
	public static final String FINGERPRINT_SETTINGS_DEACTIVATE	= "Mon_Profil::Parametres_Profil::FingerPrint::Desactiver";
	public static final String FINGERPRINT_SECURITY_DEACTIV	= "Connexion::FingerPrint::Desactivation_de_securite";
	public static final String FINGERPRINT_SECURITY_DEACTIV_REACTIV = FINGERPRINT_SECURITY_DEACTIV + "::Clic_Reactiver_Fonction";




	/**
	 * These two stock-market clicks sit under
	 * "Synthese_Comptes_et_Cartes::Accueil_Epargne::Espace_Bourse". That path starts with
	 * SYNTHESIS_SAVING but is written as a literal.
	 */
	public static final String LAUNCH_WEB_VERSION_PROMOTE_BOURSE = "Synthese_Comptes_et_Cartes::Accueil_Epargne::Espace_Bourse::Clic_Version_Web";
	public static final String LAUNCH_EXTERNAL_APP_PROMOTE_BOURSE = "Synthese_Comptes_et_Cartes::Accueil_Epargne::Espace_Bourse::Clic_Lancer_App_LCL_Bourse";

	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_SOLDE_1_CLIC_CLIC_PARAMETRAGE_SOLDE_1_CLIC	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::solde_1_clic::Clic_Param" + "\u00E9trage_solde_1_clic";
	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_SOLDE_1_CLIC_PUBLI_SOLDE_1_CLIC	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::solde_1_clic::Publi_solde_1_clic";

	/**
	 * The same escapes give "Fil_Activite::Publication
	 * auto-générés::Mémorisation_profil::Clic_Mémorisation_profil" here, and the "Publi_" variant
	 * on the next line.
	 */
	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_MEMORISATION_PROFIL_CLIC_MEMORISATION_PROFIL	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::M" + "\u00E9morisation_profil::Clic_M" + "\u00E9morisation_profil";
	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_MEMORISATION_PROFIL_PUBLI_MEMORISATION_PROFIL	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::M" + "\u00E9morisation_profil::Publi_M" + "\u00E9morisation_profil";

	/**
	 * The welcome-profile pair follows the same pattern. Its click tag ends in
	 * "Clic_Accéder_profil" after the escape is translated.
	 */
	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_BIENVENU_PROFIL_CLIC_ACCEDER_PROFIL	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::Bienvenu_profil::Clic_Acc" + "\u00E9der_profil";
	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_BIENVENU_PROFIL_PUBLI_BIENVENU_PROFIL	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::Bienvenu_profil::Publi_Bienvenu_profil";

	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_AVIS_CLIENT_CLIC_NOTER	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::Avis_client::Clic_Noter";
	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_AVIS_CLIENT_PUBLI_NOTER_APPLI	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::Avis_client::Publi_Noter_Appli";

	/**
	 * The alert publication tags sit under "Fil_Activite::Alerte", one per alert type, each with a
	 * "Publi_" last segment.
	 */
	public static final String	FIL_ACTIVITE_ALERTE_PRELEMENT_SEPAPUBLI_PRELEVEMENT_SEPA	=	"Fil_Activite::Alerte::Prelement_SEPA::Publi_Prelevement_SEPA";
	public static final String	FIL_ACTIVITE_ALERTE_CHEQUIER_PUBLI_CHEQUIER	=	"Fil_Activite::Alerte::Chequier::Publi_chequier";
	public static final String	FIL_ACTIVITE_ALERTE_CARTE_BANCAIRE_PUBLI_CART_BANCAIRE	=	"Fil_Activite::Alerte::Carte_Bancaire::Publi_Cart_Bancaire";

	public static final String	FIL_ACTIVITE_ACCUEIL	=	"Fil_Activite::Accueil";

	/**
	 * This fragment starts with "_", so it extends the previous segment instead of starting a new
	 * one. getDocumentMailSendTag and getContractMailSendTag append the same text to the family
	 * tag. For example, a family segment "Impots" becomes
	 * "...::Impots_Envoi_par_Mail::Clic_Envoyer".
	 */
	public static final String	DOCUMENTS_AND_CONTRACTS_MAIL_SEND_BUTTON_CLICK	=	"_Envoi_par_Mail::Clic_Envoyer";
	/**
	 * The home and statements tags are complete pages. getFamilyDocumentTag builds the statements
	 * tag plus "::" plus a family segment, but as its own literal rather than from this constant.
	 */
	public static final String	DOCUMENTS_AND_CONTRACTS_HOME	=	"Releves_Documents_Contrats::Accueil";
	public static final String	DOCUMENTS_AND_CONTRACTS_STATEMENTS_AND_DOCUMENTS	=	"Releves_Documents_Contrats::Releves_Documents";
	/**
	 * This fragment begins with "::" and is the same suffix that getDocumentMailTag and
	 * getContractMailTag append. "Releves_Documents_Contrats::Contrats::Impots" + this gives the
	 * contract mail-button tag for family "Impots".
	 */
	public static final String	DOCUMENTS_AND_CONTRACTS_MAIL_BUTTON_CLICK	=	"::Clic_Bouton_Envoi_par_Mail";

	/**
	 * This is the base of the two choices on the next lines,
	 * "Page_De_Chargement::Je_Suis_Deja_Client" and "Page_De_Chargement::Je_Ne_Suis_Pas_Client".
	 */
	public static final String	LOADING_PAGE	=	"Page_De_Chargement";
	public static final String	LOADING_PAGE_ALREADY_CLIENT	=	LOADING_PAGE + "::Je_Suis_Deja_Client";
	public static final String	LOADING_PAGE_NOT_CLIENT	=	LOADING_PAGE + "::Je_Ne_Suis_Pas_Client";

	/**
	 * The forgotten-code tags all share the path held by
	 * SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO, which is declared further down, so they repeat
	 * it as text. Several are identical to constants built from that one.
	 * FORGOTTEN_CODE_RECUPERER_COURIER_CLICK, FORGOTTEN_CODE_RECUPERER_AGENCE_CLICK,
	 * FORGOTTEN_CODE_RDV_AGENCE_PROCHE_CLICK and FORGOTTEN_CODE_RDV_AGENCE_TERMINER_CLICK have the
	 * same values as the four SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO_* children.
	 */
	public static final String	FORGOTTEN_CODE_FELICITATION_CODE_MODIFIE	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::felicitations_code_modifie";
	public static final String	FORGOTTEN_CODE_RECUPERER_CODE_PERSO	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::recuperer_code_perso";
	public static final String	FORGOTTEN_CODE_CHOISIR_NOUVEAU_CODE_PERSO	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::choisir_nouveau_code_perso";
	public static final String	FORGOTTEN_CODE_QR_CODE_OK_CLICK	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_qrcode_ok_compris";
	public static final String	FORGOTTEN_CODE_QR_CODE_ECRAN_CONSEILLER	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::qrcode_ecran_conseiller";
	public static final String	FORGOTTEN_CODE_CONFIRMER_NOUVEAU_CODE_PERSO	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::confirmer_nouveau_code_perso";
	public static final String	FORGOTTEN_CODE_QR_CODE_OK_ANNULER_CLICK	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_qrcode_annuler";
	public static final String	FORGOTTEN_CODE_RECUPERER_COURIER_CLICK	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_recuperer_courrier";
	public static final String	FORGOTTEN_CODE_RDV_AGENCE	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::rdv_agence";
	public static final String	FORGOTTEN_CODE_DEMANDE_CREATION_CODE_VALIDE	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::demande_creation_code_validee";
	public static final String	FORGOTTEN_CODE_RDV_AGENCE_PROCHE_CLICK	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_rdv_agence_proche";
	public static final String	FORGOTTEN_CODE_RECUPERER_AGENCE_CLICK	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_recuperer_agence";
	public static final String	FORGOTTEN_CODE_DATE_NAISSANCE	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::indiquer_date_naissance";
	public static final String	FORGOTTEN_CODE_REGISTERED_PROFILE_CLICK	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_Code_Perso_Oublie";
	public static final String	FORGOTTEN_CODE_ERREUR_TECHNIQUE	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::anomalie_technique_operation_annulee";
	public static final String	FORGOTTEN_CODE_FELICITATION_ME_CONNECTER_CLICK	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_felicitations_me_connecter";
	/**
	 * The SMS path variants mark themselves with an "OTPSMS_" prefix inside the last segment. The
	 * click variant instead puts "_OTPSMS" at the end of its segment.
	 */
	public static final String	FORGOTTEN_CODE_SMS_CHOISIR_NOUVEAU_CODE_PERSO	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_choisir_nouveau_code_perso";
	public static final String	FORGOTTEN_CODE_SMS_CONFIRMER_NOUVEAU_CODE_PERSO	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_confirmer_nouveau_code_perso";
	public static final String	FORGOTTEN_CODE_SMS_DEMANDE_VALIDE	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_demande_creation_code_validee";
	public static final String	FORGOTTEN_CODE_SMS_DATE_NAISSANCE	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_indiquer_date_naissance";
	public static final String	FORGOTTEN_CODE_SMS_FELICITATION_ME_CONNECTER_CLICK	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_felicitations_me_connecter_OTPSMS";
	public static final String	FORGOTTEN_CODE_SMS_ERREUR_TECHNIQUE	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_anomalie_technique_operation_annulee";
	public static final String	FORGOTTEN_CODE_SMS_FELICITATION_CODE_MODIFIE	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_felicitations_code_modifie";
	public static final String	FORGOTTEN_CODE_RDV_AGENCE_TERMINER_CLICK	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_rdv_agence_terminer";

	/**
	 * The FAQ and legal-notice home pages are two-segment tags with "Accueil" as the last segment.
	 */
	public static final String	FAQ_ACCUEIL	=	"FAQ::Accueil";
	public static final String	MENTIONS_LEGALESACCUEIL	=	"Mentions_Legales::Accueil";

    // <editor-fold desc="Constants" defaultstate="collapsed">

    //Mon profil
    public static final String MON_PROFIL_PARAMETRES_PROFIL = "Mon_Profil::Parametres_Profil";
    public static final String MON_PROFIL_PARAMETRES_PROFIL_CLIC_SUPPRIMER_PROFIL = "Mon_Profil::Parametres_Profil::::Clic_Supprimer_Profil";
    public static final String MON_PROFIL_PARAMETRES_PROFILCLIC_PARAMETRAGE_SOLDE_1_CLIC = "Mon_Profil::Parametres_Profil::Clic_Parametrage_Solde_1_Clic";
    public static final String MON_PROFIL_PARAMETRES_PROFILCLIC_MODIFIER_CODE_PERSO = "Mon_Profil::Parametres_Profil::Clic_Modifier_Code_Perso";
    public static final String MON_PROFIL_PARAMETRES_PROFILSUPPRIMER_PROFILPOPUP_CONFIRMATION = "Mon_Profil::Parametres_Profil::Supprimer_Profil::PopUp_Confirmation";
    public static final String MON_PROFIL_PARAMETRES_PROFILSUPPRIMER_PROFILCLIC_CONFIRMER = "Mon_Profil::Parametres_Profil::Supprimer_Profil::Clic_Confirmer";
    public static final String MON_PROFIL_PARAMETRES_PROFILSUPPRIMER_PROFILCLIC_ANNULER = "Mon_Profil::Parametres_Profil::Supprimer_Profil::Clic_Annuler";
    /**
     * The notification accept and refuse tags record the user's choice as the last segment under
     * "Notifications".
     */
    public static final String MON_PROFIL_PARAMETRES_PROFILNOTIFICATIONS_ACCEPTER = "Mon_Profil::Parametres_Profil::Notifications::Accepter";
    public static final String MON_PROFIL_PARAMETRES_PROFILNOTIFICATIONS_REFUSER = "Mon_Profil::Parametres_Profil::Notifications::Refuser";
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_CODE_PERSOPOPUP_CONFIRMATION = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::PopUp_Confirmation";
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_PROFIL = "Mon_Profil::Parametres_Profil::Modifier_Profil";
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_PROFILCLIC_PRENDRE_PHOTO = "Mon_Profil::Parametres_Profil::Modifier_Profil::Clic_Prendre_Photo";
    /**
     * The personal-code change steps are numbered in the segment text, Etape1 to Etape3, with an
     * error variant at step 2 and a final birth-date step.
     */
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_CODE_PERSOETAPE1_SAISIE_CODE_ACTUEL = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape1_Saisie_Code_Actuel";
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_CODE_PERSOETAPE_FIN_DATE_NAISSANCE = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape_Fin_Date_Naissance";
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_CODE_PERSOETAPE2_SAISIE_NOUVEAU_CODE = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape2_Saisie_Nouveau_Code";
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_CODE_PERSOETAPE2_ERREUR_NOUVEAU_CODE = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape2_Erreur_Nouveau_Code";
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_CODE_PERSOETAPE3_SAISIE_CONFIRMATION_NOUVEAU_CODE = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape3_Saisie_Confirmation_Nouveau_Code";
    /**
     * The trusted-device tags cover the manage click, the unlink click and the unlinked result
     * page under "Gerer_Appareil_Confiance".
     */
    public static final String MON_PROFIL_CLICK_DESASSOCIER_APPAREIL_CONFIANCE = "Mon_Profil::Parametres_Profil::Gerer_Appareil_Confiance::Clic_Desassocier";
    public static final String MON_PROFIL_CLICK_GERER_APPAREIL_CONFIANCE = "Mon_Profil::Parametres_Profil::Clic_Gerer_Appareil_Confiance";
    public static final String MON_PROFIL_DESASSOCIER_APPAREIL_CONFIANCE = "Mon_Profil::Parametres_Profil::Gerer_Appareil_Confiance::Appareil_Desassocie";
    /**
     * The one-click balance settings tags sit under "Mon_Profil::Parametrage_Solde_1_Clic". The
     * settings click on the profile page,
     * MON_PROFIL_PARAMETRES_PROFILCLIC_PARAMETRAGE_SOLDE_1_CLIC, is under "Parametres_Profil"
     * instead.
     */
    public static final String MON_PROFIL_PARAMETRAGE_SOLDE_1_CLIC_AFFICHAGE_INFO_PLUSCLIC_DESACTIVER = "Mon_Profil::Parametrage_Solde_1_Clic::Affichage_Info_Plus::Clic_Desactiver";
    public static final String MON_PROFIL_PARAMETRAGE_SOLDE_1_CLIC_AFFICHAGE_INFO_PLUSCLIC_ACTIVER = "Mon_Profil::Parametrage_Solde_1_Clic::Affichage_Info_Plus::Clic_Activer";
    public static final String MON_PROFIL_PARAMETRAGE_SOLDE_1_CLIC_CLIC_CHOIX_COMPTE_FAVORI = "Mon_Profil::Parametrage_Solde_1_Clic::Clic_Choix_Compte_Favori";
    public static final String MON_PROFIL_PARAMETRAGE_SOLDE_1_CLIC_ACCUEIL = "Mon_Profil::Parametrage_Solde_1_Clic::Accueil";

    //numeros utiles
    public static final String NUMEROS_UTILES = "::Numeros_Utiles";
    public static final String NUMEROS_UTILES_WITHOUT_DOUBLE_DOT = "Numeros_Utiles";
    /**
     * This is the base of the NUMEROS_UTILES_ACCUEIL* tags, which add one or two "::" segments.
     * Renaming NUMEROS_UTILES_WITHOUT_DOUBLE_DOT changes all of them.
     */
    public static final String NUMEROS_UTILES_ACCUEIL = NUMEROS_UTILES_WITHOUT_DOUBLE_DOT + "::Accueil";

    /**
     * The value reads "Numero_Utiles". MENU_PLUS_NUMEROS_UTILES_CLIC_ASSURANCES is built from it,
     * so its value starts "Menu::Plus::Numero_Utiles". The other click tags here are literals
     * starting "Menu::Plus::Numeros_Utiles".
     */
    public static final String MENU_PLUS_NUMEROS_UTILES = "Menu::Plus::Numero_Utiles";
    public static final String MENU_PLUS_NUMEROS_UTILES_CLIC_APPEL_SERVICE = "Menu::Plus::Numeros_Utiles::Clic_Appel_Service";
    public static final String MENU_PLUS_NUMEROS_UTILES_CLIC_APPEL_ETRANGER = "Menu::Plus::Numeros_Utiles::Clic_Appel_Etranger";
    public static final String MENU_PLUS_NUMEROS_UTILES_CLIC_APPEL_FRANCE = "Menu::Plus::Numeros_Utiles::Clic_Appel_France";
    public static final String MENU_PLUS_NUMEROS_UTILES_CLIC_ASSURANCES = MENU_PLUS_NUMEROS_UTILES + "::Clic_Contrats_Assurances";
    public static final String MENU_PLUS_NUMEROS_UTILES_CLIC_VERS_APP_LCLASSURANCES = "Menu::Plus::Numeros_Utiles::Clic_Vers_App_lclassurances";
    public static final String MENU_PLUS_PROTECTION_JUR = "Menu::Plus::Numeros_Utiles::Clic_Protection_Juridique_Equite";
    public static final String MENU_PLUS_PROTECTION_PAC = "Menu::Plus::Numeros_Utiles::Clic_Protection_Juridique_Pacifica";

    /**
     * These six add "::Assurances::Clic_..." to NUMEROS_UTILES_ACCUEIL. For example, this one
     * gives "Numeros_Utiles::Accueil::Assurances::Clic_Appel_Service", which equals
     * NUMEROS_UTILES_ACCUEIL_ASSURANCES + "::Clic_Appel_Service", although it is not built from
     * that constant.
     */
    public static final String NUMEROS_UTILES_ACCUEIL_CLIC_APPEL_SERVICE = NUMEROS_UTILES_ACCUEIL + "::Assurances::Clic_Appel_Service";
    public static final String NUMEROS_UTILES_ACCUEIL_CLIC_APPEL_ETRANGER = NUMEROS_UTILES_ACCUEIL + "::Assurances::Clic_Appel_Etranger";
    public static final String NUMEROS_UTILES_ACCUEIL_CLIC_APPEL_FRANCE = NUMEROS_UTILES_ACCUEIL + "::Assurances::Clic_Appel_France";
    public static final String NUMEROS_UTILES_ACCUEIL_CLIC_PROTACTION_JUR = NUMEROS_UTILES_ACCUEIL + "::Assurances::Clic_Protection_Juridique_Equite";
    public static final String NUMEROS_UTILES_ACCUEIL_CLIC_PROTACTION_PAC = NUMEROS_UTILES_ACCUEIL + "::Assurances::Clic_Protection_Juridique_Pacifica";
    public static final String NUMEROS_UTILES_ACCUEIL_CLIC_VERS_APP_LCLASSURANCES = NUMEROS_UTILES_ACCUEIL + "::Assurances::Clic_Vers_App_lclassurances";

    public static final String NUMEROS_UTILES_ACCUEILCLIC_CONTACTER_CONSEILLER = NUMEROS_UTILES_ACCUEIL + "::Clic_Contacter_Conseiller";
    public static final String NUMEROS_UTILES_ACCUEILCLIC_SERVICE_MEMO_PERSO = NUMEROS_UTILES_ACCUEIL + "::Clic_Service_Memo_Perso";
    public static final String NUMEROS_UTILES_ACCUEILCLIC_CHEQUIER = NUMEROS_UTILES_ACCUEIL + "::Clic_Chequier";
    public static final String NUMEROS_UTILES_ACCUEILCLIC_ASSURANCES = NUMEROS_UTILES_ACCUEIL + "::Clic_Assurances";
    /**
     * This is the base of the three insurance-contract tags below. It is declared after the six
     * literal-suffix tags above that produce the same prefix.
     */
    public static final String NUMEROS_UTILES_ACCUEIL_ASSURANCES = NUMEROS_UTILES_ACCUEIL + "::Assurances";
    public static final String NUMEROS_UTILES_ACCUEIL_ASSURANCES_CLIC_CONTRAT = NUMEROS_UTILES_ACCUEIL_ASSURANCES + "::Clic_Contrats_Assurances";
    public static final String NUMEROS_UTILES_ACCUEIL_ASSURANCES_CLIC_ANNULER = NUMEROS_UTILES_ACCUEIL_ASSURANCES + "::Contrats_Assurances::Clic_Annuler";
    public static final String NUMEROS_UTILES_ACCUEIL_ASSURANCES_CLIC_APPELER = NUMEROS_UTILES_ACCUEIL_ASSURANCES + "::Contrats_Assurances::Clic_Appeler";

    //Menu plus
    public static final String MENUPLUSCLIC_FAQ = "Menu::Plus::Clic_FAQ";
    public static final String MENUPLUSCLIC_NUMEROS_UTILES = "Menu::Plus::Clic_Numeros_Utiles";
    public static final String MENUPLUSCLIC_MENTIONS_LEGALES = "Menu::Plus::Clic_Mentions_Legales";
    public static final String MENUPLUSCLIC_SOS_CARTE = "Menu::Plus::Clic_SOS_Carte";
    public static final String MENUPLUSCLIC_MEMORISER_PROFIL = "Menu::Plus::Clic_Memoriser_Profil";

    /**
     * The opt-in notification tags form two popups, custom and known-device, each with a page tag
     * and click tags that add one "::Clic_..." segment.
     */
    public static final String NOTIFICATIONS_PARCOURS_OPT_IN_POPUP_CUSTOM = "Notifications ::Parcours opt_in::Popup_custom";
    public static final String NOTIFICATIONS_PARCOURS_OPT_IN_POPUP_CUSTOM_CLIC_ACCEPTION = "Notifications ::Parcours opt_in::Popup_custom::Clic_Acception";

    public static final String NOTIFICATIONS_PARCOURS_OPT_IN_POPUP_DEVICE_CONNU = "Notifications ::Parcours opt_in::Popup_device_connu";
    public static final String NOTIFICATIONS_PARCOURS_OPT_IN_POPUP_DEVICE_CONNU_CLIC_NON = "Notifications ::Parcours opt_in::Popup_device_connu::Clic_Non";
    public static final String NOTIFICATIONS_PARCOURS_OPT_IN_POPUP_DEVICE_CONNU_CLIC_OUI = "Notifications ::Parcours opt_in::Popup_device_connu::Clic_Oui";

    /**
     * Mobile payment actions
     */
    public static final String MOBILE_PAYMENT_SEND_OTP_PAGE = "Paiement_Mobile::Info_Envoi_SMS";
    public static final String MOBILE_PAYMENT_SEND_ACTION = MOBILE_PAYMENT_SEND_OTP_PAGE + "::Clic_Envoyer";

    /**
     * MOBILE_PAYMENT_INSTALL_APP_ACTION and MOBILE_PAYMENT_WRONG_PHONE_NUMBER_ACTION are set to
     * this constant, so all three names yield the identical string
     * "Synthese_Comptes_et_Cartes::Accueil_Cartes::Detail_Carte::Clic_Installer_App_Paiement_Mobile".
     */
    public static final String MOBILE_PAYMENT_PHONE_NUMBER_CHOICE_PAGE = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Detail_Carte::Clic_Installer_App_Paiement_Mobile";
    public static final String MOBILE_PAYMENT_INSTALL_APP_ACTION = MOBILE_PAYMENT_PHONE_NUMBER_CHOICE_PAGE;
    public static final String MOBILE_PAYMENT_WRONG_PHONE_NUMBER_ACTION = MOBILE_PAYMENT_PHONE_NUMBER_CHOICE_PAGE;

    /**
     * This is a leading-"::" fragment. "Mon_Profil" + OPERATION_EN_ATTENTE gives
     * "Mon_Profil::operations_en_attente", the prefix of the DSP2_AF_* pending-operation tags.
     */
    public static final String OPERATION_EN_ATTENTE = "::operations_en_attente";

    /**
     * Paylib Xiti
     */
    public static final String PAYLIB = "::Paylib";
    /**
     * The transfer-flow tags follow entry order in their last segment: amount, number, reason,
     * recap, then code, with confirmation and error pages after. They are literals, not built from
     * TRANSFER.
     */
    public static final String PAYLIB_SAISIE_MONTANT = "Operations::Virement::Paylib::Saisie_montant";
    public static final String PAYLIB_SAISIE_NUM = "Operations::Virement::Paylib::Saisie_numero";
    public static final String PAYLIB_SAISIE_MOTIF = "Operations::Virement::Paylib::Saisie_motif";
    public static final String PAYLIB_RECAP = "Operations::Virement::Paylib::Recap";
    public static final String PAYLIB_SAISIE_CODE = "Operations::Virement::Paylib::Saisie_Code_Perso";
    public static final String PAYLIB_CONFIRMATION_PAS_ENROLE = "Operations::Virement::Paylib::Confirmation_Pas_Enrole";
    public static final String PAYLIB_CONFIRMATION_ENROLE = "Operations::Virement::Paylib::Confirmation_Enrole";
    public static final String PAYLIB_ERREUR_SAISIE_CODE = "Operations::Virement::Paylib::Erreur_Saisie_Code_Perso";
    public static final String PAYLIB_CLICK_VALIDER_VIREMENT = "Operations::Virement::Paylib::Clic_Valider_Virement";
    public static final String PAYLIB_CHOIX_CONTACT = "Operations::Virement::Paylib::Choix_contact_nom_beneficiaire";
    public static final String PAYLIB_CLICK_ACTIVER = "Operations::Virement::Paylib::Clic_Activer";

    /**
     * This value equals TRANSFER_OPTIONS + PAYLIB, and the disabled variant adds "_Desactiver"
     * inside the same segment. Both are written as literals.
     */
    public static final String PAYLIB_HOME_PAYLIB = "Operations::Options_Virement::Paylib";
    public static final String PAYLIB_HOME_PAYLIB_DISABLED = "Operations::Options_Virement::Paylib_Desactiver";

    /**
     * This value equals TRANSFER_OPTIONS_HOME + "::Clic_Paylib". Some of the tags that follow use
     * the second segment "Virement_Mes_Options" instead of "Options_Virement", so the group does
     * not share one prefix.
     */
    public static final String PAYLIB_HOME_CLICK_PAYLIB = "Operations::Options_Virement::Accueil::Clic_Paylib";
    public static final String PAYLIB_HOME_CLICK_DISABLED = "Operations::Virement_Mes_Options::Paylib::Clic_Desactiver";
    public static final String PAYLIB_HOME_CLICK_SERVICE_PAYLIB = "Operations::Options_Virement::Paylib::Clic_Service_Paylib";
    public static final String PAYLIB_HOME_CLICK_ASSOCIATED_PHONE = "Operations::Options_Virement::Paylib::Clic_Telephone_Associe";
    public static final String PAYLIB_HOME_CLICK_ASSOCIATED_ACCOUNT = "Operations::Options_Virement::Paylib::Clic_Compte_Associe";
    public static final String PAYLIB_HOME_CHOOSE_PHONE = "Operations::Virement_Mes_Options::Paylib::Choix_Numero_Telephone";
    public static final String PAYLIB_HOME_CLICK_ISSUER = "Operations::Virement_Mes_Options::Paylib::Choix_Compte_Emetteur";
    public static final String PAYLIB_HOME_CLICK_ACCOUNT = "Operations::Virement_Mes_Options::Paylib::Choix_Compte_Recepteur";
    public static final String PAYLIB_HOME_PAYLIB_DISABLED_CLICK_ACTIVATE = "Operations::Options_Virement::Paylib_Desactiver::Clic_Activer";
    public static final String PAYLIB_HOME_PAYLIB_DISABLED_CLICK_BACK = "Operations::Options_Virement::Paylib_Desactiver::Clic_Retour";

    /**
     * The receive-only, send-and-receive and send-only screens each have a page tag and
     * "Clic_Activer", "Clic_Retour" or "Clic_Desactiver" children, spelled in full.
     */
    public static final String PAYLIB_HOME_UNIQ_RECEIVE = "Operations::Options_Virement::Paylib_Reception_Uniquement";
    public static final String PAYLIB_HOME_UNIQ_RECEIVE_CLICK_ACTIVATE = "Operations::Options_Virement::Paylib_Reception_Uniquement::Clic_Activer";
    public static final String PAYLIB_HOME_UNIQ_RECEIVE_CLICK_BACK = "Operations::Options_Virement::Paylib_Reception_Uniquement::Clic_Retour";
    public static final String PAYLIB_HOME_UNIQ_RECEIVE_CLICK_DISABLED = "Operations::Options_Virement::Paylib_Reception_Uniquement::Clic_Desactiver";

    public static final String PAYLIB_HOME_PAYLIB_SEND_RECEIVE = "Operations::Options_Virement::Paylib_Envoi_Reception";
    public static final String PAYLIB_HOME_PAYLIB_SEND_RECEIVE_CLICK_DISABLED = "Operations::Options_Virement::Paylib_Envoi_Reception::Clic_Desactiver";
    public static final String PAYLIB_HOME_PAYLIB_SEND_RECEIVE_CLICK_BACK = "Operations::Options_Virement::Paylib_Envoi_Reception::Clic_Retour";

    public static final String PAYLIB_HOME_PAYLIB_SEND = "Operations::Options_Virement::Paylib_Envoyer";
    public static final String PAYLIB_HOME_PAYLIB_SEND_CLICK_DISABLED = "Operations::Options_Virement::Paylib_Envoyer::Clic_Desactiver";
    public static final String PAYLIB_HOME_PAYLIB_SEND_CLICK_BACK = "Operations::Options_Virement::Paylib_Envoyer::Clic_Retour";

    public static final String PAYLIB_HOME_PAYLIB_SEND_CLICK_ACTIVATE = "Operations::Options_Virement::Paylib_Envoyer::Clic_Activer";

    // <editor-fold desc="Rdv Xiti">

    // Rdv Accueil
    public static final String RDV_ACCUEIL = "Prendre_RdV::Accueil";
    public static final String RDV_ACCUEIL_CLICK_PRENDRE_RDV = "Prendre_RdV::Accueil::Clic_Prendre_RdV";
    public static final String RDV_ACCUEIL_CLICK_RDV = "Prendre_RdV::Accueil::Clic_RdV_Existant";

    // Rdv Détails RdV
    public static final String RDV_DETAILS_RDV = "Prendre_RdV::Detail_RdV_Existant";
    public static final String RDV_DETAILS_RDV_CLICK_SUPPRIMER = "Prendre_RdV::Detail_RdV_Existant::Clic_Supprimer_RdV";
    public static final String RDV_DETAILS_RDV_CLICK_MODIFIER = "Prendre_RdV::Detail_RdV_Existant::Clic_Modifier_RdV";
    public static final String RDV_DETAILS_RDV_CLICK_AGENDA = "Prendre_RdV::Detail_RdV_Existant::Clic_Ajouter_Agenda";

    // Rdv Confirmation du RdV
    public static final String RDV_CONFIRMATION = "Prendre_RdV::Confirmation";
    public static final String RDV_CONFIRMATION_CLICK_VOIR_MES_RDV = "Prendre_RdV::Confirmation::Clic_Voir_Mes_RdV";
    public static final String RDV_CONFIRMATION_CLICK_AGENDA = "Prendre_RdV::Confirmation::Clic_Ajouter_Agenda";

    // Rdv Choix Preference Dispo
    public static final String RDV_CHOIX_DISPO_CHEZ_LCL = "Prendre_RdV::Choix_Preference_Disponibilite::Chez_LCL";
    public static final String RDV_CHOIX_DISPO_CHEZ_LCL_CLICK_VOIR_AUTRE_CONSEILLERS = RDV_CHOIX_DISPO_CHEZ_LCL + "::Clic_Voir_Autres_Conseillers";
    public static final String RDV_CHOIX_DISPO_CHEZ_LCL_CLICK_ECRIRE_MSG = RDV_CHOIX_DISPO_CHEZ_LCL + "::Clic_Ecrire_Message";
    public static final String RDV_CHOIX_DISPO_TELEPHONE = "Prendre_RdV::Choix_Preference_Disponibilite::Par_Telephone";
    public static final String RDV_CHOIX_DISPO_TELEPHONE_CLICK_VOIR_AUTRE_CONSEILLERS = RDV_CHOIX_DISPO_TELEPHONE + "::Clic_Voir_Autres_Conseillers";
    public static final String RDV_CHOIX_DISPO_TELEPHONE_CLICK_ECRIRE_MSG = RDV_CHOIX_DISPO_TELEPHONE + "::Clic_Ecrire_Message";
    public static final String RDV_CHOIX_DISPO_CHOIX_CONSEILLER = "Prendre_RdV::Choix_Preference_Disponibilite::Choix_Conseiller";

    /**
     * These page tags are the bases that the literal clicks near the card-activity group extend.
     * For example, CLICK_ACTIVATE_NFC_PAYMENT equals PAGE_NFC_PAYMENT + "::Clic_Activer".
     */
    public static final String PAGE_NFC_PAYMENT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Activation_Paiement_Sans_Contact";
    public static final String PAGE_REMOTE_PAYMENT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Activation_Paiement_a_Distance";
    public static final String PAGE_RAISE_CEILING = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Reglage_Plafond";
    public static final String POP_UP_VALIDATE_NFC_PAYMENT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Paiement_Sans_Contact_Valide";

    /**
     * The failure popin's only click is derived from it:
     * "Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Reglage_Plafond_Impossible::Clic_Contacter_Conseiller".
     */
    public static final String POP_UP_RAISE_CEILING_FAILURE = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Reglage_Plafond_Impossible";
    public static final String POP_UP_RAISE_CEILING_FAILURE_CLICK = POP_UP_RAISE_CEILING_FAILURE + "::Clic_Contacter_Conseiller";
    // </editor-fold>
    // </editor-fold>

	
	// RDV
	public static final String RDV_SELECTION_MOTIF = "Prendre_RdV::Selection_Motif";
	public static final String RDV_SELECTION_MOTIF_ETAPE_UNIVERS = "Prendre_RdV::Selection_Motif::Etape_Univers";
	public static final String RDV_SAISIE_COMMENTAIRE = "Prendre_RdV::Saisie_Commentaire";
	public static final String RDV_SAISIE_COMMENTAIRE_CLICK_PASSER = "Prendre_RdV::Saisie_Commentaire::Clic_Passer_Etape";
	public static final String RDV_RECAP_CHEZ_LCL = "Prendre_RdV::Recap_Chez_LCL";
	public static final String RDV_RECAP_TELEPHONE = "Prendre_RdV::Recap_Par_Telephone";
	public static final String RDV_RECAP_TELEPHONE_CLICK_PAS_MON_NUMERO = "Prendre_RdV::Recap_Par_Telephone::Clic_Pas_Mon_Numero";
	/**
	 * The cancellation popup page and its yes and no clicks. The clicks equal the page tag +
	 * CLICK_NO and + CLICK_OUI's sibling CLICK_YES, but are spelled in full.
	 */
	public static final String RDV_POPUP_ANNULATION = "Prendre_RdV::Affichage_PopUp_Annulation";
	public static final String RDV_POPUP_ANNULATION_CLICK_NON = "Prendre_RdV::Affichage_PopUp_Annulation::Clic_Non";
	public static final String RDV_POPUP_ANNULATION_CLICK_OUI = "Prendre_RdV::Affichage_PopUp_Annulation::Clic_Oui";

	// Scan de sécurité
	public static final String SECU_SCAN_PROFILE_ENTRY = "Mon_Profil::Clic_Analyser_Tel";
	public static final String SECU_SCAN_MANUAL_NOT_STARTED_STEP = "Analyse_Tel::Etape_01_Lancer_Analyse";
	public static final String SECU_SCAN_MANUAL_IN_PROGRESS_STEP = "Analyse_Tel::Etape_02_Analyse_en_cours";
	public static final String SECU_SCAN_MANUAL_DONE_OK_STEP = "Analyse_Tel::Etape_03_Analyse_OK";
	public static final String SECU_SCAN_MANUAL_DONE_KO_STEP = "Analyse_Tel::Etape_03_Virus_Detecte";
	public static final String SECU_SCAN_MANUAL_DONE_ERROR_STEP = "Analyse_Tel::Etape_03_Echec_Analyse";
	public static final String SECU_SCAN_MANUAL_TRY_AGAIN = "Analyse_Tel::Etape_03_Echec_Analyse::Clic_relancer_Analyse";
	/**
	 * The threat and how-to popups belong to the "Solde_en_1_Clic" root, not "Analyse_Tel". Each
	 * has one click tag that adds a "Clic_..." segment.
	 */
	public static final String SECU_SCAN_THREAT_POPUP = "Solde_en_1_Clic::PopUp_Alerte_Analyse_Tel";
	public static final String SECU_SCAN_THREAT_POPUP_HOW_CLICK = "Solde_en_1_Clic::PopUp_Alerte_Analyse_Tel::Clic_Comment_Faire";
	public static final String SECU_SCAN_HOW_POPUP = "Solde_en_1_Clic::PopUp_Comment_Faire_Analyse_Tel";
	public static final String SECU_SCAN_HOW_POPUP_UNINST_CLICK = "Solde_en_1_Clic::PopUp_Comment_Faire_Analyse_Tel::Clic_Desinstaller_Appli";

	// SEPA
	public static final String SEPA_OPERATIONS = "Operations";
	public static final String SEPA_TRANSFER = "::Virement";
	public static final String SEPA_TRANSFER_OTHER_ACCOUNT = "::Virement_Autre_Compte";
	public static final String SEPA_BENEFICIARIES = "::Mes_Beneficiaires";
	public static final String SEPA_ADD_IBAN = "::Saisie_IBAN";
	
	/**
	 * The beneficiary tags concatenate SEPA_OPERATIONS with the rest of the path as one literal,
	 * so only the root follows changes to that constant.
	 */
	public static final String SEPA_OPERATIONS_BENEFICIARIES_FIND_CLIC = SEPA_OPERATIONS+"::Mes_Beneficiaires::Accueil::Clic_Rechercher_Beneficiaire";
	public static final String SEPA_OPERATIONS_BENEFICIARIES_SAVE_CLIC = SEPA_OPERATIONS+"::Virement::Nom_Beneficiaire::Clic_Enregistrer_Beneficiaire";
	public static final String SEPA_OPERATIONS_BENEFICIARIES_OTHER_TRANSFER_SAVE = SEPA_OPERATIONS+"::Virement_Autre_Compte::Saisie_IBANPopin_Enregistrement_Beneficiaire";
	public static final String SEPA_OPERATIONS_BENEFICIARIES_OTHER_TRANSFER_SAVE_CLIC = SEPA_OPERATIONS+"::Virement_Autre_Compte::Saisie_IBAN::Clic_Enregistrer_Beneficiaire";
	public static final String SEPA_OPERATIONS_BENEFICIARIES_DELETE_IBAN = SEPA_OPERATIONS+"::Mes_Beneficiaires::Saisie_IBAN::Popin_suppression_IBAN_en_cours";
	
	// SYSTEME_EPARGNE
	public static final String SAVING_CARD_ACCUEIL = "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Accueil_System_Epargne";
	public static final String SAVING_CARD_CHOOSE_ROUND = "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Choix_Arrondi";
	public static final String SAVING_CARD_CHOOSE_ACCOUNT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Choix_Compte";
	public static final String SAVING_CARD_PERSONAL_CODE_ENTER = "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Saisie_Code_Perso";
	public static final String SAVING_CARD_PERSONAL_CODE_ERROR = "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Erreur_Saisie_Code_Perso";
	public static final String SAVING_CARD_PERSONAL_CODE_FINGERPRINT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Fingerprint_Code_perso";

	// SERVICES ASSOCIES
	public static final String SERVICES_PLATINUM_CLIC_ASSISTANT_PERSONNEL = "Synthese_Comptes_et_Cartes::Services_Platinum::Clic_Assistant_personnel";	
	public static final String SERVICES_PLATINUM_CLIC_APPEL_SERVICES_ASSISTANCE_PERSONNEL = "Synthese_Comptes_et_Cartes::Services_Platinum::Clic_Appel_Services_Assistance_Personnel";
	public static final String SERVICES_PLATINUM_CLIC_SALONS_AEROPORT = "Synthese_Comptes_et_Cartes::Services_Platinum::Clic_Salons_Aeroport";
	public static final String SERVICES_PLATINUM_CLIC_ENVOYER_EMAIL = "Synthese_Comptes_et_Cartes::Services_Platinum::Clic_Envoyer_Email";	
	public static final String SERVICES_PLATINUM_CLIC_PRIVILEGES = "Synthese_Comptes_et_Cartes::Services_Platinum::Clic_Privileges";
	
	public static final String SERVICES_INFINITE_CLIC_RECLAMATION_VOYAGE = "Synthese_Comptes_et_Cartes::Services_Infinite::Clic_Reclamation_Voyage";	
	public static final String SERVICES_INFINITE_CLIC_CONCIERGE = "Synthese_Comptes_et_Cartes::Services_Infinite::Clic_Concierge";	
	public static final String SERVICES_INFINITE_CLIC_APPEL_SERVICES_ASSISTANCE_PERSONNEL = "Synthese_Comptes_et_Cartes::Services_Infinite::Clic_Appel_Services_Assistance_Personnel";
	public static final String SERVICES_INFINITE_CLIC_ENVOYER_EMAIL = "Synthese_Comptes_et_Cartes::Services_Infinite::Clic_Envoyer_Email";	
	public static final String SERVICES_INFINITE_CLIC_PRIVILEGES = "Synthese_Comptes_et_Cartes::Services_Infinite::Clic_Privileges";
	
	// SOS CARTE
	public static final String SOS_CARD_SYNTHESIS_HOME = "Synthese_Comptes_et_Cartes::SOS_Carte::Accueil";
	public static final String SOS_CARD_SYNTHESIS_CLICK = "Synthese_Comptes_et_Cartes::Detail_Carte::Clic_SOS_Carte";
	public static final String SOS_CARD_SYNTHESIS_PASSWORD = "Synthese_Comptes_et_Cartes::SOS_Carte::Code_Personnel";
	public static final String SOS_CARD_SYNTHESIS_PASSWORD_CLOSE = "Synthese_Comptes_et_Cartes::SOS_Carte::Code_Personnel::Clic_Fermer";
	public static final String SOS_CARD_SYNTHESIS_CLICK_OPPOSITION = "Synthese_Comptes_et_Cartes::SOS_Carte::Accueil::Clic_Opposition_Carte";
	public static final String SOS_CARD_SYNTHESIS_CLICK_PROBLEM = "Synthese_Comptes_et_Cartes::SOS_Carte::Accueil::Clic_Autre_Probleme";
	/**
	 * The abandon popin is the base of its two clicks. They give
	 * "...::Popin_Abandon_Opposition_Carte::Clic_Non_Abandon" and "...::Clic_Oui_Abandon".
	 */
	public static final String SOS_CARD_SYNTHESIS_ABANDON_OPPOSITION = "Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Abandon_Opposition_Carte";
	public static final String SOS_CARD_SYNTHESIS_ABANDON_OPPOSITION_NEGATIVE = SOS_CARD_SYNTHESIS_ABANDON_OPPOSITION + "::Clic_Non_Abandon";
	public static final String SOS_CARD_SYNTHESIS_ABANDON_OPPOSITION_POSITIVE = SOS_CARD_SYNTHESIS_ABANDON_OPPOSITION + "::Clic_Oui_Abandon";
	public static final String SOS_CARD_SYNTHESIS_POPIN = "Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Opposition_Carte";
	public static final String SOS_CARD_SYNTHESIS_POPIN_OPPOSITION_CLICK = "Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Opposition_Carte::Clic_Faire_Opposition_Carte";
	public static final String SOS_CARD_SYNTHESIS_POPIN_ADVISOR_CLICK = "Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Opposition_Carte::Clic_Contacter_Conseiller";
	public static final String SOS_CARD_SYNTHESIS_SERVICE_ERROR = "Synthese_Comptes_et_Cartes::SOS_Carte::Erreur_Service_Indisponible";
	public static final String SOS_CARD_SYNTHESIS_OPPOSED_CARD = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Carte_Opposee";
	
	/**
	 * Each opposition form step has a page tag from which the continue and close clicks are
	 * derived by adding "::Clic_Continuer" and "::Clic_Fermer". Steps 2 to 4 below repeat this
	 * layout.
	 */
	public static final String SOS_CARD_SYNTHESIS_STEP_1 = "Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_1";
	public static final String SOS_CARD_SYNTHESIS_STEP_1_CONTINUE = SOS_CARD_SYNTHESIS_STEP_1 + "::Clic_Continuer";
	public static final String SOS_CARD_SYNTHESIS_STEP_1_CLOSE = SOS_CARD_SYNTHESIS_STEP_1 + "::Clic_Fermer";
	public static final String SOS_CARD_SYNTHESIS_STEP_1_POPUP = "Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Formulaire_Opposition_Carte_Etape_1";
	public static final String SOS_CARD_SYNTHESIS_STEP_1_POPUP_POSITIVE = SOS_CARD_SYNTHESIS_STEP_1_POPUP + "::Clic_Accepter_Commande_Nouvelle_Carte";
	public static final String SOS_CARD_SYNTHESIS_STEP_1_POPUP_NEGATIVE = SOS_CARD_SYNTHESIS_STEP_1_POPUP + "::Clic_Refuser_Commande_Nouvelle_Carte";

	public static final String SOS_CARD_SYNTHESIS_STEP_2 = "Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_2";
	public static final String SOS_CARD_SYNTHESIS_STEP_2_CONTINUE = SOS_CARD_SYNTHESIS_STEP_2 + "::Clic_Continuer";
	public static final String SOS_CARD_SYNTHESIS_STEP_2_CLOSE = SOS_CARD_SYNTHESIS_STEP_2 + "::Clic_Fermer";
	/**
	 * This adds "_Trouver_Une_Agence" inside the step-2 segment, giving
	 * "Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_2_Trouver_Une_Agence".
	 * The four branch-search clicks below add "::Clic_..." to that value.
	 */
	public static final String SOS_CARD_SYNTHESIS_STEP_2_SEARCH = SOS_CARD_SYNTHESIS_STEP_2 + "_Trouver_Une_Agence";
	public static final String SOS_CARD_SYNTHESIS_STEP_2_SEARCH_CLICK = SOS_CARD_SYNTHESIS_STEP_2_SEARCH + "::Clic_Rechercher_Agences";
	public static final String SOS_CARD_SYNTHESIS_STEP_2_SEARCH_CLOSE = SOS_CARD_SYNTHESIS_STEP_2_SEARCH + "::Clic_Fermer";
	public static final String SOS_CARD_SYNTHESIS_STEP_2_SEARCH_LOCATE = SOS_CARD_SYNTHESIS_STEP_2_SEARCH + "::Clic_Me_Localiser";
	public static final String SOS_CARD_SYNTHESIS_STEP_2_SEARCH_AGENCY = SOS_CARD_SYNTHESIS_STEP_2_SEARCH + "::Clic_Choisir_Cette_Agence";

	public static final String SOS_CARD_SYNTHESIS_STEP_3 = "Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_3";
	public static final String SOS_CARD_SYNTHESIS_STEP_3_CONTINUE = SOS_CARD_SYNTHESIS_STEP_3 + "::Clic_Continuer";
	public static final String SOS_CARD_SYNTHESIS_STEP_3_CLOSE = SOS_CARD_SYNTHESIS_STEP_3 + "::Clic_Fermer";

	public static final String SOS_CARD_SYNTHESIS_STEP_4 = "Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_4";
	public static final String SOS_CARD_SYNTHESIS_STEP_4_CONTINUE = SOS_CARD_SYNTHESIS_STEP_4 + "::Clic_Continuer";
	public static final String SOS_CARD_SYNTHESIS_STEP_4_CLOSE = SOS_CARD_SYNTHESIS_STEP_4 + "::Clic_Fermer";

	/**
	 * There are two outcome popins after an opposition: with a new card (here) and without one
	 * (below). Each has its own OK or discover click and a contest-operation click.
	 */
	public static final String SOS_CARD_SYNTHESIS_VALIDATE_OPPOSITION_POPUP = "Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Carte_Opposee_Nouvelle_Carte";
	public static final String SOS_CARD_SYNTHESIS_VALIDATE_OPPOSITION_POPUP_DISCOVER = SOS_CARD_SYNTHESIS_VALIDATE_OPPOSITION_POPUP + "::Clic_OK_Decouvrir_Carte_Virtuelle";
	public static final String SOS_CARD_SYNTHESIS_VALIDATE_OPPOSITION_POPUP_CONTEST = SOS_CARD_SYNTHESIS_VALIDATE_OPPOSITION_POPUP + "::Clic_Contester_Une_Operation";

	public static final String SOS_CARD_SYNTHESIS_VALIDATE_NO_CARD_POPUP = "Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Carte_Opposee_Pas_Nouvelle_Carte";
	public static final String SOS_CARD_SYNTHESIS_VALIDATE_NO_CARD_POPUP_OK_CLICK = SOS_CARD_SYNTHESIS_VALIDATE_NO_CARD_POPUP + "::Clic_OK";
	public static final String SOS_CARD_SYNTHESIS_VALIDATE_NO_CARD_POPUP_CONTEST = SOS_CARD_SYNTHESIS_VALIDATE_NO_CARD_POPUP + "::Clic_Contester_Une_Operation";

	/**
	 * The SOS_CARTECARTE_* values are prefixes that end with "::", one per card type. A caller can
	 * append a bare last segment directly; SOS_CARTEACCUEIL, with no trailing separator, is a
	 * complete tag.
	 */
	public static final String SOS_CARTEACCUEIL = "SOS_Carte::Accueil";
	public static final String SOS_CARTECARTE_CLEO = "SOS_Carte::Carte_CLEO::";
	public static final String SOS_CARTECARTE_INVENTIVE = "SOS_Carte::Carte_INVENTIVE::";
	public static final String SOS_CARTECARTE_UTILICARTE = "SOS_Carte::Carte_UTILICARTE::";
	public static final String SOS_CARTECARTE_UTILICARTE_MC = "SOS_Carte::Carte_UTILICARTE_MC::";
	public static final String SOS_CARTECARTE_PLATINUM = "SOS_Carte::Carte_Platinum_Plus::";
	public static final String SOS_CARTECARTE_PREMIER = "SOS_Carte::Carte_PREMIER::";
	public static final String SOS_CARTECARTE_INFINITE = "SOS_Carte::Carte_INFINITE::";
	public static final String SOS_CARTECARTE_LCL_EXCELLENCE = "SOS_Carte::Carte_LCL_Excellence::";
	public static final String SOS_CARTECARTE_VISA_BUSINESS = "SOS_Carte::Carte_VISA_Business::";
	public static final String SOS_CARTECARTE_VISA_BUSINESS_GOLD = "SOS_Carte::Carte_VISA_Business_Gold::";

	// SOLDE-1-CLIC
	public static final String SOLDE_EN_1_CLIC_ACCUEIL = "Solde_en_1_Clic::Accueil";
	public static final String SOLDE_EN_1_CLIC_ACCUEIL_AFFICHER_INFOS = SOLDE_EN_1_CLIC_ACCUEIL+"::Afficher_Infos";
	public static final String SOLDE_EN_1_CLIC_ACCUEIL_CLIC_SUPPRIMER_PROFIL = SOLDE_EN_1_CLIC_ACCUEIL+"::Clic_Supprimer_Profil";
	public static final String SOLDE_EN_1_CLIC_ERREUR = "Solde_en_1_Clic::Erreur";
	public static final String SOLDE_EN_1_CLIC_INFOS_UTILES_CLIC_QUESTION_RECLAMATION = "Solde_en_1_Clic::Infos_Utiles::Clic_Question_Reclamation";
	public static final String SOLDE_EN_1_CLIC_AIDE_CLIC_NUMEROS_UTILES = "Solde_en_1_Clic::Besoin_Aide::Clic_Numeros_Utiles";
	public static final String SOLDE_EN_1_CLIC_AIDE_CLIC_MENTIONS_LEGALES = "Solde_en_1_Clic::Besoin_Aide::Clic_Mentions_Legales";
	public static final String SOLDE_EN_1_CLIC_AIDE_CLIC_SOS_CARTE = "Solde_en_1_Clic::Besoin_Aide::Clic_SOS_Carte";
	public static final String SOLDE_1_CLICK_SECU_SCAN_ENTRY = "Solde_en_1_Clic::Infos_Utiles::Clic_Analyser_Tel";
	
	/**
	 * This refuse/create pair belongs to the new-contract popup. Its refuse sibling
	 * SYNTHESE_COMPTES_ET_CARTESACCUEILPOPUP_NOUVEAU_CONTRAT_CLIC_REFUS_NOUVEAU_PROFIL is built
	 * from SYNTHESIS_ACCOUNT_HOME further down, while this one is a literal.
	 */
	public static final String SYNTHESE_COMPTES_ET_CARTESACCUEILPOPUP_NOUVEAU_CONTRAT_CLIC_CREER_NOUVEAU_PROFIL = "Synthese_Comptes_et_Cartes::Accueil::PopUp_Nouveau_Contrat::Clic_Creer_Nouveau_Profil";
	
	/**
	 * This is the base of the four click tags below it, each adding a "::Clic_..." segment. Their
	 * values are identical to four FORGOTTEN_CODE_* literals declared earlier.
	 */
	public static final String SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO  = "Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso";
	public static final String SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO_RECUPERER_COURRIER = SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO + "::Clic_recuperer_courrier"; 
	public static final String SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO_RECUPERER_AGENCE = SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO + "::Clic_recuperer_agence";
	public static final String SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO_RDV_AGENCE = SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO + "::Clic_rdv_agence_terminer";
	public static final String SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO_RDV_AGENCE_PROCHE = SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO + "::Clic_rdv_agence_proche";

    // Xiti tracking path constants for the synthesis screens: accounts, cards, credits and instant loans.
    /***********************************************/
    /********* ACCOUNT SYNTHESIS SCREEN ************/
    /***********************************************/
    public static final String SYNTHESIS_ACCOUNT_HOME = "Synthese_Comptes_et_Cartes::Accueil";
    /**
     * The popup tag is SYNTHESIS_ACCOUNT_HOME + "::" + "PopUp_Nouveau_Contrat", joined at compile
     * time into "Synthese_Comptes_et_Cartes::Accueil::PopUp_Nouveau_Contrat". The refuse click on
     * the next line adds one more segment.
     */
    public static final String SYNTHESE_COMPTES_ET_CARTESACCUEIL_POPUP_NOUVEAU_CONTRAT = SYNTHESIS_ACCOUNT_HOME + "::" + "PopUp_Nouveau_Contrat";
    public static final String SYNTHESE_COMPTES_ET_CARTESACCUEILPOPUP_NOUVEAU_CONTRAT_CLIC_REFUS_NOUVEAU_PROFIL = SYNTHESE_COMPTES_ET_CARTESACCUEIL_POPUP_NOUVEAU_CONTRAT + "::" + "Clic_Refus_Nouveau_Profil";
    /**
     * The accounts home is the base of the empty-content tags below. The contact click adds
     * "Univers_Vide" and "Clic_Contacter_Conseiller" as two segments in one expression rather than
     * reusing SYNTHESIS_ACCOUNT_EMPTY_CONTENT.
     */
    public static final String SYNTHESIS_ACCOUNT = "Synthese_Comptes_et_Cartes::Accueil_Comptes";
    public static final String SYNTHESIS_ACCOUNT_EMPTY_CONTENT = SYNTHESIS_ACCOUNT + "::" + "Univers_Vide";
    public static final String SYNTHESIS_ACCOUNT_EMPTY_CONTENT_CONTACT_CLICK = SYNTHESIS_ACCOUNT + "::" + "Univers_Vide" + "::" + "Clic_Contacter_Conseiller";
    /**
     * The account detail page. Its more-operations click and the operations-detail page below each
     * add one segment. The read-more click then adds one more to the operations-detail value.
     */
    public static final String SYNTHESIS_ACCOUNT_ACCOUNT_DETAIL = "Synthese_Comptes_et_Cartes::Detail_Compte";
    public static final String SYNTHESIS_ACCOUNT_DETAILS_MORE_OPERATIONS_CLICK = SYNTHESIS_ACCOUNT_ACCOUNT_DETAIL + "::" + "Clic_Afficher_Plus_Operations";

    public static final String SYNTHESIS_ACCOUNT_ACCOUNT_DETAIL_OPERATIONS_DETAL = SYNTHESIS_ACCOUNT_ACCOUNT_DETAIL + "::" + "Detail_Operations";
    public static final String SYNTHESIS_ACCOUNT_ACCOUNT_DETAIL_OPERATION_DETAL_READ_MORE = SYNTHESIS_ACCOUNT_ACCOUNT_DETAIL_OPERATIONS_DETAL + "::" + "Clic_En_Savoir_Plus_Sur_Cette_Operation";

    /**
     * This operations-detail root has no "Detail_Compte" segment, unlike
     * SYNTHESIS_ACCOUNT_ACCOUNT_DETAIL_OPERATIONS_DETAL. The account-keeping and pricing-guide
     * tags below branch from it.
     */
    public static final String SYNTHESIS_ACCOUNT_DETAIL_OPERATION = "Synthese_Comptes_et_Cartes::Detail_Operations";
    public static final String SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT = SYNTHESIS_ACCOUNT_DETAIL_OPERATION + "::" + "Tenue_De_Compte";
    public static final String SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT_CLOSE_ACTION = SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT + "::" + "Clic_Fermer_Tenue_De_Compte";
    public static final String SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT_GUIDE_ACTION = SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT + "::" + "Clic_Consulter_Guide_Tarifaire";
    /**
     * The pricing-guide page is a sibling of "Tenue_De_Compte" under the operations-detail root,
     * not a child of it. Its close click extends this page, while the guide action click above
     * extends the account-keeping tag.
     */
    public static final String SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT_GUIDE_PAGE = SYNTHESIS_ACCOUNT_DETAIL_OPERATION + "::" + "Guide_Tarifaire";
    public static final String SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT_GUIDE_CLOSE_ACTION = SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT_GUIDE_PAGE + "::" + "Clic_Fermer_Guide_Tarifaire";

    /**
     * This card-detail root is the base of SYNTHESIS_CARD_SOS_CLICK. It differs from
     * SYNTHESIS_CARD_DETAILS, which places "Detail_Carte" under "Accueil_Cartes".
     */
    public static final String SYNTHESIS_ACCOUNT_OPERATIONS_CARD = "Synthese_Comptes_et_Cartes::Detail_Carte";
    public static final String SYNTHESIS_ACCOUNT_HOME_REVOLVING_CLICK = SYNTHESIS_ACCOUNT_HOME + "::" + "Clic_Acceder_Credit_Renouvelable";
    /**
     * The suffix starts with "_", so it extends the "Accueil" segment. The result is
     * "Synthese_Comptes_et_Cartes::Accueil_Epargne::Clic_Acceder_Actu_Patrimoine", whose first two
     * segments equal SYNTHESIS_SAVING. The stock-market click on the next line is built the same
     * way.
     */
    public static final String SYNTHESIS_ACCOUNT_NEWS_HERITAGE = SYNTHESIS_ACCOUNT_HOME + "_Epargne::Clic_Acceder_Actu_Patrimoine";
    public static final String SYNTHESIS_ACCOUNT_PROMOTE_BOURSE = SYNTHESIS_ACCOUNT_HOME + "_Epargne::Clic_Acceder_Espace_Bourse";

    /**
     * The no-contract popup for revolving credit and its contact click (next line), built by
     * adding "::" and one segment.
     */
    public static final String SYNTHESIS_ACCOUNT_CARDS_REVOLVING_CREDIT_POPUP_NO_CONTRACT = "Synthese_Comptes_et_Cartes::Credit_Renouvelable::PopUp_Pas_de_Contrat";
    public static final String SYNTHESIS_ACCOUNT_CARDS_REVOLVING_CREDIT_POPUP_NO_CONTRACT_CONTACT_CLICKED = SYNTHESIS_ACCOUNT_CARDS_REVOLVING_CREDIT_POPUP_NO_CONTRACT + "::" + "Clic_Contacter_Conseiller";

    /**
     * This is the root of the ongoing instant-loan tags. Immediate and delayed cancellation each
     * add a segment, and the popin, OK, confirm and personal-code tags add one more under each
     * branch.
     */
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN = "Synthese_Comptes_et_Cartes::Credit_Instantane_En_Cours";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_CANCELLATION_CLICK = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN + "::" + "Clic_Annulation";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN + "::" + "Annulation_Immediat";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN + "::" + "Annulation_Differe";
    /**
     * This extends the delayed branch, giving
     * "Synthese_Comptes_et_Cartes::Credit_Instantane_En_Cours::Annulation_Differe::Popin_Confirmation_Annulation".
     * The immediate counterparts below swap the third segment for "Annulation_Immediat".
     */
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION_CANCELLATION_CONFIRMATION_POPIN = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION + "::" + "Popin_Confirmation_Annulation";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION_OK_CLICK_CANCELLATION_CONFIRMATION_POPIN = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION + "::" + "Clic_OK_Popin_Confirmation_Annulation";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION_CONFIRM_CANCELLATION_CLICK = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION + "::" + "Clic_Confirmer_Annulation";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION_CONFIRM_PERSONAL_CODE_CANCELLATION = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION + "::" + "Confirmer_Annulation_Code_Perso";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION_CANCELLATION_CONFIRMATION_POPIN = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION + "::" + "Popin_Confirmation_Annulation";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION_OK_CLICK_CANCELLATION_CONFIRMATION_POPIN = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION + "::" + "Clic_OK_Popin_Confirmation_Annulation";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION_CONFIRM_CANCELLATION_CLICK = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION + "::" + "Clic_Confirmer_Annulation";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION_CONFIRM_PERSONAL_CODE_CANCELLATION = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION + "::" + "Confirmer_Annulation_Code_Perso";

    /**
     * The add-bank click sits directly under "Synthese_Comptes_et_Cartes" with no home segment.
     * The unpaid click after it is built from SYNTHESIS_ACCOUNT_HOME.
     */
    public static final String SYNTHESIS_ACCOUNT_CARDS_CLICK_ADD_BANK = "Synthese_Comptes_et_Cartes::Clic_Ajouter_Banque";
    public static final String SYNTHESIS_ACCOUNT_UNPAID_CLICK = SYNTHESIS_ACCOUNT_HOME + "::" + "Clic_Impayes_Pro";




    /***********************************************/
    /********** CARDS SYNTHESIS SCREEN *************/
    /***********************************************/
    public static final String SYNTHESIS_CARD = "Synthese_Comptes_et_Cartes::Accueil_Cartes";
    public static final String SYNTHESIS_CARD_EMPTY_CONTENT = SYNTHESIS_CARD + "::" + "Univers_Vide";
    public static final String SYNTHESIS_CARD_EMPTY_CONTENT_CONTACT_CLICK = SYNTHESIS_CARD_EMPTY_CONTENT + "::" + "Clic_Contacter_Conseiller";
    public static final String SYNTHESIS_CARD_DETAILS = SYNTHESIS_CARD + "::" + "Detail_Carte";
    /**
     * This is built from SYNTHESIS_ACCOUNT_OPERATIONS_CARD rather than SYNTHESIS_CARD. The value,
     * "Synthese_Comptes_et_Cartes::Detail_Carte::Clic_SOS_Carte", equals the literal
     * SOS_CARD_SYNTHESIS_CLICK.
     */
    public static final String SYNTHESIS_CARD_SOS_CLICK = SYNTHESIS_ACCOUNT_OPERATIONS_CARD + "::" + "Clic_SOS_Carte";





    /***********************************************/
    /********** CREDITS SYNTHESIS SCREEN ***********/
    /***********************************************/
    public static final String SYNTHESIS_CREDIT = "Synthese_Comptes_et_Cartes::Accueil_Credits";
    public static final String SYNTHESIS_CREDIT_CONSO_CREDIT = SYNTHESIS_CREDIT + "::" + "Credit_Conso";
    public static final String SYNTHESIS_CREDIT_IMMO_CREDIT = SYNTHESIS_CREDIT + "::" + "Pret_Immo";
    public static final String SYNTHESIS_CREDIT_IMMO_CREDIT_FOLLOW_ASK_CLICK = SYNTHESIS_CREDIT_IMMO_CREDIT + "::" + "Clic_Suivre_Ma_Demande";
    public static final String SYNTHESIS_CREDIT_OVERDRAFTS = SYNTHESIS_CREDIT + "::" + "Decouvert_Autorise";
    public static final String SYNTHESIS_CREDIT_RENEWABLE_CREDIT = SYNTHESIS_CREDIT + "::" + "Credit_Renouvelable";
    /**
     * The display tags for revolving credit give
     * "Synthese_Comptes_et_Cartes::Accueil_Credits::Credit_Renouvelable::Clic_Rembourser" and
     * "...::Clic_Utiliser". The click tags on the following lines sit one level higher, at
     * "Accueil_Credits::Clic_Rembourser_Renouvelable".
     */
    public static final String SYNTHESIS_CREDIT_RENEWABLE_CREDIT_REFUND_AMOUNT_DISPLAY = SYNTHESIS_CREDIT_RENEWABLE_CREDIT + "::" + "Clic_Rembourser";
    public static final String SYNTHESIS_CREDIT_RENEWABLE_CREDIT_USE_AMOUNT_DISPLAY = SYNTHESIS_CREDIT_RENEWABLE_CREDIT + "::" + "Clic_Utiliser";
    public static final String SYNTHESIS_CREDIT_RENEWABLE_CREDIT_REFUND_CLICK = SYNTHESIS_CREDIT + "::" + "Clic_Rembourser_Renouvelable";
    public static final String SYNTHESIS_CREDIT_RENEWABLE_CREDIT_USE_CLICK = SYNTHESIS_CREDIT + "::" + "Clic_Utiliser_Renouvelable";
    public static final String SYNTHESIS_CREDIT_OTHER = SYNTHESIS_CREDIT + "::" + "Pret_Autre";
    public static final String SYNTHESIS_CREDIT_EMPTY_CONTENT = SYNTHESIS_CREDIT + "::" + "Univers_Vide";
    public static final String SYNTHESIS_CREDIT_EMPTY_CONTENT_CONTACT_CLICK = SYNTHESIS_CREDIT_EMPTY_CONTENT + "::" + "Clic_Contacter_Conseiller";
    /**
     * The revolving-credit personal offer is the base of its appointment click. The show-more
     * click is built from SYNTHESIS_CREDIT instead, and its literal contains an accented é written
     * directly rather than as an escape.
     */
    public static final String SYNTHESIS_CREDIT_PERSONAL_OFFER_REVOLVING_CREDIT = SYNTHESIS_CREDIT + "::" + "Offre_Personnalisee_Credit_Renouvelable";
    public static final String SYNTHESIS_CREDIT_PERSONAL_OFFER_REVOLVING_CREDIT_APPOINTMENT_CLICK = SYNTHESIS_CREDIT_PERSONAL_OFFER_REVOLVING_CREDIT + "::" + "Clic_Prendre_rdv";
    public static final String SYNTHESIS_CREDIT_PERSONAL_OFFER_REVOLVING_CREDIT_SHOW_MORE = SYNTHESIS_CREDIT + "::" + "Clic_En_Savoir_Plus_Offre_Personnalisée";
    public static final String SYNTHESIS_CREDIT_PERSONAL_OFFER_CREDIT = SYNTHESIS_CREDIT + "::" + "Offre_Personnalisee_Pret_Personnel";
    public static final String SYNTHESIS_CREDIT_PERSONAL_OFFER_CREDIT_APPOINTMENT_CLICK = SYNTHESIS_CREDIT_PERSONAL_OFFER_CREDIT + "::" + "Clic_Prendre_rdv";
    /**
     * The instant-loan clicks, the presentation page and the subscription click all sit directly
     * under the credits home, each as a single added segment.
     */
    public static final String SYNTHESIS_CREDIT_CLICK_NOTIFICATION_INSTANT_LOAN = SYNTHESIS_CREDIT + "::" + "Clic_Notif_Credit_Instantane";
    public static final String SYNTHESIS_CREDIT_CLICK_INSTANT_LOAN = SYNTHESIS_CREDIT + "::" + "Clic_Credit_Instantane";
    public static final String SYNTHESIS_CREDIT_CLICK_INSTANT_LOAN_IN_PROGRESS = SYNTHESIS_CREDIT + "::" + "Clic_Credit_Instantane_En_Cours";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_PRESENTATION = SYNTHESIS_CREDIT + "::" + "Credit_Instantane_Presentation";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CLICK = SYNTHESIS_CREDIT + "::" + "Clic_Credit_Instantane_Souscription";

    /**
     * The property-loan click sits under the credits home, while the inform and simulation clicks
     * extend SYNTHESIS_CREDIT_IMMO_CREDIT, giving
     * "...::Accueil_Credits::Pret_Immo::Clic_M_informer".
     */
    public static final String SYNTHESIS_CREDIT_PRET_IMMO_CLICK = SYNTHESIS_CREDIT + "::" + "Clic_Pret_Immo";
    public static final String SYNTHESIS_CREDIT_PRET_IMMO_INFORM_CLICK = SYNTHESIS_CREDIT_IMMO_CREDIT + "::" + "Clic_M_informer";
    public static final String SYNTHESIS_CREDIT_PRET_IMMO_SIMULATION_CLICK = SYNTHESIS_CREDIT_IMMO_CREDIT + "::" + "Clic_Faire_Une_Simulation";

    /**
     * This adds two segments in one expression:
     * "Synthese_Comptes_et_Cartes::Accueil_Credits::Popin_Indisponible_Avec_Appareil_Confiance::Clic_Fermer".
     * The not-enrolled tag on the next line differs only in "Hors" versus "Avec".
     */
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_TEMPO_ENROLLED_CLOSE = SYNTHESIS_CREDIT + "::" + "Popin_Indisponible_Avec_Appareil_Confiance" + "::" + "Clic_Fermer";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_NOT_ENROLLED_CLOSE = SYNTHESIS_CREDIT + "::" + "Popin_Indisponible_Hors_Appareil_Confiance" + "::" + "Clic_Fermer";

    /**
     * The subscription screens (account choice, amount choice, summary) use the root
     * "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription", not the credits home. Their
     * close and other clicks add one segment to each page tag.
     */
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_ACCOUNT = "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Choix_Compte";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_ACCOUNT_CLOSE_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_ACCOUNT + "::" + "Clic_Fermer";

    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_ACCOUNT_ACCOUNT_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_ACCOUNT + "::" + "Clic_Compte";

    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_AMOUNT = "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Choix_Montant";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_AMOUNT_CLOSE_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_AMOUNT + "::" + "Clic_Fermer";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_AMOUNT_CONTINUE_CLICK = "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Choix_MontantClic::Continuer";
    /**
     * The summary page is the base of four clicks. The immediate and delayed clicks glue
     * "Immediat" or "Differe" onto "Clic_Credit_Instantane_" inside one segment.
     */
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY = "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Recapitulatif";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY_CLOSE_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY + "::" + "Clic_Fermer";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY_SUBSCRIPTION_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY + "::" + "Clic_Souscrire";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY_IMMEDIATE_INSTANT_LOAN_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY + "::" + "Clic_Credit_Instantane_"+ "Immediat";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY_DELAYED_INSTANT_LOAN_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY + "::" + "Clic_Credit_Instantane_"+ "Differe";

    /**
     * These unavailable-popin page tags match the close-click pair above in their last segment,
     * but sit under the subscription root instead of the credits home.
     */
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_NOT_ENROLLED = "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Popin_Indisponible_Hors_Appareil_Confiance";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_TEMPO_ENROLLED = "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Popin_Indisponible_Avec_Appareil_Confiance";
    /**
     * The abandon popin is the base of its three clicks: discover personal loan, back to
     * synthesis, and close. Each adds "::" and one segment.
     */
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUBSCRIPTION_ABANDON_POPIN = "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Popin_Abandon_Souscription";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUBSCRIPTION_ABANDON_POPIN_DISCOVER_PERSONAL_LOAN_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUBSCRIPTION_ABANDON_POPIN + "::" +  "Clic_Decouvrir_Pret_Personnel";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUBSCRIPTION_ABANDON_POPIN_SUMMARY_COME_BACK_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUBSCRIPTION_ABANDON_POPIN + "::" +  "Clic_Revenir_Synthese";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUBSCRIPTION_ABANDON_POPIN_CLOSE_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUBSCRIPTION_ABANDON_POPIN + "::" +  "Clic_Fermer";

    /**
     * The revolving-credit operation tags use the root "Operations::Credit_Renouvelable". The
     * use-amount validate click adds "::Clic_Continuer" to this page.
     */
    public static final String SYNTHESIS_CREDIT_OPERATIONS_RENEWABLE_CREDIT_USE_AMOUNT_DISPLAY = "Operations::Credit_Renouvelable::Montant_Credit_a_Utiliser";
    public static final String SYNTHESIS_CREDIT_OPERATIONS_RENEWABLE_CREDIT_USE_AMOUNT_VALIDATE_CLICK = SYNTHESIS_CREDIT_OPERATIONS_RENEWABLE_CREDIT_USE_AMOUNT_DISPLAY + "::" + "Clic_Continuer";

    /**
     * The refund-amount page. Its continue click,
     * SYNTHESIS_OPERATIONS_CREDIT_RENEWABLEREFUND_AMOUNT_VALIDATE_CLICK, is written as a full
     * literal further down rather than built from this constant.
     */
    public static final String SYNTHESIS_CREDIT_OPERATIONS_RENEWABLE_CREDIT_REFUND_AMOUNT_DISPLAY = "Operations::Credit_Renouvelable::Montant_Credit_a_Rembourser";

    /**
     * This is the root of the SYNTHESIS_CREDIT_SEP_* tags. Confirmation, recap, amount and use
     * each add one "::" segment, and the recap and amount pages get their own confirm or continue
     * click.
     */
    public static final String SYNTHESIS_CREDIT_SEP = "Synthese_Comptes_et_Cartes::Accueil_Credits::Solution_Enveloppe_Pro";
    public static final String SYNTHESIS_CREDIT_SEP_CONFIRMATION_USE_DISPLAY = SYNTHESIS_CREDIT_SEP + "::Confirmation_Utilisation";
    public static final String SYNTHESIS_CREDIT_SEP_RECAP_USE_DISPLAY = SYNTHESIS_CREDIT_SEP + "::Recap_Utilisation";
    public static final String SYNTHESIS_CREDIT_SEP_RECAP_USE_VALIDATE_CLICK = SYNTHESIS_CREDIT_SEP_RECAP_USE_DISPLAY + "::Clic_Confirmer";
    public static final String SYNTHESIS_CREDIT_SEP_USE_AMOUNT_DISPLAY = SYNTHESIS_CREDIT_SEP + "::Montant_Credit_a_Utiliser";
    public static final String SYNTHESIS_CREDIT_SEP_USE_AMOUNT_VALIDATE_CLICK = SYNTHESIS_CREDIT_SEP_USE_AMOUNT_DISPLAY + "::Clic_Continuer";
    public static final String SYNTHESIS_CREDIT_SEP_USE_CLICK = SYNTHESIS_CREDIT_SEP + "::Clic_Utiliser";

    /**
     * The revolving-credit confirmation and recap pages for refund and use. Each recap page is the
     * base of a "::Clic_Confirmer" tag.
     */
    public static final String SYNTHESIS_OPERATIONS_CREDIT_RENEWABLE_CONFIRMATION_REFUND_DISPLAY =
            "Operations::Credit_Renouvelable::Confirmation_Remboursement";
    public static final String SYNTHESIS_OPERATIONS_CREDIT_RENEWABLE_CONFIRMATION_USE_DISPLAY =
            "Operations::Credit_Renouvelable::Confirmation_Utilisation";
    public static final String SYNTHESIS_OPERATIONS_CREDIT_RENEWABLE_RECAP_REFUND_DISPLAY =
            "Operations::Credit_Renouvelable::Recap_Remboursement";
    public static final String SYNTHESIS_OPERATIONS_CREDIT_RENEWABLE_RECAP_REFUND_VALIDATE_CLICK =
            SYNTHESIS_OPERATIONS_CREDIT_RENEWABLE_RECAP_REFUND_DISPLAY + "::Clic_Confirmer";
    public static final String SYNTHESIS_OPERATIONS_CREDIT_RENEWABLE_RECAP_USE_DISPLAY =
            "Operations::Credit_Renouvelable::Recap_Utilisation";
    public static final String SYNTHESIS_OPERATIONS_CREDIT_RENEWABLE_RECAP_USE_VALIDATE_CLICK =
            SYNTHESIS_OPERATIONS_CREDIT_RENEWABLE_RECAP_USE_DISPLAY + "::Clic_Confirmer";
    public static final String SYNTHESIS_OPERATIONS_CREDIT_RENEWABLEREFUND_AMOUNT_VALIDATE_CLICK =
            "Operations::Credit_Renouvelable::Montant_Credit_a_Rembourser::Clic_Continuer";

    /**
     * The savings home is the base of the empty-content tag and its contact click. Its value is
     * also the prefix produced by the "_Epargne" suffixes on SYNTHESIS_ACCOUNT_HOME above.
     */
    public static final String SYNTHESIS_SAVING = "Synthese_Comptes_et_Cartes::Accueil_Epargne";
    public static final String SYNTHESIS_SAVING_EMPTY_CONTENT = SYNTHESIS_SAVING + "::Univers_Vide";
    public static final String SYNTHESIS_SAVING_EMPTY_CONTENT_CONTACT_CLICK = SYNTHESIS_SAVING_EMPTY_CONTENT + "::Clic_Contacter_Conseiller";

    /**
     * This is a single page tag for displayed unpaid items. The click that leads to it,
     * SYNTHESIS_ACCOUNT_UNPAID_CLICK, is under the account home.
     */
    public static final String SYNTHESIS_UNPAID = "Synthese_Comptes_et_Cartes::Affichage_Impayes_Pro";

    /**
     * The favourites page and its OK and NOK clicks, each built by adding "::Clic_OK" or
     * "::Clic_NOK".
     */
    public static final String TRANSFER_PAYLIB_LCL_FAVORITE = "Operations::Virement::Choix_LCL_Favoris";
    public static final String TRANSFER_PAYLIB_LCL_FAVORITE_CLICK_OK =
            TRANSFER_PAYLIB_LCL_FAVORITE + "::Clic_OK";
    public static final String TRANSFER_PAYLIB_LCL_FAVORITE_CLICK_NOK =
            TRANSFER_PAYLIB_LCL_FAVORITE + "::Clic_NOK";
    public static final String TRANSFER_PRECO_COUNTRY_CEILING_DETAIL_CLICK =
            "Fil_Activite::Preconisation_plafond_pays::Clic_Detail";

    /**
     * This holds the same value as SEPA_OPERATIONS, "Operations", but is a separate constant.
     * Changing one does not change tags built from the other.
     */
    public static final String TRANSFER_OPERATION = "Operations";
    /**
     * This gives "Operations::Virement::Choix_Compte_Credit", the base of the other-account and
     * payment-service clicks below. The ADD_IBAN_POPUP_* literals near the top of the class repeat
     * it as text.
     */
    public static final String TRANSFER_CHOOSE_ACCOUNT =
            TRANSFER_OPERATION + "::Virement::Choix_Compte_Credit";
    public static final String TRANSFER_CLICK_OTHER_ACCOUNT =
            TRANSFER_CHOOSE_ACCOUNT + "::Clic_Autre_Compte";
    public static final String TRANSFER_CLICK_PAYLIB_BENEFICIARY =
            TRANSFER_CHOOSE_ACCOUNT + "::Clic_Paylib";
    /**
     * The activation page and its activate and back clicks, under
     * "Operations::Virement::Activer_Paylib".
     */
    public static final String TRANSFER_ACTIVATE_PAYLIB =
            TRANSFER_OPERATION + "::Virement::Activer_Paylib";
    public static final String TRANSFER_ACTIVATE_PAYLIB_CLICK_ACTIVATE =
            TRANSFER_ACTIVATE_PAYLIB + "::Clic_Activer";
    public static final String TRANSFER_ACTIVATE_PAYLIB_CLICK_BACK =
            TRANSFER_ACTIVATE_PAYLIB + "::Clic_Retour";
    /**
     * TRANSFER is "Operations::Virement". It is the base of TRANSFER_OTHER_ACCOUNT,
     * TRANSFER_INSIDE_SEPA and TRANSFER_OUTSIDE_SEPA, each of which extends the "Virement" segment
     * with a "_" suffix.
     */
    public static final String TRANSFER = TRANSFER_OPERATION + "::Virement";
    public static final String TRANSFER_HOME_CLICK_OPTION =
            TRANSFER + "::Accueil::Clic_Mes_Options";

    /**
     * This is the root of every TRANSFER_OPTIONS_* tag: "Operations::Options_Virement".
     * TRANSFER_CEILING_COUNTRIES_AUTHORIZED on the next line adds "::Plafond_Pays_Autorises", and
     * the ceiling and country clicks further down extend that.
     */
    public static final String TRANSFER_OPTIONS = TRANSFER_OPERATION + "::Options_Virement";
    public static final String TRANSFER_CEILING_COUNTRIES_AUTHORIZED =
            TRANSFER_OPTIONS + "::Plafond_Pays_Autorises";
    /**
     * This value starts with the path in TRANSFER_OPTIONS_HOME,
     * "Operations::Options_Virement::Accueil". That constant is declared later, so this line
     * repeats the "::Accueil" text instead of referring to it.
     */
    public static final String TRANSFER_HOME_CLICK_CEILING_COUNTRIES_AUTHORIZED =
            TRANSFER_OPTIONS + "::Accueil::Clic_Plafond_Pays_Autorises";
    /**
     * This is built from TRANSFER_OPERATION, not TRANSFER_OPTIONS, so its value is only
     * "Operations::Saisie_Code_Perso".
     */
    public static final String TRANSFER_OPTIONS_PERSONAL_CODE_PAGE = TRANSFER_OPERATION + "::Saisie_Code_Perso";
    /**
     * The recap page gives "Operations::Options_Virement::Plafond_Pays_Autorises_Recap_Modif". The
     * accept and refuse clicks on the next two lines add "::Clic_Accepter" and "::Clic_Refuser" to
     * it.
     */
    public static final String TRANSFER_OPTIONS_PRECO_PAGE = TRANSFER_OPTIONS + "::Plafond_Pays_Autorises_Recap_Modif";
    public static final String TRANSFER_OPTIONS_PRECO_CLICK_VALIDATE = TRANSFER_OPTIONS_PRECO_PAGE + "::Clic_Accepter";
    public static final String TRANSFER_OPTIONS_PRECO_CLICK_REFUSE = TRANSFER_OPTIONS_PRECO_PAGE + "::Clic_Refuser";

    /**
     * The "_Autre_Compte" suffix extends the "Virement" segment, giving
     * "Operations::Virement_Autre_Compte". That equals SEPA_OPERATIONS +
     * SEPA_TRANSFER_OTHER_ACCOUNT.
     */
    public static final String TRANSFER_OTHER_ACCOUNT = TRANSFER + "_Autre_Compte";
    public static final String TRANSFER_IBAN = TRANSFER_OTHER_ACCOUNT + "::Saisie_IBAN";
    /**
     * The two IBAN popins extend TRANSFER_IBAN. This one gives
     * "Operations::Virement_Autre_Compte::Saisie_IBAN::Popin_Ajout_nouveau_pays", and the next
     * adds "::Popin_Pays_non_autorisé", which contains an é written directly.
     */
    public static final String TRANSFER_POPIN_ADD_NEW_COUNTRY = TRANSFER_IBAN + "::Popin_Ajout_nouveau_pays";
    public static final String TRANSFER_POPIN_NOT_AUTHORIZED_COUNTRY = TRANSFER_IBAN + "::Popin_Pays_non_autorisé";

    /**
     * This gives "Operations::Virement_SEPA". The step tags below add phone, amount, SMS code,
     * recap and confirmation segments. DSP2_VIREMENT_SEPA_CODE_PERSO shares this prefix as a
     * literal.
     */
    public static final String TRANSFER_INSIDE_SEPA = TRANSFER + "_SEPA";
    public static final String TRANSFER_INSIDE_SEPA_TEL = TRANSFER_INSIDE_SEPA + "::Num_Tel";
    public static final String TRANSFER_INSIDE_SEPA_ADD_AMOUNT =
            TRANSFER_INSIDE_SEPA + "::Saisie_Montant";
    public static final String TRANSFER_INSIDE_SEPA_ADD_CODE =
            TRANSFER_INSIDE_SEPA + "::Saisie_Code_SMS";
    public static final String TRANSFER_INSIDE_SEPA_RECAP = TRANSFER_INSIDE_SEPA + "::Recap";
    public static final String TRANSFER_INSIDE_SEPA_CONFIRMATION =
            TRANSFER_INSIDE_SEPA + "::Confirmation";
    /**
     * The two confirmation clicks extend the confirmation page. The back-to-synthesis literal ends
     * in "Synthèse" with an è written directly.
     */
    public static final String TRANSFER_INSIDE_SEPA_CLICK_NEW_TRANSFER =
            TRANSFER_INSIDE_SEPA_CONFIRMATION + "::Clic_Faire_Nouveau_Virement";
    public static final String TRANSFER_INSIDE_SEPA_GO_SYNTHESIS =
            TRANSFER_INSIDE_SEPA_CONFIRMATION + "::Clic_Retour_Synthèse";

    /**
     * This gives "Operations::Virement_Etranger_hors_SEPA". Besides the SEPA steps, its children
     * add country, BIC, beneficiary address, reference and cost-split segments.
     */
    public static final String TRANSFER_OUTSIDE_SEPA = TRANSFER + "_Etranger_hors_SEPA";
    public static final String TRANSFER_OUTSIDE_SEPA_TEL = TRANSFER_OUTSIDE_SEPA + "::Num_Tel";
    public static final String TRANSFER_OUTSIDE_SEPA_ADD_AMOUNT =
            TRANSFER_OUTSIDE_SEPA + "::Saisie_Montant";
    public static final String TRANSFER_OUTSIDE_SEPA_ADD_CODE =
            TRANSFER_OUTSIDE_SEPA + "::Saisie_Code_SMS";
    public static final String TRANSFER_OUTSIDE_SEPA_ADD_COUNTRY =
            TRANSFER_OUTSIDE_SEPA + "::Saisie_Pays";
    public static final String TRANSFER_OUTSIDE_SEPA_ADD_BIC =
            TRANSFER_OUTSIDE_SEPA + "::Saisie_BIC";
    public static final String TRANSFER_OUTSIDE_SEPA_ADD_ADDRESS =
            TRANSFER_OUTSIDE_SEPA + "::Saisie_Adresse_beneficiaire";
    public static final String TRANSFER_OUTSIDE_SEPA_ADD_REF =
            TRANSFER_OUTSIDE_SEPA + "::Saisie_Reference";
    public static final String TRANSFER_OUTSIDE_SEPA_ADD_COST =
            TRANSFER_OUTSIDE_SEPA + "::Repartition_Frais";
    public static final String TRANSFER_OUTSIDE_SEPA_RECAP = TRANSFER_OUTSIDE_SEPA + "::Recap";
    public static final String TRANSFER_OUTSIDE_SEPA_CONFIRMATION =
            TRANSFER_OUTSIDE_SEPA + "::Confirmation";
    public static final String TRANSFER_OUTSIDE_SEPA_CLICK_NEW_TRANSFER =
            TRANSFER_OUTSIDE_SEPA_CONFIRMATION + "::Clic_Faire_Nouveau_Virement";
    public static final String TRANSFER_OUTSIDE_SEPA_GO_SYNTHESIS =
            TRANSFER_OUTSIDE_SEPA_CONFIRMATION + "::Clic_Retour_Synthèse";

    /**
     * The options home page, "Operations::Options_Virement::Accueil".
     * TRANSFER_HOME_CLICK_CEILING_COUNTRIES_AUTHORIZED and PAYLIB_HOME_CLICK_PAYLIB produce values
     * that start with it.
     */
    public static final String TRANSFER_OPTIONS_HOME = TRANSFER_OPTIONS + "::Accueil";

    /**
     * The authorised-countries page is the base of the add and delete clicks. The
     * unauthorised-country popin and the add-country page sit directly under TRANSFER_OPTIONS
     * instead.
     */
    public static final String TRANSFER_OPTIONS_AUTHORIZED_COUNTRIES = TRANSFER_OPTIONS + "::Pays_Autorises";
    public static final String TRANSFER_OPTIONS_ADD_COUNTRY =
            TRANSFER_OPTIONS_AUTHORIZED_COUNTRIES + "::Clic_Ajouter_Pays";
    public static final String TRANSFER_OPTIONS_DELETE_COUNTRY =
            TRANSFER_OPTIONS_AUTHORIZED_COUNTRIES + "::Clic_Suppression_Pays";
    public static final String TRANSFER_OPTIONS_ADD_UNAUTHORIZED_COUNTRY =
            TRANSFER_OPTIONS + "::Popin_Ajout_Pays_Non_Autorises";
    public static final String TRANSFER_OPTIONS_MODIFICATION_ADD_COUNTRY =
            TRANSFER_OPTIONS + "::Ajout_Pays_Autorises";

    /**
     * The four clicks here extend TRANSFER_CEILING_COUNTRIES_AUTHORIZED. For example, this one
     * gives "Operations::Options_Virement::Plafond_Pays_Autorises::Clic_Plafond", and the
     * pending-request clicks add "Clic_Detail_Demande" or "Clic_Validation_Demande".
     */
    public static final String TRANSFER_OPTIONS_CLICK_CEILING =
            TRANSFER_CEILING_COUNTRIES_AUTHORIZED + "::Clic_Plafond";
    public static final String TRANSFER_OPTIONS_CLICK_COUNTRIES =
            TRANSFER_CEILING_COUNTRIES_AUTHORIZED + "::Clic_Pays";
    public static final String TRANSFER_OPTIONS_PENDING_DETAIL_CLICK =
            TRANSFER_CEILING_COUNTRIES_AUTHORIZED + "::Clic_Detail_Demande";
    public static final String TRANSFER_OPTIONS_PENDING_VALIDATION_CLICK =
            TRANSFER_CEILING_COUNTRIES_AUTHORIZED + "::Clic_Validation_Demande";

    /**
     * The paper-code page and its validate click, with an error popin that has its own OK click.
     * TRANSFER_OPTIONS_CODE_POPIN_ERROR + CLICK_OK gives the same value as the OK-click constant.
     */
    public static final String TRANSFER_OPTIONS_CODE_PAGE = TRANSFER_OPTIONS + "::Plafond_Pays_Autorises_Code_Papier";
    public static final String TRANSFER_OPTIONS_CODE_CLICK_VALIDATE = TRANSFER_OPTIONS_CODE_PAGE + "::Clic_Valider";
    public static final String TRANSFER_OPTIONS_CODE_POPIN_ERROR = TRANSFER_OPTIONS + "::Popin_Erreur_Code_Papier";
    public static final String TRANSFER_OPTIONS_CODE_POPIN_ERROR_OK_CLICK = TRANSFER_OPTIONS_CODE_POPIN_ERROR + "::Clic_OK";

    /**
     * The digital confirmation page and the mail confirmation page below have the same two
     * children, "::Clic_Fermeture" and "::Clic_Faire_Virement". Only the "Digital" or "Papier"
     * segment text tells them apart.
     */
    public static final String TRANSFER_OPTIONS_DIGITAL_MODIFICATION_CONFIRMATION =
            TRANSFER_OPTIONS + "::Confirmation_Digital_Plafond_Pays_Autorises";
    public static final String TRANSFER_OPTIONS_DIGITAL_CONFIRMATION_CLICK_CLOSE =
            TRANSFER_OPTIONS_DIGITAL_MODIFICATION_CONFIRMATION + "::Clic_Fermeture";
    public static final String TRANSFER_OPTIONS_DIGITAL_NEW_TRANSFER_CLICK =
            TRANSFER_OPTIONS_DIGITAL_MODIFICATION_CONFIRMATION + "::Clic_Faire_Virement";

    public static final String TRANSFER_OPTIONS_MAIL_MODIFICATION_CONFIRMATION =
            TRANSFER_OPTIONS + "::Confirmation_Papier_Plafond_Pays_Autorises";
    public static final String TRANSFER_OPTIONS_MAIL_CONFIRMATION_CLICK_CLOSE =
            TRANSFER_OPTIONS_MAIL_MODIFICATION_CONFIRMATION + "::Clic_Fermeture";
    public static final String TRANSFER_OPTIONS_MAIL_NEW_TRANSFER_CLICK =
            TRANSFER_OPTIONS_MAIL_MODIFICATION_CONFIRMATION + "::Clic_Faire_Virement";

    /**
     * The paper-code confirmation popin. Its OK click, named TRANSFER_OPTIONS_MODIFIED_CLICK_OK,
     * is built from this popin constant.
     */
    public static final String TRANSFER_OPTIONS_PENDING_CONFIRMATION = TRANSFER_OPTIONS + "::Popin_Confirmation_Code_Papier";
    public static final String TRANSFER_OPTIONS_MODIFIED_CLICK_OK = TRANSFER_OPTIONS_PENDING_CONFIRMATION + "::Clic_OK";

    /**
     * The pending paper recap page is the base of five tags: cancel, no, yes, OK-code, and the
     * cancel popin
     * "...::Plafond_Pays_Autorises_Recap_Modif_Papier::Popin_Annuler_Recap_Modif_Papier".
     */
    public static final String TRANSFER_OPTIONS_PENDING_RECAP_PAGE =
            TRANSFER_OPTIONS + "::Plafond_Pays_Autorises_Recap_Modif_Papier";
    public static final String TRANSFER_OPTIONS_PENDING_CANCEL_CLICK =
            TRANSFER_OPTIONS_PENDING_RECAP_PAGE + "::Clic_Annuler";
    public static final String TRANSFER_OPTIONS_PENDING_CANCEL_NO_CLICK =
            TRANSFER_OPTIONS_PENDING_RECAP_PAGE + "::Clic_Non";
    public static final String TRANSFER_OPTIONS_PENDING_CANCEL_YES_CLICK =
            TRANSFER_OPTIONS_PENDING_RECAP_PAGE + "::Clic_Oui";
    public static final String TRANSFER_OPTIONS_PENDING_OK_CODE_CLICK =
            TRANSFER_OPTIONS_PENDING_RECAP_PAGE + "::Clic_OK_Code";
    public static final String TRANSFER_OPTIONS_PENDING_POPIN_CANCEL_PAGE =
            TRANSFER_OPTIONS_PENDING_RECAP_PAGE + "::Popin_Annuler_Recap_Modif_Papier";

    /**
     * The cancellation success page. Its click adds "::Clic_Ok" with a lower-case k, unlike the
     * "::Clic_OK" in CLICK_OK, so the two cannot be swapped without changing the tag.
     */
    public static final String TRANSFER_OPTIONS_CANCEL_PENDING_RECAP_PAGE =
            TRANSFER_OPTIONS + "::Reussite_Annulation_Modif_Papier";
    public static final String TRANSFER_OPTIONS_CANCEL_PENDING_RECAP_CLICK_OK =
            TRANSFER_OPTIONS_CANCEL_PENDING_RECAP_PAGE + "::Clic_Ok";

    /**
     * The delete-country, error and quit popins each have a page tag with "Clic_..." children. The
     * no and yes clicks equal the page plus CLICK_NO or CLICK_YES.
     */
    public static final String TRANSFER_OPTIONS_POPIN_DELETE_COUNTRY = TRANSFER_OPTIONS + "::Popin_Supprimer_Pays";
    public static final String TRANSFER_OPTIONS_POPIN_DELETE_COUNTRY_CLICK_NO = TRANSFER_OPTIONS_POPIN_DELETE_COUNTRY + "::Clic_Non";
    public static final String TRANSFER_OPTIONS_POPIN_DELETE_COUNTRY_CLICK_YES = TRANSFER_OPTIONS_POPIN_DELETE_COUNTRY + "::Clic_Oui";

    public static final String TRANSFER_OPTIONS_POPIN_ERROR_PAGE = TRANSFER_OPTIONS + "::Popin_Page_Erreur";
    public static final String TRANSFER_OPTIONS_POPIN_ERROR_PAGE_CLICK_ERROR = TRANSFER_OPTIONS_POPIN_ERROR_PAGE + "::Clic_Erreur";

    public static final String TRANSFER_OPTIONS_POPIN_QUIT_PAGE = TRANSFER_OPTIONS + "::Popin_Quitter";
    public static final String TRANSFER_OPTIONS_POPIN_QUIT_NO_CLICK = TRANSFER_OPTIONS_POPIN_QUIT_PAGE + "::Clic_Non";
    public static final String TRANSFER_OPTIONS_POPIN_QUIT_YES_CLICK = TRANSFER_OPTIONS_POPIN_QUIT_PAGE + "::Clic_Oui";

    /**
     * The ceiling-raise popin, whose children use "::Clic_NOK" and "::Clic_OK" rather than the yes
     * and no wording of the other popins.
     */
    public static final String TRANSFER_OPTIONS_RAISE_CEILING = TRANSFER_OPTIONS + "::Popin_Plafond_Augmentation";
    public static final String TRANSFER_OPTIONS_RAISE_CEILING_CLICK_NO = TRANSFER_OPTIONS_RAISE_CEILING + "::Clic_NOK";
    public static final String TRANSFER_OPTIONS_RAISE_CEILING_CLICK_YES = TRANSFER_OPTIONS_RAISE_CEILING + "::Clic_OK";

    /**
     * The widget tags are two-segment tags under "Widget", one per widget action.
     */
    public static final String WIDGET_SHOW_AMOUNT = "Widget::Afficher_le_solde";
    public static final String WIDGET_ADD = "Widget::Ajouter";
    public static final String WIDGET_DELETE = "Widget::Supprimer";

    //Virtual card
    public static final String VIRTUAL_CARD_SERVICES_VIRTUELLE = "Synthese_Comptes_et_Cartes" + "::" + "Services_Virtuelle";
    public static final String VIRTUAL_CARD_CLIC_VISUALISATION = "Synthese_Comptes_et_Cartes" + "::" + "Services_Virtuelle::Clic_Visualisation_Carte_Virtuelle";
    public static final String VIRTUAL_CARD_CLIC_SERVICES_VIRTUELLE = "Synthese_Comptes_et_Cartes" + "::" + "Clic_Services_Virtuelle";
    public static final String VIRTUAL_CARD_POPIN_CARTE_VIRTUELLE = "Synthese_Comptes_et_Cartes" + "::" + "Services_Virtuelle" + "::" + "Popin_Carte_Virtuelle";
    public static final String VIRTUAL_CARD_POPIN_CLIC_FERMER= VIRTUAL_CARD_POPIN_CARTE_VIRTUELLE + "::" + "Clic_Fermer";
    public static final String VIRTUAL_CARD_POPIN_CLIC_COPIER_CHIFFRES_CARTE_VIRTUELLE= VIRTUAL_CARD_POPIN_CARTE_VIRTUELLE + "::" + "Clic_Copier-Chiffres-Carte-Virtuelle";
    /**
     * The not-visible popin and its OK click are both spelled out in full, not built from each
     * other.
     */
    public static final String VIRTUAL_CARD_POPIN_PAS_VISIBLE = "Synthese_Comptes_et_Cartes" + "::" + "Services_Virtuelle" + "::" + "Popin_Virtuelle_Pas_Visible";
    public static final String VIRTUAL_CARD_POPIN_PAS_VISIBLE_CLIC_OK = "Synthese_Comptes_et_Cartes" + "::" + "Services_Virtuelle" + "::" + "Popin_Virtuelle_Pas_Visible::Clic_OK";

    //Talratia
    public static final String TALRATIA_POPUP_AVERTISSEMENT_PERMISSION = "Talratia::Popup_avertissement_permission";
    public static final String TALRATIA_POPUP_RATTRAPAGE_PERMISSIONS = "Talratia::Popup_rattrapage_permissions";
    public static final String TALRATIA_POPUP_FERMETURE_APP = "Talratia::Popup_fermeture_app";

    /**
     * This builds "Releves_Documents_Contrats::Releves_Documents::" followed by the normalised
     * family, for example "...::Releves_Documents::Impots" when formatStringToTag returns
     * "Impots". The prefix equals DOCUMENTS_AND_CONTRACTS_STATEMENTS_AND_DOCUMENTS + "::", written
     * as its own literal. A null family throws NullPointerException inside formatStringToTag.
     */
    public static String getFamilyDocumentTag(String family) {
        return "Releves_Documents_Contrats::Releves_Documents::" + formatStringToTag(family);
    }

    /**
     * This appends "::Clic_Bouton_Envoi_par_Mail" as a new segment after the family tag. For a
     * family that formats to "Impots", the result is
     * "Releves_Documents_Contrats::Releves_Documents::Impots::Clic_Bouton_Envoi_par_Mail".
     */
    public static String getDocumentMailTag(String family) {
        return getFamilyDocumentTag(family) + "::Clic_Bouton_Envoi_par_Mail";
    }

    /**
     * The suffix starts with "_", so it extends the family segment instead of adding one. "Impots"
     * yields "Releves_Documents_Contrats::Releves_Documents::Impots_Envoi_par_Mail::Clic_Envoyer".
     * This is the same text as DOCUMENTS_AND_CONTRACTS_MAIL_SEND_BUTTON_CLICK appended to the
     * family tag.
     */
    public static String getDocumentMailSendTag(String family) {
        return getFamilyDocumentTag(family) + "_Envoi_par_Mail::Clic_Envoyer";
    }

    /**
     * This is the contract counterpart of getFamilyDocumentTag. It gives
     * "Releves_Documents_Contrats::Contrats::" plus the normalised family, a prefix equal to
     * DOCUMENTS_AND_CONTRACTS_CONTRACTS + "::".
     */
    public static String getFamilyContractTag(String family) {
        return "Releves_Documents_Contrats::Contrats::" + formatStringToTag(family);
    }

    /**
     * This appends the mail-button segment to the contract family tag, mirroring
     * getDocumentMailTag. "Assurance" would give
     * "Releves_Documents_Contrats::Contrats::Assurance::Clic_Bouton_Envoi_par_Mail".
     */
    public static String getContractMailTag(String family) {
        return getFamilyContractTag(family) + "::Clic_Bouton_Envoi_par_Mail";
    }

    /**
     * This glues "_Envoi_par_Mail" onto the contract family segment, mirroring
     * getDocumentMailSendTag, so "Assurance" becomes
     * "...::Contrats::Assurance_Envoi_par_Mail::Clic_Envoyer".
     */
    public static String getContractMailSendTag(String family) {
        return getFamilyContractTag(family) + "_Envoi_par_Mail::Clic_Envoyer";
    }

    /**
     * This turns free text into one tag segment. value.trim() runs first, so a null value throws
     * NullPointerException and outer spaces are gone before the StringUtils helpers see the text.
     * The helpers' result then has each run of whitespace (spaces, tabs, line breaks) replaced by
     * a single underscore.
     */
    public static String formatStringToTag(String value) {
        // replaceAll runs after the helpers, so it also catches spaces they leave or add. If they
        // return "Avis De  Taxe", the regex "\\s+" collapses the double space and gives
        // "Avis_De_Taxe". A whitespace-only value is trimmed to "" before the helpers run.
        return StringUtils.capitalizeFirstLetterOfEachWord(
                StringUtils.stripAccents(value.trim())).replaceAll("\\s+", "_");
    }
}
