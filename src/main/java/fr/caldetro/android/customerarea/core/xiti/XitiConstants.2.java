package fr.caldetro.android.customerarea.core.xiti;

/**
 * Xiti tracking constants: the page and click identifiers for card, account, connection,
 * advisor and document screens.
 */
public final class XitiConstants {

    //********************************************************************************************//
    //*********************************** VALUE CONSTANTS ****************************************//
    //********************************************************************************************//
    public static final String CLICK_YES = "::Clic_Oui";
    /**
     * Like CLICK_YES, these start with "::" and are only suffixes for an existing identifier. For
     * example, CONNEXION_CREATION_PROFILPOPUP_REFUS_CGU + CLICK_OK gives
     * "Connexion::Creation_Profil::PopUp_Refus_CGU::Clic_OK".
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
     * Identifiers are levels joined by "::". A page identifier ends on a screen name, and a click
     * identifier adds a final "Clic_" level to it. For example, the three clicks below extend this
     * page with Clic_Particulier, Clic_Pro_Entrepreneur_Individuel and Clic_Pro_Personne_Morale.
     */
    public static final String CONNEXION_RECOVER_LOGIN_ID_PAGE = "Connexion::Recuperer_Identifiant";
    public static final String CONNEXION_RECOVER_LOGIN_PRO_EI_CLICKED = "Connexion::Recuperer_Identifiant::Clic_Pro_Entrepreneur_Individuel";
    public static final String CONNEXION_RECOVER_LOGIN_PART_CLICKED = "Connexion::Recuperer_Identifiant::Clic_Particulier";
    public static final String CONNEXION_RECOVER_LOGIN_PRO_PM_CLICKED = "Connexion::Recuperer_Identifiant::Clic_Pro_Personne_Morale";
    public static final String CONNEXION_RECUPERER_IDENTIFIANTPOPUP_IDENTIFIANTCLIC_ME_CONNECTER = "Connexion::Recuperer_Identifiant::PopUp_Identifiant::Clic_Me_Connecter";
    public static final String CONNEXION_RECUPERER_IDENTIFIANT_AFFICHAGE_POP_UP_AIDE = "Connexion::Recuperer_Identifiant::Affichage_PopUp_Aide";
    public static final String CONNEXION_RECUPERER_IDENTIFIANTPOPUP_AIDECLIC_APPELER_CONSEILLER = "Connexion::Recuperer_Identifiant::PopUp_Aide::Clic_Appeler_Conseiller";
    public static final String CONNEXION_RECUPERER_IDENTIFIANTPOPUP_AIDECLIC_ANNULER = "Connexion::Recuperer_Identifiant::PopUp_Aide::Clic_Annuler";
    public static final String CONNEXION_BESOIN_AIDE_CLIC_FAQ = "Connexion::Besoin_Aide::Clic_FAQ";
    public static final String CONNEXION_BESOIN_AIDE_CLIC_NUMEROS_UTILES = "Connexion::Besoin_Aide::Clic_Numeros_Utiles";
    public static final String CONNEXION_BESOIN_AIDE_CLIC_SOS_CARTE = "Connexion::Besoin_Aide::Clic_SOS_Carte";
    public static final String CONNEXION_INFOS_UTILES_CLIC_QUESTION_RECLAMATION = "Connexion::Infos_Utiles::Clic_Question_Reclamation";
    public static final String CONNEXION_BESOIN_AIDE_CLIC_MENTIONS_LEGALES = "Connexion::Besoin_Aide::Clic_Mentions_Legales";
    public static final String CONNEXION_CREATION_PROFILCONNECTEZ_VOUS = "Connexion::Creation_Profil::Connectez_Vous";
    /**
     * Creation_Profil steps each add a level under "Connexion::Creation_Profil", and the popup
     * clicks extend their popup's page identifier.
     */
    public static final String CONNEXION_CREATION_PROFILACCUEILCLIC_PARTICULIER = "Connexion::Creation_Profil::Accueil::Clic_Particulier";
    public static final String CONNEXION_CREATION_PROFILACCUEILCLIC_PROFESSIONNEL = "Connexion::Creation_Profil::Accueil::Clic_Professionnel";
    public static final String CONNEXION_CREATION_PROFILCONNECTEZ_VOUSSAISIE_IDENTIFIANT = "Connexion::Creation_Profil::Connectez_Vous::Saisie_Identifiant";
    public static final String CONNEXION_CREATION_PROFILPOPUP_MEMORISER_IDENTIFIANT = "Connexion::Creation_Profil::PopUp_Memoriser_Identifiant";
    public static final String CONNEXION_CREATION_PROFILPOPUP_MEMORISER_IDENTIFIANTCLIC_MEMORISER = "Connexion::Creation_Profil::PopUp_Memoriser_Identifiant::Clic_Memoriser";
    public static final String CONNEXION_CREATION_PROFILCONNECTEZ_VOUSSAISIE_CODE_PERSO = "Connexion::Creation_Profil::Connectez_Vous::Saisie_Code_Perso";
    public static final String CONNEXION_CREATION_PROFILSELECTION_CONTRAT = "Connexion::Creation_Profil::Selection_Contrat";
    public static final String CONNEXION_CREATION_PROFILAFFICHAGE_CGU = "Connexion::Creation_Profil::Affichage_CGU";
    public static final String CONNEXION_CREATION_PROFILPOPUP_REFUS_CGU = "Connexion::Creation_Profil::PopUp_Refus_CGU";
    public static final String CONNEXION_CREATION_PROFILPOPUP_REFUS_CGUCLIC_REFUS = "Connexion::Creation_Profil::PopUp_Refus_CGU::Clic_Refus";
    public static final String CONNEXION_CREATION_PROFILAFFICHAGE_CGUCLIC_JE_REFUSE = "Connexion::Creation_Profil::Affichage_CGU::Clic_Je_Refuse";
    public static final String CONNEXION_CREATION_PROFILAFFICHAGE_CGUCLIC_J_ACCEPTE = "Connexion::Creation_Profil::Affichage_CGU::Clic_J_accepte";


