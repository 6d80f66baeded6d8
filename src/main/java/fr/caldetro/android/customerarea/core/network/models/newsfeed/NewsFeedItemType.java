/*
 * Maps each kind of news feed item to the display template it uses and to two fixed tag strings,
 * one for the page and one for the action. Every constant passes a NewsFeedItemTemplate to the
 * single constructor, which stores it for getTemplateType. Each constant also overrides both
 * abstract getters in its own body, returning a literal or null. Nothing is computed at runtime:
 * each lookup is a constant-specific method call that returns the same value every time. Callers
 * must treat either tag as possibly null.
 */
package fr.caldetro.android.customerarea.core.network.models.newsfeed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemTemplate;

/**
 * All available news feed item types
 */
public enum NewsFeedItemType
{
    /**
     * Uses the standard template, while NEW_DOCUMENT_PRO uses the action template, yet both return
     * identical action and page tags, so the tags alone cannot tell the two document kinds apart.
     */
    NEW_DOCUMENT_PART_ELCL(NewsFeedItemTemplate.TYPE_STANDARD)
            {
                @Override
                public String getXitiTagAction() {
                    return "Fil_Activite::Alerte::releves_et_Documents::Clic_Acceder";
                }

                @Override
                public String getXitiTagPage() {
                    return "Fil_Activite::Alerte::Releves_et_Documents";
                }
            },
    NEW_DOCUMENT_PRO(NewsFeedItemTemplate.TYPE_ACTION)
            {
                @Override
                public String getXitiTagAction() {
                    return "Fil_Activite::Alerte::releves_et_Documents::Clic_Acceder";
                }

                @Override
                public String getXitiTagPage() {
                    return "Fil_Activite::Alerte::Releves_et_Documents";
                }
            },
    NEW_ACTU(NewsFeedItemTemplate.TYPE_STANDARD)
            {
                @Override
                public String getXitiTagAction() {
                    return null;
                }

                @Override
                public String getXitiTagPage() {
                    return null;
                }
            },
    /**
     * The male and female welcome constants return the same pair of tags and use the same
     * template, so they differ only by enum identity; the two profile creation constants below
     * follow the same pattern.
     */
    WELCOME_MESSAGE_MALE(NewsFeedItemTemplate.TYPE_ACTION)
            {
                @Override
                public String getXitiTagAction() {
                    return "Fil_Activite::Publication auto-générés::Bienvenu_profil::Clic_Accéder_profil";
                }

                @Override
                public String getXitiTagPage() {
                    return "Fil_Activite::Publication auto-générés::Bienvenu_profil::Publi_Bienvenu_profil";
                }
            },
    WELCOME_MESSAGE_FEMALE(NewsFeedItemTemplate.TYPE_ACTION)
            {
                @Override
                public String getXitiTagAction() {
                    return "Fil_Activite::Publication auto-générés::Bienvenu_profil::Clic_Accéder_profil";
                }

                @Override
                public String getXitiTagPage() {
                    return "Fil_Activite::Publication auto-générés::Bienvenu_profil::Publi_Bienvenu_profil";
                }
            },
    PROFILE_CREATION_INCITEMENT_MALE(NewsFeedItemTemplate.TYPE_ACTION)
            {
                @Override
                public String getXitiTagAction() {
                    return "Fil_Activite::Publication auto-générés::Mémorisation_profil::Clic_Mémorisation_profil";
                }

                @Override
                public String getXitiTagPage() {
                    return "Fil_Activite::Publication auto-générés::Mémorisation_profil::Publi_Mémorisation_profil";
                }
            },
    PROFILE_CREATION_INCITEMENT_FEMALE(NewsFeedItemTemplate.TYPE_ACTION)
            {
                @Override
                public String getXitiTagAction() {
                    return "Fil_Activite::Publication auto-générés::Mémorisation_profil::Clic_Mémorisation_profil";
                }

                @Override
                public String getXitiTagPage() {
                    return "Fil_Activite::Publication auto-générés::Mémorisation_profil::Publi_Mémorisation_profil";
                }
            },
    /**
     * Uses the feature promotion template, as do SEND_OPINION, FINGERPRINT, FINGERPRINT_DISABLED
     * and AGGREGATION.
     */
    BALANCE_IN_ONE_CLICK_INFORMATION(NewsFeedItemTemplate.TYPE_FEATURE_PROMO)
            {
                @Override
                public String getXitiTagAction() {
                    return "Fil_Activite::Publication auto-générés::solde_1_clic::Clic_Paramétrage_solde_1_clic";
                }

                @Override
                public String getXitiTagPage() {
                    return "Fil_Activite::Publication auto-générés::solde_1_clic::Publi_solde_1_clic";
                }

            },
    /**
     * Has a page tag but no action tag, so getXitiTagPage yields a string while getXitiTagAction
     * yields null; CHECKBOOK_WITHDRAWAL_IN_AGENCY, INCOMING_STANDING_ORDER and FINGERPRINT follow
     * the same split.
     */
    EXPIRY_CARD(NewsFeedItemTemplate.TYPE_ACTION)
            {
                @Override
                public String getXitiTagAction() {
                    return null;
                }

                @Override
                public String getXitiTagPage() {
                    return "Fil_Activite::Alerte::Carte_Bancaire::Publi_Cart_Bancaire";
                }
            },
    CHECKBOOK_WITHDRAWAL_IN_AGENCY(NewsFeedItemTemplate.TYPE_ACTION)
            {
                @Override
                public String getXitiTagAction() {
                    return null;
                }

                @Override
                public String getXitiTagPage() {
                    return "Fil_Activite::Alerte::Chequier::Publi_chequier";
                }
            },
    CHECKBOOK_COMMANDED(NewsFeedItemTemplate.TYPE_ACTION)
            {
                @Override
                public String getXitiTagAction() {
                    return null;
                }

                @Override
                public String getXitiTagPage() {
                    return null;
                }
            },
    SEND_OPINION(NewsFeedItemTemplate.TYPE_FEATURE_PROMO)
            {
                @Override
                public String getXitiTagAction() {
                    return "Fil_Activite::Publication auto-générés::Avis_client::Clic_Noter";
                }

                @Override
                public String getXitiTagPage() {
                    return "Fil_Activite::Publication auto-générés::Avis_client::Publi_Noter_Appli";
                }
            },
    INCOMING_STANDING_ORDER(NewsFeedItemTemplate.TYPE_STANDARD)
            {
                @Override
                public String getXitiTagAction() {
                    return null;
                }

                @Override
                public String getXitiTagPage() {
                    return "Fil_Activite::Alerte::Prelement_SEPA::Publi_Prelevement_SEPA";
                }
            },
    APPOINTMENT(NewsFeedItemTemplate.TYPE_ACTION)
            {
                @Override
                public String getXitiTagAction() {
                    return null;
                }

                @Override
                public String getXitiTagPage() {
                    return null;
                }
            },
    FINGERPRINT(NewsFeedItemTemplate.TYPE_FEATURE_PROMO)
            {
                @Override
                public String getXitiTagAction() {
                    return null;
                }

                @Override
                public String getXitiTagPage() {
                    return "Fil_Activite::FingerPrint_Dispo";
                }
            },
    FINGERPRINT_DISABLED(NewsFeedItemTemplate.TYPE_FEATURE_PROMO)
            {
                @Override
                public String getXitiTagAction() {
                    return null;
                }

                @Override
                public String getXitiTagPage() {
                    return null;
                }
            },
    AGGREGATION(NewsFeedItemTemplate.TYPE_FEATURE_PROMO)
            {
                @Override
                public String getXitiTagAction() {
                    return null;
                }

                @Override
                public String getXitiTagPage() {
                    return null;
                }
            },
    OPT_IN_INCITEMENT(NewsFeedItemTemplate.TYPE_ACTION)
            {
                @Override
                public String getXitiTagAction() {
                    return null;
                }

                @Override
                public String getXitiTagPage() {
                    return null;
                }
            },

