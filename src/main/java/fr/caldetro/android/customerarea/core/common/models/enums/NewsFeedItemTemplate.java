package fr.caldetro.android.customerarea.core.common.models.enums;

/**
 * Display template of a news feed item. Stored by ordinal in the database and in parcels: new
 * values go last.
 */
public enum NewsFeedItemTemplate {
    TYPE_STANDARD,
    TYPE_ACTION,
    TYPE_COMMERCIAL_OFFER,
    TYPE_FEATURE_PROMO
}
