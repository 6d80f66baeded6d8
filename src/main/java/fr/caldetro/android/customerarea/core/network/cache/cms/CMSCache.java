package fr.caldetro.android.customerarea.core.network.cache.cms;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper;
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSAgencies;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSAgregation;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBlackList;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSDocuments;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSInfoGroup;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSNewMandatory;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSProductCards;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSResources;
import fr.caldetro.android.customerarea.core.resourceslogin.ResourcesLoginResponse;

/**
 * Cache of CMS content. Each item is looked up in order: the memory field, then the JSON stored in
 * shared preferences, then a bundled asset file.
 */
public class CMSCache {

	public SharedPreferences mSharedPreferences;
	public AssetManager mAssetManager;


	public CMSInfoGroup mInfoGroup;
	public CMSDocuments mDocuments;
	public CMSProductCards mProductCards;
	public CMSResources mResources;
	public CMSBlackList mBlackList;
	public CMSAgregation mAgregation;
	public CMSNewMandatory mNewMandatory;
	public ResourcesLoginResponse mResourcesLogin;

	public CMSCache(Context context) {
		mSharedPreferences = context.getSharedPreferences("cmsCachePreference", Context.MODE_PRIVATE);
		mAssetManager = context.getAssets();
		// Starts with empty memory fields, so the first getter call loads from preferences or
		// assets.
		clearMemoryCache();
	}

	/**
	 * Only drops the in-memory copies, so the next getter reparses the stored JSON.
	 * mResourcesLogin is not reset here and only changes through saveResourceLogin.
	 */
	public final void clearMemoryCache() {
		mInfoGroup = null;
		mDocuments = null;
		mProductCards = null;
		mResources = null;
		mBlackList = null;
		mAgregation = null;
		mNewMandatory = null;
	}


	public CMSNewMandatory getNewMandatory() {
		if (mNewMandatory == null) {
			mNewMandatory = getCmsContent("new_mandatory", "cms/new_mandatory.json", CMSNewMandatory.class);
		}
		return mNewMandatory;
	}

	public void setNewMandatory(CMSNewMandatory newMandatory) {
		mNewMandatory = newMandatory;
	}

	/**
	 * Parse and save new mandatory json data into shared preferences<br>
	 *
	 * @param NewMandatoryJson: New Mandatory data into Json format.
	 */
	public void saveNewMandatory(@Nullable String NewMandatoryJson) {
		// Parsing comes first. JSON that does not parse leaves both the memory copy and the stored
		// text unchanged.
		CMSNewMandatory cmsNewMandatory = ParserJacksonHelper.parse(CMSNewMandatory.class, NewMandatoryJson);
		if (cmsNewMandatory != null) {
			mNewMandatory = cmsNewMandatory;
			// The raw string is stored rather than a re-serialized object, so later reads parse
			// the same text.
			saveCmsContent("new_mandatory", NewMandatoryJson);
		}
	}

	/**
	 * Getter for Info Groups<br>
	 *
	 * @return CMSInfoGroup.
	 */
	public CMSInfoGroup getInfoGroup() {
		if (mInfoGroup == null) {
			// If loading yields null, the field stays null and the lookup runs again on the next
			// call.
			mInfoGroup = getCmsContent("info_group", "cms/infos_groupes.json", CMSInfoGroup.class);
		}
		return mInfoGroup;
	}

	/**
	 * Parse and save InfoGroups json data into shared preferences<br>
	 * If the parse didn't succeed the data is ignored
	 *
	 * @param infoGroupsJson : InfoGroups data into Json format.
	 */
	public void saveInfoGroup(@Nullable String infoGroupsJson) {
		CMSInfoGroup cmsInfoGroup = ParserJacksonHelper.parse(CMSInfoGroup.class, infoGroupsJson);
		if (cmsInfoGroup != null) {
			mInfoGroup = cmsInfoGroup;
			saveCmsContent("info_group", infoGroupsJson);
		}
	}

	/**
	 * Getter for Agencies<br>
	 *
	 * @return CMSAgencies.
	 */
	public CMSAgencies getAgencies() {
		// Agencies are never kept in memory. Every call parses the stored JSON or the asset again.
		return getCmsContent("agencies", "cms/agencies_info.json", CMSAgencies.class);
	}

	/**
	 * Parse and save Agencies json data into shared preferences
	 * If the parse didn't succeed the data is ignored
	 *
	 * @param agenciesJson : Agencies data into Json format.
	 */
	public void saveAgencies(@Nullable String agenciesJson) {
		CMSAgencies cmsAgencies = ParserJacksonHelper.parse(CMSAgencies.class, agenciesJson);
		if (cmsAgencies != null) {
			// Only persists, since there is no memory field to update.
			saveCmsContent("agencies", agenciesJson);
		}
	}

	/**
	 * Getter for Documents<br>
	 *
	 * @return CMSDocuments.
	 */
	public CMSDocuments getDocuments() {
		if (mDocuments == null) {
			mDocuments = getCmsContent("documents", "cms/documents.json", CMSDocuments.class);
		}
		return mDocuments;
	}

	/**
	 * Parse and save Documents json data into shared preferences<br>
	 * If the parse didn't succeed the data is ignored
	 *
	 * @param documentsJson : Documents data into Json format.
	 */
	public void saveDocuments(@Nullable String documentsJson) {
		CMSDocuments cmsDocuments = ParserJacksonHelper.parse(CMSDocuments.class, documentsJson);
		if (cmsDocuments != null) {
			mDocuments = cmsDocuments;
			saveCmsContent("documents", documentsJson);
		}
	}

