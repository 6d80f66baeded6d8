/*
 * Holds constant tag names for tab-bar menu clicks, each a path of segments separated by "::".
 */
package fr.caldetro.android.customerarea.utils

object XitiTags {

    const val MENU_TABBAR_CLIC_SYNTHESE    = "Menu::Tabbar::Clic_Synthese"
    const val MENU_TABBAR_CLIC_VIREMENTS   = "Menu::Tabbar::Clic_Virements"
    const val MENU_TABBAR_CLIC_CARTES      = "Menu::Tabbar::Clic_Cartes"
    const val MENU_TABBAR_CLIC_MES_ACTUS   = "Menu::Tabbar::Clic_Mes_Actus"
    const val MENU_TABBAR_CLIC_CONSEILLER  = "Menu::Tabbar::Clic_Conseiller"

}
