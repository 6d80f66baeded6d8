package fr.caldetro.android.customerarea.core.xiti;

/**
 * Tag names built from segments joined by "::". Every field is a compile-time constant, so callers
 * inline the value when compiled: after changing a string, recompile every user or it keeps the
 * old text. Values containing %s or %1$s are format templates. Passing them to String.format with
 * too few arguments throws MissingFormatArgumentException. Using them unformatted leaves the
 * placeholder in the tag.
 */
public final class XitiConstants {
    public static final String AGGREGATION_TUTORIAL = "Agregation::Presentation";
    public static final String AGGREGATION_TUTORIAL_CLICK_ACTIVATE = "Agregation::Clic_Activer";
    public static final String AGGREGATION_TUTORIAL_CLICK_TERMS_AND_CONDITIONS = "Agregation::Clic_CG";
    public static final String AGGREGATION_ADD_BANK = "Agregation::Ajout_Banque";
    public static final String AGGREGATION_ADD_BANK_NO_BANK = "Agregation::Aucune_Banque_Trouvee";
    public static final String AGGREGATION_ADD_BANK_CONNECTION_ERROR = "Agregation::Ajout_Banque::Erreur_Connexion";
    public static final String AGGREGATION_ADD_BANK_CONNECTION_ERROR_OTHER_BANK = "Agregation::Ajout_Banque::Erreur_Connexion_Autre_Banque";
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
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_BANK_NAME = "Agregation::Mes_Comptes_Aggrege::%s::";
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_BANK_NAME_ACCOUNTS_LIST = "Agregation::Mes_Comptes_Aggrege::%s::Liste_Compte";
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_BANK_NAME_CLICK_ADD_ACCOUNT = "Agregation::Mes_Comptes_Aggrege::%s::Clic_Ajouter_Compte";
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_BANK_NAME_ACCOUNT_SHEET = "Agregation::Mes_Comptes_Aggrege::%s::Fiche_Compte";
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_BANK_NAME_CLICK_CREDENTIAL_UPDATE = "Agregation::Mes_Comptes_Aggrege::%s::Clic_Mettre_a_jour_Identifiant";
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_BANK_NAME_CLICK_DELETE_ACCOUNT = "Agregation::Mes_Comptes_Aggrege::%s::Clic_Supprimer_Compte";
    public static final String AGGREGATION_MY_AGGREGATED_ACCOUNTS_BANK_NAME_DELETE_POPUP_DELETE_BANK = "Agregation::Mes_Comptes_Aggrege::%s::PopUp_Supprimer_Banque";
    public static final String AGGREGATION_MY_AGGREGATED_ACCOUNTS_BANK_NAME_DELETE_POPUP_DELETE_ACCOUNT = "Agregation::Mes_Comptes_Aggrege::%s::PopUp_Suppression_Compte";
    /**
     * Ends with "::" and has no placeholder. It is the shared prefix of the two following values,
     * and a segment appended directly stays one level below "Ajouter_Compte".
     */
    public static final String AGGREGATION_MY_AGGREGATED_ACCOUNTS_ADD_ACCOUNT = "Agregation::Mes_Comptes_Aggrege::Ajouter_Compte::";
    public static final String AGGREGATION_MY_AGGREGATED_ACCOUNTS_ADD_ACCOUNT_SELECTION = "Agregation::Mes_Comptes_Aggrege::Ajouter_Compte::Selection";
    public static final String AGGREGATION_MY_AGGREGATED_ACCOUNTS_ADD_ACCOUNT_CONFIRMATION = "Agregation::Mes_Comptes_Aggrege::Ajouter_Compte::Confirmation";
    public static final String AGGREGATION_BANK_NAME_DELETE_BANK_POPUP_DELETE_CLICK = "Agregation::%s::PopUp_Supprimer_Banques::Clic_Supprimer";
    public static final String AGGREGATION_BANK_NAME_DELETE_BANK_POPUP_CANCEL_CLICK = "Agregation::%s::PopUp_Supprimer_Banques::Clic_Annuler";
    public static final String AGGREGATION_BANK_NAME_DELETE_ACCOUNT_POPUP_DELETE_CLICK = "Agregation::%s::PopUp_Suppression_Compte::Clic_Supprimer";
    public static final String AGGREGATION_BANK_NAME_DELETE_ACCOUNT_POPUP_CANCEL_CLICK = "Agregation::%s::PopUp_Suppression_Compte::Clic_Annuler";
    public static final String AGGREGATION_BANK_NAME_CREDENTIAL_UPDATE = "Agregation::%s::Mise_a_jour_Identifiant::";
    public static final String AGGREGATION_BANK_NAME_CREDENTIAL_UPDATE_SYNCHRONISATION = "Agregation::%s::Mise_a_jour_Identifiant::Synchronisation";
    public static final String AGGREGATION_BANK_NAME_CREDENTIAL_UPDATE_OK = "Agregation::%s::Mise_a_jour_Identifiant::OK";
    public static final String AGGREGATION_BANK_NAME_CREDENTIAL_UPDATE_SYNCHRONISATION_ERROR = "Agregation::%s::Mise_a_jour_Identifiant::Erreur_Synchro";
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_ACCOUNT_SHEET = "Agregation::Mes_Comptes_Aggrege::Fiche_Compte::";
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_ACCOUNT_SHEET_LABEL_MODIFICATION = "Agregation::Mes_Comptes_Aggrege::Fiche_Compte::Modification_Libelle";
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_ACCOUNT_SHEET_LABEL_MODIFICATION_ERROR = "Agregation::Mes_Comptes_Aggrege::Fiche_Compte::Modification_Libelle_Erreur";
    public static final String AGGREGATION_MY_AGREGATED_ACCOUNTS_BANK_NAME_CREDENTIAL_UPDATE = "Agregation::Mes_Comptes_Aggrege::%s::Mise_a_jour_Identifiant";
    public static final String AGGREGATION_BANK_NAME_CREDENTIAL_UPDATE_DISPLAY_POP_UP = "Agregation::%s::Mise_a_jour_Identifiant::Affichage_PopUp";
    public static final String AGGREGATION_MY_AGGREGATED_ACCOUNTS_BANK_NAME_EMPTY_LIST = "Agregation::Mes_Comptes_Aggrege::%s::Liste_Compte_Vide";
    public static final String AGGREGATION_DIALOG_BOX= "Agregation::Affichage_Dialogue_Box";
    public static final String AGGREGATION_DIALOG_BOX_PARAM_SYNTHESIS = "Agregation::Affichage_Dialogue_Box::Parametrage_Synthese";
    public static final String AGGREGATION_DIALOG_BOX_CLICK_HOW_IT_WORKS = "Agregation::Affichage_Dialogue_Box::Clic_Comment_Ca_Marche";
    /**
     * Starts with "::", so it can be appended to a tag that has no trailing separator. Adding it
     * to a value already ending in "::" would produce "::::".
     */
    public static final String CHANGE_APPAREIL = "::Changer_appareil";
    public static final String ADD_IBAN_POPUP_ADD_DISPLAY = "Operations::Virement::Choix_Compte_Credit::Affichage_PopUp_Ajout";
    public static final String ADD_IBAN_POPUP_ADD_CLIC_OK = "Operations::Virement::Choix_Compte_Credit::Affichage_PopUp_Ajout_Clic_OK";
    public static final String ADD_IBAN_POPUP_ADD_CLIC_CANCEL = "Operations::Virement::Choix_Compte_Credit::Affichage_PopUp_Ajout_Clic_NOK";