    //--------------------------------------------------------------------------------------------//
    //---------------------------------Conseiller -----------------------------------------------//
    //--------------------------------------------------------------------------------------------//

    public static final String CONSEILLER_COORDONNEES_CONSEILLER = "Conseiller::Coordonnees_Conseiller";
    /**
     * Click identifier that extends CONSEILLER_COORDONNEES_CONSEILLER with the claim form click
     * level.
     */
    public static final String CONSEILLER_COORDONNEES_CONSEILLER_CLAIM = "Conseiller::Coordonnees_Conseiller::Clic_Acceder_Formulaire_Reclamation";
    public static final String CONSEILLERCLIC_AJOUT_CONTACT_SIM = "Conseiller::Clic_Ajout_Contact_SIM";
    /**
     * The compose screen and its clicks share the "Conseiller::Messagerie::Rediger_Message" path.
     * Cancel, send and attach add a final "Clic_" level to it.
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
    /**
     * The error pages add an "Erreur" level under the section they belong to. The documents error
     * is under a "Releves_Documents" level, which has no page constant of its own here.
     */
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
    /**
     * Each of these three patterns has one %s, which takes the offer level, so they must go
     * through String.format before use. For example, with "Offer" this gives
     * "Animation_Offre::Offer::Fiche_Produit::Clic_Voir_Detail". Sent unformatted, the literal
     * "%s" would be the tracked level.
     */
    public static final String COMMERCIAL_ANIM_SIMPLIFIED_OFFER_DETAILS = "Animation_Offre::%s::Fiche_Produit::Clic_Voir_Detail";
    public static final String COMMERCIAL_ANIM_DETAILED_OFFER = "Animation_Offre::%s::Detail_Offre";
    /**
     * Positional format pattern: the first argument fills the offer level and the second the
     * button label after "Clic_". For example, String.format with "Offer" and "Subscribe" gives
     * "Animation_Offre::Offer::Detail_Offre::Clic_Subscribe". Passing only one argument makes
     * String.format throw MissingFormatArgumentException.
     */
    public static final String COMMERCIAL_ANIM_DETAILED_OFFER_BUTTON = "Animation_Offre::%1$s::Detail_Offre::Clic_%2$s";


