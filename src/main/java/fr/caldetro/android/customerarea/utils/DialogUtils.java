package fr.caldetro.android.customerarea.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textview.MaterialTextView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;

/**
 * Static helpers that build dialogs themed with AppAlertDialogTheme or as bottom sheets. A
 * resource id of 0 always means "absent": an empty title, or no button.
 */
public class DialogUtils {

    /** Taille du texte dans les alert dialog */
    public static final float SIZE_MESSAGE_ALERT = 14f;

    /** Marge du texte dans les titres */
    public static final int MARGIN_TOP_TITLE_ALERT = 50;

    /**
     * Alert dialog configurable avec deux bouttons (approuver, refuser)
     * @param listener listener qui intercepte les clics "OK" et "Annuler"
     * @param context du dialog
     * @param idTitle identifiant de la ressource de la chaine utilisée comme titre. Si vide, dialog vide.
     * @param idMessage identifiant de la ressource de la chaine utilisée comme message
     * @param idPositive identifiant de la ressource de la chaine utilisée comme bouton "OK"
     * @param idNegative identifiant de la ressource de la chaine utilisée comme bouton "Annuler"
     * @param locked si oui, le dialog ne peut être fermé autrement que par les boutons
     */
    public static void showAlertDialog(final AlertDialogListener listener, Context context, int idTitle, int idMessage, int idPositive, int idNegative, boolean locked) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialogTheme);
        // Id 0 sets an empty title instead of calling setTitle(0), which would try to resolve
        // resource 0 and fail.
        if (idTitle == 0) {
            builder.setTitle("");
        } else {
            builder.setTitle(idTitle);
        }
        builder.setMessage(idMessage);
        // The button helpers skip an id of 0. Passing 0 for both ids gives a dialog with no
        // buttons, and with locked true the user cannot close it.
        setPositiveButton(builder, idPositive, listener);
        setNegativeButton(builder, idNegative, listener);
        // When locked, back press and outside touches no longer dismiss the dialog.
        builder.setCancelable(!locked);

        /* Centrer le message */
        TextView messageText = builder.show().findViewById(android.R.id.message);
        // The message view exists only once show() has built the content. The null check covers
        // layouts without android.R.id.message.
        if (messageText != null) {
            messageText.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Alert dialog avec un bouton OK.
     * Parcequil est verrouillé, l'utilisateur doit cliquer sur OK pour fermer menu
     * @param listener pour le clic OK
     * @param context
     * @param message chaine utilisée comme message
     */
    public static void showAlertWithPositiveLocked(final AlertDialogListener listener, Context context, int message) {
        // Locked with only an OK button (negative id 0), so OK is the only way to close it.
        showAlertDialog(listener, context, 0, message, R.string.app_ok, 0, true);
    }

    /**
     * Alert dialog avec un bouton positif.
     * @param listener pour le clic positif
     * @param context
     * @param messageRes chaine utilisée comme message
     */
    public static void showAlertWithPositiveButton(final AlertDialogListener listener, Context context, int messageRes) {
        getAlertWithPositiveButton(listener, context, messageRes).show();
    }

    /**
     * Returns the dialog without showing it, so the caller decides when to show it. A null
     * listener leaves OK as a plain close button.
     */
    @NonNull
    public static AlertDialog getAlertWithPositiveButton(AlertDialogListener listener, Context context, @StringRes int messageRes) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialogTheme);
        builder.setTitle("");
        builder.setMessage(messageRes);
        builder.setPositiveButton(context.getString(R.string.app_ok), (dialog, which) -> {
            if (listener != null) {
                listener.onClickPositive();
            }
        });
        return builder.create();
    }

    /**
     * Alert dialog sans bouton affichant un message.
     * @param context
     * @param messageRes chaine utilisée comme message
     */
    public static void showAlertDialogWithMessage(Context context, String messageRes) {
        // No button at all and cancellable by default, so only back or an outside touch closes it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialogTheme);
        builder.setTitle("");
        builder.setMessage(messageRes);
        builder.show();
    }

    /**
     * Alert dialog configurable avec deux bouttons (approuver, refuser)
     * @param listener listener qui intercepte les clics "OK" et "Annuler"
     * @param context
     * @param title chaine utilisée comme titre. Si vide, dialog vide.
     * @param message chaine utilisée comme message
     * @param idPositive identifiant de la ressource de la chaine utilisée comme bouton "OK"
     * @param idNegative identifiant de la ressource de la chaine utilisée comme bouton "Annuler"
     */
    public static void showAlertDialogForSosCards(AlertDialogListener listener, Context context, String title, String message, int idPositive, int idNegative) {
        // A custom title view replaces the standard title so the bold style, black colour and top
        // padding apply. An empty title string still leaves the padded view in place.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialogTheme);

        MaterialTextView userTitle = new MaterialTextView(context);
        userTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        userTitle.setTextAppearance(context, R.style.TextAppearance_Montserrat_Bold_17);
        userTitle.setTextColor(Color.BLACK);
        // setPadding takes pixels, so this is 50 px and is not scaled by screen density.
        userTitle.setPadding(0, MARGIN_TOP_TITLE_ALERT, 0, 0);
        userTitle.setText(title);
        builder.setCustomTitle(userTitle);

        builder.setMessage(message);
        setPositiveButton(builder, idPositive, listener);
        // The negative button needs both a listener and a non-zero id. setNegativeButton would add
        // it even with a null listener.
        if (listener != null && idNegative != 0){
            builder.setNegativeButton(context.getString(idNegative), (dialog, which) -> listener.onClickNegative());
        }
        /* Centrer le message */
        TextView messageText = builder.show().findViewById(android.R.id.message);
        if (messageText != null) {
            messageText.setGravity(Gravity.CENTER);
            messageText.setTextColor(ContextCompat.getColor(context, android.R.color.black));
            // 14 sp follows the user's font scale, unlike the title padding.
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_MESSAGE_ALERT);
        }
    }

    /**
     * Alert dialog avec un bouton OK et, si un listener est fourni, un bouton Annuler
     * @param listener listener qui intercepte les clics "OK" et "Annuler"
     * @param context
     * @param idTitle identifiant de la ressource de la chaine utilisée comme titre. Si vide, dialog vide.
     * @param idMessage identifiant de la ressource de la chaine utilisée comme message
     */
    public static void showAlertDialog(final AlertDialogListener listener, Context context, int idTitle, int idMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialogTheme);
        if (idTitle == 0) {
            builder.setTitle("");
        } else {
            builder.setTitle(idTitle);
        }
        builder.setMessage(idMessage);
        builder.setPositiveButton(context.getString(R.string.app_ok), (dialog, which) -> {
            if (listener != null) {
                listener.onClickPositive();
            }
        });

        // The Cancel button exists only when a listener is given, so callers passing null get an
        // OK-only dialog.
        if (listener != null) {
            builder.setNegativeButton(context.getString(R.string.app_cancel), (dialog, which) -> {
                if (listener != null) {
                    listener.onClickNegative();
                }
            });
        }
        // Views are looked up after show(), because before that the dialog has no content view.
        AppCompatDialog dlg = builder.show();

        /* Centrer le message */
        TextView messageText = dlg.findViewById(android.R.id.message);
        if (messageText != null) {
            messageText.setGravity(Gravity.CENTER);
        }

        /* Centrer le titre */
        TextView titleText = dlg.findViewById(android.R.id.title);
        // Only this variant also centres the title.
        if (titleText != null) {
            titleText.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Dialog qui peut soit être bloquant ou non.
     * Si l'alert est configuré avec le paramètre locked, l'utilisateur doit cliquer sur le bouton "Ok"
     * @param listener pour traiter le clique positif
     * @param context
     * @param idTitle titre du dialog (si 0, titre vide)
     * @param message message du dialog
     * @param locked le dialog est-il vérouillé
     */
    public static void showLockableAlertDialog(AlertDialogListener listener, Context context, int idTitle, String message, boolean locked) {
        showLockableAlertDialog(listener, context, idTitle, message, locked, false);
    }

    /**
     * Dialog non bloquant, sans titre ni listener.
     * @param context
     * @param message message du dialog
     */
    public static void showLockableAlertDialog(Context context, String message) {
        showLockableAlertDialog(null, context, 0, message, false, false);
    }

    /**
     * Dialog qui peut soit être bloquant ou non. Il se ferme au clic sur "Ok".
     * Si l'alert est configuré avec le paramètre locked, l'utilisateur doit cliquer sur le bouton "Ok"
     * @param listener pour traiter le clique positif
     * @param context
     * @param idTitle titre du dialog (si 0, titre vide)
     * @param message message du dialog
     * @param locked le dialog est-il vérouillé
     */
    public static void showLockableAlertDialogAutoDismiss(AlertDialogListener listener, Context context, int idTitle, String message, boolean locked) {
        showLockableAlertDialog(listener, context, idTitle, message, locked, true);
    }

    /**
     * Dialog qui peut soit être bloquant ou non.
     * Si l'alert est configuré avec le paramètre locked, l'utilisateur doit cliquer sur le bouton "Ok"
     * @param listener pour traiter le clique positif
     * @param context
     * @param idTitle titre du dialog (si 0, titre vide)
     * @param message message du dialog
     * @param locked le dialog est-il vérouillé
     * @param autoDismiss est-ce que le dialog sera fermé au clic sur "Ok"
     */
    public static void showLockableAlertDialog(AlertDialogListener listener, Context context, int idTitle, String message, boolean locked, boolean autoDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialogTheme);
        if (idTitle == 0) {
            builder.setTitle("");
        } else {
            builder.setTitle(idTitle);
        }
        builder.setMessage(message);

        // The null handler is replaced after show() by a click listener on the button itself. That
        // listener bypasses the builder's automatic dismiss, so the dialog stays open unless
        // autoDismiss is true.
        builder.setPositiveButton(context.getString(R.string.app_ok), null);
        // getButton returns null before the dialog is shown, so show() must come first.
        final AlertDialog dialog = builder.show();
        // Set on the shown dialog. When locked, the OK button is the only way out, and with
        // autoDismiss false even OK does not close it.
        dialog.setCancelable(!locked);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            if (listener != null) {
                listener.onClickPositive();
            }
            if (autoDismiss) {
                dialog.dismiss();
            }
        });

        /* Centrer le message */
        TextView messageText = dialog.findViewById(android.R.id.message);
        if (messageText != null) {
            messageText.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Dialog avec deux boutons (approuver, refuser)
     * @param listener pour gérer les clique positif/négatif
     * @param context
     * @param idTitle identifiant de la chaine utilisée comme titre. Si 0, pas de titre.
     * @param idMessage identifiant de la chaine utilisée comme message
     * @param centerMessage centrer le message
     * @param idPositive identifiant de la chaine utilisée comme texte pour le bouton "OK"
     * @param idNegative identifiant de la chaine utilisée comme texte pour le bouton "Annuler"
     */
    public static void showAlertDialog(final AlertDialogListener listener, Context context, int idTitle, int idMessage, boolean centerMessage, int idPositive, int idNegative) {
        Dialog dlg = getAlertDialog(listener, context, idTitle, idMessage, idPositive, idNegative, centerMessage);
        if (dlg != null) {
            dlg.show();
        }
    }

    /**
     * Dialog avec deux boutons (approuver, refuser)
     * @param listener pour gérer les clique positif/négatif
     * @param context
     * @param idTitle identifiant de la chaine utilisée comme titre. Si 0, pas de titre.
     * @param idMessage identifiant de la chaine utilisée comme message
     * @param idPositive identifiant de la chaine utilisée comme texte pour le bouton "OK"
     * @param idNegative identifiant de la chaine utilisée comme texte pour le bouton "Annuler"
     */
    public static void showAlertDialog(final AlertDialogListener listener, Context context, int idTitle, int idMessage, int idPositive, int idNegative) {
        Dialog dlg = getAlertDialog(listener, context, idTitle, idMessage, idPositive, idNegative);
        if (dlg != null) {
            dlg.show();
        }
    }

    /**
     * Builds the dialog without showing it. Id 0 drops the title or the matching button. The
     * message is centred only if its view is found at this point.
     */
    public static AlertDialog getAlertDialog(final AlertDialogListener listener, Context context, int idTitle, int idMessage, int idPositive, int idNegative, boolean centerMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialogTheme);
        if (idTitle == 0) {
            builder.setTitle("");
        } else {
            builder.setTitle(idTitle);
        }
        builder.setMessage(idMessage);
        setPositiveButton(builder, idPositive, listener);
        setNegativeButton(builder, idNegative, listener);
        AlertDialog dlg = builder.create();

        /* Centrer le message */
        TextView messageText = dlg.findViewById(android.R.id.message);
        if (messageText != null && centerMessage) {
            messageText.setGravity(Gravity.CENTER);
        }
        return dlg;
    }

    /**
     * centerMessage defaults to true.
     */
    public static AlertDialog getAlertDialog(final AlertDialogListener listener, Context context, int idTitle, int idMessage, int idPositive, int idNegative) {
        return getAlertDialog(listener, context, idTitle, idMessage, idPositive, idNegative, true);
    }

    /**
     * Dialog configurable avec deux bouttons (approuver, refuser)
     * @param listener pour traiter les clics "OUI" et "NON"
     * @param context
     * @param idTitle identifiant de la chaine utilisée comme titre. Si 0, pas de titre.
     * @param message message du dialog. La fonction passe le contenu dans un HTMLCompact.
     * @param idPositive texte pour le bouton "OK"
     * @param idNegative texte pour le bouton "Annuler"
     * @param locked valeur passée au builder ; le dialog affiché n'est de toute façon pas annulable.
     */
    public static void showAlertDialog(final AlertDialogListener listener, Context context, int idTitle, String message, int idPositive, int idNegative, boolean locked) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialogTheme);
        if (idTitle == 0) {
            builder.setTitle("");
        } else {
            builder.setTitle(idTitle);
        }
        // A null message is passed through instead of going to fromHtml. Raw line breaks are not
        // turned into <br /> here, so HTML rendering collapses them.
        Spanned fMessage = (message != null) ? HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY) : null;
        builder.setMessage(fMessage);
        setPositiveButton(builder, idPositive, listener);
        setNegativeButton(builder, idNegative, listener);
        // This builder flag only matters until show(). The dialog is made non-cancellable right
        // after.
        builder.setCancelable(!locked);

        AlertDialog dlgMessage = builder.show();
        // The shown dialog is always non-cancellable whatever locked says, so only the buttons
        // close it.
        dlgMessage.setCancelable(false);

        TextView messageText = dlgMessage.findViewById(android.R.id.message);
        if (messageText != null) {
            messageText.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Dialog configurable avec deux bouttons (approuver, refuser). La fonction passe le contenu dans un HTMLCompact.
     * @param listener pour traiter les clics "OUI" et "NON"
     * @param context
     * @param idTitle identifiant de la chaine utilisée comme titre. Si 0, pas de titre.
     * @param message message du dialog. La fonction passe le contenu dans un HTMLCompact.
     * @param idPositive texte pour le bouton "OK"
     * @param idNegative texte pour le bouton "Annuler"
     */
    public static void showAlertDialog(final AlertDialogListener listener, Context context, int idTitle, String message, int idPositive, int idNegative) {
        showAlertDialog(listener, context, idTitle, message, idPositive, idNegative, false);
    }

    /**
     * Dialog sans titre
     * @param context
     * @param idMessage identifiant de la chaine utilisée comme message
     */
    public static void showAlertDialog(AlertDialogListener listener, Context context, int idMessage) {
        showAlertDialog(listener, context, 0, idMessage);
    }

    /**
     * Dialog sans titre avec deux boutons
     * @param context
     * @param idMessage identifiant de la chaine utilisée comme message
     */
    public static void showAlertDialog(AlertDialogListener listener, Context context, int idMessage, int idPositive, int idNegative) {
        showAlertDialog(listener, context, 0, idMessage, idPositive, idNegative);
    }

    public static AlertDialog getAlertDialog(AlertDialogListener listener, Context context, int idMessage, int idPositive, int idNegative) {
        return getAlertDialog(listener, context, 0, idMessage, idPositive, idNegative);
    }

    /**
     * Affiche une boite de dialogue
     * @param context
     * @param idTitle identifiant de la ressource de la chaine utilisée comme titre
     * @param idMessage identifiant de la ressource de la chaine utilisée comme message
     */
    public static void showAlertDialog(Context context, int idTitle, int idMessage) {
        showAlertDialog(null, context, idTitle, idMessage);
    }

    /**
     * Affiche une boite de dialogue
     * @param context
     * @param idTitle identifiant de la ressource de la chaine utilisée comme titre
     * @param idMessage identifiant de la ressource de la chaine utilisée comme message
     */
    public static void showAlertDialog(Context context, int idTitle, int idMessage, int idOK) {
        // Uses the int-message variant with no negative button and locked false. The dialog shows
        // OK alone and can still be dismissed with back.
        showAlertDialog(null, context, idTitle, idMessage, idOK, 0, false);
    }

    /**
     * Affiche une boite de dialogue
     * @param context
     * @param idMessage identifiant de la ressource de la chaine utilisée comme message
     */
    public static void showAlertDialog(Context context, int idMessage) {
        showAlertDialog(null, context, 0, idMessage);
    }

    /**
     * HTML break inserted for each text line break before the text goes to fromHtml.
     */
    public static final String NEW_LINE = "<br />";
    /**
     * The two-character pairs come before the single characters, so "a\r\nb" becomes "a<br />b"
     * with one break, not two.
     */
    public static final String REGEX_BREAK_LINE = "(\\r\\n|\\n\\r|\\r|\\n)";

    /**
     * message must be non-null, since replaceAll is called on it. The whole inflated layout is the
     * custom title. The dialog is not cancellable, so only the validate button closes it. It
     * dismisses first, then runs the callback.
     */
    public static void showGenericDialogWithIcon(Context context, String message, final Runnable onNewAnswersListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layoutCustomTitle = LayoutInflater.from(context).inflate(R.layout.dialog_success_with_icon, null);
        TextView description = layoutCustomTitle.findViewById(R.id.dialog_with_icon_description);
        message = message.replaceAll(REGEX_BREAK_LINE, NEW_LINE);
        description.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));
        builder.setCustomTitle(layoutCustomTitle);
        builder.setCancelable(false);
        // Created before the click listener is attached so the lambda can dismiss this dialog.
        final AlertDialog dialog = builder.create();
        layoutCustomTitle.findViewById(R.id.dialog_with_icon_validate).setOnClickListener(view -> {
            dialog.dismiss();
            if (onNewAnswersListener != null) {
                onNewAnswersListener.run();
            }
        });
        dialog.show();
    }

    /**
     * Alert dialog configurable avec deux bouttons personnalisables (approuver, refuser)
     * @param supportFragmentManager
     * @param title texte pour le titre
     * @param message texte pour le message
     * @param animation ressource raw de l'animation affichée
     * @param positiveButtonText texte pour le bouton "OK"
     * @param negativeButtonText texte pour le bouton "Annuler"
     */
    public static void showGenericDialogWithIconAndTitleAndTwoButtons(@NonNull FragmentManager supportFragmentManager,
                                                                      @NonNull String title,
                                                                      @NonNull String message,
                                                                      @RawRes @NonNull  int animation,
                                                                      @NonNull  String positiveButtonText,
                                                                      @NonNull  String negativeButtonText) {

        // Title and message get line breaks turned into <br /> and are rendered as HTML. The
        // negative label goes on the neutral button. The sheet cannot be cancelled.
        RoundedBottomSheetDialogFragment.Builder builder = new RoundedBottomSheetDialogFragment.
                Builder().
                setTitle(HtmlCompat.fromHtml(title.replaceAll(REGEX_BREAK_LINE, NEW_LINE), HtmlCompat.FROM_HTML_MODE_LEGACY)).
                setMessage(HtmlCompat.fromHtml(message.replaceAll(REGEX_BREAK_LINE, NEW_LINE), HtmlCompat.FROM_HTML_MODE_LEGACY)).
                setAnimation(animation).
                setPositiveButton(positiveButtonText).
                setNeutralButton(negativeButtonText).
                setCancelable(false);

        RoundedBottomSheetDialogFragment finalDialog = builder.create();
        finalDialog.show(supportFragmentManager, null);
    }

    /**
     * Affiche une boite de dialogue ave le style de dialogue d'erreur
     * @param activity
     * @param message erreur du dialog
     * @param onConfirm action bouton "OK"
     */
    public static void showGenericDialogErrorWithIconAndTitle(@NonNull FragmentActivity activity, @NonNull String title, @NonNull String message, @Nullable Runnable onConfirm) {
        showGenericDialogErrorWithIconAndTitle(activity, title, message, onConfirm, null);
    }

    /**
     * Affiche une boite de dialogue ave le style de dialogue d'erreur
     * @param activity
     * @param message erreur du dialog
     * @param onConfirm action bouton "OK"
     * @param buttonText le string pour le bouton
     */
    public static void showGenericDialogErrorWithIconAndTitle(@NonNull FragmentActivity activity,
                                                              @NonNull String title,
                                                              @NonNull String message,
                                                              @Nullable Runnable onConfirm,
                                                              @Nullable String buttonText) {
        // A null buttonText falls back to R.string.ok.
        RoundedBottomSheetDialogFragment.Builder builder = new RoundedBottomSheetDialogFragment.
                Builder()
                .setTitle(HtmlCompat.fromHtml(title.replaceAll(REGEX_BREAK_LINE, NEW_LINE), HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setMessage(HtmlCompat.fromHtml(message.replaceAll(REGEX_BREAK_LINE, NEW_LINE), HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setAnimation(R.raw.compagnon_oups)
                .setPositiveButton((buttonText == null) ? activity.getString(R.string.ok) : buttonText)
                .setOnClickListener((dialog, which) -> {
                    // Only the positive button is handled. Any other value of which is ignored.
                    if (which == AlertDialog.BUTTON_POSITIVE) {
                        // The sheet is dismissed before onConfirm runs. A null onConfirm just
                        // closes it.
                        dialog.dismiss();
                        if(onConfirm != null){
                            onConfirm.run();
                        }
                    }
                })
                .setCancelable(false);

        RoundedBottomSheetDialogFragment finalDialog = builder.create();
        finalDialog.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Affiche une boite de dialogue ave le style de dialogue d'erreur
     * @param activity
     * @param message erreur du dialog
     */
    public static void showGenericDialogErrorWithIcon(@NonNull FragmentActivity activity, @NonNull String message) {
        showGenericDialogErrorWithIcon(activity, message, null);
    }

    /**
     * Affiche une boite de dialogue ave le style de dialogue d'erreur
     * @param activity
     * @param message erreur du dialog
     * @param onConfirm action bouton "OK"
     */
    public static void showGenericDialogErrorWithIcon(@NonNull FragmentActivity activity, @NonNull String message, @Nullable Runnable onConfirm) {
        RoundedBottomSheetDialogFragment.Builder builder = new RoundedBottomSheetDialogFragment.
                Builder()
                .setMessage(HtmlCompat.fromHtml(message.replaceAll(REGEX_BREAK_LINE, NEW_LINE), HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setAnimation(R.raw.compagnon_oups)
                .setPositiveButton(activity.getString(R.string.ok))
                .setOnClickListener((dialog, which) -> {
                    if (which == AlertDialog.BUTTON_POSITIVE) {
                        dialog.dismiss();
                        if(onConfirm != null){
                            onConfirm.run();
                        }
                    }
                })
                .setCancelable(false);

        RoundedBottomSheetDialogFragment finalDialog = builder.create();
        finalDialog.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Affiche une boite de dialogue ave le style de dialogue d'erreur avec deux boutons
     * @param activity
     * @param message message du dialog
     * @param listener pour traiter les clics "OUI" et "NON"
     */
    public static void showGenericDialogErrorWithIconAndTwoButton(@NonNull FragmentActivity activity,
                                                                  @NonNull String message,
                                                                  @NonNull  String positiveButtonTextResource,
                                                                  @NonNull  String negativeButtonTextResource,
                                                                  @Nullable AlertDialogListener listener) {
        // The message is passed as-is, with no line-break or HTML conversion unlike the other
        // bottom-sheet variants. The negative label sits on the neutral button, hence
        // BUTTON_NEUTRAL below.
        RoundedBottomSheetDialogFragment.Builder builder = new RoundedBottomSheetDialogFragment.
                Builder()
                .setMessage(message)
                .setAnimation(R.raw.compagnon_oups)
                .setPositiveButton(positiveButtonTextResource)
                .setNeutralButton(negativeButtonTextResource)
                .setOnClickListener((dialog, which) -> {
                    if (which == AlertDialog.BUTTON_POSITIVE) {
                        dialog.dismiss();
                        if(listener != null){
                            listener.onClickPositive();
                        }
                    }
                    else if (which == AlertDialog.BUTTON_NEUTRAL) {
                        // The neutral click maps to onClickNegative after dismissing.
                        dialog.dismiss();
                            if (listener != null) {
                                listener.onClickNegative();
                            }
                    }
                })
                .setCancelable(false);

        RoundedBottomSheetDialogFragment finalDialog = builder.create();
        finalDialog.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Ajoute un bouton positif à un AlertDialog.Builder
     */
    public static void setPositiveButton(@NonNull AlertDialog.Builder builder, @StringRes int idPositive, @Nullable final AlertDialogListener listener) {
        // Id 0 adds no button. With a null listener the button only closes the dialog.
        if (idPositive != 0) {
            builder.setPositiveButton(idPositive, (dialog, which) -> {
                if (listener != null) {
                    listener.onClickPositive();
                }
            });
        }
    }
    /**
     * Ajoute un bouton négatif à un AlertDialog.Builder
     */
    public static void setNegativeButton(@NonNull AlertDialog.Builder builder, @StringRes int idNegative, @Nullable final AlertDialogListener listener) {
        // Id 0 adds no button. With a null listener the button only closes the dialog.
        if (idNegative != 0) {
            builder.setNegativeButton(idNegative, (dialog, which) -> {
                if (listener != null) {
                    listener.onClickNegative();
                }
            });
        }
    }
}
