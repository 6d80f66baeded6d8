/*
 * Keeps per-account values in Android account user data: a keyring id and a profile picture URL,
 * each under a fixed key. It also finds an account back from its keyring id. Methods taking an
 * account name resolve it with getAccountByName and delegate to the Account overload. The account
 * type comes from the SDK preference store, and one instance is cached in a static field.
 */
package morpho.ccmid.android.sdk.account;

import android.accounts.Account;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.NoSuchElementException;

import morpho.ccmid.android.sdk.constants.SdkPrefs;
import morpho.ccmid.android.sdk.constants.StringPreferences;

public class UtilCcmidGenericAccountManager extends UtilGenericAccountManager
{
    public static final String KEY_KEYRING_ID = "KEY_KEYRING_ID";

    public static final String KEY_PROFILE_PICTURE_URL = "KEY_PROFILE_PICTURE_URL";
    private static final String TAG = "UtilCcmidGenericAccountManager";


    /**
     * Created on the first getInstance call; later calls return it and ignore their context.
     */
    private static UtilCcmidGenericAccountManager mInstance = null;

    public static UtilCcmidGenericAccountManager getInstance(Context context)
    {
        if(mInstance == null)
        {
            mInstance = new UtilCcmidGenericAccountManager(context);
        }

        return mInstance;
    }



    private UtilCcmidGenericAccountManager(Context context)
    {
        super(context);
    }


    /**
     * Throws IllegalStateException when PREFERENCE_ACCOUNT_TYPE has not been stored, rather than
     * returning null.
     */
    @Override
    public String getAccountType(Context context) throws IllegalStateException
    {
        String accountTpe = new SdkPrefs(context).getPref(StringPreferences.PREFERENCE_ACCOUNT_TYPE);

        if(accountTpe==null) {throw  new IllegalStateException("The shared preference: PREFERENCE_ACCOUNT_TYPE is null");}
        return accountTpe;
    }

    public void saveKeyringId(String accountName, String keyring_id) throws IllegalStateException , IllegalArgumentException, NoSuchElementException
    {
        Account account = getAccountByName(accountName);

        saveKeyringId(account, keyring_id);
    }
    public void saveKeyringId(Account account, String keyring_id)
    {
        setUserData(account, KEY_KEYRING_ID, keyring_id);
    }


    public String getKeyringId(String accountName) throws NoSuchElementException
    {
        Account account = getAccountByName(accountName);

        return getKeyringId(account);
    }

    public String getKeyringId(Account account) throws NoSuchElementException
    {
        return getUserData(account, KEY_KEYRING_ID);
    }

    public void saveProfilePictureURL(String accountName, URL url) throws IllegalStateException , IllegalArgumentException, Resources.NotFoundException
    {
        Account account = getAccountByName(accountName);

        saveProfilePictureURL(account, url);
    }
    public void saveProfilePictureURL(Account account, URL url)
    {
        // Stores the URL's string form, which getProfilePictureURL parses back with new URL; a
        // stored value that does not parse raises MalformedURLException there.
        setUserData(account, KEY_PROFILE_PICTURE_URL, url.toString());
    }


    public URL getProfilePictureURL(String accountName) throws NoSuchElementException, MalformedURLException {
        Account account = getAccountByName(accountName);

        return getProfilePictureURL(account);

    }

    public URL getProfilePictureURL(Account account) throws NoSuchElementException, MalformedURLException {

        return new URL (getUserData(account, KEY_PROFILE_PICTURE_URL));
    }

    /**
     *
     * @param keyringID the keyring id to look for
     * @return Returns the account associated to this keyring id, or raise an exception {@link NoSuchElementException}
     * @throws NoSuchElementException
     */
    public Account getAccountByKeyringId(String  keyringID) throws NoSuchElementException
    {
        Account foundElement = null;

        // Scans all accounts in turn, and the first whose keyring id equals keyringID ignoring
        // case wins, so "AB12" finds an account stored with "ab12".
        for(Account item : listAccounts())
        {
            try
            {
                if(getKeyringId(item).equalsIgnoreCase(keyringID))
                {
                    foundElement = item;
                    break;
                }
            }
            catch(Exception e)
            {
                // An account whose keyring id cannot be compared, for example a null one that
                // makes equalsIgnoreCase throw, is logged and skipped so the scan continues.
                Log.e(TAG, "", e);
            }
        }

        // Still null when no account matched or there were no accounts, and callers then get
        // NoSuchElementException instead of null.
        if(foundElement==null)
        {
            throw new NoSuchElementException("There is no account associated to this keyringId: "+keyringID);
        }

        return foundElement;

    }
}
