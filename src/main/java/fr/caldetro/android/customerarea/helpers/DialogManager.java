/*
 * Builds and shows the app's confirmation, error, success and information dialogs, each with texts
 * read from string resources through the given Context or activity. Three families are used:
 * CustomDialog instances with an AlertDialogListener, RoundedBottomSheetDialogFragment builders,
 * and the alert dialogs of DialogUtils. Most methods create the dialog and add it at once to a
 * FragmentManager under one of the tag constants. The get* methods instead return a builder or an
 * unshown dialog for the caller to finish and show. Some methods also report an analytics page or
 * action through the XitiManager of a BaseActivity, and the class keeps no state beyond its
 * constant tags.
 */
package fr.caldetro.android.customerarea.helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.authentication.ChangePasswordActivity;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.common.models.securityscan.Malware;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroStatusEnum;
import fr.caldetro.android.customerarea.core.network.models.otp.OTPType;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.dialogs.CustomDialog;
import fr.caldetro.android.customerarea.dialogs.DatePickerDialogFragment;
import fr.caldetro.android.customerarea.dialogs.IdDeviceDialogFragment;
import fr.caldetro.android.customerarea.fragments.InfosFragment;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.listeners.LightAlertDialogListener;
import fr.caldetro.android.customerarea.transfers.activities.TransferHomeActivity;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.utils.TelephonyUtils;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModelKt;

import java.util.Date;
import java.util.List;

/**
 * Holds only public static final String tags and instance methods that read no fields, so any
 * instance behaves like any other; the notification opt-in methods below even create a fresh
 * DialogManager to reuse their siblings.
 */
public class DialogManager {

    /**
     * Tags under which the dialogs are added to a FragmentManager; a caller can find a dialog
     * already shown through findFragmentByTag with the same value, so changing a value changes
     * what callers must look up.
     */
    public static final String DIAL_PHONE_TAG = "dialPhoneDialog";
    public static final String DSP2_DISCONNECT_TAG = "dsp2Dialog";
    public static final String KNOW_MORE_TAG = "knowMoreDialog";

    /**
     * SYNCHRO_ERROR_DIALOG_TAG serves both the aggregated-status dialog and the fallback for an
     * empty tag in showSynchroErrorDialog; the manual tag keeps the per-bank dialog apart from it
     * in the same manager.
     */
    public static final String SYNCHRO_ERROR_DIALOG_TAG = "showSynchroErrorDialog";
    public static final String MANUAL_SYNCHRO_ERROR_DIALOG_TAG = "manualShowSynchroErrorDialog";

    public static final String COUNTRY_NOT_VALID_TAG = "popupCountryNotValidTag";
    public static final String AUTHORIZE_COUNTRY_TAG = "popupAuthorizeCountryTag";
    public static final String CHOICE_MARKET_TAG = "choiceMarketTag";
    public static final String BLOCK_APP_TAG = "blockAppTag";
    /**
     * Shared by showConfirmeCancelTransferOption, while DENY_PENDING_REQUEST_TRANSFER below is
     * used by both overloads of showDenyPendingRequestTransferDialog, so either overload's dialog
     * is found under the one tag.
     */
    public static final String CONFIRM_DENY_PENDING_REQUEST_TRANSFER = "popupConfirmDenyPendingRequestTransferTag";
    public static final String DENY_PENDING_REQUEST_TRANSFER = "popupDenyPendingRequestTransferTag";
    public static final String STOP_ADD_BENEFICIARY_TAG = "popupCancelAddBeneficiaryTag";
    public static final String PENDING_IBAN_DELETION_TAG ="IBAN_ALREADY_EXISTING_TO_BE_DELETED";
    public static final String ADVISER_CONTACT_DIALOG_TAG = "adviserTag";
    /**
     * Tag of the dialog shown by showCodeOtpSuccess; OTP_CODE_EXPIRED below is the tag of its
     * expired counterpart.
     */
    public static final String SCAN_QR_CODE_SCAN_SUCCESS = "scanQrCodeOtpSuccessTag";
    public static final String ERROR_ACCESS = "errorAccess";
    public static final String ERROR_ACCESS_APPOINTMENT = "errorAccessAppointment";
    public static final String ERROR_ACCESS_PRE_ACCESS = "errorAccessPreAccess";
    public static final String ERROR_CLIENT_PRE_ACCESS = "errorClientPreAccess";
    public static final String ERROR_APPOINTMENT = "errorAppointment";
    public static final String OTP_CODE_EXPIRED = "otpCodeExipredTag";
    public static final String CANCEL_NEW_TRANSFER_TAG = "popupCancelNewTransferTag";
    public static final String CANCEL_TRANSFER_OPTIONS_TAG = "popupCancelTransferOptionsTag";
    /**
     * NO_PHONE_DIALOG_1 is the tag given to the CustomDialog shown by showOtpNoPhoneError.
     */
    public static final String NO_PHONE_DIALOG_1 = "OtpNoPhoneDialog";
    public static final String NO_PHONE_DIALOG_2 = "OtpNoPhoneDialog2";


    /**
     * Shows the info fragment with an optional title, without a tag, so it can't be looked up
     * afterwards by tag.
     */
    public void showInfosFragment(@NonNull FragmentManager fragmentManager, @Nullable String title) {
        try {
            InfosFragment.newInstance(title)
                    .show(fragmentManager, null);
        } catch (IllegalStateException ignored) {
            GlobalLogger.log(ignored);
        }
    }

    /**
     * Returns the builder, not a created fragment, so the caller can add its own click handling
     * before calling create and show; the dialog is not cancelable, so it closes only through its
     * buttons.
     */
    public RoundedBottomSheetDialogFragment.Builder getMalwareThreatDialog(@NonNull Context context) {
        final String title = context.getString(R.string.security_scan_alert_threat_title);
        final String content = context.getString(R.string.security_scan_alert_threat_content);
        final String positiveButton = context.getString(R.string.security_scan_alert_threat_button);
        final String negativeButton = context.getString(R.string.app_close);

        return new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(new SpannableString(content))
                .setIcon(R.drawable.ico_shield_error)
                .setPositiveButton(positiveButton)
                .setNegativeButton(negativeButton)
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                .setCancelable(false);
    }

    /**
     * malwareNames must not be null, because its length is read for the bold span; malwares only
     * supplies the count that picks the plural forms of the first text part and of the button.
     */
    public RoundedBottomSheetDialogFragment.Builder getMalwareUninstallDialog(
            @NonNull Context context,
            @NonNull List<Malware> malwares,
            String malwareNames
    ){
        final String title = context.getString(R.string.security_scan_alert_how_title);
        // The count chooses the plural variant, for example one entry versus several; a trailing
        // space is appended so the names don't touch the preceding words.
        final String contentFirstPart = context.getResources()
                .getQuantityString(R.plurals.security_scan_alert_how_content_1, malwares.size()) + " ";
        final String contentSecondPart = " " + context.getString(R.string.security_scan_alert_how_content_2);
        // The message is first part, names, second part; with the trailing space above and the
        // leading space of the second part, the names end up surrounded by single spaces.
        final String content = contentFirstPart + malwareNames + contentSecondPart;
        final SpannableString spannable = new SpannableString(content);
        // Bolds exactly the names: if contentFirstPart is 10 chars (its trailing space included)
        // and malwareNames is "A, B", the span covers indexes 10 to 14 and leaves both surrounding
        // spaces plain. INCLUSIVE_EXCLUSIVE means text inserted at the start would be bold and
        // text inserted at the end would not.
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                contentFirstPart.length(),
                contentFirstPart.length() + malwareNames.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        // The positive label follows the same count as the message, so it agrees in number with
        // the listed names.
        final String positiveButton = context.getResources().getQuantityString(R.plurals.security_scan_alert_how_button, malwares.size());
        final String negativeButton = context.getString(R.string.app_close);

        return new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(spannable)
                .setIcon(R.drawable.ico_brush)
                .setPositiveButton(positiveButton)
                .setNegativeButton(negativeButton)
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                .setCancelable(false);
    }