    /**
     * Shares its name with the NewsFeedItemTemplate constant it passes, but it is a separate
     * constant of this enum with both tags null. Declaration order fixes ordinal() and the order
     * of values(), and any constant added here must override both abstract getters or the enum
     * does not compile.
     */
    TYPE_ACTION(NewsFeedItemTemplate.TYPE_ACTION)
         {
             @Override
             public String getXitiTagAction() {
                 return null;
             }

             @Override
             public String getXitiTagPage() {
                 return null;
             }
         };

    /**
     * Set once by the constructor and never reassigned, so each constant's template stays fixed
     * for the life of the process.
     */
    private NewsFeedItemTemplate mTemplateType;

    /**
     * Enum constructors run once per constant during class initialisation, in declaration order,
     * and each constant above supplies its template through this call.
     */
    NewsFeedItemType(@NonNull NewsFeedItemTemplate aTemplateType)
    {
        mTemplateType = aTemplateType;
    }

    @NonNull
    public NewsFeedItemTemplate getTemplateType()
    {
        return mTemplateType;
    }


    /**
     * Get a xiti action tag constrained with the feed item type
     * @return tag.
     */
    @Nullable
    public abstract String getXitiTagAction();

    /**
     * Get a xiti page tag constrained with the feed item type
     * @return tag.
     */
    @Nullable
    public abstract String getXitiTagPage();

}
