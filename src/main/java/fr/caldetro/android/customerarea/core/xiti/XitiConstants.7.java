package fr.caldetro.android.customerarea.core.xiti;

import fr.caldetro.android.customerarea.core.common.utils.StringUtils;

/**
 * Analytics tag strings. Levels are joined with "::", and most tags are built by appending a level
 * to a shorter tag, so renaming a base value renames every tag derived from it. All fields are
 * compile-time constants, so Java inlines them into calling classes, and callers must be
 * recompiled after a value changes.
 */
public final class XitiConstants {

    public static final String SYNTHESIS_CREDIT_SEP = "Synthese_Comptes_et_Cartes::Accueil_Credits::Solution_Enveloppe_Pro";
    public static final String SYNTHESIS_CREDIT_SEP_CONFIRMATION_USE_DISPLAY = SYNTHESIS_CREDIT_SEP + "::Confirmation_Utilisation";
    public static final String SYNTHESIS_CREDIT_SEP_RECAP_USE_DISPLAY = SYNTHESIS_CREDIT_SEP + "::Recap_Utilisation";
    /**
     * Gives
     * "Synthese_Comptes_et_Cartes::Accueil_Credits::Solution_Enveloppe_Pro::Recap_Utilisation::Clic_Confirmer".
     */
    public static final String SYNTHESIS_CREDIT_SEP_RECAP_USE_VALIDATE_CLICK = SYNTHESIS_CREDIT_SEP_RECAP_USE_DISPLAY + "::Clic_Confirmer";
    public static final String SYNTHESIS_CREDIT_SEP_USE_AMOUNT_DISPLAY = SYNTHESIS_CREDIT_SEP + "::Montant_Credit_a_Utiliser";
    public static final String SYNTHESIS_CREDIT_SEP_USE_AMOUNT_VALIDATE_CLICK = SYNTHESIS_CREDIT_SEP_USE_AMOUNT_DISPLAY + "::Clic_Continuer";
    public static final String SYNTHESIS_CREDIT_SEP_USE_CLICK = SYNTHESIS_CREDIT_SEP + "::Clic_Utiliser";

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
    /**
     * This value is a full literal rather than being built from the renewable-credit constants
     * above. Editing those constants does not change it.
     */
    public static final String SYNTHESIS_OPERATIONS_CREDIT_RENEWABLEREFUND_AMOUNT_VALIDATE_CLICK =
            "Operations::Credit_Renouvelable::Montant_Credit_a_Rembourser::Clic_Continuer";

    public static final String SYNTHESIS_SAVING = "Synthese_Comptes_et_Cartes::Accueil_Epargne";
    public static final String SYNTHESIS_SAVING_EMPTY_CONTENT = SYNTHESIS_SAVING + "::Univers_Vide";
    /**
     * Gives
     * "Synthese_Comptes_et_Cartes::Accueil_Epargne::Univers_Vide::Clic_Contacter_Conseiller".
     */
    public static final String SYNTHESIS_SAVING_EMPTY_CONTENT_CONTACT_CLICK = SYNTHESIS_SAVING_EMPTY_CONTENT + "::Clic_Contacter_Conseiller";

    public static final String SYNTHESIS_UNPAID = "Synthese_Comptes_et_Cartes::Affichage_Impayes_Pro";

    public static final String TRANSFER_PAYLIB_LCL_FAVORITE = "Operations::Virement::Choix_LCL_Favoris";
    public static final String TRANSFER_PAYLIB_LCL_FAVORITE_CLICK_OK =
            TRANSFER_PAYLIB_LCL_FAVORITE + "::Clic_OK";
    public static final String TRANSFER_PAYLIB_LCL_FAVORITE_CLICK_NOK =
            TRANSFER_PAYLIB_LCL_FAVORITE + "::Clic_NOK";
    /**
     * This tag uses the "Fil_Activite" root, not "Operations".
     */
    public static final String TRANSFER_PRECO_COUNTRY_CEILING_DETAIL_CLICK =
            "Fil_Activite::Preconisation_plafond_pays::Clic_Detail";

