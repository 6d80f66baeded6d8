package fr.caldetro.android.customerarea.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

/**
 * Opens the app whose package name is in R.string.pacifica_part_uri, or its store page when that
 * app is not installed. It finishes itself after either path.
 */
public class PacificaLauncherActivity extends Activity
{
    public static final String TAG = "PacificaLauncherActivity";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (isPacificaInstalled())
        {
            launchPacifica();
        }
        else
        {
            downloadPacifica();
        }
    }

    /**
     * Vérifie si l'appli Pacifica est installée sur le téléphone
     *
     * @return true si l'application est installée, false sinon
     */
    public boolean isPacificaInstalled()
    {
        PackageManager pm = getPackageManager();

        try
        {
            //récupère le nom du package Pacifica
            String strPartUri = getString(R.string.pacifica_part_uri);
            // Used only for existence: getPackageInfo throws NameNotFoundException when the
            // package is absent.
            pm.getPackageInfo(strPartUri, PackageManager.GET_ACTIVITIES);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            GlobalLogger.log(e);
            return false;
        }
        return true;
    }

    /**
     * Lance Pacifica
     */
    public void launchPacifica()
    {
        PackageManager pm = getPackageManager();

        //récupère le nom du package Pacifica
        String strPartUri = getString(R.string.pacifica_part_uri);
        Intent startPacifica = pm.getLaunchIntentForPackage(strPartUri);
        // With no launch intent for an installed package, nothing is started and this activity
        // stays open.
        if (startPacifica != null)
        {
            startActivity(startPacifica);
            finish();
        }
    }

    /**
     * Télécharge Pacifica
     */
    public void downloadPacifica()
    {
        //récupère le nom du package Pacifica
        String strPartUri = getString(R.string.pacifica_part_uri);
        String url = "market://details?id=" + strPartUri;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        finish();
    }
}