    public static final String AGGREGATION = "Agregation::";

    public static final String ALERTING_OPEN_ACCOUNT_LIST_ALERTS = "Alerting::Etape01_listing_comptes::Liste_comptes";
    public static final String ALERTING_DETAIL_ALERT = "Alerting::Etape02_detail_alertes::Liste_alertes";
    public static final String ALERTING_MODIFICATION_ALERTS = "Alerting::Etape03_modification_alertes::";
    /**
     * Folds to "Alerting::Etape02_detail_alertes::Liste_alertes::Clic_%1$s". Formatting with "X"
     * gives "...::Liste_alertes::Clic_X".
     */
    public static final String ALERTING_CLICK_ALERT = ALERTING_DETAIL_ALERT + "::Clic_%1$s";

    public static final String APPOINTMENT = "Prendre_RdV::";
    public static final String APPOINTMENT_HOME = APPOINTMENT + "Accueil::";
    public static final String APPOINTMENT_HOME_EXIST = APPOINTMENT_HOME + "RdV_Existant";
    public static final String APPOINTMENT_HOME_NONE = APPOINTMENT_HOME + "Aucun_RdV";
    public static final String APPOINTMENT_HOME_ERROR = APPOINTMENT_HOME + "Erreur_Chargement";
    public static final String APPOINTMENT_SUB_UNIVERSE_CHOICE_PREF = APPOINTMENT + "%1$s::Choix_Preference_Disponibilite";
    public static final String APPOINTMENT_SUB_UNIVERSE_CHOICE_PREF_CLICK_OTHER_ADVISOR = APPOINTMENT + "%1$s::Choix_Preference_Disponibilite::Clic_Voir_Disponibilites_Autres_Conseillers";
    public static final String APPOINTMENT_SUB_UNIVERSE_CHOICE_PREF_CLICK_AGENCY = APPOINTMENT + "%1$s::Choix_Preference_Disponibilite::Clic_Par_Agence";
    public static final String APPOINTMENT_SUB_UNIVERSE_CHOICE_PREF_CLICK_VISIO = APPOINTMENT + "%1$s::Choix_Preference_Disponibilite::Clic_Par_Visio";
    public static final String APPOINTMENT_SUB_UNIVERSE_CHOICE_PREF_CLICK_PHONE = APPOINTMENT + "%1$s::Choix_Preference_Disponibilite::Clic_Par_Telephone";
    public static final String APPOINTMENT_SUB_UNIVERSE_CHOICE_PREF_CLICK_CONTACT_ADVISOR = APPOINTMENT + "%1$s::Choix_Preference_Disponibilite::Clic_Contacter_Votre_Conseiller";
    public static final String APPOINTMENT_SUB_UNIVERSE_SELECT = APPOINTMENT + "Selection_Univers::%1$s::Choix_Sous_univers";
    /**
     * Takes two positional arguments, and argument order matters.
     * String.format(APPOINTMENT_SUB_UNIVERSE_SELECT_CLICK, "A", "B") gives
     * "Prendre_RdV::Selection_Univers::A::Clic_B".
     */
    public static final String APPOINTMENT_SUB_UNIVERSE_SELECT_CLICK = APPOINTMENT + "Selection_Univers::%1$s::Clic_%2$s";
    public static final String APPOINTMENT_UNIVERSE_SELECT = APPOINTMENT + "Selection_Univers::";
    public static final String APPOINTMENT_UNIVERSE_SELECT_CLICK = APPOINTMENT_UNIVERSE_SELECT + "Clic_%1$s";
    public static final String APPOINTMENT_UNIVERSE_SELECT_PAGE = APPOINTMENT + "Selection_Univers";
    public static final String APPOINTMENT_TYPE = APPOINTMENT + "%1$s::";
    public static final String APPOINTMENT_TYPE_CHOICE_NUMBER = APPOINTMENT_TYPE + "Choix_Numero";
    /**
     * Folds to "Prendre_RdV::%1$s::Choix_Numero::Clic_Fermer". With "T" it gives
     * "Prendre_RdV::T::Choix_Numero::Clic_Fermer".
     */
    public static final String APPOINTMENT_TYPE_CHOICE_NUMBER_CLICK_CLOSE = APPOINTMENT_TYPE_CHOICE_NUMBER + "::Clic_Fermer";
    public static final String APPOINTMENT_TYPE_CHOICE_NUMBER_CLICK_UPDATE_PHONE_NUMBER = APPOINTMENT_TYPE_CHOICE_NUMBER + "::Clic_MAJ_Numeros";
    public static final String APPOINTMENT_TYPE_POPIN_UPDATE_PHONE_NUMBER = APPOINTMENT_TYPE + "Popin_MAJ_Numero";
    public static final String APPOINTMENT_TYPE_POPIN_UPDATE_PHONE_NUMBER_CLICK_CANCEL = APPOINTMENT_TYPE_POPIN_UPDATE_PHONE_NUMBER + "::Clic_Annuler";
    public static final String APPOINTMENT_TYPE_POPIN_UPDATE_PHONE_NUMBER_CLICK_CALL = APPOINTMENT_TYPE_POPIN_UPDATE_PHONE_NUMBER + "::Clic_Appeler";
    public static final String APPOINTMENT_TYPE_CANCEL_APPOINTMENT_PROGRESS = APPOINTMENT_TYPE + "Annuler_RdV_En_Cours";
    public static final String APPOINTMENT_TYPE_CANCEL_APPOINTMENT_PROGRESS_CLICK_CANCEL = APPOINTMENT_TYPE_CANCEL_APPOINTMENT_PROGRESS + "::Clic_Annuler_RdV";
    public static final String APPOINTMENT_RECAP = APPOINTMENT + "Recap_%1$s";
    public static final String APPOINTMENT_CONFIRM = APPOINTMENT + "Confirmation_";
    /**
     * Derived from APPOINTMENT_RECAP rather than a confirmation prefix, so it folds to
     * "Prendre_RdV::Recap_%1$s::Clic_Confirmer_RdV" and needs one argument.
     */
    public static final String APPOINTMENT_CONFIRM_CLICK = APPOINTMENT_RECAP + "::Clic_Confirmer_RdV";
    public static final String APPOINTMENT_CONFIRM_TYPE = APPOINTMENT + "Confirmation_%1$s";
    public static final String APPOINTMENT_CONFIRM_TYPE_CLICK_ADD_CALENDAR = APPOINTMENT_CONFIRM_TYPE + "::Clic_Ajouter_Agenda";
    public static final String APPOINTMENT_CONFIRM_TYPE_CLICK_DOWNLOAD_WEBEX = APPOINTMENT_CONFIRM_TYPE + "::Clic_Telecharger_Webex";
    public static final String APPOINTMENT_CONFIRM_TYPE_CLICK_DONE = APPOINTMENT_CONFIRM_TYPE + "::Clic_Terminer";
    public static final String APPOINTMENT_TYPE_DETAIL = APPOINTMENT_TYPE + "Detail_RdV_Pris";
    public static final String APPOINTMENT_TYPE_DETAIL_CLICK_CANCEL_APPOINTMENT = APPOINTMENT_TYPE_DETAIL + "::Clic_Annuler_RdV";
    public static final String APPOINTMENT_TYPE_DETAIL_CLICK_START_VISIO = APPOINTMENT_TYPE_DETAIL + "::Clic_Demarrer_Visio";
    public static final String APPOINTMENT_TYPE_DETAIL_CLICK_UPDATE_APPOINTMENT = APPOINTMENT_TYPE_DETAIL + "::Clic_Modifier_RdV";
    public static final String APPOINTMENT_TYPE_DETAIL_POPIN_START_VISIO = APPOINTMENT_TYPE_DETAIL + "::Popin_Demarrer_Visio";
    /**
     * Written out in full rather than built from APPOINTMENT_TYPE_DETAIL. It contains no
     * placeholder and takes no format argument.
     */
    public static final String APPOINTMENT_TYPE_DETAIL_POPIN_CLICK_DOWNLOAD_WEBEX = APPOINTMENT + "Detail_RdV_Pris::Popin_Demarrer_Visio::Clic_Telecharger_Webex";
    public static final String APPOINTMENT_TYPE_DETAIL_POPIN_CANCEL_APPOINTMENT = APPOINTMENT_TYPE + "Popin_Annuler_RdV_Pris";
    public static final String APPOINTMENT_TYPE_DETAIL_POPIN_CANCEL_APPOINTMENT_CLICK_YES = APPOINTMENT_TYPE_DETAIL_POPIN_CANCEL_APPOINTMENT + "::Clic_Oui_Annuler_RdV";
    public static final String APPOINTMENT_ADD_COMMENT = APPOINTMENT + "Saisie_Commentaire";

