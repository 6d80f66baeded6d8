package fr.caldetro.android.customerarea.core.xiti;

// Xiti tracking path constants for the synthesis screens: accounts, cards, credits and instant loans.
public final class XitiConstants {

    /***********************************************/
    /********* ACCOUNT SYNTHESIS SCREEN ************/
    /***********************************************/
    public static final String SYNTHESIS_ACCOUNT_HOME = "Synthese_Comptes_et_Cartes::Accueil";
    /**
     * Every value here is a compile-time constant, because the concatenations use only literals
     * and other constants. Java copies the text into each class that uses it, so after changing a
     * value, recompile those classes too. Levels are joined by "::".
     */
    public static final String SYNTHESE_COMPTES_ET_CARTESACCUEIL_POPUP_NOUVEAU_CONTRAT = SYNTHESIS_ACCOUNT_HOME + "::" + "PopUp_Nouveau_Contrat";
    /**
     * Three levels deep:
     * Synthese_Comptes_et_Cartes::Accueil::PopUp_Nouveau_Contrat::Clic_Refus_Nouveau_Profil.
     */
    public static final String SYNTHESE_COMPTES_ET_CARTESACCUEILPOPUP_NOUVEAU_CONTRAT_CLIC_REFUS_NOUVEAU_PROFIL = SYNTHESE_COMPTES_ET_CARTESACCUEIL_POPUP_NOUVEAU_CONTRAT + "::" + "Clic_Refus_Nouveau_Profil";
    public static final String SYNTHESIS_ACCOUNT = "Synthese_Comptes_et_Cartes::Accueil_Comptes";
    public static final String SYNTHESIS_ACCOUNT_EMPTY_CONTENT = SYNTHESIS_ACCOUNT + "::" + "Univers_Vide";
    /**
     * Repeats the "Univers_Vide" literal instead of building on SYNTHESIS_ACCOUNT_EMPTY_CONTENT.
     * The two values match today, but renaming that segment in one place does not carry over to
     * the other.
     */
    public static final String SYNTHESIS_ACCOUNT_EMPTY_CONTENT_CONTACT_CLICK = SYNTHESIS_ACCOUNT + "::" + "Univers_Vide" + "::" + "Clic_Contacter_Conseiller";
    public static final String SYNTHESIS_ACCOUNT_ACCOUNT_DETAIL = "Synthese_Comptes_et_Cartes::Detail_Compte";
    public static final String SYNTHESIS_ACCOUNT_DETAILS_MORE_OPERATIONS_CLICK = SYNTHESIS_ACCOUNT_ACCOUNT_DETAIL + "::" + "Clic_Afficher_Plus_Operations";

    /**
     * This path sits under the account detail:
     * Synthese_Comptes_et_Cartes::Detail_Compte::Detail_Operations. It is a different value from
     * SYNTHESIS_ACCOUNT_DETAIL_OPERATION below.
     */
    public static final String SYNTHESIS_ACCOUNT_ACCOUNT_DETAIL_OPERATIONS_DETAL = SYNTHESIS_ACCOUNT_ACCOUNT_DETAIL + "::" + "Detail_Operations";
    public static final String SYNTHESIS_ACCOUNT_ACCOUNT_DETAIL_OPERATION_DETAL_READ_MORE = SYNTHESIS_ACCOUNT_ACCOUNT_DETAIL_OPERATIONS_DETAL + "::" + "Clic_En_Savoir_Plus_Sur_Cette_Operation";

    /**
     * Root for the account-keeping and fee-guide events:
     * Synthese_Comptes_et_Cartes::Detail_Operations.
     */
    public static final String SYNTHESIS_ACCOUNT_DETAIL_OPERATION = "Synthese_Comptes_et_Cartes::Detail_Operations";
    public static final String SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT = SYNTHESIS_ACCOUNT_DETAIL_OPERATION + "::" + "Tenue_De_Compte";
    public static final String SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT_CLOSE_ACTION = SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT + "::" + "Clic_Fermer_Tenue_De_Compte";
    public static final String SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT_GUIDE_ACTION = SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT + "::" + "Clic_Consulter_Guide_Tarifaire";
    /**
     * The guide page hangs off Detail_Operations directly, not off Tenue_De_Compte:
     * Synthese_Comptes_et_Cartes::Detail_Operations::Guide_Tarifaire.
     */
    public static final String SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT_GUIDE_PAGE = SYNTHESIS_ACCOUNT_DETAIL_OPERATION + "::" + "Guide_Tarifaire";
    public static final String SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT_GUIDE_CLOSE_ACTION = SYNTHESIS_ACCOUNT_DETAIL_OPERATION_ACCOUNT_GUIDE_PAGE + "::" + "Clic_Fermer_Guide_Tarifaire";

