package fr.caldetro.android.customerarea.core.xiti;

/**
 * Tracking label constants.
 */
public final class XitiConstants {
	
	// RDV
	public static final String RDV_SELECTION_MOTIF = "Prendre_RdV::Selection_Motif";
	public static final String RDV_SELECTION_MOTIF_ETAPE_UNIVERS = "Prendre_RdV::Selection_Motif::Etape_Univers";
	public static final String RDV_SAISIE_COMMENTAIRE = "Prendre_RdV::Saisie_Commentaire";
	public static final String RDV_SAISIE_COMMENTAIRE_CLICK_PASSER = "Prendre_RdV::Saisie_Commentaire::Clic_Passer_Etape";
	public static final String RDV_RECAP_CHEZ_LCL = "Prendre_RdV::Recap_Chez_LCL";
	public static final String RDV_RECAP_TELEPHONE = "Prendre_RdV::Recap_Par_Telephone";
	public static final String RDV_RECAP_TELEPHONE_CLICK_PAS_MON_NUMERO = "Prendre_RdV::Recap_Par_Telephone::Clic_Pas_Mon_Numero";
	public static final String RDV_POPUP_ANNULATION = "Prendre_RdV::Affichage_PopUp_Annulation";
	public static final String RDV_POPUP_ANNULATION_CLICK_NON = "Prendre_RdV::Affichage_PopUp_Annulation::Clic_Non";
	public static final String RDV_POPUP_ANNULATION_CLICK_OUI = "Prendre_RdV::Affichage_PopUp_Annulation::Clic_Oui";

	// Scan de sécurité
	public static final String SECU_SCAN_PROFILE_ENTRY = "Mon_Profil::Clic_Analyser_Tel";
	public static final String SECU_SCAN_MANUAL_NOT_STARTED_STEP = "Analyse_Tel::Etape_01_Lancer_Analyse";
	public static final String SECU_SCAN_MANUAL_IN_PROGRESS_STEP = "Analyse_Tel::Etape_02_Analyse_en_cours";
	public static final String SECU_SCAN_MANUAL_DONE_OK_STEP = "Analyse_Tel::Etape_03_Analyse_OK";
	/**
	 * The OK, virus and failure labels share the "Etape_03" prefix as the possible outcomes of one
	 * step. Only the failure outcome has a retry click nested under it.
	 */
	public static final String SECU_SCAN_MANUAL_DONE_KO_STEP = "Analyse_Tel::Etape_03_Virus_Detecte";
	public static final String SECU_SCAN_MANUAL_DONE_ERROR_STEP = "Analyse_Tel::Etape_03_Echec_Analyse";
	public static final String SECU_SCAN_MANUAL_TRY_AGAIN = "Analyse_Tel::Etape_03_Echec_Analyse::Clic_relancer_Analyse";
	/**
	 * The alert and how-to popups use the "Solde_en_1_Clic" root rather than "Analyse_Tel", so
	 * grouping by the "Analyse_Tel" prefix will not include them.
	 */
	public static final String SECU_SCAN_THREAT_POPUP = "Solde_en_1_Clic::PopUp_Alerte_Analyse_Tel";
	public static final String SECU_SCAN_THREAT_POPUP_HOW_CLICK = "Solde_en_1_Clic::PopUp_Alerte_Analyse_Tel::Clic_Comment_Faire";
	public static final String SECU_SCAN_HOW_POPUP = "Solde_en_1_Clic::PopUp_Comment_Faire_Analyse_Tel";
	public static final String SECU_SCAN_HOW_POPUP_UNINST_CLICK = "Solde_en_1_Clic::PopUp_Comment_Faire_Analyse_Tel::Clic_Desinstaller_Appli";