    public static final String ACCUEIL_CARTES_EERM = "Synthese_Comptes_et_Cartes::Accueil_Cartes::souscrire_compte_pour_mon_enfant";
    public static final String ACCUEIL_CARTES_CLIC_SERVICES_PLATINUM = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Services_Platinum";
    public static final String ACCUEIL_CARTES_CLIC_SERVICES_INFINITE = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Services_Infinite";
    public static final String ACCUEIL_CARTES_CLIC_EERM = "Synthese_Comptes_et_Cartes::Accueil_Cartes::souscrire_compte_pour_mon_enfant_clic";

    public static final String ACCOUNT_CARDS_DISPLAY_RIB_DISPLAY_ACCOUNT_LIST = "Comptes_et_Cartes::Affichage_RIB::Choix_Comptes";
    public static final String ACCOUNT_CARDS_DISPLAY_RIB_SELECT_ACCOUNT = "Comptes_et_Cartes::Affichage_RIB::RIB_Compte_Selectionne";
    public static final String ACCOUNT_CARDS_DISPLAY_RIB_SHARE_RIB = ACCOUNT_CARDS_DISPLAY_RIB_SELECT_ACCOUNT + "::Clic_Partager_RIB";

    public static final String CHEQUE_CLICK_VALID = "Operations::Commande_Chequier::Clic_Valider";
    public static final String CHEQUE_COMMAND = "Operations::::Commande_Chequier";
    public static final String CHEQUE_RECAP = "Operations::Commande_Chequier::Recap";
    public static final String CHEQUE_CLICK_CONFIRM = "Operations::Commande_Chequier::Recap::Clic_Confirmer";
    public static final String CHEQUE_POPUP_CONFIRM_COMMAND = "Operations::Commande_Chequier::PopUp_Confirmation_Commande";

    public static final String BANK_WITHDRAWALS_TAG = "Fil_Activite::Prelevements_a_venir::Detail_Prelevements";

    public static final String AVIS_CLIENT_ACCEUIL = "Avis_client::Accueil";
    public static final String AVIS_CLIENT_NOTER_APPLI_CLIC_NOTER = "Avis_client::Noter_Appli::Clic_Noter";
    public static final String AVIS_CLIENT_REMARQUE_IDEE_CLIC_ENVOYER = "Avis_client::Remarque_Idee::Clic_Envoyer";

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

}
