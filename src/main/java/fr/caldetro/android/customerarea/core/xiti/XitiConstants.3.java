package fr.caldetro.android.customerarea.core.xiti;

/**
 * Xiti analytics tag constants.
 */
public final class XitiConstants{
	/**
	 * Xiti variable names
	 */
	public static final String DSP2	=	"::DSP2";
	/**
	 * These values start with "::", so they are suffixes to append to another tag, not full tags.
	 * Sent alone, they would make a tag with an empty first level.
	 */
	public static final String ENROLEMENT	=	"::Enrolement";
	public static final String ENTER_PERSONAL_CODE	=	"::Saisie_Code_Perso";



	/**
	 * Tags are levels joined by "::". The menu entries all share the "Menu" root, and the "Plus"
	 * sub-menu adds a second level.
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
	/**
	 * Every tag in this group is a full literal, with no shared prefix constant. Renaming a level
	 * such as "Connexion::DSP2" means editing each line.
	 */
	public static final String DSP2_CLICK_CONSERVER_APPAREIL								= "Connexion::DSP2::Changer_appareil::Clic_Conserver";
	public static final String DSP2_CHANGER_APPAREIL										= "Connexion::DSP2::Changer_appareil::Changer_appareil";
	public static final String DSP2_ENROLEMENT_DECONNEXION_CLICK                        	= "Connexion::DSP2::Enrolement::Clic_Deconnexion_Confirmer";
	public static final String DSP2_ENROLEMENT_ERREUR_CLICK_CALL                        	= "Connexion::DSP2::Enrolement::Clic_Erreur_Aucun_tel_Appel";
	public static final String DSP2_ENROLEMENT_ERREUR_NO_PHONE								= "Connexion::DSP2::Enrolement::Erreur_Aucun_Tel";
	public static final String DSP2_ENROLEMENT_NOTIFICATION									= "Connexion::DSP2::Enrolement::Notification";
	public static final String DSP2_ENROLEMENT_EN_SAVOIR_PLUS								= "Connexion::DSP2::Enrolement::En_Savoir_Plus";
	public static final String DSP2_ENROLEMENT_1_CLICK_CONFIRMER							= "Connexion::DSP2::Enrolement::Clic_Etape1_Confirmer";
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
	 * These error tags sit under "Operations::DSP2", not "Connexion::DSP2". They group with
	 * operation screens, not with the enrolment flow.
	 */
	public static final String DSP2_ERROR_DEVICE_UNKNOWN									= "Operations::DSP2::Erreur_Appareil_Confiance_Non_Reconnu";
	public static final String DSP2_ERROR_INCIDENT											= "Operations::DSP2::Erreur_Incident";
	public static final String DSP2_ERROR_UNAVAILABLE										= "Operations::DSP2::Erreur_Service_Indisponible";
	public static final String DSP2_CONFIRMATION_CONNEXION_90								= "Connexion::DSP2::Authentification_demandee::Confirmation_connexion_90";
	/**
	 * Each operation that asks for the personal code gets its own tag, ending in "DSP2_code_perso"
	 * under that operation's own path.
	 */
	public static final String DSP2_AJOUT_BENEFICIAIRE_CODE_PERSO							= "Operations::Mes_Beneficiaires::Ajout_Beneficiaire::DSP2_code_perso";
	public static final String DSP2_CHEQUIER_CODE_PERSO										= "Operations::Commande_Chequier::DSP2_code_perso";
	public static final String DSP2_VIREMENT_SEPA_CODE_PERSO								= "Operations::Virement_SEPA::DSP2_code_perso";
	public static final String DSP2_VIREMENT_HORS_SEPA_CODE_PERSO							= "Operations::Virement_Etranger_hors_SEPA::DSP2_code_perso";
	public static final String DSP2_AF_CLICK_OPERATION_ATTENTE								= "Mon_Profil::Clic_Operations_en_attente";
	public static final String DSP2_AF_OPERATION_ATTENTE									= "Mon_Profil::operations_en_attente::Accueil";
	/**
	 * %1$s is a format placeholder, so this tag and the four built from it must go through
	 * String.format before being sent. For example, String.format(DSP2_AF_FELICITATION, "X") gives
	 * "Mon_Profil::operations_en_attente::X::Felicitation". Sent unformatted, the literal "%1$s"
	 * ends up in the tag.
	 */
	public static final String DSP2_AF_NOM_OPERATION_ATTENTE								= "Mon_Profil::operations_en_attente::%1$s";
	/**
	 * The suffix comes after the placeholder, so the formatted operation name always sits in the
	 * third level, ahead of "DSP2_code_perso". This is a compile-time constant, so callers hold a
	 * copy and must be recompiled if it changes.
	 */
	public static final String DSP2_AF_SAISIE_CODE_PERSO									= DSP2_AF_NOM_OPERATION_ATTENTE + "::DSP2_code_perso";
	public static final String DSP2_AF_AUCUNE_OPERATION_ATTENTE								= "Mon_Profil::operations_en_attente::Univers_Vide";
	/**
	 * Refuse and validate share the same formatted prefix. They differ only in the last level, so
	 * one format argument serves both.
	 */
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
	/**
	 * This is built from the security-deactivation tag, so it always stays one level below it. It
	 * gives "Connexion::FingerPrint::Desactivation_de_securite::Clic_Reactiver_Fonction".
	 */
	public static final String FINGERPRINT_SECURITY_DEACTIV_REACTIV = FINGERPRINT_SECURITY_DEACTIV + "::Clic_Reactiver_Fonction";




