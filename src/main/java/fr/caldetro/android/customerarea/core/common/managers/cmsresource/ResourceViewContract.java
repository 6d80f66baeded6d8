package fr.caldetro.android.customerarea.core.common.managers.cmsresource;

import android.graphics.Bitmap;

/**
 * Contrat générique d'une vue pour les resources
 */

public interface ResourceViewContract {

    /**
     * Recuperation de l'url de la resource liée à la vue
     *
     * @return l'url de la resource liée à la vue
     */
    String getResourceUrl();

    /**
     * Callback de succés après téléchargement de l'image
     *
     * @param bitmap resource image téléchargée
     */
    void onDownloadSuccess(Bitmap bitmap);

    /**
     * Callback de succés après téléchargement de l'animation
     *
     * @param jsonString resource animation téléchargée sous forme de chaine de caractères
     */
    void onDownloadSuccess(String jsonString);

    /**
     * Callback d'erreur de téléchargement et d'affichage
     */
    void onDownloadError();

    /**
     * Callback appelé au début du téléchargement
     *
     * @param resourceUrl url de la resource demandée
     */
    void onDownloadStart(String resourceUrl);

    /**
     * Chemin du json de l'animation à afficher
     *
     * @param jsonPath JsonPath à afficher dans la vue
     */
    void setFromPath(String jsonPath);
}