    /**
     * Non-cancelable CustomDialog with one button; the given listener receives the button click
     * and the dialog is added under a literal tag rather than a constant.
     */
    public void showAggregSynchroAddAccountsError(@NonNull FragmentActivity activity, AlertDialogListener alertDialogListener) {

        String title = activity.getString(R.string.aggregation_synchro_error_title);
        String message = activity.getString(R.string.aggregation_synchro_error_description);
        String okButton = activity.getString(R.string.apps_ok_understand);
        // null takes the second-button slot that other methods fill with a cancel label, and the
        // ghost drawable is passed as the icon.
        CustomDialog customDialog = CustomDialog.newInstance(title, message, okButton, null, R.drawable.ico_error_surprised_ghost);

        customDialog.setListener(alertDialogListener);
        // Back press and outside touches don't close it, so the listener's positive callback is
        // the only way out.
        customDialog.setCancelable(false);

        customDialog.show(activity.getSupportFragmentManager(), "showAggregSynchroAddAccountsError");
    }

    public void showAddAccountsError(@NonNull FragmentActivity activity, AlertDialogListener alertDialogListener) {

        // The title stays null, so only the message and the OK button are passed.
        String title = null;
        String message = activity.getString(R.string.settings_accounts_add_accounts_error);
        String okButton = activity.getString(R.string.app_ok);
        CustomDialog customDialog = CustomDialog.newInstance(title, message, okButton, null, R.drawable.ico_error_surprised_ghost);

        customDialog.setListener(alertDialogListener);
        customDialog.setCancelable(false);

        customDialog.show(activity.getSupportFragmentManager(), "showAddAccountsError");
    }

    /**
     * Confirmation before turning the fingerprint login off; confirm and cancel are reported to
     * the listener by DialogUtils.
     */
    public void showDisableFingerprintConfirmation(@NonNull Context context, AlertDialogListener listener) {
        DialogUtils.showAlertDialog(listener, context, R.string.disable_fingerprint_confirmation, R.string.app_confirm, R.string.app_cancel);
    }

    /**
     * Devices with a GSM feature get a call button and a cancel button, and only they get the
     * listener; others get a single OK button with no listener, so the caller's callbacks never
     * run there.
     */
    public void showRecoverIdHelpDialog(@NonNull FragmentActivity context, AlertDialogListener alertDialogListener) {
        final String message = context.getString(R.string.msg_help_dialog);
        final CustomDialog customDialog;

        if (TelephonyUtils.hasGsmFeature(context)) {
            final String positiveButton = context.getString(R.string.appeler_conseiller);
            final String negativeButton = context.getString(R.string.annuler_maj);

            // The icon resource 0 is passed, as in the other CustomDialog calls that show no
            // drawable.
            customDialog = CustomDialog.newInstance(null, message, positiveButton, negativeButton, 0);
            customDialog.setListener(alertDialogListener);
        } else {
            final String okButton = context.getString(R.string.app_ok_upper);
            customDialog = CustomDialog.newInstance(null, message, okButton, null, 0);
        }

        customDialog.show(context.getSupportFragmentManager(), "RecoverIdHelpDialog");
    }


    /**
     * Tells the user the login worked but the personal code must be changed; confirming opens the
     * change in its forced mode, for a result under the given request code.
     */
    public void showForcePasswordChange(@NonNull FragmentActivity activity, int requestCode) {
        // Only a positive label is given (null second button), and the dialog is made
        // non-cancelable below, so the user can only go on to the change.
        CustomDialog customDialog = CustomDialog.newInstance(activity.getString(R.string.entry_force_change_password_title),
                activity.getString(R.string.entry_force_change_password_message),
                activity.getString(R.string.entry_force_change_password_positive), null, 0);
        customDialog.setListener(new LightAlertDialogListener() {
            @Override
            public void onClickPositive() {
                // The result of the change screen comes back to this activity's onActivityResult
                // under requestCode; the true flag is the forced mode described above.
                activity.startActivityForResult(ChangePasswordActivity.createIntent(activity, true), requestCode);
            }
        });
        // Without this, back or an outside touch would close the dialog and skip the required
        // change.
        customDialog.setCancelable(false);
        customDialog.show(activity.getSupportFragmentManager(), "ForcePasswordChangeDialog");
    }

    /**
     * Personal code changed; the positive button offers to turn the fingerprint login on again.
     */
    public CustomDialog getChangePasswordFingerprintDialog(@NonNull Context context) {
        // Returned unshown and without a listener, so the caller attaches the fingerprint choice
        // handling and shows it; it is not cancelable, so one of the two buttons must be pressed.
        CustomDialog customDialog = CustomDialog.newInstance(context.getString(R.string.entry_change_password_success_title),
                context.getString(R.string.entry_change_password_success_fingerprint_message),
                context.getString(R.string.entry_change_password_success_fingerprint_positive),
                context.getString(R.string.entry_change_password_success_fingerprint_negative), 0);
        customDialog.setCancelable(false);
        return customDialog;
    }

    /**
     * Personal code changed, a single button to go on.
     */
    public CustomDialog getChangePasswordRegularDialog(@NonNull Context context) {
        // Same title as the fingerprint variant but with a single acknowledgement button; again
        // returned unshown for the caller to wire and show.
        CustomDialog customDialog = CustomDialog.newInstance(context.getString(R.string.entry_change_password_success_title),
                context.getString(R.string.entry_change_password_success_message),
                context.getString(R.string.apps_ok_understand), null, 0);
        customDialog.setCancelable(false);
        return customDialog;
    }

    /**
     * Shows the recovered login; the positive button logs in with it.
     */
    public void showRecoverIdSuccessDialog(@NonNull FragmentActivity activity, String login, AlertDialogListener alertDialogListener) {
        // The login is formatted into the message resource as its format argument, so the resource
        // must hold a matching placeholder.
        String message = activity.getString(R.string.entry_recover_id_success_message, login);
        CustomDialog customDialog = CustomDialog.newInstance(activity.getString(R.string.entry_recover_id_success_title), message,
                activity.getString(R.string.entry_recover_id_success_positive), null, 0);
        customDialog.setListener(alertDialogListener);
        customDialog.setCancelable(false);
        customDialog.show(activity.getSupportFragmentManager(), "RecoverIdSuccessDialog");
    }

    /**
     * The fingerprint keys were invalidated: the positive button leads to the settings.
     */
    public void showFingerprintActivationFailed(@NonNull Context context, AlertDialogListener alertDialogListener) {
        // DialogUtils builds the alert from the resource ids; the listener receives the settings
        // and cancel choices.
        DialogUtils.showAlertDialog(alertDialogListener, context, R.string.entry_fingerprint_activation_failed_title,
                R.string.entry_fingerprint_activation_failed_message, R.string.entry_fingerprint_go_settings, R.string.app_cancel, true);
    }

