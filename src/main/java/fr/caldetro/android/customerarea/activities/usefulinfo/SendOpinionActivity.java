/*
 * Collects user feedback through two choices. The positive choice opens this app's store listing.
 * The negative choice opens a mail built by SendOpinionMailHelper. Both send an analytics action
 * and set the already-gave-opinion flag in profile preferences, whatever the user does next.
 */
package fr.caldetro.android.customerarea.activities.usefulinfo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.helpers.SendOpinionMailHelper;

public class SendOpinionActivity extends BaseActivityNoPresenter {

    public static @NonNull Intent newIntent(@NonNull Context context) {
        // No extras are needed to open this screen.
        return new Intent(context, SendOpinionActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_opinion);
        initBackground(R.id.send_opinion_parent_layout);
        initToolbar(R.id.send_opinion_toolbar, 2, R.string.title_activity_send_opinion);
        findViewById(R.id.send_opinion_positive_layout).setOnClickListener(v -> onClickPositive());
        findViewById(R.id.send_opinion_negative_layout).setOnClickListener(v -> onClickNegative());
    }

    @Override
    public void onStart() {
        super.onStart();
        getXitiManager().sendPage("Avis_client::Accueil");
    }

    public final void onClickPositive() {
        getXitiManager().sendAction("Avis_client::Noter_Appli::Clic_Noter");
        final String appPackageName = getPackageName();
        try {
            // Tries the store app first through the market scheme. If no app can handle that
            // intent, the exception is logged and the web address of the same listing is opened
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            GlobalLogger.log(e);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        // Set right after the launch, whether or not the user actually rates the app.
        getPresenter().getSharedPreferencesProvider().getProfilePreferences().setAlreadyGiveOpinion(true);
    }

    public final void onClickNegative() {
        getXitiManager().sendAction("Avis_client::Remarque_Idee::Clic_Envoyer");
        // The uuid goes into the feedback mail.
        startActivity(SendOpinionMailHelper.getSendOpinionMailIntent(this, getPresenter().cloudCardProvider.getUuid()));
        // As on the positive path, the flag is set as soon as the mail intent is started, even if
        // no mail is sent.
        getPresenter().getSharedPreferencesProvider().getProfilePreferences().setAlreadyGiveOpinion(true);
    }
}
