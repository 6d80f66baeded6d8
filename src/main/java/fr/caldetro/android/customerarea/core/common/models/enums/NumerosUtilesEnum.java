package fr.caldetro.android.customerarea.core.common.models.enums;

/**
 * Entries of the useful numbers screen. Parcelled by ordinal: new values go last.
 */
public enum NumerosUtilesEnum {
    CONTACTER_UN_CONSEILLER,
    CHEQUIER,
    ASSURANCE,
    SERVICE_MEMO_PERSO
}