    /**
     * The device has no screen lock, so the fingerprint can't be used: the positive button leads
     * to the security settings.
     */
    public void showFingerprintDisabledDeviceNotSecure(@NonNull FragmentActivity activity, AlertDialogListener alertDialogListener, String title, String message) {
        // Title and message come from the caller instead of resources, while the button labels are
        // fixed; the dialog stays cancelable, unlike most of its neighbours.
        CustomDialog customDialog = CustomDialog.newInstance(title, message, activity.getString(R.string.entry_fingerprint_go_settings),
                activity.getString(R.string.app_cancel), 0);
        customDialog.setListener(alertDialogListener);
        customDialog.show(activity.getSupportFragmentManager(), "FingerprintDisabledDeviceNotSecureDialog");
    }

    /**
     * No fingerprint is enrolled on the device: the positive button opens the security settings.
     */
    public void showNoFingerprintGoSettings(@NonNull Context context) {
        // The listener is built here instead of taken from the caller: only the positive click
        // does something, opening the system security settings.
        DialogUtils.showAlertDialog(new LightAlertDialogListener() {
            @Override
            public void onClickPositive() {
                Intent intent = new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS);
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }, context, R.string.no_fingerprints_alert_title, R.string.no_fingerprints_alert_content,
                R.string.entry_fingerprint_go_settings, R.string.app_cancel, false);
    }

    /**
     * The fingerprints of the device changed since the activation, which turned it off.
     */
    public void showFingerprintDisabledPrintsChanged(@NonNull Context context, AlertDialogListener alertDialogListener) {
        DialogUtils.showAlertDialog(alertDialogListener, context, R.string.fingerprint_disabled_alert_title,
                R.string.entry_fingerprint_disabled_prints_changed, R.string.apps_ok_understand, 0, true);
    }

    /**
     * The call listener is prepared first but only attached on GSM devices, like in
     * showRecoverIdHelpDialog.
     */
    public void showOTPNoPhoneNumbersDialog(FragmentActivity activity) {
        LightAlertDialogListener callListener =
                new LightAlertDialogListener() {
                    @Override
                    public void onClickPositive() {
                        // Opens the dialer with the help number from resources through
                        // IntentHelper.
                        IntentHelper.launchActionDial(activity, activity.getString(R.string.tel_help_dialog));
                    }
                };

        String message = activity.getString(R.string.dialog_ask_new_code_no_number_text);
        final CustomDialog customDialog;
        // Without telephony a call button would be useless, so such devices get a single OK button
        // and no listener.
        if (TelephonyUtils.hasGsmFeature(activity)) {
            final String positiveButton = activity.getString(R.string.dialog_ask_new_code_no_number_button_call);
            final String negativeButton = activity.getString(R.string.dialog_ask_new_code_no_number_button_cancel);

            customDialog = CustomDialog.newInstance(null, message, positiveButton, negativeButton, 0);
            customDialog.setListener(callListener);
        } else {
            String okButton = activity.getString(R.string.app_ok_upper);
            customDialog = CustomDialog.newInstance(null, message, okButton, null, 0);
        }
        customDialog.show(activity.getSupportFragmentManager(), "OTPNoPhoneNumbersDialog");
    }


    public void showRecoverPasswordSuccessDialog(@NonNull FragmentActivity activity, OTPType otpType, AlertDialogListener alertDialogListener) {
        // LANDLINE selects the home-phone message; any other OTPType, null included, selects the
        // mobile one.
        String message = activity.getString(otpType == OTPType.LANDLINE ? R.string.dialog_ask_new_code_success_house : R.string.dialog_ask_new_code_success_mobile);
        String okButton = activity.getString(R.string.apps_ok_understand);
        CustomDialog customDialog = CustomDialog.newInstance(null, message, okButton, null, 0);

        customDialog.setListener(alertDialogListener);
        customDialog.setCancelable(false);

        customDialog.show(activity.getSupportFragmentManager(), "RecoverPasswordSuccessDialog");
    }

    /**
     * Both variants pass 0 as the title; displayNegativeButton picks between a message with OK and
     * cancel and a message with a single acknowledgement, where the negative label is 0.
     */
    public void showNotifOptOnBoardingNewUser(@NonNull Context context, boolean displayNegativeButton, @Nullable AlertDialogListener alertDialogListener) {
        if(displayNegativeButton) {
            DialogUtils.showAlertDialog(alertDialogListener, context, 0, R.string.apps_message_set_id_cancelable, R.string.apps_ok, R.string.apps_cancel, true);
        } else {
            DialogUtils.showAlertDialog(alertDialogListener, context, 0, R.string.apps_message_set_id, R.string.apps_ok_understand, 0, true);
        }
    }

    public void showNotifOptOnBoardingUser(@NonNull Context context, String message, AlertDialogListener alertDialogListener) {
        // The message text comes from the caller, used by the multiple-device dialog below with
        // its own string.
        DialogUtils.showAlertDialog(alertDialogListener, context, 0, message, R.string.apps_ok, R.string.apps_cancel, true);
    }

    public void showNotifOptError(@NonNull BaseActivity baseActivity, boolean withTitle, String tag) {
        // With withTitle false the title is null and only message, animation and OK button are
        // set.
        String title = withTitle ? baseActivity.getString(R.string.notif_opt_error_title) : null;
        String message = baseActivity.getString(R.string.notif_opt_error_msg);
        String okButton = baseActivity.getString(R.string.app_ok);

        // Not cancelable and with a single button; the caller-chosen tag lets different screens
        // show the same error under their own names.
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setAnimation(R.raw.compagnon_oups)
                .setPositiveButton(okButton)
                .setCancelable(false)
                .create()
                .show(baseActivity.getSupportFragmentManager(), tag);
    }

    /**
     * Reuses getNoPhoneErrorDialog and only adds the click behaviour here.
     */
    public void showOtpNoPhoneError(FragmentActivity activity, Runnable askForPassword) {
        CustomDialog dialog = getNoPhoneErrorDialog(activity);

        dialog.setListener(
                new LightAlertDialogListener() {
                    @Override
                    public void onClickPositive() {
                        // The positive button opens the advisor screen through
                        // AdvisorActivity.startActivity with the arguments shown.
                        AdvisorActivity.startActivity(activity, 1, true);
                    }

                    @Override
                    public void onClickNegative() {
                        // With no askForPassword callback the negative click falls back to the
                        // behaviour inherited from LightAlertDialogListener; otherwise the
                        // callback runs instead of it.
                        if (askForPassword == null) {
                            super.onClickNegative();
                        } else {
                            askForPassword.run();
                        }
                    }
                });

        dialog.show(activity.getSupportFragmentManager(), NO_PHONE_DIALOG_1);
    }