	// SEPA
	public static final String SEPA_OPERATIONS = "Operations";
	/**
	 * These fragments begin with "::" and carry no root, so they are meant to follow
	 * SEPA_OPERATIONS: "Operations" + "::Virement" gives "Operations::Virement". Adding another
	 * separator would produce "::::".
	 */
	public static final String SEPA_TRANSFER = "::Virement";
	public static final String SEPA_TRANSFER_OTHER_ACCOUNT = "::Virement_Autre_Compte";
	public static final String SEPA_BENEFICIARIES = "::Mes_Beneficiaires";
	public static final String SEPA_ADD_IBAN = "::Saisie_IBAN";
	
	/**
	 * The segment after the prefix is written out rather than built from SEPA_BENEFICIARIES, so
	 * editing that fragment does not change this label. Result:
	 * "Operations::Mes_Beneficiaires::Accueil::Clic_Rechercher_Beneficiaire".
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
	
	/**
	 * The second card's service labels mirror the first card's block apart from the middle
	 * segment. The two blocks do not share the same set of clicks.
	 */
	public static final String SERVICES_INFINITE_CLIC_RECLAMATION_VOYAGE = "Synthese_Comptes_et_Cartes::Services_Infinite::Clic_Reclamation_Voyage";	
	public static final String SERVICES_INFINITE_CLIC_CONCIERGE = "Synthese_Comptes_et_Cartes::Services_Infinite::Clic_Concierge";	
	public static final String SERVICES_INFINITE_CLIC_APPEL_SERVICES_ASSISTANCE_PERSONNEL = "Synthese_Comptes_et_Cartes::Services_Infinite::Clic_Appel_Services_Assistance_Personnel";
	public static final String SERVICES_INFINITE_CLIC_ENVOYER_EMAIL = "Synthese_Comptes_et_Cartes::Services_Infinite::Clic_Envoyer_Email";	
	public static final String SERVICES_INFINITE_CLIC_PRIVILEGES = "Synthese_Comptes_et_Cartes::Services_Infinite::Clic_Privileges";
	
	// SOS CARTE
	public static final String SOS_CARD_SYNTHESIS_HOME = "Synthese_Comptes_et_Cartes::SOS_Carte::Accueil";
	public static final String SOS_CARD_SYNTHESIS_CLICK = "Synthese_Comptes_et_Cartes::Detail_Carte::Clic_SOS_Carte";
	public static final String SOS_CARD_SYNTHESIS_PASSWORD = "Synthese_Comptes_et_Cartes::SOS_Carte::Code_Personnel";
	/**
	 * This is written out in full rather than derived from SOS_CARD_SYNTHESIS_PASSWORD, so the two
	 * must be edited together to stay nested.
	 */
	public static final String SOS_CARD_SYNTHESIS_PASSWORD_CLOSE = "Synthese_Comptes_et_Cartes::SOS_Carte::Code_Personnel::Clic_Fermer";
	public static final String SOS_CARD_SYNTHESIS_CLICK_OPPOSITION = "Synthese_Comptes_et_Cartes::SOS_Carte::Accueil::Clic_Opposition_Carte";
	public static final String SOS_CARD_SYNTHESIS_CLICK_PROBLEM = "Synthese_Comptes_et_Cartes::SOS_Carte::Accueil::Clic_Autre_Probleme";
	public static final String SOS_CARD_SYNTHESIS_ABANDON_OPPOSITION = "Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Abandon_Opposition_Carte";
	/**
	 * Every operand is a constant expression, so javac folds these concatenations into literals
	 * and inlines them into callers. Code that reads them must be recompiled after a change.
	 * Result: "...Popin_Abandon_Opposition_Carte::Clic_Non_Abandon".
	 */
	public static final String SOS_CARD_SYNTHESIS_ABANDON_OPPOSITION_NEGATIVE = SOS_CARD_SYNTHESIS_ABANDON_OPPOSITION + "::Clic_Non_Abandon";
	public static final String SOS_CARD_SYNTHESIS_ABANDON_OPPOSITION_POSITIVE = SOS_CARD_SYNTHESIS_ABANDON_OPPOSITION + "::Clic_Oui_Abandon";
	public static final String SOS_CARD_SYNTHESIS_POPIN = "Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Opposition_Carte";
	public static final String SOS_CARD_SYNTHESIS_POPIN_OPPOSITION_CLICK = "Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Opposition_Carte::Clic_Faire_Opposition_Carte";
	public static final String SOS_CARD_SYNTHESIS_POPIN_ADVISOR_CLICK = "Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Opposition_Carte::Clic_Contacter_Conseiller";
	public static final String SOS_CARD_SYNTHESIS_SERVICE_ERROR = "Synthese_Comptes_et_Cartes::SOS_Carte::Erreur_Service_Indisponible";
	/**
	 * This sits under "Accueil_Cartes", not "SOS_Carte", so filtering on the SOS_Carte segment
	 * will not match it.
	 */
	public static final String SOS_CARD_SYNTHESIS_OPPOSED_CARD = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Carte_Opposee";
	