    public static final String TRANSFER_OPERATION = "Operations";
    public static final String TRANSFER_CHOOSE_ACCOUNT =
            TRANSFER_OPERATION + "::Virement::Choix_Compte_Credit";
    public static final String TRANSFER_CLICK_OTHER_ACCOUNT =
            TRANSFER_CHOOSE_ACCOUNT + "::Clic_Autre_Compte";
    public static final String TRANSFER_CLICK_PAYLIB_BENEFICIARY =
            TRANSFER_CHOOSE_ACCOUNT + "::Clic_Paylib";
    public static final String TRANSFER_ACTIVATE_PAYLIB =
            TRANSFER_OPERATION + "::Virement::Activer_Paylib";
    public static final String TRANSFER_ACTIVATE_PAYLIB_CLICK_ACTIVATE =
            TRANSFER_ACTIVATE_PAYLIB + "::Clic_Activer";
    public static final String TRANSFER_ACTIVATE_PAYLIB_CLICK_BACK =
            TRANSFER_ACTIVATE_PAYLIB + "::Clic_Retour";
    public static final String TRANSFER = TRANSFER_OPERATION + "::Virement";
    /**
     * Gives "Operations::Virement::Accueil::Clic_Mes_Options".
     */
    public static final String TRANSFER_HOME_CLICK_OPTION =
            TRANSFER + "::Accueil::Clic_Mes_Options";

    public static final String TRANSFER_OPTIONS = TRANSFER_OPERATION + "::Options_Virement";
    public static final String TRANSFER_CEILING_COUNTRIES_AUTHORIZED =
            TRANSFER_OPTIONS + "::Plafond_Pays_Autorises";
    /**
     * Gives "Operations::Options_Virement::Accueil::Clic_Plafond_Pays_Autorises", which sits under
     * the same Accueil level as TRANSFER_OPTIONS_HOME.
     */
    public static final String TRANSFER_HOME_CLICK_CEILING_COUNTRIES_AUTHORIZED =
            TRANSFER_OPTIONS + "::Accueil::Clic_Plafond_Pays_Autorises";
    /**
     * Despite the name, this tag hangs off TRANSFER_OPERATION, not TRANSFER_OPTIONS, giving
     * "Operations::Saisie_Code_Perso".
     */
    public static final String TRANSFER_OPTIONS_PERSONAL_CODE_PAGE = TRANSFER_OPERATION + "::Saisie_Code_Perso";
    public static final String TRANSFER_OPTIONS_PRECO_PAGE = TRANSFER_OPTIONS + "::Plafond_Pays_Autorises_Recap_Modif";
    public static final String TRANSFER_OPTIONS_PRECO_CLICK_VALIDATE = TRANSFER_OPTIONS_PRECO_PAGE + "::Clic_Accepter";
    public static final String TRANSFER_OPTIONS_PRECO_CLICK_REFUSE = TRANSFER_OPTIONS_PRECO_PAGE + "::Clic_Refuser";

    /**
     * The "_" suffix extends the "Virement" level rather than adding one, giving
     * "Operations::Virement_Autre_Compte". TRANSFER must stay declared above this line, since Java
     * rejects forward references in initializers.
     */
    public static final String TRANSFER_OTHER_ACCOUNT = TRANSFER + "_Autre_Compte";
    /**
     * Gives "Operations::Virement_Autre_Compte::Saisie_IBAN".
     */
    public static final String TRANSFER_IBAN = TRANSFER_OTHER_ACCOUNT + "::Saisie_IBAN";
    public static final String TRANSFER_POPIN_ADD_NEW_COUNTRY = TRANSFER_IBAN + "::Popin_Ajout_nouveau_pays";
    /**
     * This literal is not passed through formatStringToTag. Its characters are sent exactly as
     * written here.
     */
    public static final String TRANSFER_POPIN_NOT_AUTHORIZED_COUNTRY = TRANSFER_IBAN + "::Popin_Pays_non_autorisé";

    /**
     * Gives "Operations::Virement_SEPA".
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
    public static final String TRANSFER_INSIDE_SEPA_CLICK_NEW_TRANSFER =
            TRANSFER_INSIDE_SEPA_CONFIRMATION + "::Clic_Faire_Nouveau_Virement";
    /**
     * This literal is also sent exactly as written, without formatStringToTag.
     */
    public static final String TRANSFER_INSIDE_SEPA_GO_SYNTHESIS =
            TRANSFER_INSIDE_SEPA_CONFIRMATION + "::Clic_Retour_Synthèse";

    /**
     * Gives "Operations::Virement_Etranger_hors_SEPA".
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

    public static final String TRANSFER_OPTIONS_HOME = TRANSFER_OPTIONS + "::Accueil";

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
     * Gives "Operations::Options_Virement::Plafond_Pays_Autorises::Clic_Plafond".
     */
    public static final String TRANSFER_OPTIONS_CLICK_CEILING =
            TRANSFER_CEILING_COUNTRIES_AUTHORIZED + "::Clic_Plafond";
    public static final String TRANSFER_OPTIONS_CLICK_COUNTRIES =
            TRANSFER_CEILING_COUNTRIES_AUTHORIZED + "::Clic_Pays";
    public static final String TRANSFER_OPTIONS_PENDING_DETAIL_CLICK =
            TRANSFER_CEILING_COUNTRIES_AUTHORIZED + "::Clic_Detail_Demande";
    public static final String TRANSFER_OPTIONS_PENDING_VALIDATION_CLICK =
            TRANSFER_CEILING_COUNTRIES_AUTHORIZED + "::Clic_Validation_Demande";

