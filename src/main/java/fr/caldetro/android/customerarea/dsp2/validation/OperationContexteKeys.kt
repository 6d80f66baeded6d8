/*
 * Names operation contexts, each with a French display description. CMD_CHQ and CMD_CHEQUIER share
 * one description, and several entries carry an empty one.
 */
package fr.caldetro.android.customerarea.dsp2.validation

enum class OperationContexteKeys(val description: String) {
    AUTH_90J("Connexion"),
    AJOUT_IBAN("Ajout compte bénéficiaire"),
    VIREMENT("Virement"),
    CMD_CHQ("Commande chéquier domicile"),
    CMD_CHEQUIER("Commande chéquier domicile"),
    TITRE(""),
    DATE(""),
    IBAN_DEST(""),
    MONTANT(""),
    CREDITEUR(""),
    PAYS(""),
    VADS("e-commerce"),
    HISTO_90J("Accès à votre historique"),
    UNKNOW("Opération"),
    PAYLIB("PAYLIB"),
    DESTINATAIRE(""),
    OS(""),
    PAYSFAI(""),
    INTERFACE("")
}