	public static final String LAUNCH_WEB_VERSION_PROMOTE_BOURSE = "Synthese_Comptes_et_Cartes::Accueil_Epargne::Espace_Bourse::Clic_Version_Web";
	public static final String LAUNCH_EXTERNAL_APP_PROMOTE_BOURSE = "Synthese_Comptes_et_Cartes::Accueil_Epargne::Espace_Bourse::Clic_Lancer_App_LCL_Bourse";

	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_SOLDE_1_CLIC_CLIC_PARAMETRAGE_SOLDE_1_CLIC	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::solde_1_clic::Clic_Param" + "\u00E9trage_solde_1_clic";
	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_SOLDE_1_CLIC_PUBLI_SOLDE_1_CLIC	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::solde_1_clic::Publi_solde_1_clic";

	/**
	 * The accented letter appears twice here, once in the level name and once in the click name.
	 * Both must stay escaped the same way for the two tags to line up.
	 */
	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_MEMORISATION_PROFIL_CLIC_MEMORISATION_PROFIL	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::M" + "\u00E9morisation_profil::Clic_M" + "\u00E9morisation_profil";
	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_MEMORISATION_PROFIL_PUBLI_MEMORISATION_PROFIL	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::M" + "\u00E9morisation_profil::Publi_M" + "\u00E9morisation_profil";

	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_BIENVENU_PROFIL_CLIC_ACCEDER_PROFIL	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::Bienvenu_profil::Clic_Acc" + "\u00E9der_profil";
	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_BIENVENU_PROFIL_PUBLI_BIENVENU_PROFIL	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::Bienvenu_profil::Publi_Bienvenu_profil";

	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_AVIS_CLIENT_CLIC_NOTER	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::Avis_client::Clic_Noter";
	public static final String	FIL_ACTIVITE_PUBLICATION_AUTO_GENERES_AVIS_CLIENT_PUBLI_NOTER_APPLI	=	"Fil_Activite::Publication auto-g" + "\u00E9n\u00E9" + "r" + "\u00E9s::Avis_client::Publi_Noter_Appli";