    public static final String SYNTHESIS_ACCOUNT_OPERATIONS_CARD = "Synthese_Comptes_et_Cartes::Detail_Carte";
    public static final String SYNTHESIS_ACCOUNT_HOME_REVOLVING_CLICK = SYNTHESIS_ACCOUNT_HOME + "::" + "Clic_Acceder_Credit_Renouvelable";
    /**
     * "_Epargne" is appended to the last segment of the home path, with no "::" before it. The
     * result is Synthese_Comptes_et_Cartes::Accueil_Epargne::Clic_Acceder_Actu_Patrimoine.
     */
    public static final String SYNTHESIS_ACCOUNT_NEWS_HERITAGE = SYNTHESIS_ACCOUNT_HOME + "_Epargne::Clic_Acceder_Actu_Patrimoine";
    /**
     * Same suffix rule as the line above:
     * Synthese_Comptes_et_Cartes::Accueil_Epargne::Clic_Acceder_Espace_Bourse.
     */
    public static final String SYNTHESIS_ACCOUNT_PROMOTE_BOURSE = SYNTHESIS_ACCOUNT_HOME + "_Epargne::Clic_Acceder_Espace_Bourse";

    public static final String SYNTHESIS_ACCOUNT_CARDS_REVOLVING_CREDIT_POPUP_NO_CONTRACT = "Synthese_Comptes_et_Cartes::Credit_Renouvelable::PopUp_Pas_de_Contrat";
    public static final String SYNTHESIS_ACCOUNT_CARDS_REVOLVING_CREDIT_POPUP_NO_CONTRACT_CONTACT_CLICKED = SYNTHESIS_ACCOUNT_CARDS_REVOLVING_CREDIT_POPUP_NO_CONTRACT + "::" + "Clic_Contacter_Conseiller";

    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN = "Synthese_Comptes_et_Cartes::Credit_Instantane_En_Cours";
    /**
     * The immediate and delayed cancellation branches below share the same leaf names. Only the
     * middle segment (Annulation_Immediat or Annulation_Differe) tells them apart, so keep the two
     * sets parallel.
     */
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_CANCELLATION_CLICK = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN + "::" + "Clic_Annulation";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN + "::" + "Annulation_Immediat";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN + "::" + "Annulation_Differe";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION_CANCELLATION_CONFIRMATION_POPIN = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION + "::" + "Popin_Confirmation_Annulation";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION_OK_CLICK_CANCELLATION_CONFIRMATION_POPIN = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION + "::" + "Clic_OK_Popin_Confirmation_Annulation";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION_CONFIRM_CANCELLATION_CLICK = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION + "::" + "Clic_Confirmer_Annulation";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION_CONFIRM_PERSONAL_CODE_CANCELLATION = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_DELAYED_CANCELLATION + "::" + "Confirmer_Annulation_Code_Perso";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION_CANCELLATION_CONFIRMATION_POPIN = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION + "::" + "Popin_Confirmation_Annulation";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION_OK_CLICK_CANCELLATION_CONFIRMATION_POPIN = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION + "::" + "Clic_OK_Popin_Confirmation_Annulation";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION_CONFIRM_CANCELLATION_CLICK = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION + "::" + "Clic_Confirmer_Annulation";
    public static final String SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION_CONFIRM_PERSONAL_CODE_CANCELLATION = SYNTHESIS_ACCOUNT_CARDS_ONGOING_INSTANT_LOAN_IMMEDIATE_CANCELLATION + "::" + "Confirmer_Annulation_Code_Perso";

    public static final String SYNTHESIS_ACCOUNT_CARDS_CLICK_ADD_BANK = "Synthese_Comptes_et_Cartes::Clic_Ajouter_Banque";
    /**
     * Resolves to Synthese_Comptes_et_Cartes::Accueil::Clic_Impayes_Pro, which is under the
     * generic home, not Accueil_Comptes.
     */
    public static final String SYNTHESIS_ACCOUNT_UNPAID_CLICK = SYNTHESIS_ACCOUNT_HOME + "::" + "Clic_Impayes_Pro";




