package fr.caldetro.android.customerarea.core.xiti;

/**
 * Holds the tracking labels as String constants. Each label is a path whose levels are joined by
 * "::". All of them are compile-time constants, so Java copies their values into the classes that
 * use them. Changing a value only takes effect in callers that are recompiled.
 */
public final class XitiConstants {

    // <editor-fold desc="Constants" defaultstate="collapsed">

    //Mon profil
    public static final String MON_PROFIL_PARAMETRES_PROFIL = "Mon_Profil::Parametres_Profil";
    public static final String MON_PROFIL_PARAMETRES_PROFIL_CLIC_SUPPRIMER_PROFIL = "Mon_Profil::Parametres_Profil::::Clic_Supprimer_Profil";
    public static final String MON_PROFIL_PARAMETRES_PROFILCLIC_PARAMETRAGE_SOLDE_1_CLIC = "Mon_Profil::Parametres_Profil::Clic_Parametrage_Solde_1_Clic";
    public static final String MON_PROFIL_PARAMETRES_PROFILCLIC_MODIFIER_CODE_PERSO = "Mon_Profil::Parametres_Profil::Clic_Modifier_Code_Perso";
    public static final String MON_PROFIL_PARAMETRES_PROFILSUPPRIMER_PROFILPOPUP_CONFIRMATION = "Mon_Profil::Parametres_Profil::Supprimer_Profil::PopUp_Confirmation";
    public static final String MON_PROFIL_PARAMETRES_PROFILSUPPRIMER_PROFILCLIC_CONFIRMER = "Mon_Profil::Parametres_Profil::Supprimer_Profil::Clic_Confirmer";
    public static final String MON_PROFIL_PARAMETRES_PROFILSUPPRIMER_PROFILCLIC_ANNULER = "Mon_Profil::Parametres_Profil::Supprimer_Profil::Clic_Annuler";
    public static final String MON_PROFIL_PARAMETRES_PROFILNOTIFICATIONS_ACCEPTER = "Mon_Profil::Parametres_Profil::Notifications::Accepter";
    public static final String MON_PROFIL_PARAMETRES_PROFILNOTIFICATIONS_REFUSER = "Mon_Profil::Parametres_Profil::Notifications::Refuser";
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_CODE_PERSOPOPUP_CONFIRMATION = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::PopUp_Confirmation";
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_PROFIL = "Mon_Profil::Parametres_Profil::Modifier_Profil";
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_PROFILCLIC_PRENDRE_PHOTO = "Mon_Profil::Parametres_Profil::Modifier_Profil::Clic_Prendre_Photo";
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_CODE_PERSOETAPE1_SAISIE_CODE_ACTUEL = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape1_Saisie_Code_Actuel";
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_CODE_PERSOETAPE_FIN_DATE_NAISSANCE = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape_Fin_Date_Naissance";
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_CODE_PERSOETAPE2_SAISIE_NOUVEAU_CODE = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape2_Saisie_Nouveau_Code";
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_CODE_PERSOETAPE2_ERREUR_NOUVEAU_CODE = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape2_Erreur_Nouveau_Code";
    public static final String MON_PROFIL_PARAMETRES_PROFILMODIFIER_CODE_PERSOETAPE3_SAISIE_CONFIRMATION_NOUVEAU_CODE = "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape3_Saisie_Confirmation_Nouveau_Code";
    /**
     * These trusted-device labels sit under "Mon_Profil::Parametres_Profil" even though the
     * constant names leave that level out. Search by value, not by name, when moving them.
     */
    public static final String MON_PROFIL_CLICK_DESASSOCIER_APPAREIL_CONFIANCE = "Mon_Profil::Parametres_Profil::Gerer_Appareil_Confiance::Clic_Desassocier";
    public static final String MON_PROFIL_CLICK_GERER_APPAREIL_CONFIANCE = "Mon_Profil::Parametres_Profil::Clic_Gerer_Appareil_Confiance";
    public static final String MON_PROFIL_DESASSOCIER_APPAREIL_CONFIANCE = "Mon_Profil::Parametres_Profil::Gerer_Appareil_Confiance::Appareil_Desassocie";
    /**
     * The one-click balance settings have their own "Mon_Profil::Parametrage_Solde_1_Clic" branch,
     * not a branch under Parametres_Profil.
     */
    public static final String MON_PROFIL_PARAMETRAGE_SOLDE_1_CLIC_AFFICHAGE_INFO_PLUSCLIC_DESACTIVER = "Mon_Profil::Parametrage_Solde_1_Clic::Affichage_Info_Plus::Clic_Desactiver";
    public static final String MON_PROFIL_PARAMETRAGE_SOLDE_1_CLIC_AFFICHAGE_INFO_PLUSCLIC_ACTIVER = "Mon_Profil::Parametrage_Solde_1_Clic::Affichage_Info_Plus::Clic_Activer";
    public static final String MON_PROFIL_PARAMETRAGE_SOLDE_1_CLIC_CLIC_CHOIX_COMPTE_FAVORI = "Mon_Profil::Parametrage_Solde_1_Clic::Clic_Choix_Compte_Favori";
    public static final String MON_PROFIL_PARAMETRAGE_SOLDE_1_CLIC_ACCUEIL = "Mon_Profil::Parametrage_Solde_1_Clic::Accueil";