	public static final String	FIL_ACTIVITE_ALERTE_PRELEMENT_SEPAPUBLI_PRELEVEMENT_SEPA	=	"Fil_Activite::Alerte::Prelement_SEPA::Publi_Prelevement_SEPA";
	public static final String	FIL_ACTIVITE_ALERTE_CHEQUIER_PUBLI_CHEQUIER	=	"Fil_Activite::Alerte::Chequier::Publi_chequier";
	public static final String	FIL_ACTIVITE_ALERTE_CARTE_BANCAIRE_PUBLI_CART_BANCAIRE	=	"Fil_Activite::Alerte::Carte_Bancaire::Publi_Cart_Bancaire";

	public static final String	FIL_ACTIVITE_ACCUEIL	=	"Fil_Activite::Accueil";

	/**
	 * This value starts with "_" and has only one "::" level. Like the mail-button suffix, it is a
	 * fragment to join to a document path, not a full tag.
	 */
	public static final String	DOCUMENTS_AND_CONTRACTS_MAIL_SEND_BUTTON_CLICK	=	"_Envoi_par_Mail::Clic_Envoyer";
	public static final String	DOCUMENTS_AND_CONTRACTS_HOME	=	"Releves_Documents_Contrats::Accueil";
	public static final String	DOCUMENTS_AND_CONTRACTS_STATEMENTS_AND_DOCUMENTS	=	"Releves_Documents_Contrats::Releves_Documents";
	/**
	 * A leading "::" marks this as a suffix for a documents path such as
	 * DOCUMENTS_AND_CONTRACTS_HOME. It is not a tag of its own.
	 */
	public static final String	DOCUMENTS_AND_CONTRACTS_MAIL_BUTTON_CLICK	=	"::Clic_Bouton_Envoi_par_Mail";

	public static final String	LOADING_PAGE	=	"Page_De_Chargement";
	/**
	 * Both loading-page choices hang off LOADING_PAGE. This one gives
	 * "Page_De_Chargement::Je_Suis_Deja_Client", and renaming the root moves both.
	 */
	public static final String	LOADING_PAGE_ALREADY_CLIENT	=	LOADING_PAGE + "::Je_Suis_Deja_Client";
	public static final String	LOADING_PAGE_NOT_CLIENT	=	LOADING_PAGE + "::Je_Ne_Suis_Pas_Client";

	/**
	 * All forgotten-code tags share the full "Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso"
	 * path as a repeated literal. The SMS variants below differ only by an "OTPSMS_" prefix or
	 * suffix on the last level.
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
	 * These SMS tags mirror the earlier screen tags one for one. Renaming a screen means keeping
	 * both the plain and the OTPSMS form in step.
	 */
	public static final String	FORGOTTEN_CODE_SMS_CHOISIR_NOUVEAU_CODE_PERSO	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_choisir_nouveau_code_perso";
	public static final String	FORGOTTEN_CODE_SMS_CONFIRMER_NOUVEAU_CODE_PERSO	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_confirmer_nouveau_code_perso";
	public static final String	FORGOTTEN_CODE_SMS_DEMANDE_VALIDE	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_demande_creation_code_validee";
	public static final String	FORGOTTEN_CODE_SMS_DATE_NAISSANCE	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_indiquer_date_naissance";
	public static final String	FORGOTTEN_CODE_SMS_FELICITATION_ME_CONNECTER_CLICK	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_felicitations_me_connecter_OTPSMS";
	public static final String	FORGOTTEN_CODE_SMS_ERREUR_TECHNIQUE	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_anomalie_technique_operation_annulee";
	public static final String	FORGOTTEN_CODE_SMS_FELICITATION_CODE_MODIFIE	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_felicitations_code_modifie";
	public static final String	FORGOTTEN_CODE_RDV_AGENCE_TERMINER_CLICK	=	"Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_rdv_agence_terminer";

	public static final String	FAQ_ACCUEIL	=	"FAQ::Accueil";
	public static final String	MENTIONS_LEGALESACCUEIL	=	"Mentions_Legales::Accueil";

}