	public static final String SOS_CARD_SYNTHESIS_STEP_1 = "Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_1";
	/**
	 * Each form step builds its clicks the same way: STEP_n + "::Clic_Continuer" or STEP_n +
	 * "::Clic_Fermer". For example, "...Formulaire_Opposition_Carte_Etape_1::Clic_Continuer".
	 */
	public static final String SOS_CARD_SYNTHESIS_STEP_1_CONTINUE = SOS_CARD_SYNTHESIS_STEP_1 + "::Clic_Continuer";
	public static final String SOS_CARD_SYNTHESIS_STEP_1_CLOSE = SOS_CARD_SYNTHESIS_STEP_1 + "::Clic_Fermer";
	/**
	 * The popup label is a separate literal, not derived from STEP_1, so renaming the step does
	 * not move it. Its two click labels are derived from it.
	 */
	public static final String SOS_CARD_SYNTHESIS_STEP_1_POPUP = "Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Formulaire_Opposition_Carte_Etape_1";
	public static final String SOS_CARD_SYNTHESIS_STEP_1_POPUP_POSITIVE = SOS_CARD_SYNTHESIS_STEP_1_POPUP + "::Clic_Accepter_Commande_Nouvelle_Carte";
	public static final String SOS_CARD_SYNTHESIS_STEP_1_POPUP_NEGATIVE = SOS_CARD_SYNTHESIS_STEP_1_POPUP + "::Clic_Refuser_Commande_Nouvelle_Carte";