    //numeros utiles
    public static final String NUMEROS_UTILES = "::Numeros_Utiles";
    /**
     * NUMEROS_UTILES starts with "::" so it can be appended to another label. This variant has no
     * separator, so it can start a path instead.
     */
    public static final String NUMEROS_UTILES_WITHOUT_DOUBLE_DOT = "Numeros_Utiles";
    /**
     * Resolves to "Numeros_Utiles::Accueil". The NUMEROS_UTILES_ACCUEIL_* labels below build on
     * it, so changing it renames all of them.
     */
    public static final String NUMEROS_UTILES_ACCUEIL = NUMEROS_UTILES_WITHOUT_DOUBLE_DOT + "::Accueil";

    public static final String MENU_PLUS_NUMEROS_UTILES = "Menu::Plus::Numero_Utiles";
    public static final String MENU_PLUS_NUMEROS_UTILES_CLIC_APPEL_SERVICE = "Menu::Plus::Numeros_Utiles::Clic_Appel_Service";
    public static final String MENU_PLUS_NUMEROS_UTILES_CLIC_APPEL_ETRANGER = "Menu::Plus::Numeros_Utiles::Clic_Appel_Etranger";
    public static final String MENU_PLUS_NUMEROS_UTILES_CLIC_APPEL_FRANCE = "Menu::Plus::Numeros_Utiles::Clic_Appel_France";
    public static final String MENU_PLUS_NUMEROS_UTILES_CLIC_ASSURANCES = MENU_PLUS_NUMEROS_UTILES + "::Clic_Contrats_Assurances";
    public static final String MENU_PLUS_NUMEROS_UTILES_CLIC_VERS_APP_LCLASSURANCES = "Menu::Plus::Numeros_Utiles::Clic_Vers_App_lclassurances";
    public static final String MENU_PLUS_PROTECTION_JUR = "Menu::Plus::Numeros_Utiles::Clic_Protection_Juridique_Equite";
    public static final String MENU_PLUS_PROTECTION_PAC = "Menu::Plus::Numeros_Utiles::Clic_Protection_Juridique_Pacifica";

    /**
     * Resolves to "Numeros_Utiles::Accueil::Assurances::Clic_Appel_Service". The "::Assurances"
     * level here is written out, so it does not follow NUMEROS_UTILES_ACCUEIL_ASSURANCES.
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
    public static final String NUMEROS_UTILES_ACCUEIL_ASSURANCES = NUMEROS_UTILES_ACCUEIL + "::Assurances";
    public static final String NUMEROS_UTILES_ACCUEIL_ASSURANCES_CLIC_CONTRAT = NUMEROS_UTILES_ACCUEIL_ASSURANCES + "::Clic_Contrats_Assurances";
    /**
     * Resolves to "Numeros_Utiles::Accueil::Assurances::Contrats_Assurances::Clic_Annuler". It
     * adds a "Contrats_Assurances" level that is not a constant of its own.
     */
    public static final String NUMEROS_UTILES_ACCUEIL_ASSURANCES_CLIC_ANNULER = NUMEROS_UTILES_ACCUEIL_ASSURANCES + "::Contrats_Assurances::Clic_Annuler";
    public static final String NUMEROS_UTILES_ACCUEIL_ASSURANCES_CLIC_APPELER = NUMEROS_UTILES_ACCUEIL_ASSURANCES + "::Contrats_Assurances::Clic_Appeler";

