package fr.caldetro.android.customerarea.managers;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.palette.BankPalette;
import fr.caldetro.android.customerarea.palette.Palette;
import fr.caldetro.android.customerarea.palette.PartPalette;
import fr.caldetro.android.customerarea.palette.ProPalette;

/**
 * Manager de la palette.
 */
public class PaletteManager {

    public static PaletteManager sINSTANCE;

    /**
     * La palette appliquée à l'application
     */
    public Palette mPalette;

    //*****************************************************************************
    // INITIALISATION
    //****************************************************************************/

    public static PaletteManager getInstance() {
        // The first call creates the instance and keeps it for the life of the process; a new
        // instance starts with the PartPalette.
        if (sINSTANCE == null) {
            sINSTANCE = new PaletteManager();
        }

        return sINSTANCE;
    }

    public PaletteManager() {
        mPalette = new PartPalette();
    }

    //*****************************************************************************
    // ACCESSEURS
    //****************************************************************************/

    public Palette getPalette() {
        return mPalette;
    }

    /**
     * Affecte la palette particulier
     */
    public void setPartPalette() {
        // Each setter builds a new palette object, so a palette already obtained from getPalette
        // keeps its old values.
        mPalette = new PartPalette();
    }

    /**
     * Affecte la palette professionnel
     */
    public void setProPalette() {
        mPalette = new ProPalette();
    }

    /**
     * Affecte la palette banque privée
     */
    public void setBankPalette() {
        mPalette = new BankPalette();
    }

    /**
     * Si banque privée, affecte la palette banque privée
     * Sinon, affecte la palette pro ou part en fonction du "marketChoice" du profil passé en paramètre
     *
     * @param profile le profil à tester
     */
    public void setPaletteMatchingProfile(Profile profile) {
        // A private bank takes precedence over the market choice. A null profile, a null market
        // choice, or a value other than CLI or CLA leaves the current palette unchanged rather
        // than resetting it.
        if (profile != null) {
            if (profile.isPrivateBank()) {
                setBankPalette();
            } else if (profile.getMarketChoice() != null){
                switch (profile.getMarketChoice()) {
                    case CLI:
                        setPartPalette();
                        break;
                    case CLA:
                        setProPalette();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