    public static final String TRANSFER_OPTIONS_CODE_PAGE = TRANSFER_OPTIONS + "::Plafond_Pays_Autorises_Code_Papier";
    public static final String TRANSFER_OPTIONS_CODE_CLICK_VALIDATE = TRANSFER_OPTIONS_CODE_PAGE + "::Clic_Valider";
    public static final String TRANSFER_OPTIONS_CODE_POPIN_ERROR = TRANSFER_OPTIONS + "::Popin_Erreur_Code_Papier";
    public static final String TRANSFER_OPTIONS_CODE_POPIN_ERROR_OK_CLICK = TRANSFER_OPTIONS_CODE_POPIN_ERROR + "::Clic_OK";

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

    public static final String TRANSFER_OPTIONS_PENDING_CONFIRMATION = TRANSFER_OPTIONS + "::Popin_Confirmation_Code_Papier";
    /**
     * This click belongs to the pending-confirmation popin:
     * "Operations::Options_Virement::Popin_Confirmation_Code_Papier::Clic_OK".
     */
    public static final String TRANSFER_OPTIONS_MODIFIED_CLICK_OK = TRANSFER_OPTIONS_PENDING_CONFIRMATION + "::Clic_OK";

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
    /**
     * The popin sits one level below the recap page, unlike the other popins in this group, which
     * hang directly off TRANSFER_OPTIONS.
     */
    public static final String TRANSFER_OPTIONS_PENDING_POPIN_CANCEL_PAGE =
            TRANSFER_OPTIONS_PENDING_RECAP_PAGE + "::Popin_Annuler_Recap_Modif_Papier";

    public static final String TRANSFER_OPTIONS_CANCEL_PENDING_RECAP_PAGE =
            TRANSFER_OPTIONS + "::Reussite_Annulation_Modif_Papier";
    public static final String TRANSFER_OPTIONS_CANCEL_PENDING_RECAP_CLICK_OK =
            TRANSFER_OPTIONS_CANCEL_PENDING_RECAP_PAGE + "::Clic_Ok";

    public static final String TRANSFER_OPTIONS_POPIN_DELETE_COUNTRY = TRANSFER_OPTIONS + "::Popin_Supprimer_Pays";
    public static final String TRANSFER_OPTIONS_POPIN_DELETE_COUNTRY_CLICK_NO = TRANSFER_OPTIONS_POPIN_DELETE_COUNTRY + "::Clic_Non";
    public static final String TRANSFER_OPTIONS_POPIN_DELETE_COUNTRY_CLICK_YES = TRANSFER_OPTIONS_POPIN_DELETE_COUNTRY + "::Clic_Oui";

    public static final String TRANSFER_OPTIONS_POPIN_ERROR_PAGE = TRANSFER_OPTIONS + "::Popin_Page_Erreur";
    public static final String TRANSFER_OPTIONS_POPIN_ERROR_PAGE_CLICK_ERROR = TRANSFER_OPTIONS_POPIN_ERROR_PAGE + "::Clic_Erreur";

    public static final String TRANSFER_OPTIONS_POPIN_QUIT_PAGE = TRANSFER_OPTIONS + "::Popin_Quitter";
    public static final String TRANSFER_OPTIONS_POPIN_QUIT_NO_CLICK = TRANSFER_OPTIONS_POPIN_QUIT_PAGE + "::Clic_Non";
    public static final String TRANSFER_OPTIONS_POPIN_QUIT_YES_CLICK = TRANSFER_OPTIONS_POPIN_QUIT_PAGE + "::Clic_Oui";

    public static final String TRANSFER_OPTIONS_RAISE_CEILING = TRANSFER_OPTIONS + "::Popin_Plafond_Augmentation";
    /**
     * The NO/YES constants map to the "Clic_NOK"/"Clic_OK" levels.
     */
    public static final String TRANSFER_OPTIONS_RAISE_CEILING_CLICK_NO = TRANSFER_OPTIONS_RAISE_CEILING + "::Clic_NOK";
    public static final String TRANSFER_OPTIONS_RAISE_CEILING_CLICK_YES = TRANSFER_OPTIONS_RAISE_CEILING + "::Clic_OK";