	/**
	 * Getter for ProductCards<br>
	 *
	 * @return CMSProductCards.
	 */
	public CMSProductCards getProductCards() {
		if (mProductCards == null) {
			mProductCards = getCmsContent("product_cards", "cms/product_cards.json", CMSProductCards.class);
		}
		return mProductCards;
	}

	/**
	 * Parse and save ProductCards json data into shared preferences<br>
	 * If the parse didn't succeed the data is ignored
	 *
	 * @param productCardsJson : ProductCards data into Json format.
	 */
	public void saveProductCards(@Nullable String productCardsJson) {
		CMSProductCards cmsProductCards = ParserJacksonHelper.parse(CMSProductCards.class, productCardsJson);
		if (cmsProductCards != null) {
			mProductCards = cmsProductCards;
			saveCmsContent("product_cards", productCardsJson);
		}
	}

	/**
	 * Getter for Resources<br>
	 *
	 * @return CMSResources.
	 */
	public CMSResources getResources() {
		if (mResources == null) {
			mResources = getCmsContent("resources", "cms/resources.json", CMSResources.class);
		}
		return mResources;
	}

	/**
	 * Parse and save Resources json data into shared preferences<br>
	 * If the parse didn't succeed the data is ignored
	 *
	 * @param resourcesJson : Resources data into Json format.
	 */
	public void saveResources(@Nullable String resourcesJson) {
		CMSResources cmsResources = ParserJacksonHelper.parse(CMSResources.class, resourcesJson);
		if (cmsResources != null) {
			mResources = cmsResources;
			saveCmsContent("resources", resourcesJson);
		}
	}

	/**
	 * Getter for BlackList<br>
	 *
	 * @return CMSBlackList.
	 */
	public CMSBlackList getBlackList() {
		if (mBlackList == null) {
			// No asset fallback for the black list
			mBlackList = getCmsContent("black_list", null, CMSBlackList.class);
		}
		return mBlackList;
	}

	/**
	 * Parse and save BlackList json data into shared preferences<br>
	 * If the parse didn't succeed the data is ignored
	 *
	 * @param blackListJson : BlackList data into Json format.
	 */
	public void saveBlackList(@Nullable String blackListJson) {
		CMSBlackList cmsBlackList = ParserJacksonHelper.parse(CMSBlackList.class, blackListJson);
		if (cmsBlackList != null) {
			mBlackList = cmsBlackList;
			saveCmsContent("black_list", blackListJson);
		}
	}

	/**
	 * Getter for Agregation<br>
	 *
	 * @return CMSAgregation.
	 */
	public CMSAgregation getAgregation() {
		if (mAgregation == null) {
			// The preference key "bank_list" must stay the same as the one used in saveAgregation.
			mAgregation = getCmsContent("bank_list", "cms/agregation.json", CMSAgregation.class);
		}
		return mAgregation;
	}

	/**
	 * Parse and save Agregation json data into shared preferences<br>
	 * If the parse didn't succeed the data is ignored
	 *
	 * @param bankListContent : Agregation data into Json format.
	 */
	public void saveAgregation(@Nullable String bankListContent) {
		CMSAgregation cmsAgregation = ParserJacksonHelper.parse(CMSAgregation.class, bankListContent);
		if (cmsAgregation != null) {
			mAgregation = cmsAgregation;
			saveCmsContent("bank_list", bankListContent);
		}
	}

	/**
	 * Getter for ResourcesLogin<br>
	 *
	 * @return ResourcesLoginResponse.
	 */
	public ResourcesLoginResponse getResourcesLogin() {
		if (mResourcesLogin == null) {
			// The asset file name is spelled "ressources-login.json" and must match the bundled
			// asset.
			mResourcesLogin = getCmsContent("resources_login", "cms/ressources-login.json", ResourcesLoginResponse.class);
		}
		return mResourcesLogin;
	}

	/**
	 * Parse and save ResourceLogin json data into shared preferences<br>
	 * If the parse didn't succeed the data is ignored
	 *
	 * @param resourcesLoginJson : Resource Login data into Json format.
	 */
	public void saveResourceLogin(@Nullable String resourcesLoginJson) {
		ResourcesLoginResponse resourcesLoginResponse = ParserJacksonHelper.parse(ResourcesLoginResponse.class, resourcesLoginJson);
		if (resourcesLoginResponse != null) {
			mResourcesLogin = resourcesLoginResponse;
			saveCmsContent("resources_login", resourcesLoginJson);
		}
	}

	/**
	 * Save CMS json content into the shared preferences under the given key
	 */
	public final void saveCmsContent(String key, String content) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString(key, content);
		// apply() writes to disk asynchronously. The memory field is already set by the caller, so
		// reads in this process see the new value at once.
		editor.apply();
	}

	/**
	 * Return the CMS content cached under the key, else parsed from the asset file, else null
	 */
	@Nullable
	public final <T> T getCmsContent(String key, String cmsFilePath, Class<T> classType) {
		// Once a key is stored, the asset is never read for it again, even if the stored text does
		// not parse.
		if (mSharedPreferences.contains(key)) {
			return ParserJacksonHelper.parse(classType, mSharedPreferences.getString(key, ""));
		} else if (!TextUtils.isEmpty(cmsFilePath)) {
			// A null or empty asset path means there is no bundled fallback.
			return ParserJacksonHelper.parse(classType, AssetUtil.getInputStreamFromAssetFile(mAssetManager, cmsFilePath));
		} else {
			return null;
		}
	}
}