    //Menu plus
    public static final String MENUPLUSCLIC_FAQ = "Menu::Plus::Clic_FAQ";
    public static final String MENUPLUSCLIC_NUMEROS_UTILES = "Menu::Plus::Clic_Numeros_Utiles";
    public static final String MENUPLUSCLIC_MENTIONS_LEGALES = "Menu::Plus::Clic_Mentions_Legales";
    public static final String MENUPLUSCLIC_SOS_CARTE = "Menu::Plus::Clic_SOS_Carte";
    public static final String MENUPLUSCLIC_MEMORISER_PROFIL = "Menu::Plus::Clic_Memoriser_Profil";

    /**
     * The page label and its click are separate literals with no shared prefix constant. Edit both
     * together, or the click ends up outside its page's path.
     */
    public static final String NOTIFICATIONS_PARCOURS_OPT_IN_POPUP_CUSTOM = "Notifications ::Parcours opt_in::Popup_custom";
    public static final String NOTIFICATIONS_PARCOURS_OPT_IN_POPUP_CUSTOM_CLIC_ACCEPTION = "Notifications ::Parcours opt_in::Popup_custom::Clic_Acception";

    /**
     * Same as above: the page and its two answers repeat the prefix as text.
     */
    public static final String NOTIFICATIONS_PARCOURS_OPT_IN_POPUP_DEVICE_CONNU = "Notifications ::Parcours opt_in::Popup_device_connu";
    public static final String NOTIFICATIONS_PARCOURS_OPT_IN_POPUP_DEVICE_CONNU_CLIC_NON = "Notifications ::Parcours opt_in::Popup_device_connu::Clic_Non";
    public static final String NOTIFICATIONS_PARCOURS_OPT_IN_POPUP_DEVICE_CONNU_CLIC_OUI = "Notifications ::Parcours opt_in::Popup_device_connu::Clic_Oui";

    /**
     * Mobile payment actions
     */
    public static final String MOBILE_PAYMENT_SEND_OTP_PAGE = "Paiement_Mobile::Info_Envoi_SMS";
    /**
     * Resolves to "Paiement_Mobile::Info_Envoi_SMS::Clic_Envoyer".
     */
    public static final String MOBILE_PAYMENT_SEND_ACTION = MOBILE_PAYMENT_SEND_OTP_PAGE + "::Clic_Envoyer";

    public static final String MOBILE_PAYMENT_PHONE_NUMBER_CHOICE_PAGE = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Detail_Carte::Clic_Installer_App_Paiement_Mobile";
    public static final String MOBILE_PAYMENT_INSTALL_APP_ACTION = MOBILE_PAYMENT_PHONE_NUMBER_CHOICE_PAGE;
    public static final String MOBILE_PAYMENT_WRONG_PHONE_NUMBER_ACTION = MOBILE_PAYMENT_PHONE_NUMBER_CHOICE_PAGE;

    /**
     * Starts with "::", so it is a suffix meant to be appended to another label, not a label on
     * its own.
     */
    public static final String OPERATION_EN_ATTENTE = "::operations_en_attente";

    /**
     * Paylib Xiti
     */
    public static final String PAYLIB = "::Paylib";
    /**
     * The "Operations::Virement::Paylib" labels are full literals. They are not built from the
     * "::Paylib" suffix above, so editing that suffix leaves them unchanged.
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
     * Each option page below has its own literal path, and its Clic_* labels repeat that path as
     * text. Renaming a page means editing every click under it too.
     */
    public static final String PAYLIB_HOME_PAYLIB = "Operations::Options_Virement::Paylib";
    public static final String PAYLIB_HOME_PAYLIB_DISABLED = "Operations::Options_Virement::Paylib_Desactiver";