    public static final String WIDGET_SHOW_AMOUNT = "Widget::Afficher_le_solde";
    public static final String WIDGET_ADD = "Widget::Ajouter";
    public static final String WIDGET_DELETE = "Widget::Supprimer";

    //Virtual card
    public static final String VIRTUAL_CARD_SERVICES_VIRTUELLE = "Synthese_Comptes_et_Cartes" + "::" + "Services_Virtuelle";
    /**
     * The literal pieces concatenate to
     * "Synthese_Comptes_et_Cartes::Services_Virtuelle::Clic_Visualisation_Carte_Virtuelle". It is
     * still a compile-time constant.
     */
    public static final String VIRTUAL_CARD_CLIC_VISUALISATION = "Synthese_Comptes_et_Cartes" + "::" + "Services_Virtuelle::Clic_Visualisation_Carte_Virtuelle";
    public static final String VIRTUAL_CARD_CLIC_SERVICES_VIRTUELLE = "Synthese_Comptes_et_Cartes" + "::" + "Clic_Services_Virtuelle";
    public static final String VIRTUAL_CARD_POPIN_CARTE_VIRTUELLE = "Synthese_Comptes_et_Cartes" + "::" + "Services_Virtuelle" + "::" + "Popin_Carte_Virtuelle";
    public static final String VIRTUAL_CARD_POPIN_CLIC_FERMER= VIRTUAL_CARD_POPIN_CARTE_VIRTUELLE + "::" + "Clic_Fermer";
    public static final String VIRTUAL_CARD_POPIN_CLIC_COPIER_CHIFFRES_CARTE_VIRTUELLE= VIRTUAL_CARD_POPIN_CARTE_VIRTUELLE + "::" + "Clic_Copier-Chiffres-Carte-Virtuelle";
    public static final String VIRTUAL_CARD_POPIN_PAS_VISIBLE = "Synthese_Comptes_et_Cartes" + "::" + "Services_Virtuelle" + "::" + "Popin_Virtuelle_Pas_Visible";
    /**
     * This repeats the full path of VIRTUAL_CARD_POPIN_PAS_VISIBLE instead of appending to it.
     * Both values must be edited together to stay consistent.
     */
    public static final String VIRTUAL_CARD_POPIN_PAS_VISIBLE_CLIC_OK = "Synthese_Comptes_et_Cartes" + "::" + "Services_Virtuelle" + "::" + "Popin_Virtuelle_Pas_Visible::Clic_OK";

    //Talratia
    public static final String TALRATIA_POPUP_AVERTISSEMENT_PERMISSION = "Talratia::Popup_avertissement_permission";
    public static final String TALRATIA_POPUP_RATTRAPAGE_PERMISSIONS = "Talratia::Popup_rattrapage_permissions";
    public static final String TALRATIA_POPUP_FERMETURE_APP = "Talratia::Popup_fermeture_app";

    public static String getFamilyDocumentTag(String family) {
        // Only the family segment is formatted; the fixed prefix is used as written.
        return "Releves_Documents_Contrats::Releves_Documents::" + formatStringToTag(family);
    }

    public static String getDocumentMailTag(String family) {
        return getFamilyDocumentTag(family) + "::Clic_Bouton_Envoi_par_Mail";
    }

    public static String getDocumentMailSendTag(String family) {
        // This suffix is glued to the last level with "_", not "::". With a formatted family X the
        // tag is "Releves_Documents_Contrats::Releves_Documents::X_Envoi_par_Mail::Clic_Envoyer".
        return getFamilyDocumentTag(family) + "_Envoi_par_Mail::Clic_Envoyer";
    }

    public static String getFamilyContractTag(String family) {
        return "Releves_Documents_Contrats::Contrats::" + formatStringToTag(family);
    }

    public static String getContractMailTag(String family) {
        return getFamilyContractTag(family) + "::Clic_Bouton_Envoi_par_Mail";
    }

    public static String getContractMailSendTag(String family) {
        // Same underscore joining as the document variant, giving
        // "Releves_Documents_Contrats::Contrats::X_Envoi_par_Mail::Clic_Envoyer".
        return getFamilyContractTag(family) + "_Envoi_par_Mail::Clic_Envoyer";
    }

    /**
     * Trimming happens first, so leading or trailing spaces never become underscores. Whatever the
     * two StringUtils steps return, each run of whitespace in it becomes a single underscore, so
     * "a   b" joins with one "_". Java's \s matches only ASCII whitespace here. A null value
     * throws NullPointerException at trim().
     */
    public static String formatStringToTag(String value) {
        return StringUtils.capitalizeFirstLetterOfEachWord(
                StringUtils.stripAccents(value.trim())).replaceAll("\\s+", "_");
    }
}