    //--------------------------------------------------------------------------------------------//
    //--------------------------------- Reclamation Voyage ---------------------------------------//
    //--------------------------------------------------------------------------------------------//

    //region Reclamation Voyage
    public static final String CLIC_APPEL_SERVICES_ASSISTANCE = "Clic_Appel_Services_Assistance";
    /**
     * These values are a single click label with no "::" path. Unlike the full identifiers
     * elsewhere in this class, they hold no screen level.
     */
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
    /**
     * Although it sits in the click menu region, this value has no "Clic_" level and lives under
     * "Connexion::", so it names a page.
     */
    public static final String CONNECTION_HISTORY_PAGE = "Connexion::Historique_Connexions";
    public static final String DECONNEXION_CLIC_DECONNECTER = "Deconnexion::Clic_Deconnecter";
    //endregion

    //--------------------------------------------------------------------------------------------//
    //------------------------------- CardsActivities ---------------------------------------------//
    //--------------------------------------------------------------------------------------------//

    //region CardsActivities
    //----------City Explorer---------//
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::";
    /**
     * The prefix already ends with "::", so each suffix below is added bare. For example, the
     * activate page is
     * "Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::Offre_Inactive". A suffix
     * that also starts with "::" would produce an empty level. These are constant expressions, so
     * Java inlines the joined value into the classes that read them. Changing the prefix only
     * takes effect where those classes are recompiled.
     */
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_ACTIVATE_PAGE = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Offre_Inactive";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_CLIC_ACTIVER = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Clic_Activer";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_CLIC_CGU = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Clic_CG_Sortie_Appli";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_POPIN_CONFIRMATION_ACTIVER = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Popin_Confirmation_Activer";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_CLIC_POPIN_ACTIVER_TERMINER = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Clic_Popin_Active_Terminer";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_SAISIE_CODE_ACTIVATION = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Saisie_Code_Perso_Activer";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_DEACTIVATE_PAGE = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Offre_Active";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_CLIC_DESACTIVER = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Clic_Desactiver";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_SAISIE_CODE_DESACTIVATION = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Saisie_Code_Perso_Desactiver";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_ACCUEIL_CLIC_POPIN_CONFIRMATION_DESACTIVATION = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Clic_Popin_Desactive_Terminer";

    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_ACCUEIL_CLIC_PRENDRE_RDV = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Clic_Prendre_rdv";

    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_ACCUEIL_POPIN_CONFIRMATION_DESACTIVATION = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Popin_Confirmation_Desactiver";
    public static final String CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER_ACCUEIL_PAS_ELLIGIBLE = CITYEXPLORER_SYNTHESE_CARTE_VOYAGE_ETRANGER + "Offre_Pas_Elligible";
    /**
     * This is a click on the cards home itself, not inside the Voyages_Etranger level. For that
     * reason it is a full literal and does not use the shared prefix.
     */
    public static final String CITYEXPLORER_SYNTHESE_CARTE_CLIC_VOYAGE_ETRANGER = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_CityExplorer";

    //region CardsActivities
    public static final String CLICK_CARD_DETAIL_CONSULT_RAISE_CEILING_PAGE = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Detail_Plafond";
    public static final String CLICK_CARD_DETAIL_CONSULT_RAISE_CEILING_POPIN_PAGE_CLOSE_POPIN = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Augmenter_Plafond::Clic_Fermer";
    public static final String CLICK_CARD_DETAIL_CONSULT_RAISE_CEILING_INCREASE_ACTION = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Detail_Plafond::Clic_Augmenter_Plafond";
    /**
     * Popin page identifier. The close and validate clicks on it are this value plus
     * "::Clic_Fermer" and "::Clic_Valider".
     */
    public static final String CLICK_CARD_DETAIL_CONSULT_RAISE_CEILING_POPIN_PAGE = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Augmenter_Plafond";
    public static final String CLICK_CARD_DETAIL_CONSULT_RAISE_CEILING_ACTION = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Detail_Plafond";

