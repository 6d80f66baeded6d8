package fr.caldetro.android.customerarea.core.common.models.enums;

/**
 * Transfer type chosen when a transfer is made. Written by ordinal in parcels: new values go last.
 * The short type is the same code as {@link TransferTypeOld#getShortType()} for the three REST
 * types.
 */
public enum TransferTypeEnum {
    IMMEDIATE("I"),
    DEFERRED("D"),
    PERMANENT("P"),
    /** Immediate transfer, standard (not instant) execution. */
    CLASSIC("C"),
    /** Immediate transfer, instant payment. */
    INSTANTANEOUS("V");

    private final String shortType;

    TransferTypeEnum(String shortType) {
        this.shortType = shortType;
    }

    public String getShortType() {
        return shortType;
    }
}
