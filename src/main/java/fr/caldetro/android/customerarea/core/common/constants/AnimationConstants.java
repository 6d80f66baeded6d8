/*
 * Central list of relative paths to the JSON animation files used by the synthesis placeholders,
 * fingerprint flows, security scan states and the news feed. Every entry is a constant string
 * under the animations folder, and callers pass these paths to a loader instead of writing the
 * literals themselves.
 */
package fr.caldetro.android.customerarea.core.common.constants;

/**
 * Fichier contenant les chemins des animations JSON
 *
 */
public class AnimationConstants {

    /**
     * Placeholder animations for the synthesis screen, one each for accounts, cards and credits.
     */
    public static final String SYNTHESIS_ACCOUNT_PLACEHOLDER = "animations/synthesis/accountPlaceholder.json";
    public static final String SYNTHESIS_CARD_PLACEHOLDER = "animations/synthesis/cardsPlaceholder.json";
    public static final String SYNTHESIS_CREDIT_PLACEHOLDER = "animations/synthesis/creditPlaceholder.json";

    /**
     * Fingerprint animations covering waiting, success and the three activation states: scan OK,
     * error and wait.
     */
    public static final String FINGERPRINT_WAITING = "animations/fingerprint/fingerprint_waiting.json";
    public static final String FINGERPRINT_SUCCESS = "animations/fingerprint/fingerprint_success.json";
    public static final String FINGERPRINT_ACTIVATION_OK = "animations/fingerprint/fingerprint_activation_scan_ok.json";
    public static final String FINGERPRINT_ACTIVATION_ERROR = "animations/fingerprint/fingerprint_activation_error.json";
    public static final String FINGERPRINT_ACTIVATION_WAIT = "animations/fingerprint/fingerprint_activation_wait.json";

    /**
     * One animation per security scan state: not started, in progress, OK and KO.
     */
    public static final String SECU_SCAN_NOT_STARTED = "animations/security_scan/security_scan_not_started.json";
    public static final String SECU_SCAN_IN_PROGRESS = "animations/security_scan/security_scan_in_progress.json";
    public static final String SECU_SCAN_OK = "animations/security_scan/security_scan_ok.json";
    public static final String SECU_SCAN_KO = "animations/security_scan/security_scan_ko.json";

    /**
     * A renamed or moved file under animations must be updated here, because nothing checks the
     * path at compile time.
     */
    public static final String NEWSFEED_ACTION = "animations/newsfeed/anim_news_action.json";
}