    /***********************************************/
    /********** CARDS SYNTHESIS SCREEN *************/
    /***********************************************/
    public static final String SYNTHESIS_CARD = "Synthese_Comptes_et_Cartes::Accueil_Cartes";
    public static final String SYNTHESIS_CARD_EMPTY_CONTENT = SYNTHESIS_CARD + "::" + "Univers_Vide";
    public static final String SYNTHESIS_CARD_EMPTY_CONTENT_CONTACT_CLICK = SYNTHESIS_CARD_EMPTY_CONTENT + "::" + "Clic_Contacter_Conseiller";
    public static final String SYNTHESIS_CARD_DETAILS = SYNTHESIS_CARD + "::" + "Detail_Carte";
    /**
     * Built on SYNTHESIS_ACCOUNT_OPERATIONS_CARD, not SYNTHESIS_CARD. The result is
     * Synthese_Comptes_et_Cartes::Detail_Carte::Clic_SOS_Carte, and it has no Accueil_Cartes
     * level.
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
    public static final String SYNTHESIS_CREDIT_RENEWABLE_CREDIT_REFUND_AMOUNT_DISPLAY = SYNTHESIS_CREDIT_RENEWABLE_CREDIT + "::" + "Clic_Rembourser";
    public static final String SYNTHESIS_CREDIT_RENEWABLE_CREDIT_USE_AMOUNT_DISPLAY = SYNTHESIS_CREDIT_RENEWABLE_CREDIT + "::" + "Clic_Utiliser";
    /**
     * Resolves to Synthese_Comptes_et_Cartes::Accueil_Credits::Clic_Rembourser_Renouvelable.
     */
    public static final String SYNTHESIS_CREDIT_RENEWABLE_CREDIT_REFUND_CLICK = SYNTHESIS_CREDIT + "::" + "Clic_Rembourser_Renouvelable";
    public static final String SYNTHESIS_CREDIT_RENEWABLE_CREDIT_USE_CLICK = SYNTHESIS_CREDIT + "::" + "Clic_Utiliser_Renouvelable";
    public static final String SYNTHESIS_CREDIT_OTHER = SYNTHESIS_CREDIT + "::" + "Pret_Autre";
    public static final String SYNTHESIS_CREDIT_EMPTY_CONTENT = SYNTHESIS_CREDIT + "::" + "Univers_Vide";
    public static final String SYNTHESIS_CREDIT_EMPTY_CONTENT_CONTACT_CLICK = SYNTHESIS_CREDIT_EMPTY_CONTENT + "::" + "Clic_Contacter_Conseiller";
    public static final String SYNTHESIS_CREDIT_PERSONAL_OFFER_REVOLVING_CREDIT = SYNTHESIS_CREDIT + "::" + "Offre_Personnalisee_Credit_Renouvelable";
    public static final String SYNTHESIS_CREDIT_PERSONAL_OFFER_REVOLVING_CREDIT_APPOINTMENT_CLICK = SYNTHESIS_CREDIT_PERSONAL_OFFER_REVOLVING_CREDIT + "::" + "Clic_Prendre_rdv";
    /**
     * Hangs off Accueil_Credits, not off the personalised-offer page that the neighbouring
     * constants extend.
     */
    public static final String SYNTHESIS_CREDIT_PERSONAL_OFFER_REVOLVING_CREDIT_SHOW_MORE = SYNTHESIS_CREDIT + "::" + "Clic_En_Savoir_Plus_Offre_Personnalisée";
    public static final String SYNTHESIS_CREDIT_PERSONAL_OFFER_CREDIT = SYNTHESIS_CREDIT + "::" + "Offre_Personnalisee_Pret_Personnel";
    public static final String SYNTHESIS_CREDIT_PERSONAL_OFFER_CREDIT_APPOINTMENT_CLICK = SYNTHESIS_CREDIT_PERSONAL_OFFER_CREDIT + "::" + "Clic_Prendre_rdv";
    public static final String SYNTHESIS_CREDIT_CLICK_NOTIFICATION_INSTANT_LOAN = SYNTHESIS_CREDIT + "::" + "Clic_Notif_Credit_Instantane";
    public static final String SYNTHESIS_CREDIT_CLICK_INSTANT_LOAN = SYNTHESIS_CREDIT + "::" + "Clic_Credit_Instantane";
    public static final String SYNTHESIS_CREDIT_CLICK_INSTANT_LOAN_IN_PROGRESS = SYNTHESIS_CREDIT + "::" + "Clic_Credit_Instantane_En_Cours";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_PRESENTATION = SYNTHESIS_CREDIT + "::" + "Credit_Instantane_Presentation";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CLICK = SYNTHESIS_CREDIT + "::" + "Clic_Credit_Instantane_Souscription";