	public static final String SOS_CARD_SYNTHESIS_STEP_2 = "Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_2";
	public static final String SOS_CARD_SYNTHESIS_STEP_2_CONTINUE = SOS_CARD_SYNTHESIS_STEP_2 + "::Clic_Continuer";
	public static final String SOS_CARD_SYNTHESIS_STEP_2_CLOSE = SOS_CARD_SYNTHESIS_STEP_2 + "::Clic_Fermer";
	/**
	 * This appends "_Trouver_Une_Agence" with no "::", so it extends the last segment instead of
	 * adding a level: "...Formulaire_Opposition_Carte_Etape_2_Trouver_Une_Agence". The labels
	 * below nest under this longer segment, not under STEP_2.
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

	public static final String SOS_CARD_SYNTHESIS_VALIDATE_OPPOSITION_POPUP = "Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Carte_Opposee_Nouvelle_Carte";
	public static final String SOS_CARD_SYNTHESIS_VALIDATE_OPPOSITION_POPUP_DISCOVER = SOS_CARD_SYNTHESIS_VALIDATE_OPPOSITION_POPUP + "::Clic_OK_Decouvrir_Carte_Virtuelle";
	public static final String SOS_CARD_SYNTHESIS_VALIDATE_OPPOSITION_POPUP_CONTEST = SOS_CARD_SYNTHESIS_VALIDATE_OPPOSITION_POPUP + "::Clic_Contester_Une_Operation";

	public static final String SOS_CARD_SYNTHESIS_VALIDATE_NO_CARD_POPUP = "Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Carte_Opposee_Pas_Nouvelle_Carte";
	public static final String SOS_CARD_SYNTHESIS_VALIDATE_NO_CARD_POPUP_OK_CLICK = SOS_CARD_SYNTHESIS_VALIDATE_NO_CARD_POPUP + "::Clic_OK";
	public static final String SOS_CARD_SYNTHESIS_VALIDATE_NO_CARD_POPUP_CONTEST = SOS_CARD_SYNTHESIS_VALIDATE_NO_CARD_POPUP + "::Clic_Contester_Une_Operation";

	/**
	 * Unlike the SOS card labels above, this one has no "Synthese_Comptes_et_Cartes::" root, so it
	 * is a different label from SOS_CARD_SYNTHESIS_HOME.
	 */
	public static final String SOS_CARTEACCUEIL = "SOS_Carte::Accueil";
	/**
	 * Each card label ends with "::", so a further segment is expected after it. Used alone, the
	 * label ends in a dangling separator.
	 */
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
	/**
	 * Result: "Solde_en_1_Clic::Accueil::Afficher_Infos".
	 */
	public static final String SOLDE_EN_1_CLIC_ACCUEIL_AFFICHER_INFOS = SOLDE_EN_1_CLIC_ACCUEIL+"::Afficher_Infos";
	public static final String SOLDE_EN_1_CLIC_ACCUEIL_CLIC_SUPPRIMER_PROFIL = SOLDE_EN_1_CLIC_ACCUEIL+"::Clic_Supprimer_Profil";
	public static final String SOLDE_EN_1_CLIC_ERREUR = "Solde_en_1_Clic::Erreur";
	public static final String SOLDE_EN_1_CLIC_INFOS_UTILES_CLIC_QUESTION_RECLAMATION = "Solde_en_1_Clic::Infos_Utiles::Clic_Question_Reclamation";
	public static final String SOLDE_EN_1_CLIC_AIDE_CLIC_NUMEROS_UTILES = "Solde_en_1_Clic::Besoin_Aide::Clic_Numeros_Utiles";
	public static final String SOLDE_EN_1_CLIC_AIDE_CLIC_MENTIONS_LEGALES = "Solde_en_1_Clic::Besoin_Aide::Clic_Mentions_Legales";
	public static final String SOLDE_EN_1_CLIC_AIDE_CLIC_SOS_CARTE = "Solde_en_1_Clic::Besoin_Aide::Clic_SOS_Carte";
	/**
	 * This uses the same "Infos_Utiles" segment as the reclamation click above, but as its own
	 * literal.
	 */
	public static final String SOLDE_1_CLICK_SECU_SCAN_ENTRY = "Solde_en_1_Clic::Infos_Utiles::Clic_Analyser_Tel";
	
	public static final String SYNTHESE_COMPTES_ET_CARTESACCUEILPOPUP_NOUVEAU_CONTRAT_CLIC_CREER_NOUVEAU_PROFIL = "Synthese_Comptes_et_Cartes::Accueil::PopUp_Nouveau_Contrat::Clic_Creer_Nouveau_Profil";
	
	public static final String SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO  = "Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso";
	/**
	 * Result: "Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_recuperer_courrier". The
	 * click segments below use lowercase words after "Clic_", unlike most labels in this class.
	 */
	public static final String SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO_RECUPERER_COURRIER = SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO + "::Clic_recuperer_courrier"; 
	public static final String SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO_RECUPERER_AGENCE = SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO + "::Clic_recuperer_agence";
	public static final String SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO_RDV_AGENCE = SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO + "::Clic_rdv_agence_terminer";
	public static final String SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO_RDV_AGENCE_PROCHE = SOLDE_EN_1_CLICME_CONNECTERSAISIE_CODE_PERSO + "::Clic_rdv_agence_proche";
}
