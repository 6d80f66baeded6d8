/*
 * Holds one customer profile and fills it from either login answer. One updateNewProfile takes the
 * REST LoginResponse and the other takes the GraphQL LoginMutation.Login; both end by calling
 * init, so the avatar follows the gender and market just set. buildName derives the display name
 * from the first, last and corporate names, and getCompleteNameForImmediateCards derives the card
 * name the same way. Equality and hashing use only the identifier and the contract number, so
 * copies of one profile with different settings are equal. Parcelling goes through Jackson in both
 * directions, so the receiving screen gets a new object parsed from that JSON.
 */
package fr.caldetro.android.customerarea.core.common.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;

import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper;
import fr.caldetro.android.customerarea.core.common.helper.ProfileAvatarHelper;
import fr.caldetro.android.customerarea.core.common.models.avatar.ProfileAvatar;
import fr.caldetro.android.customerarea.core.common.models.enums.Gender;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginInfoClient;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginResponse;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.authentication.LoginMutation;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * A customer profile: one identifier (the login) with one contract. Saved profiles are written as
 * JSON by ProfileCryptManager, so every stored field carries its JSON name; the avatar is rebuilt
 * by {@link #init(Context)} and is not stored.
 *
 * <p>Two profiles are equal when they have the same identifier and contract number.</p>
 *
 * <p>Passed between screens as a parcel that holds the same JSON.</p>
 */
public class Profile implements Parcelable {

    /**
     * Person types of natural persons (private individual, sole trader); any other type is a legal
     * entity.
     */
    private static final String PERSON_TYPE_PHYSICAL = "PP";
    private static final String PERSON_TYPE_SOLE_TRADER = "EI";

    @JsonProperty("identifier")
    private String identifier;

    @JsonProperty("contractNumber")
    private String contractNumber;

    @JsonProperty("contractType")
    private String contractType;

    @JsonProperty("marketType")
    private String marketType;

    /**
     * The logins and updateToPartMarketType set this together with marketType, which holds the
     * enum's name.
     */
    @JsonProperty("marketChoice")
    private MarketTypeEnum marketChoice;

    /**
     * The display name is made by buildName and is null when no name part is known.
     */
    @JsonProperty("name")
    private String name;

    @JsonProperty("firstName")
    private String firstName;

    @JsonProperty("lastName")
    private String lastName;

    @JsonProperty("gender")
    private Gender gender;

    @JsonProperty("personType")
    private String personType;

    @JsonProperty("privateBank")
    private boolean privateBank;

    /**
     * Only the GraphQL login sets this, from the encrypted idBel.
     */
    @JsonProperty("hashId")
    private String hashId;

    @JsonProperty("idInterneUI")
    private String idInterneUI;

    @JsonProperty("puid")
    private String puid;

    /**
     * Visitor identifier of the audience measurement (the login's "user id AT").
     */
    @JsonProperty("xitiId")
    private String xitiId;

    @JsonProperty("expiresAt")
    private String expiresAt;

    /**
     * The REST login takes this from the session cache first, and from its own answer only when
     * the cache has none.
     */
    @JsonProperty("strongAuthData")
    private AuthentificationForte strongAuthData;

    @JsonProperty("persisted")
    private boolean persisted;

    @JsonProperty("createdDate")
    private Date createdDate;

    @JsonProperty("oneClickToken")
    private String oneClickToken;

    @JsonProperty("oneClickValidateUrlWs")
    private String oneClickValidateUrlWs;

    @JsonProperty("oneClickFeatureEnabled")
    private boolean oneClickFeatureEnabled;

    /**
     * This starts at 0 rather than null, so a threshold that was never set reads as 0.
     */
    @JsonProperty("comfortThreshold")
    private Double comfortThreshold = 0d;

    @JsonProperty("criticalThreshold")
    private Double criticalThreshold = 0d;

    @JsonProperty("accountWatchGlanceEnabled")
    private boolean accountWatchGlanceEnabled;

    @JsonProperty("accountDailyWatchNotifEnabled")
    private boolean accountDailyWatchNotifEnabled;

    @JsonProperty("dailyHourWatchNotif")
    private Date dailyHourWatchNotif;

    @JsonProperty("favoriteAccount")
    private String favoriteAccount;

    @JsonProperty("favoriteAgency")
    private String favoriteAgency;

    @JsonProperty("favoriteKeyLetter")
    private String favoriteKeyLetter;

    /**
     * This starts as an empty map, so a new profile returns an empty map rather than null.
     */
    @JsonProperty("unreadPublications")
    private Map<String, Integer> unreadPublications = new HashMap<>();

    @JsonProperty("inAppPushCount")
    private int inAppPushCount;

    @JsonProperty("showNotif")
    private boolean showNotif;

    /**
     * Rebuilt from the local picture or the default icon, never stored in the JSON.
     */
    private ProfileAvatar avatar;

    /**
     * Jackson uses this constructor to build an empty object before it sets the fields.
     */
    public Profile() {
    }

    /**
     * Sets the avatar: the picture saved for this profile, else the default icon of its gender and
     * market.
     */
    public void init(@NonNull Context context) {
        ProfileAvatarHelper.initProfileAvatars(context, this);
    }

    /**
     * Copies what the REST login answered into this profile.
     */
    public void updateNewProfile(@NonNull Context context, @NonNull LoginResponse loginResponse, @NonNull CachesProvider cachesProvider) {
        // The contract number is always overwritten, even with null. The market and the
        // identifier, by contrast, keep their old values when the answer lacks them.
        contractNumber = loginResponse.getNumContrat();
        // The market changes only when the answer names one; marketType then takes the enum name,
        // for example "CLA".
        if (loginResponse.getIdentifiantSite() != null) {
            marketChoice = loginResponse.getIdentifiantSite();
            marketType = marketChoice.name();
        }
        if (loginResponse.getTopClient() != null) {
            // Boolean.TRUE.equals turns a null flag into false without unboxing it.
            privateBank = Boolean.TRUE.equals(loginResponse.getTopClient().getBanquePrivee());
        }
        xitiId = loginResponse.getUserXitiIdentifier();
        // Strong authentication data already cached for the session takes priority, and the
        // answer's block is only the fallback.
        strongAuthData = cachesProvider.getSessionCache().getStrongAuthenticationCache().getStrongAuthData();
        if (strongAuthData == null) {
            strongAuthData = loginResponse.getAuthentificationForte();
        }
        final LoginInfoClient infoClient = loginResponse.getInfoClient();
        if (infoClient != null) {
            // An empty idBel keeps the identifier the profile already had.
            if (!TextUtils.isEmpty(infoClient.getIdBel())) {
                identifier = infoClient.getIdBel();
            }
            firstName = infoClient.getPremierPrenom();
            // The usual name is used, or the birth name when the usual name is empty.
            lastName = !TextUtils.isEmpty(infoClient.getNomUsuel()) ? infoClient.getNomUsuel() : infoClient.getNomPatronymique();
            gender = Gender.getGenderFromCivility(infoClient.getLibelleCivilite());
            idInterneUI = infoClient.getIdPart();
            name = buildName(firstName, lastName, infoClient.getRaisonSociale());
            favoriteAccount = infoClient.getCompteFavori();
            favoriteAgency = infoClient.getAgenceFavori();
            favoriteKeyLetter = infoClient.getLcFavori();
        }
        // init runs last so the avatar reflects the gender and market set above.
        init(context);
    }

    /**
     * Refreshes a stored profile with what the REST login answered, the same way as a new one.
     */
    public void updateRegisteredProfile(@NonNull Context context, @NonNull LoginResponse loginResponse, @NonNull CachesProvider cachesProvider) {
        updateNewProfile(context, loginResponse, cachesProvider);
    }

    /**
     * Copies what the GraphQL login answered into this profile.
     */
    public void updateNewProfile(@NonNull Context context, @NonNull LoginMutation.Login login) {
        // As with the REST login, an empty idBel leaves the identifier unchanged.
        if (!TextUtils.isEmpty(login.getIdBel())) {
            identifier = login.getIdBel();
        }
        firstName = login.getFirstName();
        lastName = login.getLastName();
        gender = Gender.getGenderFromCivility(login.getCivilTitle());
        // Of the two logins, only this one sets personType, which isPhysicalPerson and
        // isMoralPerson depend on.
        personType = login.getPersonType();
        name = buildName(firstName, lastName, login.getCorporateName());
        hashId = login.getEncryptedIdBel();
        idInterneUI = login.getIdPart();
        puid = login.getPuid();
        xitiId = login.getUserIdAt();
        expiresAt = login.getExpiresAt();
        init(context);
    }

    /**
     * First name and last name; a company name only when neither is known.
     */
    @Nullable
    static String buildName(@Nullable String firstName, @Nullable String lastName, @Nullable String corporateName) {
        // The parts are trimmed and joined by one space. For example, (" Al", "Bo ", "Co") gives
        // "Al Bo", (null, "", "Co") gives "Co", and all-empty input gives null rather than "".
        final StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(firstName)) {
            builder.append(firstName.trim());
        }
        if (!TextUtils.isEmpty(lastName)) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(lastName.trim());
        }
        if (builder.length() == 0 && !TextUtils.isEmpty(corporateName)) {
            builder.append(corporateName.trim());
        }
        return builder.length() > 0 ? builder.toString() : null;
    }

    /**
     * The login refused the professional market (UAUT245): the profile becomes a private
     * individual's one.
     */
    public void updateToPartMarketType() {
        marketChoice = MarketTypeEnum.CLI;
        marketType = MarketTypeEnum.CLI.name();
    }

    /**
     * Sets the same three favorite fields that the REST login fills, all at once.
     */
    public void saveFavoriteAccount(String account, String agency, String keyLetter) {
        favoriteAccount = account;
        favoriteAgency = agency;
        favoriteKeyLetter = keyLetter;
    }

    /**
     * Nothing happens when the view is null or init has not yet built an avatar.
     */
    public void fillImageVieWithAvatar(@NonNull Context context, @Nullable ImageView imageView) {
        if (imageView != null && avatar != null) {
            imageView.setImageDrawable(avatar.getWhiteDrawable(context));
        }
    }

    public void fillImageVieWithAvatarOrGrey(@NonNull Context context, @Nullable ImageView imageView) {
        if (imageView != null && avatar != null) {
            imageView.setImageDrawable(avatar.getGreyDrawable(context));
        }
    }

    /**
     * File name of the avatar picture of this profile in the local storage.
     */
    public String getAvatarSerializationName() {
        // Locale.ROOT keeps the format independent of the device language. Identifier 123 and
        // contract 45 give "avatar_123_45", and a null part is written as "null".
        return String.format(Locale.ROOT, "avatar_%s_%s", identifier, contractNumber);
    }

    /**
     * Holder name printed on immediate cards: first name then last name, in capitals.
     */
    @NonNull
    public String getCompleteNameForImmediateCards() {
        // The corporate name is left out here. When both the first and last names are empty, the
        // stored name is used instead, and "" when that is null too.
        final String completeName = buildName(firstName, lastName, null);
        return completeName != null ? completeName.toUpperCase(Locale.FRANCE) : (name != null ? name.toUpperCase(Locale.FRANCE) : "");
    }

    public boolean isPro() {
        // Only the CLA market counts as professional; a null market does not.
        return marketChoice == MarketTypeEnum.CLA;
    }

    public boolean isPhysicalPerson() {
        // The constants are on the left, so a null personType gives false instead of throwing.
        return PERSON_TYPE_PHYSICAL.equals(personType) || PERSON_TYPE_SOLE_TRADER.equals(personType);
    }

    public boolean isMoralPerson() {
        // A null personType is neither physical nor moral, so both methods return false for it.
        return personType != null && !isPhysicalPerson();
    }

    public boolean isPrivateBank() {
        return privateBank;
    }

    public void setPrivateBank(boolean privateBank) {
        this.privateBank = privateBank;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    public MarketTypeEnum getMarketChoice() {
        return marketChoice;
    }

    public void setMarketChoice(MarketTypeEnum marketChoice) {
        this.marketChoice = marketChoice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public String getIdInterneUI() {
        return idInterneUI;
    }

    public void setIdInterneUI(String idInterneUI) {
        this.idInterneUI = idInterneUI;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getXitiId() {
        return xitiId;
    }

    public void setXitiId(String xitiId) {
        this.xitiId = xitiId;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public AuthentificationForte getStrongAuthData() {
        return strongAuthData;
    }

    public void setStrongAuthData(AuthentificationForte strongAuthData) {
        this.strongAuthData = strongAuthData;
    }

    public boolean isPersisted() {
        return persisted;
    }

    public void setPersisted(boolean persisted) {
        this.persisted = persisted;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getOneClickToken() {
        return oneClickToken;
    }

    public void setOneClickToken(String oneClickToken) {
        this.oneClickToken = oneClickToken;
    }

    public String getOneClickValidateUrlWs() {
        return oneClickValidateUrlWs;
    }

    public void setOneClickValidateUrlWs(String oneClickValidateUrlWs) {
        this.oneClickValidateUrlWs = oneClickValidateUrlWs;
    }

    public boolean getOneClickFeatureEnabled() {
        return oneClickFeatureEnabled;
    }

    public void setOneClickFeatureEnabled(boolean oneClickFeatureEnabled) {
        this.oneClickFeatureEnabled = oneClickFeatureEnabled;
    }

    public Double getComfortThreshold() {
        return comfortThreshold;
    }

    public void setComfortThreshold(Double comfortThreshold) {
        this.comfortThreshold = comfortThreshold;
    }

    public Double getCriticalThreshold() {
        return criticalThreshold;
    }

    public void setCriticalThreshold(Double criticalThreshold) {
        this.criticalThreshold = criticalThreshold;
    }

    public boolean isAccountWatchGlanceEnabled() {
        return accountWatchGlanceEnabled;
    }

    public void setAccountWatchGlanceEnabled(boolean accountWatchGlanceEnabled) {
        this.accountWatchGlanceEnabled = accountWatchGlanceEnabled;
    }

    public boolean isAccountDailyWatchNotifEnabled() {
        return accountDailyWatchNotifEnabled;
    }

    public void setAccountDailyWatchNotifEnabled(boolean accountDailyWatchNotifEnabled) {
        this.accountDailyWatchNotifEnabled = accountDailyWatchNotifEnabled;
    }

    public Date getDailyHourWatchNotif() {
        return dailyHourWatchNotif;
    }

    public void setDailyHourWatchNotif(Date dailyHourWatchNotif) {
        this.dailyHourWatchNotif = dailyHourWatchNotif;
    }

    public String getFavoriteAccount() {
        return favoriteAccount;
    }

    public void setFavoriteAccount(String favoriteAccount) {
        this.favoriteAccount = favoriteAccount;
    }

    public String getFavoriteAgency() {
        return favoriteAgency;
    }

    public void setFavoriteAgency(String favoriteAgency) {
        this.favoriteAgency = favoriteAgency;
    }

    public String getFavoriteKeyLetter() {
        return favoriteKeyLetter;
    }

    public void setFavoriteKeyLetter(String favoriteKeyLetter) {
        this.favoriteKeyLetter = favoriteKeyLetter;
    }

    public Map<String, Integer> getUnreadPublications() {
        return unreadPublications;
    }

    public void setUnreadPublications(Map<String, Integer> unreadPublications) {
        this.unreadPublications = unreadPublications;
    }

    public int getInAppPushCount() {
        return inAppPushCount;
    }

    public void setInAppPushCount(int inAppPushCount) {
        this.inAppPushCount = inAppPushCount;
    }

    public boolean getShowNotif() {
        return showNotif;
    }

    public void setShowNotif(boolean showNotif) {
        this.showNotif = showNotif;
    }

    /**
     * JsonIgnore keeps Jackson from writing the avatar through this getter.
     */
    @JsonIgnore
    public ProfileAvatar getAvatar() {
        return avatar;
    }

    public void setAvatar(ProfileAvatar avatar) {
        this.avatar = avatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Profile)) {
            return false;
        }
        Profile profile = (Profile) o;
        // Only the identifier and the contract number are compared, and either may be null; every
        // other field may differ.
        return Objects.equals(identifier, profile.identifier) && Objects.equals(contractNumber, profile.contractNumber);
    }

    @Override
    public int hashCode() {
        // This hashes the same two fields equals compares, as hash-based collections require.
        return Objects.hash(identifier, contractNumber);
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            // Reads back the single JSON string that writeToParcel wrote and parses it into a new
            // Profile.
            return ParserJacksonHelper.parse(Profile.class, source.readString());
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        try {
            dest.writeString(ParserJacksonHelper.getAsJson(this));
        } catch (JsonProcessingException e) {
            // writeToParcel cannot declare the checked exception, so it is rethrown unchecked; a
            // profile that cannot be serialized fails instead of writing nothing.
            throw new IllegalStateException(e);
        }
    }
}