    public static final String SYNTHESIS_CREDIT_PRET_IMMO_CLICK = SYNTHESIS_CREDIT + "::" + "Clic_Pret_Immo";
    /**
     * Built on the Pret_Immo page, whereas SYNTHESIS_CREDIT_PRET_IMMO_CLICK above is a click on
     * the credits home.
     */
    public static final String SYNTHESIS_CREDIT_PRET_IMMO_INFORM_CLICK = SYNTHESIS_CREDIT_IMMO_CREDIT + "::" + "Clic_M_informer";
    public static final String SYNTHESIS_CREDIT_PRET_IMMO_SIMULATION_CLICK = SYNTHESIS_CREDIT_IMMO_CREDIT + "::" + "Clic_Faire_Une_Simulation";

    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_TEMPO_ENROLLED_CLOSE = SYNTHESIS_CREDIT + "::" + "Popin_Indisponible_Avec_Appareil_Confiance" + "::" + "Clic_Fermer";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_NOT_ENROLLED_CLOSE = SYNTHESIS_CREDIT + "::" + "Popin_Indisponible_Hors_Appareil_Confiance" + "::" + "Clic_Fermer";

    /**
     * This and the following subscription steps use the full literal prefix rather than a shared
     * constant. Renaming the root therefore means editing each of these literals.
     */
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_ACCOUNT = "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Choix_Compte";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_ACCOUNT_CLOSE_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_ACCOUNT + "::" + "Clic_Fermer";

    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_ACCOUNT_ACCOUNT_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_ACCOUNT + "::" + "Clic_Compte";

    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_AMOUNT = "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Choix_Montant";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_AMOUNT_CLOSE_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_AMOUNT + "::" + "Clic_Fermer";
    /**
     * Written as one literal:
     * Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Choix_MontantClic::Continuer.
     */
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_CHOOSE_AMOUNT_CONTINUE_CLICK = "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Choix_MontantClic::Continuer";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY = "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Recapitulatif";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY_CLOSE_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY + "::" + "Clic_Fermer";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY_SUBSCRIPTION_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY + "::" + "Clic_Souscrire";
    /**
     * The split literal joins to Clic_Credit_Instantane_Immediat. The next line gives
     * Clic_Credit_Instantane_Differe.
     */
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY_IMMEDIATE_INSTANT_LOAN_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY + "::" + "Clic_Credit_Instantane_"+ "Immediat";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY_DELAYED_INSTANT_LOAN_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUMMARY + "::" + "Clic_Credit_Instantane_"+ "Differe";

    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_NOT_ENROLLED = "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Popin_Indisponible_Hors_Appareil_Confiance";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_TEMPO_ENROLLED = "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Popin_Indisponible_Avec_Appareil_Confiance";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUBSCRIPTION_ABANDON_POPIN = "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Popin_Abandon_Souscription";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUBSCRIPTION_ABANDON_POPIN_DISCOVER_PERSONAL_LOAN_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUBSCRIPTION_ABANDON_POPIN + "::" +  "Clic_Decouvrir_Pret_Personnel";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUBSCRIPTION_ABANDON_POPIN_SUMMARY_COME_BACK_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUBSCRIPTION_ABANDON_POPIN + "::" +  "Clic_Revenir_Synthese";
    public static final String SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUBSCRIPTION_ABANDON_POPIN_CLOSE_CLICK = SYNTHESIS_CREDIT_INSTANT_LOAN_SUBSCRIPTION_SUBSCRIPTION_ABANDON_POPIN + "::" +  "Clic_Fermer";

    /**
     * These renewable-credit amount screens are rooted at "Operations", not at
     * Synthese_Comptes_et_Cartes, even though they are grouped with the credit synthesis
     * constants.
     */
    public static final String SYNTHESIS_CREDIT_OPERATIONS_RENEWABLE_CREDIT_USE_AMOUNT_DISPLAY = "Operations::Credit_Renouvelable::Montant_Credit_a_Utiliser";
    public static final String SYNTHESIS_CREDIT_OPERATIONS_RENEWABLE_CREDIT_USE_AMOUNT_VALIDATE_CLICK = SYNTHESIS_CREDIT_OPERATIONS_RENEWABLE_CREDIT_USE_AMOUNT_DISPLAY + "::" + "Clic_Continuer";

    public static final String SYNTHESIS_CREDIT_OPERATIONS_RENEWABLE_CREDIT_REFUND_AMOUNT_DISPLAY = "Operations::Credit_Renouvelable::Montant_Credit_a_Rembourser";




}
