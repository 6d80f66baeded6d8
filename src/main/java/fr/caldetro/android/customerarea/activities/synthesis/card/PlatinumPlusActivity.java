/*
 * Presents three service entries. Two of them each log a tracking action, then ask for
 * confirmation before handing an external web address to another app. The third opens a
 * bottom-sheet dialog offering two links. Each tap and each confirmation answer is reported
 * through the Xiti manager as a labelled action, and onStart reports the page view. The activity
 * implements the bottom sheet's listener interface and is also a click listener whose onClick
 * picks, by view tag, between dialling a number and composing an email.
 */
package fr.caldetro.android.customerarea.activities.synthesis.card;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialog;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.utils.DialogUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlatinumPlusActivity extends BaseActivityNoPresenter implements RoundedBottomSheetDialog.RoundedBottomSheetDialogListener, View.OnClickListener{

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PlatinumPlusActivity.class));
    }

    /** {@inheritDoc} **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platinum_plus);
        initToolbar(R.id.activity_platinum_plus_toolbar, 2, R.string.title_activity_platinum_plus);

        initLoungeKeyButton();

        initFlyInsuranceButton();

        initPersonalAssistantButton();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including returning from an external app, so one visit can report
        // the page view more than once.
        getXitiManager().sendPage("Services_Platinum::Accueil");
    }

    private void initFlyInsuranceButton(){
        findViewById(R.id.fly_insurance_container).setOnClickListener(v -> {
            getXitiManager().sendAction("Services_Platinum::Air_Indemnite::Clic_Acceder_au_Service");
            // false selects the non-lounge branch of showExitPopup, which sets a different
            // address, text and tracking labels.
            showExitPopup(false);
        });
    }

    private void initLoungeKeyButton(){
        findViewById(R.id.lounge_key_container).setOnClickListener(v -> {
            getXitiManager().sendAction("Services_Platinum::Lounge_Key::Clic_Acceder_au_Service");
            // true selects the lounge branch of showExitPopup.
            showExitPopup(true);
        });
    }

    private void initPersonalAssistantButton(){
        findViewById(R.id.personal_assistant_container).setOnClickListener(v -> showPlatinumPlusDialog());
    }

    private void showPlatinumPlusDialog(){
        RoundedBottomSheetDialog.Builder builder = new RoundedBottomSheetDialog.Builder();
        builder.setTitle(getString(R.string.platinum_plus_popup_title));
        builder.setAnimation(R.raw.compagnon_message);
        builder.setFirstLink(getString(R.string.platinum_plus_popup_button_one));
        builder.setSecondLink(getString(R.string.platinum_plus_popup_button_two));
        // The tag string names this dialog in the fragment manager.
        builder.build().show(getSupportFragmentManager(), "Platinum+");
    }

    private void showExitPopup(final boolean isLoungeService){
        String descUri;
        @StringRes int desc;
        // Each branch sets both descUri and desc, so both are definitely assigned before use.
        if (isLoungeService) {
            getXitiManager().sendAction("Services_Platinum::Lounge_Key::Pop_Up_Sortie_Appli");
            descUri="https://www.loungekey.com/LCL";
            desc=R.string.platinum_plus_exit_lcl_lounge_key_desc;
        }else{
            getXitiManager().sendAction("Services_Platinum::Air_Indemnite::Pop_Up_Sortie_Appli");
            descUri="https://www.air-indemnite.com/LCL";
            desc=R.string.platinum_plus_exit_lcl_fly_insurence_desc;
        }
        // Copied into url because the anonymous listener can only capture effectively final
        // locals, and descUri, assigned in two branches, is not.
        String url = descUri;
        // The positive button logs and then opens url; the negative button only logs. Both report
        // with the same branch label chosen by isLoungeService.
        DialogUtils.showAlertDialog(new AlertDialogListener() {
            @Override
            public void onClickPositive() {

                if (isLoungeService) {
                    getXitiManager().sendAction("Services_Platinum::Lounge_Key::Pop_Up_Sortie_Appli::Clic_OK");
                }else{
                    getXitiManager().sendAction("Services_Platinum::Air_Indemnite::Pop_Up_Sortie_Appli::Clic_OK");
                }
                // ACTION_VIEW with a web URI hands the page to whichever app handles it;
                // startActivity throws ActivityNotFoundException when none does.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                PlatinumPlusActivity.this.startActivity(intent);
            }

            @Override
            public void onClickNegative() {
                if (isLoungeService) {
                    getXitiManager().sendAction("Services_Platinum::Lounge_Key::Pop_Up_Sortie_Appli::Clic_Annuler");
                }else{
                    getXitiManager().sendAction("Services_Platinum::Air_Indemnite::Pop_Up_Sortie_Appli::Clic_Annuler");
                }
            }
        }, PlatinumPlusActivity.this, 0, desc, R.string.ok, R.string.annuler_maj,true);
    }

    @Override
    public void closeButtonOnclickListener(@NotNull RoundedBottomSheetDialog dialog, @Nullable String title) {
        // Dismisses the calling dialog whatever its title.
        dialog.dismiss();
    }

    @Override
    public void firstButtonOnClickListener(@NotNull RoundedBottomSheetDialog dialog, @NotNull String title) {

    }

    @Override
    public void secondButtonOnClickListener(@NotNull RoundedBottomSheetDialog dialog, @NotNull String title) {
    }

    @Override
    public void onClick(View v) {
        // Routes on the view's tag: the first link dials, the second mails, and any other tag does
        // nothing.
        if(v.getTag() == "first_link_tag") {
            callAssistant();
        }else if (v.getTag() == "second_link_tag") {
            sendMail();
        }
    }

    protected void callAssistant() {
        getXitiManager().sendAction("Services_Platinum::Assistant_Perso::Clic_Appeler");
        // Logs the action first, then opens the dialer with a fixed number.
        IntentHelper.launchActionDial(this, "+33 900 000 000");
    }

    protected void sendMail() {
        getXitiManager().sendAction("Services_Platinum::Assistant_Perso::Clic_Email");
        Intent intent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 narrows the chooser to email-capable apps; the recipient goes in
        // EXTRA_EMAIL as an array, and no subject or body is set.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{"assistant@service.example"});
        // Like the web link, this throws ActivityNotFoundException when no installed app accepts
        // the intent.
        startActivity(intent);
    }

}