    public void showNoPhoneError(BaseActivity context, String tag, @Nullable String agency) {

        final String title = context.getString(R.string.dialog_add_new_iban_no_phone_title);
        // A non-null agency replaces the default contact-agency text entirely, rather than being
        // appended to it.
        final String message = agency != null ? agency : context.getString(R.string.dialog_add_new_iban_no_phone_contact_agency);
        final String positiveButton = context.getString(R.string.dialog_add_new_iban_no_phone_call_my_advisor);
        final String negativeButton = context.getString(R.string.app_cancel);

        // The cancel label goes into the neutral slot, not the negative one, and the dialog is not
        // cancelable.
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton)
                .setNeutralButton(negativeButton)
                .setAnimation(R.raw.compagnon_oups)
                .setCancelable(false)
                .create()
                .show(context.getSupportFragmentManager(), tag);
    }

    /**
     * Returns the dialog unshown and without a listener; it is final, and unlike most dialogs here
     * it stays cancelable.
     */
    public final CustomDialog getNoPhoneErrorDialog(FragmentActivity activity) {
        String title = activity.getString(R.string.dialog_add_new_iban_no_phone_title);
        String message = activity.getString(R.string.dialog_add_new_iban_no_phone_contact_agency);
        String positiveButton = activity.getString(R.string.dialog_add_new_iban_no_phone_call_my_advisor);
        String negativeButton = activity.getString(R.string.app_cancel);

        CustomDialog dialog = CustomDialog.newInstance(title, message, positiveButton, negativeButton, R.drawable.ico_erreur);

        dialog.setCancelable(true);

        return dialog;
    }

    /**
     * Single-button confirmation with the confirmation drawable; the listener gets the button
     * click, and back or outside touches are disabled.
     */
    public void showChequeBookOrderSuccessDialog(@NonNull FragmentActivity activity, AlertDialogListener alertDialogListener) {
        CustomDialog customDialog;

        String title = activity.getString(R.string.confirm_chequebook_title);
        String message = activity.getString(R.string.confirm_chequebook_content);
        String positiveButton = activity.getString(R.string.ok);
        customDialog = CustomDialog.newInstance(title, message, positiveButton, null, R.drawable.ico_confirmation);

        customDialog.setCancelable(false);
        customDialog.setListener(alertDialogListener);
        customDialog.show(activity.getSupportFragmentManager(), "ChequeBookOrderSuccessDialog");
    }

    /**
     * Cancelable CustomDialog; confirming returns to the transfer home through
     * TransferHomeActivity.backToActivity, and cancel keeps the user on the current flow.
     */
    public void showStopAddBeneficiaryDialog(FragmentActivity activity) {
        final CustomDialog customDialog;

        final String message = activity.getString(R.string.add_beneficiary_cancel_popup_description);
        final String okButton = activity.getString(R.string.apps_ok);
        final String cancelButton = activity.getString(R.string.apps_cancel);
        customDialog = CustomDialog.newInstance(null, message, okButton, cancelButton, 0);

        customDialog.setListener(new LightAlertDialogListener() {
            @Override
            public void onClickPositive() {
                TransferHomeActivity.backToActivity(activity);
            }
        });

        customDialog.show(activity.getSupportFragmentManager(), STOP_ADD_BENEFICIARY_TAG);
    }

    /**
     * Bottom-sheet variant of the same question, with the description used as the title,
     * side-by-side buttons, and no click handling set here. It shares STOP_ADD_BENEFICIARY_TAG
     * with the CustomDialog variant.
     */
    public void showStopAddBeneficiaryDialogRounded(FragmentActivity activity) {
        final String title = activity.getString(R.string.add_beneficiary_cancel_popup_description);
        final String okButton = activity.getString(R.string.apps_ok);
        final String cancelButton = activity.getString(R.string.apps_cancel);

        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setPositiveButton(okButton)
                .setNegativeButton(cancelButton)
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_side_by_side)
                .setAnimation(R.raw.compagnon_alert)
                .setCancelable(false)
                .create()
                .show(activity.getSupportFragmentManager(), STOP_ADD_BENEFICIARY_TAG);
    }

    /**
     * Shows dialog to announce a pending IBAN deletion.
     *
     * @param context        context (or activity)
     * @param fragmentManager fragment manager
     */
    public void showPendingIbanDeletionDialog(Context context, FragmentManager fragmentManager) {

        // Single acknowledgement button, not cancelable, added to the given manager under
        // PENDING_IBAN_DELETION_TAG.
        RoundedBottomSheetDialogFragment.Builder dialogFragmentBuilder =
                new RoundedBottomSheetDialogFragment.Builder();

        dialogFragmentBuilder
                .setCancelable(false)
                .setTitle(context.getString(R.string.beneficiary_sepa_pending_iban_deletion_title))
                .setMessage(context.getString(R.string.beneficiary_sepa_pending_iban_deletion_message))
                .setPositiveButton(context.getString(R.string.apps_ok_understand))
                .create()
                .show(fragmentManager, PENDING_IBAN_DELETION_TAG);

    }

    /**
     * Delegates with CANCEL_NEW_TRANSFER_TAG as the default tag.
     */
    public void showStopNewTransferDialog(BaseActivity activity) {
        showStopNewTransferDialog(activity, CANCEL_NEW_TRANSFER_TAG);
    }

    /**
     * Confirm and cancel buttons with the alert animation; the caller's tag decides how the dialog
     * can be found later.
     */
    public void showStopNewTransferDialog(BaseActivity activity, String tag) {
        final String title = activity.getString(R.string.new_transfer_cancel_popup_title);
        final String message = activity.getString(R.string.new_transfer_cancel_popup_description2);
        final String okButton = activity.getString(R.string.apps_ok);
        final String cancelButton = activity.getString(R.string.apps_cancel);

        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton)
                .setNegativeButton(cancelButton)
                .setAnimation(R.raw.compagnon_alert)
                .setCancelable(false)
                .create()
                .show(activity.getSupportFragmentManager(), tag);

        // The analytics page is sent right after the show call, whether or not the user confirms.
        activity.getXitiManager().sendPage("Operations::Virement::PopIn_Interruption");
    }

    /**
     * Asks whether to drop the edits of transfer options; it takes a separate FragmentManager so a
     * child manager can host it, and uses CANCEL_TRANSFER_OPTIONS_TAG.
     */
    public void showCancelEditionsTransferOptionsDialog(@NonNull Context context, FragmentManager fragmentManager) {
        final String title = context.getString(R.string.transfer_option_cancel_modify_title);
        final String message = context.getString(R.string.transfer_option_cancel_modify_desc);
        final String positiveButton = context.getString(R.string.apps_ok);
        final String negativeButton = context.getString(R.string.apps_cancel);

        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton)
                .setNegativeButton(negativeButton)
                .setAnimation(R.raw.compagnon_alert)
                .setCancelable(false)
                .create()
                .show(fragmentManager, CANCEL_TRANSFER_OPTIONS_TAG);
    }

    /**
     * CustomDialog overload: the listener receives OK and cancel, and the dialog can't be
     * dismissed otherwise.
     */
    public void showDenyPendingRequestTransferDialog(@NonNull FragmentActivity activity, AlertDialogListener alertDialogListener) {
        CustomDialog customDialog = CustomDialog.newInstance(activity.getString(R.string.transfer_deny_pending_request),
                activity.getString(R.string.transfer_ask_deny_pending_request), activity.getString(R.string.apps_ok),
                activity.getString(R.string.apps_cancel), 0);
        customDialog.setListener(alertDialogListener);
        customDialog.setCancelable(false);
        customDialog.show(activity.getSupportFragmentManager(), DENY_PENDING_REQUEST_TRANSFER);
    }

    /**
     * Bottom-sheet overload with the same texts but no listener set here; it shares
     * DENY_PENDING_REQUEST_TRANSFER with the other overload.
     */
    public void showDenyPendingRequestTransferDialog(@NonNull FragmentActivity activity) {
        final String title = activity.getString(R.string.transfer_deny_pending_request);
        final String message = activity.getString(R.string.transfer_ask_deny_pending_request);
        final String okButton = activity.getString(R.string.apps_ok);
        final String cancelButton = activity.getString(R.string.apps_cancel);

        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton)
                .setNegativeButton(cancelButton)
                .setAnimation(R.raw.compagnon_message)
                .setCancelable(false)
                .create()
                .show(activity.getSupportFragmentManager(), DENY_PENDING_REQUEST_TRANSFER);
    }

    public void showDatePickerDialog(
            @NonNull FragmentActivity activity,
            @NonNull Date minDate,
            @Nullable Date maxDate,
            @Nullable DatePickerDialogFragment.OnDateSelectedListener onDateSelectedListener) {
        // minDate is required and maxDate may be null; both go to the fragment factory, and a null
        // listener is passed through as is.
        final DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.createInstance(minDate, maxDate);

        datePickerDialogFragment.setDateSelectedListener(onDateSelectedListener);
        // Added under a literal tag, so callers can't look it up through a constant of this class.
        datePickerDialogFragment.show(activity.getSupportFragmentManager(), "popupDatePickerTag");
    }

    public void showOutOfDateCeilingErrorDialog(BaseActivity activity, FragmentManager fragmentManager, String tag) {
        // The analytics page is sent before the dialog is built, so it is reported even if showing
        // fails.
        activity.getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Reglage_Plafond_Impossible");

        // The activity supplies strings and analytics while the separate manager and tag host the
        // dialog; the cancel label sits in the neutral slot.
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(activity.getString(R.string.ceiling_customized_error_dialog_title))
                .setMessage(activity.getString(R.string.ceiling_customized_error_dialog_desc))
                .setPositiveButton(activity.getString(R.string.ceiling_error_dialog_ok))
                .setNeutralButton(activity.getString(R.string.app_cancel))
                .setCancelable(false)
                .setIcon(R.drawable.ic_card_ceiling)
                .create()
                .show(fragmentManager, tag);
    }


    /**
     * Shows dialog in case of synchroError.
     *
     * @param context        context (or activity)
     * @param titleStringRes title string
     * @param contentStringRes content string
     * @param positiveTextStringRes positive string
     * @param negativeTextStringRes negative string, 0 for none
     * @param tag tag to be used for dialog
     * @param childFragmentManager child fragment manager
     */
    public final void showSynchroErrorDialog(@NonNull Context context, int titleStringRes, int contentStringRes, int positiveTextStringRes, int negativeTextStringRes, String tag, @NonNull FragmentManager childFragmentManager) {

        // Every text is resolved from its resource id before building, so an invalid id fails here
        // before anything is shown.
        final String title = context.getString(titleStringRes);
        final String content = context.getString(contentStringRes);
        final String positiveText = context.getString(positiveTextStringRes);
        // 0 is the "no second button" value: no lookup is made and null is passed to the neutral
        // slot.
        final String negativeText = negativeTextStringRes != 0 ? context.getString(negativeTextStringRes) : null;

        // tag must be non-null because isEmpty is called on it; an empty tag falls back to
        // SYNCHRO_ERROR_DIALOG_TAG. The two status-based callers below always pass their own
        // non-empty tag.
        final String resolvedTag = tag.isEmpty()
                ? SYNCHRO_ERROR_DIALOG_TAG
                : tag;


        // Not cancelable, so the dialog closes only through its buttons; the negative text goes
        // into the neutral slot.
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(content)
                .setAnimation(R.raw.compagnon_oups)
                .setPositiveButton(positiveText)
                .setNeutralButton(negativeText)
                .setCancelable(false)
                .create()
                .show(childFragmentManager, resolvedTag);
    }

    /**
     * Shows a dialog telling that the bank is already synchronized.
     *
     * @param context         fragment showing the dialog
     * @param currentBankName current bank name
     */
    public void showBanksAlreadySynchronizedDialog(@NonNull BaseFragment context, @NonNull String currentBankName) {
        // The fragment's BaseActivity supplies analytics and strings, while the dialog goes to the
        // fragment's child manager, so it belongs to that fragment.
        BaseActivity baseActivity = context.getBaseActivity();
        baseActivity.getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::Paiement_Sans_Contact_Valide");
        String title = baseActivity.getString(R.string.synthesis_sync_banks_already_synchronized_title);
        // The bank name is formatted into the message resource as its argument.
        String msg = baseActivity.getString(R.string.synthesis_sync_banks_already_synchronized, currentBankName);
        String positiveText = baseActivity.getString(R.string.synthesis_sync_update_data);
        String negativeText = baseActivity.getString(R.string.app_cancel);
        DialogUtils.showGenericDialogWithIconAndTitleAndTwoButtons(context.getChildFragmentManager(), title, msg, R.raw.compagnon_alert, positiveText, negativeText);
    }

    /**
     * Shows a synchronization error dialog matching the bank status.
     *
     * @param context        context (or activity)
     * @param viewModel      account error view model
     * @param fragmentManager fragment manager
     */
    public void showAggregManualSynchroErrorDialog(@NonNull Context context, @NonNull SynthesisBankViewModel viewModel, @NonNull FragmentManager fragmentManager) {
        // The bank status picks the texts; every case uses MANUAL_SYNCHRO_ERROR_DIALOG_TAG. For
        // example, JETON_EXPIRE gives the expired-token title and description with the
        // update-credentials and later buttons.
        switch (SynthesisBankViewModelKt.getStatus(viewModel)) {
            // All four identification statuses share the retry dialog with a retry button and a
            // later button.
            case IDENTIFICATION_DEMANDEE:
            case IDENTIFICATION_EN_TIMEOUT:
            case ECHEC_IDENTIFICATION:
            case IDENTIFICATION_ANNULEE:
                showSynchroErrorDialog(context, R.string.synthesis_sync_error_retrytitle, R.string.synthesis_sync_error_retry, R.string.synthesis_sync_error_retrybtn, R.string.sync_error_later_button, MANUAL_SYNCHRO_ERROR_DIALOG_TAG, fragmentManager);
                break;
            // Passes 0 as the negative resource, so this status gets a single OK button.
            case ACTION_UTILISATEUR_REQUISE:
                showSynchroErrorDialog(context, R.string.synthesis_sync_error_update_fail_title, R.string.synthesis_sync_error_user_action_desc, R.string.sync_error_ok_button, 0, MANUAL_SYNCHRO_ERROR_DIALOG_TAG, fragmentManager);
                break;
            // Both statuses share the authentication-failure title and password description and
            // ask for updated credentials.
            case MOT_DE_PASSE_A_CHANGER:
            case TROP_DE_TENTATIVES:
                showSynchroErrorDialog(context, R.string.synthesis_sync_error_auth_fail_title, R.string.synthesis_sync_error_pswd_fail_desc, R.string.synthesis_sync_error_update_credentials_button, R.string.sync_error_later_button, MANUAL_SYNCHRO_ERROR_DIALOG_TAG, fragmentManager);
                break;
            case JETON_EXPIRE:
                showSynchroErrorDialog(context, R.string.synthesis_sync_error_expired_token_title, R.string.synthesis_sync_error_expired_token_desc, R.string.synthesis_sync_error_update_credentials_button, R.string.sync_error_later_button, MANUAL_SYNCHRO_ERROR_DIALOG_TAG, fragmentManager);
                break;
            case ECHEC_AUTHENT:
                showSynchroErrorDialog(context, R.string.synthesis_sync_error_auth_fail_title, R.string.synthesis_sync_error_auth_fail_authent_desc, R.string.synthesis_sync_error_update_credentials_button, R.string.sync_error_later_button, MANUAL_SYNCHRO_ERROR_DIALOG_TAG, fragmentManager);
                break;
            // VIDE has its own empty title and description but the same update-credentials and
            // later buttons.
            case VIDE:
                showSynchroErrorDialog(context, R.string.synthesis_sync_error_empty_title, R.string.synthesis_sync_error_empty_desc, R.string.synthesis_sync_error_update_credentials_button, R.string.sync_error_later_button, MANUAL_SYNCHRO_ERROR_DIALOG_TAG, fragmentManager);
                break;
            // Any other status, including future ones, falls back to the bank-access failure texts
            // with reload and later buttons.
            default:
                showSynchroErrorDialog(context, R.string.sync_error_bank_access_fail_title, R.string.sync_error_bank_access_fail_desc, R.string.sync_error_reload_button, R.string.sync_error_later_button, MANUAL_SYNCHRO_ERROR_DIALOG_TAG, fragmentManager);
        }

    }

    /**
     * Shows a synchronization error dialog matching the aggregated status.
     *
     * @param context        context (or activity)
     * @param status         aggregated status
     * @param fragmentManager fragment manager
     */
    public void showAggregSynchroErrorDialog(@NonNull Context context, @NonNull AggregSynchroStatusEnum status, @NonNull FragmentManager fragmentManager) {
        // All cases share the same fail title and SYNCHRO_ERROR_DIALOG_TAG; only description and
        // buttons differ.
        switch (status) {
            // FAIL_AUTHENTICATION is the only case offering to set credentials, with cancel as the
            // second button.
            case FAIL_AUTHENTICATION:
                showSynchroErrorDialog(context, R.string.sync_error_fail_title, R.string.sync_error_auth_fail_desc, R.string.sync_error_set_credentials_button, R.string.app_cancel, SYNCHRO_ERROR_DIALOG_TAG, fragmentManager);
                break;
            // These four statuses get the user-action description and a single OK button (negative
            // resource 0).
            case USER_ACTION_REQUIRED:
            case CHANGE_PASSWORD:
            case TOO_MANY_ATTEMPTS:
            case EXPIRED_TOKEN:
                showSynchroErrorDialog(context, R.string.sync_error_fail_title, R.string.sync_error_user_action_desc, R.string.sync_error_ok_button, 0, SYNCHRO_ERROR_DIALOG_TAG, fragmentManager);
                break;
            // The identification statuses show the bank-access description but only a single OK
            // button.
            case ASK_ID:
            case TIMEOUT_ID:
            case FAIL_ID:
            case CANCEL_ID:
                showSynchroErrorDialog(context, R.string.sync_error_fail_title, R.string.sync_error_bank_access_fail_desc, R.string.sync_error_ok_button, 0, SYNCHRO_ERROR_DIALOG_TAG, fragmentManager);
                break;
            // Any other status shows the bank-access description with reload and cancel buttons.
            default:
                showSynchroErrorDialog(context, R.string.sync_error_fail_title, R.string.sync_error_bank_access_fail_desc, R.string.sync_error_reload_button, R.string.app_cancel, SYNCHRO_ERROR_DIALOG_TAG, fragmentManager);
        }
    }


    /**
     * The page is sent when the dialog appears; the wrapping listener then sends a click action
     * for yes or no before forwarding it to the caller's listener, which may be null.
     */
    public void showNotifOptOnboardingMultipleDeviceDialog(@NonNull BaseActivity BaseActivity, @Nullable AlertDialogListener alertDialogListener) {
        XitiManager xitiManager = BaseActivity.getXitiManager();
        xitiManager.sendPage("Notifications ::Parcours opt_in::Popup_device_connu");
        // Reuses showNotifOptOnBoardingUser with the change-device message, so the buttons are OK
        // and cancel.
        new DialogManager().showNotifOptOnBoardingUser(BaseActivity, BaseActivity.getString(R.string.apps_message_change_device_id), new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                xitiManager.sendAction("Notifications ::Parcours opt_in::Popup_device_connu::Clic_Oui");
                // A null listener still gets the analytics action sent; only the forwarding is
                // skipped.
                if (alertDialogListener != null) {
                    alertDialogListener.onClickPositive();
                }
            }

            @Override
            public void onClickNegative() {
                xitiManager.sendAction("Notifications ::Parcours opt_in::Popup_device_connu::Clic_Non");
                if (alertDialogListener != null) {
                    alertDialogListener.onClickNegative();
                }
            }
        });
    }

    /**
     * Like the multiple-device variant, but only the positive click is reported to analytics; the
     * negative click is only forwarded.
     */
    public void showNotifOptOnboardingNewUserDialog(@NonNull BaseActivity baseActivity, boolean displayNegativeButton, @Nullable AlertDialogListener alertDialogListener) {
        XitiManager xitiManager = baseActivity.getXitiManager();
        xitiManager.sendPage("Notifications ::Parcours opt_in::Popup_custom");
        // displayNegativeButton is passed through unchanged to choose between the two-button and
        // single-button layouts.
        new DialogManager().showNotifOptOnBoardingNewUser(baseActivity, displayNegativeButton, new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                xitiManager.sendAction("Notifications ::Parcours opt_in::Popup_custom::Clic_Acception");
                if (alertDialogListener != null) {
                    alertDialogListener.onClickPositive();
                }
            }

            @Override
            public void onClickNegative() {
                if (alertDialogListener != null) {
                    alertDialogListener.onClickNegative();
                }
            }
        });
    }

    /**
     * Displays a Popup to confirm a disconnection
     *
     * @param context         Current Context
     * @param alertDialogListener AlertDialogListener
     */
    @Deprecated
    public void showDisconnectStrongAuthentication(@NonNull Context context, AlertDialogListener alertDialogListener) {
        // Alert-dialog version of the disconnect confirmation using the dedicated positive and
        // negative labels; the listener receives both choices.
        DialogUtils.showAlertDialog(alertDialogListener, context, R.string.dsp2_popup_disconnect_title, R.string.dsp2_popup_disconnect_desc, R.string.dsp2_popup_disconnect_positif_button, R.string.dsp2_popup_disconnect_negatif_button, true);
    }

    /**
     * Displays a Popup to confirm a disconnection
     *
     * @param context         Current Context
     * @param fmgr FragmentManager to show the dialog
     */
    public void showDisconnect(@NonNull Context context, FragmentManager fmgr, RoundedBottomSheetDialogFragment.OnClickListener alertDialogListener) {
        // Unlike the other disconnect variants, this one uses the generic OK and cancel labels and
        // forwards clicks to the given bottom-sheet listener.
        final String title = context.getString(R.string.dsp2_popup_disconnect_title);
        final String message = context.getString(R.string.dsp2_popup_disconnect_desc);
        final String positiveButton = context.getString(R.string.apps_ok);
        final String negativeButton = context.getString(R.string.apps_cancel);

        // Not cancelable, so the listener sees a button click before the dialog goes away; shown
        // under DSP2_DISCONNECT_TAG.
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setAnimation(R.raw.compagnon_alert)
                .setPositiveButton(positiveButton)
                .setNegativeButton(negativeButton)
                .setCancelable(false)
                .setOnClickListener(alertDialogListener)
                .create()
                .show(
                        fmgr,
                        DSP2_DISCONNECT_TAG
                );

    }

    /**
     * Displays a Dialog to confirm a disconnection
     *
     * @param context         Current Context
     * @param fmgr            FragmentManager
     */
    public void showDisconnectStrongAuthentication(@NonNull Context context, FragmentManager fmgr) {
        // Same texts and tag as showDisconnect but with no click listener set here.
        final String title = context.getString(R.string.dsp2_popup_disconnect_title);
        final String message = context.getString(R.string.dsp2_popup_disconnect_desc);
        final String positiveButton = context.getString(R.string.apps_ok);
        final String negativeButton = context.getString(R.string.apps_cancel);

        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setAnimation(R.raw.compagnon_alert)
                .setPositiveButton(positiveButton)
                .setNegativeButton(negativeButton)
                .setCancelable(false)
                .create()
                .show(
                        fmgr,
                        DSP2_DISCONNECT_TAG
                );

    }


    /**
     * Displays a Popup to confirm a unenroll
     *
     * @param context         Current Context
     * @param alertDialogListener AlertDialogListener
     */
    public void showStrongAuthenticationUnEnroll(@NonNull Context context, String deviceName,
                                                 AlertDialogListener alertDialogListener) {
        // The title resource is the unenroll button label, and the message is formatted with the
        // device name through String.format, which uses the default locale.
        DialogUtils.showAlertDialog(alertDialogListener, context,
                R.string.trusted_device_management_un_enroll_btn,
                String.format(
                        context.getString(R.string.trusted_device_management_un_enroll_desc),
                        deviceName
                ),
                R.string.dsp2_popup_disconnect_positif_button,
                R.string.dsp2_popup_disconnect_negatif_button,
                true
        );
    }

    /**
     * Displays a Popup to know more about DSP2
     *
     * @param context Current Context
     * @param fmgr          FragmentManager to show the dialog
     */
    public void showKnowMore(Context context, @NonNull FragmentManager fmgr) {
        final String title = context.getString(R.string.dsp2_know_more);
        final Spanned spanned;
        final String[] listPopUpNegative = new String[1];

        // HTML parsing collapses plain newlines into spaces, so each newline is first turned into
        // a line-break tag to keep the paragraphs; legacy mode puts block elements apart with
        // blank lines.
        spanned = HtmlCompat.fromHtml(
                context.getString(R.string.dsp2_explanation_desc).replace("\n", "<br />"), HtmlCompat.FROM_HTML_MODE_LEGACY
        );

        // A one-element array, filled after creation, supplies the single item listed under the
        // message.
        listPopUpNegative[0] = context.getString(R.string.dsp2_cgu);

        // Unlike most dialogs here it stays cancelable, so it can be closed by back or an outside
        // touch.
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(spanned)
                .setItems(listPopUpNegative)
                .setCancelable(true)
                .create()
                .show(
                        fmgr,
                        DialogManager.KNOW_MORE_TAG
                );
    }

    /**
     * Displays a Popup asking the client to call his advisor
     *
     * @param context         Current Context
     * @param fmgr          FragmentManager to show the dialog
     */
    public void showCallAdvisorStrongAuthentication(@NonNull Context context, FragmentManager fmgr) {

        // Dialog items
        final String title = context.getString(R.string.app_maj);
        final String message = context.getString(R.string.dsp2_update_num_dialog_desc);
        final String positiveButton = context.getString(R.string.call);
        final String negativeButton = context.getString(R.string.app_cancel);

        // The cancel label is passed as the only list item rather than as a negative button; the
        // dialog is not cancelable and no click listener is set here, and DIAL_PHONE_TAG names it
        // in the manager.
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setAnimation(R.raw.compagnon_alert)
                .setPositiveButton(positiveButton)
                .setItems(new String[]{negativeButton})
                .setCancelable(false)
                .create()
                .show(
                        fmgr,
                        DIAL_PHONE_TAG
                );
    }

    public void showCallAdvisorStrongAuthentication(Context context) {
        // Alert-dialog variant that handles the call itself: positive opens the dialer and
        // negative does nothing.
        DialogUtils.showAlertDialog(
                new AlertDialogListener() {
                    @Override
                    public void onClickPositive() {
                        // ACTION_DIAL only opens the dialer with the number filled in, so the user
                        // still has to start the call, and no call permission is required.
                        Intent i = new Intent(Intent.ACTION_DIAL);
                        // The number comes from a resource and is prefixed with the tel scheme to
                        // form the dialer URI.
                        i.setData(Uri.parse("tel:" + context.getString(R.string.default_advisor_phone)));
                        context.startActivity(i);
                    }

                    @Override
                    public void onClickNegative() {
                        // Nothing
                    }
                }, context, 0, R.string.dsp2_update_num_dialog_desc,
                R.string.dialog_no_phone_call_action, R.string.dialog_no_phone_cancel, false);
    }


    /**
     * Message-only dialog with a single contact-advisor button and no title; cancelable and shown
     * under ADVISER_CONTACT_DIALOG_TAG.
     */
    public void showDigiConsoNoAccount(@NonNull Context context, @NonNull FragmentManager fmgr) {
        final String message = context.getString(R.string.digiconso_conso_credit_error_no_account);
        final String positiveButton = context.getString(R.string.contact_your_advisor);

        new RoundedBottomSheetDialogFragment.Builder()
                .setMessage(message)
                .setPositiveButton(positiveButton)
                .setAnimation(R.raw.compagnon_message)
                .setCancelable(true)
                .create()
                .show(
                        fmgr,
                        ADVISER_CONTACT_DIALOG_TAG
                );
    }

    /**
     * Cancelable dialog with a title, message and one button, shown under COUNTRY_NOT_VALID_TAG;
     * the authorize variant below has the same shape.
     */
    public void showCountryNotValid(@NonNull Context context, @NonNull FragmentManager fmgr) {
        new RoundedBottomSheetDialogFragment.Builder()
                .setCancelable(true)
                .setTitle(context.getString(R.string.dialog_forbidden_country_title))
                .setMessage(context.getString(R.string.dialog_forbidden_country_content_3))
                .setPositiveButton(context.getString(R.string.dialog_forbidden_country_positive_button))
                .create()
                .show(
                        fmgr,
                        COUNTRY_NOT_VALID_TAG
                );
    }

    public void showAuthorizeCountry(@NonNull Context context, @NonNull FragmentManager fmgr) {
        new RoundedBottomSheetDialogFragment.Builder()
                .setCancelable(true)
                .setTitle(context.getString(R.string.dialog_authorize_country_title))
                .setMessage(context.getString(R.string.dialog_authorize_country_content))
                .setPositiveButton(context.getString(R.string.dialog_authorize_country_positive_button))
                .create()
                .show(
                        fmgr,
                        AUTHORIZE_COUNTRY_TAG
                );
    }

    public void showIdDevice(@NonNull Context context, @NonNull FragmentManager fmgr, String idDeviceTalratia) {
        // Collects the app version, device name, OS version, the helper's own id and the caller's
        // id into one resource-formatted string, in that order of arguments.
        final String idDeviceInfo = context.getString(
                R.string.id_device_info,
                DeviceInfoHelper.getVersion(context),
                DeviceInfoHelper.getDeviceName(),
                DeviceInfoHelper.getOsVersion(),
                DeviceInfoHelper.getTalratiaId(),
                idDeviceTalratia
        );

        // The collected info is then embedded into the displayed message.
        final String idDeviceContent = context.getString(R.string.id_device_content, idDeviceInfo);

        final String positiveButton = context.getString(R.string.id_device_copy_info);

        final String title = context.getString(R.string.about_app);

        // The bare info string is passed separately from the message, so the fragment keeps the
        // details apart from the surrounding text for its copy button; no tag is used.
        new IdDeviceDialogFragment.Builder()
                .setIdDeviceInfo(idDeviceInfo)
                .setTitle(title)
                .setMessage(idDeviceContent)
                .setPositiveButton(positiveButton)
                .setCancelable(true)
                .create()
                .show(
                        fmgr,
                        null
                );
    }

    /**
     * Two stacked choices, one per button, and no cancel: the dialog stays until one is picked.
     */
    public void showChoiceMarket(@NonNull Context context, @NonNull FragmentManager fmgr) {
        final String title = context.getString(R.string.iden_choice_market);
        final String positiveButton = context.getString(R.string.iden_choice_market_part);
        final String negativeButton = context.getString(R.string.iden_choice_market_pro);

        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setPositiveButton(positiveButton)
                .setNegativeButton(negativeButton)
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                .setCancelable(false)
                .create()
                .show(
                        fmgr,
                        CHOICE_MARKET_TAG
                );
    }

    /**
     * Single-button notice that can't be dismissed by back or an outside touch; shown under
     * BLOCK_APP_TAG.
     */
    public void showBlockApp(@NonNull Context context, @NonNull FragmentManager fmgr) {
        final String title = context.getString(R.string.block_app_title);
        final String message = context.getString(R.string.block_app_subtitle);
        final String positiveButton = context.getString(R.string.app_ok);

        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton)
                .setAnimation(R.raw.compagnon_oups)
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                .setCancelable(false)
                .create()
                .show(
                        fmgr,
                        BLOCK_APP_TAG
                );
    }

    /**
     * Single stacked button with the validation animation; not cancelable and shown under
     * CONFIRM_DENY_PENDING_REQUEST_TRANSFER.
     */
    public void showConfirmeCancelTransferOption(@NonNull Context context, @NonNull FragmentManager fmgr) {
        final String title = context.getString(R.string.transfer_option_cancel_title);
        final String message = context.getString(R.string.transfer_option_cancel_desc);
        final String positiveButton = context.getString(R.string.transfer_option_cancel_positive_button);

        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton)
                .setAnimation(R.raw.compagnon_validation_white)
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                .setCancelable(false)
                .create()
                .show(
                        fmgr,
                        CONFIRM_DENY_PENDING_REQUEST_TRANSFER
                );
    }

    /**
     * The message is the description supplied by the caller and no title is set; shown under
     * ERROR_ACCESS_PRE_ACCESS and not cancelable.
     */
    public void showErrorMessagingAccessRight(@NonNull Context context,
                                              @NonNull FragmentManager fmgr,
                                              @NonNull String description) {
        final String positiveButton = context.getString(R.string.error_access_advisor_bloop_button);

        new RoundedBottomSheetDialogFragment.Builder()
                .setAnimation(R.raw.compagnon_oups)
                .setMessage(description)
                .setPositiveButton(positiveButton)
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                .setCancelable(false)
                .create()
                .show(
                        fmgr,
                        ERROR_ACCESS_PRE_ACCESS
                );
    }

    public void showErrorAppointment(@NonNull Context context, @NonNull FragmentManager fmgr) {
        // Delegates with the default appointment button label and a cancelable dialog.
        showErrorAppointment(
                context, fmgr,
                context.getString(R.string.error_appointment_button),
                true
        );
    }

    /**
     * The caller chooses the button label and whether the dialog can be dismissed; the message is
     * always the appointment error resource.
     */
    public void showErrorAppointment(@NonNull Context context, @NonNull FragmentManager fmgr,
                                     @NonNull String positiveButton, boolean isCancelable) {
        final String message = context.getString(R.string.error_appointment_message);

        new RoundedBottomSheetDialogFragment.Builder()
                .setAnimation(R.raw.compagnon_oups)
                .setMessage(message)
                .setPositiveButton(positiveButton)
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                .setCancelable(isCancelable)
                .create()
                .show(
                        fmgr,
                        ERROR_APPOINTMENT
                );
    }

    public void showErrorAccessAppointment(@NonNull Context context, @NonNull FragmentManager fmgr, @Nullable String errorMessage,
                                           @NonNull String positiveButton, boolean cancelable) {
        final String message = context.getString(R.string.error_appointment_message);

        // TextUtils.isEmpty is true for both null and "", so either falls back to the appointment
        // error resource; any other text replaces it.
        new RoundedBottomSheetDialogFragment.Builder()
                .setAnimation(R.raw.compagnon_oups)
                .setMessage(TextUtils.isEmpty(errorMessage) ? message : errorMessage)
                .setPositiveButton(positiveButton)
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                .setCancelable(cancelable)
                .create()
                .show(
                        fmgr,
                        ERROR_ACCESS_APPOINTMENT
                );
    }

    /**
     * Title, subtitle and a retry button, cancelable, shown under ERROR_CLIENT_PRE_ACCESS.
     */
    public void showErrorMessagingClientPreAccess(@NonNull Context context, @NonNull FragmentManager fmgr) {
        final String title = context.getString(R.string.error_access_messaging_tilte);
        final String subtitle = context.getString(R.string.error_access_messaging_subtilte);
        final String positiveButton = context.getString(R.string.retry);

        new RoundedBottomSheetDialogFragment.Builder()
                .setAnimation(R.raw.compagnon_oups)
                .setTitle(title)
                .setMessage(subtitle)
                .setPositiveButton(positiveButton)
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                .setCancelable(true)
                .create()
                .show(
                        fmgr,
                        ERROR_CLIENT_PRE_ACCESS
                );
    }

    /**
     * Success notice with one continue button, not cancelable, shown under
     * SCAN_QR_CODE_SCAN_SUCCESS.
     */
    public void showCodeOtpSuccess(@NonNull Context context, @NonNull FragmentManager fmgr) {
        final String title = context.getString(R.string.dsp2_otp_code_success_title);
        final String message = context.getString(R.string.dsp2_otp_code_success_description);
        final String positiveButton = context.getString(R.string.dsp2_continue);

        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton)
                .setAnimation(R.raw.compagnon_validation_white)
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                .setCancelable(false)
                .create()
                .show(
                        fmgr,
                        SCAN_QR_CODE_SCAN_SUCCESS
                );
    }

    /**
     * Only a title and one button, no message; not cancelable and shown under OTP_CODE_EXPIRED.
     */
    public void showCodeOtpExpired(@NonNull Context context, @NonNull FragmentManager fmgr) {
        final String title = context.getString(R.string.dsp2_otp_expired_title);
        final String positiveButton = context.getString(R.string.dsp2_otp_qr_code_error_button);

        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setPositiveButton(positiveButton)
                .setAnimation(R.raw.compagnon_oups)
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                .setCancelable(false)
                .create()
                .show(
                        fmgr,
                        OTP_CODE_EXPIRED
                );
    }
}