    public static final String CLICK_CARD_DETAIL_CONSULT_RAISE_CEILING_POPIN_VALIDE_ACTION = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Augmenter_Plafond::Clic_Valider";
    public static final String CLICK_CARD_DETAIL_RAISE_CEILING = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Augmenter_Plafond";

    public static final String CLICK_CARD_DETAIL_NFC_PAYMENT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Paiement_Sans_Contact";
    /**
     * Activation clicks sit inside an "Activation_..." level. The detail clicks on the lines just
     * above are directly on the cards home.
     */
    public static final String CLICK_ACTIVATE_NFC_PAYMENT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Activation_Paiement_Sans_Contact::Clic_Activer";
    public static final String CLICK_POP_UP_NFC_PAYMENT = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Paiement_Sans_Contact_Valide::Clic_C_est_Note";

    public static final String CLICK_SAVING_CARD_ADD = "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Clic_Ajouter";
    public static final String CLICK_SAVING_CARD_DESACTIVATE = "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Clic_Desactive";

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
    /**
     * Activation and settings are clicks on the cards home, one level above System_Epargne. The
     * other saving card clicks sit inside the System_Epargne level.
     */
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
    /**
     * This click sits on the Accueil_Credits level. The simulate, resume and follow clicks below
     * sit one level deeper under Credit_Conso.
     */
    public static final String DIGICONSO_CLICK_CREDIT_CONSO = "Synthese_Comptes_et_Cartes::Accueil_Credits::Clic_Credit_Conso";
    public static final String DIGICONSO_CLICK_SIMU_CREDIT = "Synthese_Comptes_et_Cartes::Accueil_Credits::Credit_Conso::Clic_Simuler_Demander_Credit";
    public static final String DIGICONSO_CLICK_REPRENDRE_SIMU_CREDIT = "Synthese_Comptes_et_Cartes::Accueil_Credits::Credit_Conso::Clic_Reprendre_Simulation_Sauvegardee";
    public static final String DIGICONSO_CLICK_SUIVRE_DEMANDE = "Synthese_Comptes_et_Cartes::Accueil_Credits::Credit_Conso::Clic_Suivre_demande";
    /**
     * Unlike the rest of this region, this path is rooted at "Fil_Activite", not
     * "Synthese_Comptes_et_Cartes".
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
    /**
     * Click identifier: the help popup is opened from the "Informations_Compte" level of the
     * recover login flow.
     */
    public static final String CONNEXION_RECUPERER_IDENTIFIANT_POP_UP_AIDE_CLICK = "Connexion::Recuperer_Identifiant::Informations_Compte::Clic_Besoin_Aide";
    public static final String CONNEXION_RECUPERER_IDENTIFIANT_AFFICHAGE_POPUP_IDENTIFIANT = "Connexion::Recuperer_Identifiant::Affichage_PopUp_Identifiant";

    //endregion

    //--------------------------------------------------------------------------------------------//
    //--------------------------------- DSP2 ------------------------------------//
    //--------------------------------------------------------------------------------------------//

    //region DSP2
    public static final String CONNEXION_DSP2 = "Connexion::DSP2";
    /**
     * Both values are built from CONNEXION_DSP2, so changing that root moves enrolement and
     * desenrolement with it. Here the suffixes carry their own "::" because the root does not end
     * with one.
     */
    public static final String CONNEXION_DSP2_ENROLEMENT = CONNEXION_DSP2 + "::Enrolement";
    public static final String CONNEXION_DSP2_DESENROLEMENT = CONNEXION_DSP2 + "::Securite_Desenrolement";
    /**
     * Starts with "::", so it is a suffix to append to another identifier, not a full identifier.
     * CONNEXION_DSP2 + DESENROLEMENT_SECURITE gives "Connexion::DSP2::Securite_Desenrolement", the
     * same value as CONNEXION_DSP2_DESENROLEMENT.
     */
    public static final String DESENROLEMENT_SECURITE = "::Securite_Desenrolement";
    /**
     * Also a "::"-prefixed suffix. Appended to a page identifier, it adds a "Detail_Operations"
     * level beneath it.
     */
    public static final String DETAIL_OPERATIONS_DETAL = "::Detail_Operations";

    //endregion
}
