/*
 * Converts news feed items between their network model (NewsFeedItem) and a Realm-persisted row,
 * in both directions. fromAppModel overwrites this instance with an item's content and flags, then
 * derives the primary key from the values it has just stored; toAppModel rebuilds an item from a
 * stored row, turning integer ordinals back into enums. generateId picks the key in one of two
 * ways: AP_WS items with a push id are keyed by that push id alone, and all other items by
 * profile, title, text and type. Public setters and getters go through the realmGet$/realmSet$
 * accessors so that managed proxies work on stored data.
 */
package fr.caldetro.android.customerarea.core.database.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemOrigin;
import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemTemplate;
import fr.caldetro.android.customerarea.core.common.utils.EnumUtils;
import fr.caldetro.android.customerarea.core.common.utils.HashCodeUtils;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItemType;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.fr_caldetro_android_customerarea_core_database_models_NewsItemDBRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("unused")
public class NewsItemDB extends RealmObject implements DatabaseObject<NewsFeedItem>,
        fr_caldetro_android_customerarea_core_database_models_NewsItemDBRealmProxyInterface {
    /**
     * Names of persisted fields for referring to them by name; each must match its Java field, for
     * example LINK_FIELDNAME is "linkValue" and SHOW_DB_FIELDNAME is "showDialogBox".
     */
    @Ignore
    public static final String DATE_FIELDNAME = "date";
    @Ignore
    public static final String ID_FIELDNAME = "id";
    @Ignore
    public static final String PROFILE_SAVED_FIELDNAME = "profileSaved";
    @Ignore
    public static final String USER_ID_FIELDNAME = "profileIdentifier";
    @Ignore
    public static final String TYPE_FIELDNAME = "type";
    @Ignore
    public static final String LINK_FIELDNAME = "linkValue";
    @Ignore
    public static final String SHOW_DB_FIELDNAME = "showDialogBox";
    @Ignore
    public static final String SDATE_FIELDNAME = "startDate";
    @Ignore
    public static final String READ_FIELDNAME = "read";
    @Ignore
    public static final String REMOVED_FIELDNAME = "removed";
    @Ignore
    public static final String DB_DISPLAYED_FIELDNAME = "dialogBoxDisplayed";

    /**
     * Primary key holding the MD5 digest from generateId; rows that hash alike share one key.
     */
    @PrimaryKey
    public String id;
    /**
     * Enum values are stored as Integer ordinals via EnumUtils.getOrdinal and decoded with
     * EnumUtils.getEnum, so reordering the constants of NewsFeedItemTemplate, NewsFeedItemType or
     * NewsFeedItemOrigin changes what stored rows decode to.
     */
    public Integer template;
    public Integer type;
    public Integer origin;
    public String text;
    public long date;
    public String linkValue;
    public String profileIdentifier;
    public boolean profileSaved;
    public Integer imageId;
    public String campainId;
    /**
     * Copied as-is from the item's getDialogBox value and handed back unchanged in toAppModel.
     */
    public String showDialogBox;
    public boolean dialogBoxDisplayed;
    public boolean read;
    public boolean removed;
    public String pushId;
    public String title;
    public long startDate;
    public long endDate;

    public NewsItemDB() {
        // Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public NewsItemDB fromAppModel(@NonNull String profileIdentifier, boolean profileSaved, @NonNull NewsFeedItem appModel) {
       realmSet$profileIdentifier(profileIdentifier);
       realmSet$profileSaved(profileSaved);
       realmSet$template(EnumUtils.getOrdinal(appModel.getTemplateType()));
       realmSet$type(EnumUtils.getOrdinal(appModel.getType()));
       realmSet$text(appModel.getText());
       realmSet$title(appModel.getTitle());
       realmSet$linkValue(appModel.getLinkValue());
       realmSet$imageId(appModel.getImageId());
       realmSet$campainId(appModel.getCampaignId());
       realmSet$origin(EnumUtils.getOrdinal(appModel.getItemOrigin()));
       realmSet$read(appModel.isRead());
       realmSet$removed(appModel.isRemoved());
       realmSet$pushId(appModel.getPushId());
       realmSet$date(appModel.getDate());
       realmSet$dialogBoxDisplayed(appModel.isDialogBoxDisplayed());
       realmSet$showDialogBox(appModel.getDialogBox());
       // This must come after pushId, title, text and type are set, because generateId reads them
       // back through the accessors. The stored Integer type is unboxed into an int parameter, so
       // it must be non-null at this point. The origin enum is taken straight from appModel.
       realmSet$id(NewsItemDB.generateId(profileIdentifier, appModel.getItemOrigin(), realmGet$pushId(), realmGet$title(), realmGet$text(), realmGet$type()));
       realmSet$startDate(appModel.getStartDate());
       realmSet$endDate(appModel.getEndDate());

       return this;
    }

    @Override
    public NewsFeedItem toAppModel() {
        NewsFeedItemTemplate newsFeedItemTemplate = EnumUtils.getEnum(NewsFeedItemTemplate.class, realmGet$template());
        NewsFeedItemType newsFeedItemType = EnumUtils.getEnum(NewsFeedItemType.class, realmGet$type());
        NewsFeedItemOrigin newsFeedItemOrigin = EnumUtils.getEnum(NewsFeedItemOrigin.class, realmGet$origin());
        // Builds the item from stored values plus decoded enums; id, profileIdentifier and
        // profileSaved are not copied into it.
        NewsFeedItem item = new NewsFeedItem(realmGet$date(), newsFeedItemTemplate, realmGet$text(), realmGet$linkValue(), null, realmGet$imageId(), realmGet$campainId(), newsFeedItemOrigin, realmGet$showDialogBox(), realmGet$startDate(), realmGet$endDate());
        item.setRead(realmGet$read());
        item.setRemoved(realmGet$removed());
        item.setDialogBoxDisplayed(realmGet$dialogBoxDisplayed());
        item.setPushId(realmGet$pushId());
        item.setTitle(realmGet$title());
        item.setType(newsFeedItemType);

        return item;
    }

    /**
     * Generates a hashcode based on few fields
     *
     * @param profileIdentifier The user id
     * @param origin The origin
     * @param pushId The push id
     * @param title The title
     * @param text The text
     * @param type The type
     * @return The ID hashcode
     */
    @NonNull
    @VisibleForTesting
    public static String generateId(@NonNull String profileIdentifier, @Nullable NewsFeedItemOrigin origin, @Nullable String pushId, @NonNull String title, @NonNull String text, int type) {

        // AP_WS items with a push id are identified by that push id alone,
        // all others by their profile, title, text and type
        String itemHash;
        // A null or empty push id, or any origin other than AP_WS, falls through to the
        // content-based key.
        if (origin == NewsFeedItemOrigin.AP_WS &&
                pushId != null && pushId.length() > 0) {
            // The profile identifier is left out here, so one push id yields the same key in every
            // profile.
            itemHash = pushId;
        } else {
            // Worked example: profile "p", title "T", text "x" and type 2 give "pTx2". With no
            // separators, different splits of the same characters produce the same key.
            itemHash = profileIdentifier + title + text + type;
        }
        return HashCodeUtils.digest(itemHash, "MD5");
    }

    /**
     * Set the linkValue
     * @param pLinkValue the linkValue of this NewsFeedItem
     */
    public void setLinkValue(String pLinkValue) {
        realmSet$linkValue(pLinkValue);
    }

    /**
     * Return the date
     * @return a long
     */
    public long getDate() {
        return realmGet$date();
    }

    /**
     * Generate an unique Id
     *
     * @return the id
     */
    @NonNull
    public String generateId() {
        // Recomputes the key from the stored fields without saving it, so pair it with setID to
        // update the row. The stored origin is unboxed with intValue() and the stored type is also
        // unboxed, so both must be non-null.
        return generateId(realmGet$profileIdentifier(), EnumUtils.getEnum(NewsFeedItemOrigin.class, realmGet$origin().intValue()), realmGet$pushId(), realmGet$title(), realmGet$text(), realmGet$type());
    }

    @Override
    public String getID() {
        return realmGet$id();
    }

    /**
     * Replaces the primary key; on a managed row this goes through the Realm accessor.
     */
    public void setID(String newID) {
        realmSet$id(newID);
    }

    /**
     * Set whether this newsItem dialog box has been displayed
     * @param dialogBoxDisplayed a boolean
     */
    public void setDialogBoxDisplayed(boolean dialogBoxDisplayed) {
        realmSet$dialogBoxDisplayed(dialogBoxDisplayed);
    }

    /**
     * Set this newsItem saved on the profile
     * @param pProfileSaved a boolean
     */
    public void setProfileSaved(boolean pProfileSaved) {
        realmSet$profileSaved(pProfileSaved);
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
    public long realmGet$date() {
        return date;
    }

    @Override
    public boolean realmGet$dialogBoxDisplayed() {
        return dialogBoxDisplayed;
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
    public boolean realmGet$read() {
        return read;
    }

    @Override
    public boolean realmGet$removed() {
        return removed;
    }

    @Override
    public String realmGet$showDialogBox() {
        return showDialogBox;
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
    public Integer realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$campainId(String campainId) {
        this.campainId = campainId;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public void realmSet$dialogBoxDisplayed(boolean dialogBoxDisplayed) {
        this.dialogBoxDisplayed = dialogBoxDisplayed;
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
    public void realmSet$read(boolean read) {
        this.read = read;
    }

    @Override
    public void realmSet$removed(boolean removed) {
        this.removed = removed;
    }

    @Override
    public void realmSet$showDialogBox(String showDialogBox) {
        this.showDialogBox = showDialogBox;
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
    public void realmSet$type(Integer type) {
        this.type = type;
    }
}
