/*
 * Persists the saved profiles as JSON inside an encrypted file, profiles.json in the app's files
 * directory. saveProfiles serialises and rewrites the whole list. getProfiles decrypts and parses
 * it, maps ELCL market choices to CLI and drops profiles with identifier "-1". Both methods log
 * failures instead of throwing.
 */
package fr.caldetro.android.customerarea.core.common.managers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.security.crypto.EncryptedFile;

import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.utils.EncryptedFileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ProfileCryptManager {

    public static final String PROFILES_JSON_FILENAME = "profiles.json";

    public static final String PROFILES_FILENAME = "profiles";
    public static final String PROFILES_DATA_FILENAME = "profilesdata";

    public static final int IV_LENGTH = 16;
    public static final int SALT_LENGTH = 16;

    public final Context mContext;
    public final File mProfilesJsonFile;

    public ProfileCryptManager(@NonNull Context context) {
        mContext = context;

        File rootDir = context.getFilesDir();
        mProfilesJsonFile = new File(rootDir, PROFILES_JSON_FILENAME);
    }

    /**
     * Returns true only when the encrypted write finished; a failed delete, a failed write or any
     * exception gives false.
     */
    public boolean saveProfiles(@NonNull List<Profile> localProfilesList) {
        try {
            byte[] byteProfile = ParserJacksonHelper.getAsJson(localProfilesList).getBytes(StandardCharsets.UTF_8);
            EncryptedFile encryptedFile = EncryptedFileUtils.buildEncryptedFile(mProfilesJsonFile, mContext);

            // The old file is deleted first because EncryptedFile refuses to open an output stream
            // over an existing file; if the write then fails, the previous profiles are already
            // gone.
            if (mProfilesJsonFile.exists()) {
                boolean deleted = mProfilesJsonFile.delete();
                if (!deleted) {
                    return false;
                }
            }

            EncryptedFileUtils.writeBytes(encryptedFile, byteProfile);

            return true;
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
        return false;
    }

    @NonNull
    public List<Profile> getProfiles() {
        List<Profile> profiles = new ArrayList<>();

        try {
            if (mProfilesJsonFile.exists()) {
                EncryptedFile encryptedFile = EncryptedFileUtils.buildEncryptedFile(mProfilesJsonFile, mContext);

                byte[] data = EncryptedFileUtils.readBytes(encryptedFile);

                // An exception here or in the loop is logged and the list built so far is
                // returned, which is empty when decryption or parsing failed.
                List<Profile> profileList = ParserJacksonHelper.parseListNode(Profile.class, new String(data, StandardCharsets.UTF_8));
                for (Profile profile : profileList) {
                    if (profile.getMarketChoice() == MarketTypeEnum.ELCL) {
                        profile.setMarketChoice(MarketTypeEnum.CLI);
                    }

                    // A null identifier would throw here and end the loop through the catch below,
                    // keeping only earlier profiles.
                    if (!profile.getIdentifier().equals("-1")) {
                        profiles.add(profile);
                    }
                }
            }
        } catch (Exception e) {
            GlobalLogger.log(e);
        }

        return profiles;
    }
}
