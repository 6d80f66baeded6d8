/*
 * Converts synthesis news items between their network model (SynthesisNewsItem) and a
 * Realm-persisted row, in both directions. fromAppModel overwrites this instance with the item's
 * content, publication zone and dates, and sets the primary key last from the stored title, text
 * and zone together with the profile. toAppModel rebuilds an item through its constructor,
 * decoding the template and origin from stored integer ordinals, then sets removed, push id and
 * campaign id. The profile identifier, the profileSaved flag and the id stay on the database side.
 */
package fr.caldetro.android.customerarea.core.database.models;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemOrigin;
import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemTemplate;
import fr.caldetro.android.customerarea.core.common.utils.EnumUtils;
import fr.caldetro.android.customerarea.core.common.utils.HashCodeUtils;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.SynthesisNewsItem;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.fr_caldetro_android_customerarea_core_database_models_SynthesisNewsItemDBRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("unused")
public class SynthesisNewsItemDB extends RealmObject implements DatabaseObject<SynthesisNewsItem>,
        fr_caldetro_android_customerarea_core_database_models_SynthesisNewsItemDBRealmProxyInterface {

    /**
     * Names of persisted fields for referring to them by name; each must match its Java field, for
     * example ZONE_FIELDNAME is "zone".
     */
    @Ignore
    public static final String ID_FIELDNAME = "id";
    @Ignore
    public static final String SDATE_FIELDNAME = "startDate";
    @Ignore
    public static final String PROFILE_SAVED_FIELDNAME = "profileSaved";
    @Ignore
    public static final String USER_ID_FIELDNAME = "profileIdentifier";
    @Ignore
    public static final String REMOVED_FIELDNAME = "removed";
    @Ignore
    public static final String ZONE_FIELDNAME = "zone";

    /**
     * Primary key holding the MD5 digest from generateID; unlike NewsItemDB, neither push id nor
     * origin takes part in it.
     */
    @PrimaryKey
    public String id;
    /**
     * Template and origin are stored as Integer enum ordinals, so reordering NewsFeedItemTemplate
     * or NewsFeedItemOrigin changes how existing rows decode.
     */
    public Integer template;
    public Integer origin;
    public String text;
    public String linkValue;
    public String profileIdentifier;
    public boolean profileSaved;
    public Integer imageId;
    public String campainId;
    public boolean removed;
    public String pushId;
    public String title;
    /**
     * Publication area taken from the item's getPublicationArea; it is part of the key, so the
     * same text published in two zones gives two rows.
     */
    public int zone;
    public long startDate;
    public long endDate;

    public SynthesisNewsItemDB() {
        // Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public SynthesisNewsItemDB fromAppModel(String profileIdentifier, boolean profileSaved, SynthesisNewsItem appModel) {
        realmSet$profileSaved(profileSaved);
        realmSet$profileIdentifier(profileIdentifier);
        realmSet$template(EnumUtils.getOrdinal(appModel.getTemplateType()));
        realmSet$text(appModel.getText());
        realmSet$title(appModel.getTitle());
        realmSet$linkValue(appModel.getLinkValue());
        realmSet$imageId(appModel.getImageId());
        realmSet$campainId(appModel.getCampaignId());
        realmSet$origin(EnumUtils.getOrdinal(appModel.getItemOrigin()));
        realmSet$removed(appModel.isRemoved());
        realmSet$pushId(appModel.getPushId());
        realmSet$zone(appModel.getPublicationArea());
        realmSet$startDate(appModel.getStartDate());
        realmSet$endDate(appModel.getEndDate());
        // Runs last because it reads title, text and zone back through the accessors after they
        // have been stored.
        realmSet$id(generateID(profileIdentifier, realmGet$title(), realmGet$text(), realmGet$zone()));
        return this;
    }

    /**
     * Generates a hashcode based on few fields
     *
     * @return The ID hashcode
     */
    public static String generateID(@NonNull String profileIdentifier, String title, String text, int zone) {

        // String concatenation turns a null title or text into "null": profile "p", title null,
        // text "x" and zone 3 give "pnullx3". With no separators, different splits of the same
        // characters produce the same key.
        String itemHash = profileIdentifier + title + text + String.valueOf(zone);
        return HashCodeUtils.digest(itemHash, "MD5");
    }

    @Override
    public SynthesisNewsItem toAppModel() {
        // A stored ordinal is decoded by EnumUtils.getEnum for each enum, and the result is passed
        // to the constructor along with the stored values.
        NewsFeedItemTemplate newsFeedItemTemplate = EnumUtils.getEnum(NewsFeedItemTemplate.class, realmGet$template());
        NewsFeedItemOrigin newsFeedItemOrigin = EnumUtils.getEnum(NewsFeedItemOrigin.class, realmGet$origin());
        SynthesisNewsItem newsItem = new SynthesisNewsItem(
                realmGet$title(),
                realmGet$text(),
                realmGet$startDate(),
                realmGet$endDate(),
                realmGet$zone(),
                newsFeedItemTemplate,
                realmGet$imageId(),
                realmGet$linkValue(),
                newsFeedItemOrigin);

        // These three values are not taken by the constructor, so they are set afterwards.
        newsItem.setRemoved(realmGet$removed());
        newsItem.setPushId(realmGet$pushId());
        newsItem.setCampaignId(realmGet$campainId());
        return newsItem;
    }

    /**
     * Return the end date
     *
     * @return A long
     */
    public long getEndDate() {
        // Reads through the accessor so that a managed proxy returns the stored end date.
        return realmGet$endDate();
    }

    public void setProfileSaved(boolean pProfileSaved) {
        realmSet$profileSaved(pProfileSaved);
    }

    @Override
    public String getID() {
        return realmGet$id();
    }

    /**
     * Plain field accessors required by the Realm proxy interface; managed Realm proxies override
     * them to read and write the database.
     */
    @Override
    public String realmGet$campainId() {
        return campainId;
    }

    @Override
    public long realmGet$endDate() {
        return endDate;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Integer realmGet$imageId() {
        return imageId;
    }

    @Override
    public String realmGet$linkValue() {
        return linkValue;
    }

    @Override
    public Integer realmGet$origin() {
        return origin;
    }

    @Override
    public String realmGet$profileIdentifier() {
        return profileIdentifier;
    }

    @Override
    public boolean realmGet$profileSaved() {
        return profileSaved;
    }

    @Override
    public String realmGet$pushId() {
        return pushId;
    }

    @Override
    public boolean realmGet$removed() {
        return removed;
    }

    @Override
    public long realmGet$startDate() {
        return startDate;
    }

    @Override
    public Integer realmGet$template() {
        return template;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$zone() {
        return zone;
    }

    @Override
    public void realmSet$campainId(String campainId) {
        this.campainId = campainId;
    }

    @Override
    public void realmSet$endDate(long endDate) {
        this.endDate = endDate;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageId(Integer imageId) {
        this.imageId = imageId;
    }

    @Override
    public void realmSet$linkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    @Override
    public void realmSet$origin(Integer origin) {
        this.origin = origin;
    }

    @Override
    public void realmSet$profileIdentifier(String profileIdentifier) {
        this.profileIdentifier = profileIdentifier;
    }

    @Override
    public void realmSet$profileSaved(boolean profileSaved) {
        this.profileSaved = profileSaved;
    }

    @Override
    public void realmSet$pushId(String pushId) {
        this.pushId = pushId;
    }

    @Override
    public void realmSet$removed(boolean removed) {
        this.removed = removed;
    }

    @Override
    public void realmSet$startDate(long startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$template(Integer template) {
        this.template = template;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$zone(int zone) {
        this.zone = zone;
    }
}
