/*
 * Maps one CMS news-feed message from JSON, with French keys bound to fields and "yyyy-MM-dd"
 * strings parsed into dates. getTemplateType turns the free-text "template" value into a
 * NewsFeedItemTemplate, with TYPE_STANDARD as the fallback. compareTo orders messages by start
 * date alone. equals and hashCode both use the same twelve fields, so equal messages always hash
 * alike.
 */
package fr.caldetro.android.customerarea.core.network.models.newsfeed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemTemplate;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class NewsFeedCmsMessageItem implements Serializable, Comparable<NewsFeedCmsMessageItem>
{
    @JsonProperty("natureMessage")
    private String type;

    @JsonProperty("titre")
    private String mTitle;

    @JsonProperty("libelle")
    private String text;

    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    @JsonProperty("date_debut")
    private Date startDate;

    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    @JsonProperty("date_fin")
    private Date endDate;

    @JsonProperty("zone_publi")
    private int publicationArea;

    /**
     * Raw template name as sent; getTemplateType interprets it, so it may be null, empty or an
     * unknown value.
     */
    @Nullable
    @JsonProperty("template")
    private String typeTemplate;

    @JsonProperty("marche")
    private List<Integer> market;

    @JsonProperty("imageActu")
    private int imageActu;

    @JsonProperty("deeplink")
    private String linkValue;

    @JsonProperty("OS")
    private List<String> osVersion;

    @JsonProperty("dialog_box")
    private String dialogBox;

    /**
     * @return nature du message
     */
    public String getType()
    {
        return type;
    }

    /**
     * @return title
     */
    public String getTitle()
    {
        return mTitle;
    }

    /**
     * @return text
     */
    public String getText()
    {
        return text;
    }

    /**
     * @return date debut
     */
    public Date getStartDate()
    {
        return startDate;
    }

    /**
     * @return date fin
     */
    public Date getEndDate()
    {
        return endDate;
    }

    /**
     * @return zone publi
     */
    public int getPublicationArea()
    {
        return publicationArea;
    }

    /**
     * @return market
     */
    public List<Integer> getMarket()
    {
        return market;
    }

    /**
     * @return image actu
     */
    public int getImageActu()
    {
        return imageActu;
    }

    /**
     * @return link value
     */
    public String getLinkValue()
    {
        return linkValue;
    }

    /**
     * @return os version
     */
    public List<String> getOsVersion()
    {
        return osVersion;
    }

    /**
     * Retourne le template
     *
     * @return le template, standard par défaut
     */
    public NewsFeedItemTemplate getTemplateType()
    {
        NewsFeedItemTemplate templateType;
        // TextUtils.isEmpty is true for both null and "", so either one yields TYPE_STANDARD.
        if (TextUtils.isEmpty(typeTemplate))
        {
            templateType = NewsFeedItemTemplate.TYPE_STANDARD;
        }
        else
        {
            // Matching ignores case: "Promotion" becomes "promotion" and maps to
            // TYPE_FEATURE_PROMO. The lowercasing follows the device's default locale rules.
            switch (typeTemplate.toLowerCase(Locale.getDefault()))
            {
                case "action":
                    templateType = NewsFeedItemTemplate.TYPE_ACTION;
                    break;
                // Two different CMS values lead to the same feature-promo template.
                case "promo-fonction":
                case "promotion":
                    templateType = NewsFeedItemTemplate.TYPE_FEATURE_PROMO;
                    break;
                case "animation commerciale":
                    templateType = NewsFeedItemTemplate.TYPE_COMMERCIAL_OFFER;
                    break;
                // Any value not listed, for example "banner", falls back to TYPE_STANDARD and
                // never throws.
                default:
                    templateType = NewsFeedItemTemplate.TYPE_STANDARD;
            }
        }
        return templateType;
    }

    /**
     * In an ascending sort, undated messages come first, then the earliest start date. Two
     * distinct messages with the same start date return 0 here even though equals is false, so
     * sorted sets and maps keep only one of them.
     */
    @Override
    public int compareTo(@NonNull NewsFeedCmsMessageItem msg)
    {
        // Only two present start dates are compared. An item missing its start date is ordered
        // before one that has it, and two items both missing it compare as equal.
        if (startDate != null && msg.getStartDate() != null)
        {
            // Compares the millisecond instants, so two dates parsed from the same day are equal.
            return startDate.compareTo(msg.getStartDate());
        }
        else if (startDate == null && msg.getStartDate() == null)
        {
            return 0;
        }
        else
        {
            // Reached only when exactly one side is null, for example this null and other dated
            // gives -1.
            return startDate == null ? -1 : 1;
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The exact-class check means an instance of a subclass is never equal to an instance of
        // this class.
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        NewsFeedCmsMessageItem newsFeedCmsMessageItem = (NewsFeedCmsMessageItem) obj;
        // Primitive fields are compared with ==; the other fields use Objects.equals, which treats
        // two nulls as equal and compares lists element by element.
        return publicationArea == newsFeedCmsMessageItem.publicationArea &&
            imageActu == newsFeedCmsMessageItem.imageActu &&
            Objects.equals(type, newsFeedCmsMessageItem.type) &&
            Objects.equals(mTitle, newsFeedCmsMessageItem.mTitle) &&
            Objects.equals(text, newsFeedCmsMessageItem.text) &&
            Objects.equals(startDate, newsFeedCmsMessageItem.startDate) &&
            Objects.equals(endDate, newsFeedCmsMessageItem.endDate) &&
            Objects.equals(typeTemplate, newsFeedCmsMessageItem.typeTemplate) &&
            Objects.equals(market, newsFeedCmsMessageItem.market) &&
            Objects.equals(linkValue, newsFeedCmsMessageItem.linkValue) &&
            Objects.equals(osVersion, newsFeedCmsMessageItem.osVersion) &&
            Objects.equals(dialogBox, newsFeedCmsMessageItem.dialogBox);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same twelve fields equals compares, and list fields hash by their contents.
        return Objects.hash(type, mTitle, text, startDate, endDate, publicationArea, typeTemplate, market, imageActu, linkValue, osVersion, dialogBox);
    }

    /**
     * @return dialog box
     */
    public String getDialogBox()
    {
        // Returned as received; this class does not interpret the value.
        return dialogBox;
    }
}