    public static final String PAYLIB_HOME_CLICK_PAYLIB = "Operations::Options_Virement::Accueil::Clic_Paylib";
    /**
     * These four labels use the "Operations::Virement_Mes_Options" branch, unlike the
     * "Operations::Options_Virement" labels around them.
     */
    public static final String PAYLIB_HOME_CLICK_DISABLED = "Operations::Virement_Mes_Options::Paylib::Clic_Desactiver";
    public static final String PAYLIB_HOME_CLICK_SERVICE_PAYLIB = "Operations::Options_Virement::Paylib::Clic_Service_Paylib";
    public static final String PAYLIB_HOME_CLICK_ASSOCIATED_PHONE = "Operations::Options_Virement::Paylib::Clic_Telephone_Associe";
    public static final String PAYLIB_HOME_CLICK_ASSOCIATED_ACCOUNT = "Operations::Options_Virement::Paylib::Clic_Compte_Associe";
    public static final String PAYLIB_HOME_CHOOSE_PHONE = "Operations::Virement_Mes_Options::Paylib::Choix_Numero_Telephone";
    public static final String PAYLIB_HOME_CLICK_ISSUER = "Operations::Virement_Mes_Options::Paylib::Choix_Compte_Emetteur";
    public static final String PAYLIB_HOME_CLICK_ACCOUNT = "Operations::Virement_Mes_Options::Paylib::Choix_Compte_Recepteur";
    public static final String PAYLIB_HOME_PAYLIB_DISABLED_CLICK_ACTIVATE = "Operations::Options_Virement::Paylib_Desactiver::Clic_Activer";
    public static final String PAYLIB_HOME_PAYLIB_DISABLED_CLICK_BACK = "Operations::Options_Virement::Paylib_Desactiver::Clic_Retour";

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
    /**
     * Repeats the RDV_ACCUEIL path as text rather than building on it, so both must change
     * together.
     */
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
    /**
     * Built from RDV_CHOIX_DISPO_CHEZ_LCL plus "::Clic_Voir_Autres_Conseillers", so renaming the
     * page also renames this click.
     */
    public static final String RDV_CHOIX_DISPO_CHEZ_LCL_CLICK_VOIR_AUTRE_CONSEILLERS = RDV_CHOIX_DISPO_CHEZ_LCL + "::Clic_Voir_Autres_Conseillers";
    public static final String RDV_CHOIX_DISPO_CHEZ_LCL_CLICK_ECRIRE_MSG = RDV_CHOIX_DISPO_CHEZ_LCL + "::Clic_Ecrire_Message";
    /**
     * The phone variant follows the same pattern as the in-branch variant above: both clicks are
     * derived from this page label.
     */
    public static final String RDV_CHOIX_DISPO_TELEPHONE = "Prendre_RdV::Choix_Preference_Disponibilite::Par_Telephone";
    public static final String RDV_CHOIX_DISPO_TELEPHONE_CLICK_VOIR_AUTRE_CONSEILLERS = RDV_CHOIX_DISPO_TELEPHONE + "::Clic_Voir_Autres_Conseillers";
    public static final String RDV_CHOIX_DISPO_TELEPHONE_CLICK_ECRIRE_MSG = RDV_CHOIX_DISPO_TELEPHONE + "::Clic_Ecrire_Message";
    /**
     * The advisor-choice page is a separate literal and does not derive from either preference
     * page.
     */
    public static final String RDV_CHOIX_DISPO_CHOIX_CONSEILLER = "Prendre_RdV::Choix_Preference_Disponibilite::Choix_Conseiller";

    /**
     * These card pages repeat the "Synthese_Comptes_et_Cartes::Accueil_Cartes" prefix as text, the
     * same prefix used by MOBILE_PAYMENT_PHONE_NUMBER_CHOICE_PAGE. No shared constant keeps them
     * aligned.
     */
    public static final String PAGE_NFC_PAYMENT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Activation_Paiement_Sans_Contact";
    public static final String PAGE_REMOTE_PAYMENT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Activation_Paiement_a_Distance";
    public static final String PAGE_RAISE_CEILING = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Reglage_Plafond";
    public static final String POP_UP_VALIDATE_NFC_PAYMENT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Paiement_Sans_Contact_Valide";

    public static final String POP_UP_RAISE_CEILING_FAILURE = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Reglage_Plafond_Impossible";
    /**
     * Resolves to the failure pop-up label followed by "::Clic_Contacter_Conseiller".
     */
    public static final String POP_UP_RAISE_CEILING_FAILURE_CLICK = POP_UP_RAISE_CEILING_FAILURE + "::Clic_Contacter_Conseiller";
    // </editor-fold>
    // </editor-fold>
}
