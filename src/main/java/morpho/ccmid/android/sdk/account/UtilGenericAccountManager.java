package morpho.ccmid.android.sdk.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorDescription;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import morpho.ccmid.android.sdk.account.IUtilAccountManagerListener.ACCOUNT_REQUEST;

/**
 *
 * This class abstracts the access to the underlying AccountManager. It adds a
 * bit of methods and callbacks onto the normal AccountManager methods.
 * It also provides the account type, associated icon and account
 * selection.
 *
 *
 */
public abstract class UtilGenericAccountManager implements IUtilGenericAccountManager {

    private static final String TAG = UtilGenericAccountManager.class.getSimpleName();

    private Handler mHandler;
    private Context mContext;
    private ArrayList<IUtilAccountManagerListener> mListener = null;
    private Account mSelectedAccount = null;
    private List<Account> mAccounts = null;
    private String mAccountType = null;

    /**
     * Default constructor.
     *
     * @param aCtx context of the application
     */
    protected UtilGenericAccountManager(Context aCtx) {
        mContext = aCtx;
        // The Handler binds to the Looper of the constructing thread, so every listener callback
        // runs later on that thread. Constructing this class on a thread without a Looper throws.
        mHandler = new Handler();
        mListener = new ArrayList<IUtilAccountManagerListener>();
        mAccounts = new ArrayList<Account>();
        // This is a virtual call made from the constructor. A subclass override therefore runs
        // before the subclass's own fields are initialised and must not depend on them.
        mAccountType = getAccountType(mContext);
        // The cache starts as a snapshot of the system accounts. The LIST start and finish events
        // posted here reach any listener added before the Handler runs them.
        mAccounts.addAll(listAccounts());
    }

    /**
     * DEFAULT GETTER method for the account type.
     *
     * @return MUST return the type of account which is used by
     *         the application.
     */
    @Override
	public String getAccountType(Context context) throws IllegalStateException {
        // Subclasses must override this. The constructor calls it, so the base version makes
        // construction fail.
        throw new UnsupportedOperationException("Not implemented");

    }

    /**
     * @return the icon used for the account type, or throws
     *         NoSuchElementException if it couldn't find one.
     * @throws NoSuchElementException icon not found
     */
    @Override
    public Drawable getIconForAccount() throws NoSuchElementException {
        final AuthenticatorDescription[] descriptions = AccountManager.get(mContext).getAuthenticatorTypes();
        final String type = getAccountType(mContext);
        for (final AuthenticatorDescription item : descriptions) {
            // The first authenticator whose type matches wins.
            if (item.type.equals(type)) {
                // The icon is resolved from the authenticator's own package, which need not be
                // this app.
                return mContext.getPackageManager().getDrawable(item.packageName,
                        item.iconId, null);
            }
        }
        throw new NoSuchElementException("Icon not found");
    }

    /**
     * Invalidate (remove) the auth token from the central AccountManager.
     *
     * @param aAuthToken the token to remove.
     * @throws IllegalStateException account type is null
     */
    @Override
	public void invalidateToken(String aAuthToken) throws IllegalStateException {
        if (mAccountType == null) {
            throw new IllegalStateException("Account Type is null");
        }
        final AccountManager am = AccountManager.get(mContext);
        am.invalidateAuthToken(mAccountType, aAuthToken);
    }

    /**
     * Creates an account with the given name in the central AccountManager.
     *
     * @param aName the name of the account.
     * @throws IllegalStateException account type is null
     * @throws IllegalArgumentException invalid parameter
     */
    @Override
	public void createAccount(String aName) throws IllegalStateException, IllegalArgumentException {
        if (mAccountType == null) {
            throw new IllegalStateException("Account Type is null");
        }
        if (aName == null) {
            throw new IllegalArgumentException("Account name is null");
        }
        // Failures after the argument checks are logged and not rethrown, so the caller gets no
        // signal of them.
        try {
            fireOnAccountStartRequest(ACCOUNT_REQUEST.CREATE);
            final Account account = new Account(aName, mAccountType);
            final AccountManager mgr = AccountManager.get(mContext);
            // A false result, for example when the account already exists, still notifies
            // listeners. Only a successful add is put into mAccounts.
            if (mgr.addAccountExplicitly(account, null, null)) {
                mAccounts.add(account);
                fireOnAccountCreated(account);
            } else {
                fireOnAccountCreated(account);
            }
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
    }

    /**
     * Remove an account from the central AccountManager.
     *
     * @param aName the name of the account to remove.
     * @throws IllegalStateException account type is null
     * @throws IllegalArgumentException  invalid argument
     */
    @Override
	public void removeAccount(final String aName) throws IllegalStateException, IllegalArgumentException {
        if (mAccountType == null) {
            throw new IllegalStateException("Account Type is null");
        }
        if (aName == null) {
            throw new IllegalArgumentException("Account name is null");
        }

        // The selection is cleared before removal starts, and listeners receive
        // onAccountSelected(null). This match ignores case.
        if (mSelectedAccount != null && mSelectedAccount.name.equalsIgnoreCase(aName)) {
            mSelectedAccount = null;
            fireOnAccountSelected(mSelectedAccount);
        }

        fireOnAccountStartRequest(ACCOUNT_REQUEST.REMOVE);
        final AccountManager am = AccountManager.get(mContext);
        final Account[] accounts = am.getAccountsByType(mAccountType);
        for (final Account account : accounts) {
            // Only an exact, case-sensitive name match is removed. With no match, the REMOVE start
            // event gets no finish event.
            if (account.name.equals(aName)) {
                // With a null Handler, AccountManager runs this callback on the main thread. The
                // future's result is not read, so the events fire whatever the outcome.
                am.removeAccount(account, new AccountManagerCallback<Boolean>() {
                    @Override
                    public void run(AccountManagerFuture<Boolean> aFuture) {
                        mAccounts.remove(account);
                        fireOnAccountRemoved(account);
                        fireOnAccountFinishRequest(ACCOUNT_REQUEST.REMOVE);
                    }
                }, null);
            }
        }
    }

    /**
     * Remove an account explicitly from the AccountManager.
     *
     * @param aName name of the account to remove
     * @throws IllegalStateException account type is null
     * @throws IllegalArgumentException  invalid argument
     */
    public void removeAccountExplicitly(final String aName) throws IllegalStateException, IllegalArgumentException {
        if (mAccountType == null) {
            throw new IllegalStateException("Account Type is null");
        }
        if (aName == null) {
            throw new IllegalArgumentException("Account name is null");
        }

        if (mSelectedAccount != null && mSelectedAccount.name.equalsIgnoreCase(aName)) {
            mSelectedAccount = null;
            fireOnAccountSelected(mSelectedAccount);
        }

        fireOnAccountStartRequest(ACCOUNT_REQUEST.REMOVE);
        final AccountManager am = AccountManager.get(mContext);
        final Account[] accounts = am.getAccountsByType(mAccountType);
        for (final Account account : accounts) {
            if (account.name.equals(aName)) {
                boolean removed = false;
                /*
                 * NOTE: Method available only since API 22
                 */
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    removed = am.removeAccountExplicitly(account);
                } else {
                    // The removal is not awaited here and is reported as done at once.
                    am.removeAccount(account, null, null);
                    removed = true;
                }
                // Unlike removeAccount, this path leaves mAccounts unchanged.
                if (removed) {
                    fireOnAccountRemoved(account);
                }
                fireOnAccountFinishRequest(ACCOUNT_REQUEST.REMOVE);
            }
        }
    }

    /**
     * Removes all accounts from the central AccountManager associated with this
     * app.
     *
     * @throws IllegalStateException account type is null
     */
    @Override
	public void removeAllAccounts() throws IllegalStateException {
        if (mAccountType == null) {
            throw new IllegalStateException("Account Type is null");
        }
        fireOnAccountStartRequest(ACCOUNT_REQUEST.REMOVE_ALL_ACCOUNTS);
        final AccountManager am = AccountManager.get(mContext);
        final Account[] accounts = am.getAccountsByType(mAccountType);
        for (final Account account : accounts) {
            // Removal is asynchronous and not awaited. The cache and the events update
            // immediately.
            am.removeAccount(account, null, null);
            mAccounts.remove(account);
            fireOnAccountRemoved(account);
        }
        fireOnAccountFinishRequest(ACCOUNT_REQUEST.REMOVE_ALL_ACCOUNTS);
    }

    /**
     * Get an Account associated with this app by Name from the central
     * AccountManager or throw NoSuchElementException if not found.
     *
     * @param aName the name of the wanted account.
     * @return account if found, or throws NoSuchElementException.
     * @throws IllegalStateException account type is null
     * @throws IllegalArgumentException  invalid argument
     * @throws NoSuchElementException account not found
     */
    @Override
	public Account getAccountByName(String aName) throws IllegalStateException, IllegalArgumentException, NoSuchElementException {
        if (mAccountType == null) {
            throw new IllegalStateException("Account Type is null");
        }
        if (aName == null) {
            throw new IllegalArgumentException("Account name is null");
        }
        final Account[] accounts = AccountManager.get(mContext).getAccountsByType(mAccountType);
        for (final Account account : accounts) {
            // Names are compared case-sensitively, and the first match is returned.
            if (account.name.equals(aName)) {
                return account;
            }
        }
        throw new NoSuchElementException("There is no account with this name");
    }

    /**
     * Returns a list of accounts associated with this app from the central
     * AccountManager.
     */
    @Override
	public List<Account> listAccounts() throws IllegalStateException {
        if (mAccountType == null) {
            throw new IllegalStateException("Account Type is null");
        }
        // Each call posts a LIST start and finish pair, including the internal calls made from the
        // constructor and from onAccountsChanged.
        fireOnAccountStartRequest(ACCOUNT_REQUEST.LIST);
        // A new list is returned each time, and it is empty when no accounts of this type exist.
        final List<Account> result = new ArrayList<Account>();
        final Account[] accounts = AccountManager.get(mContext).getAccountsByType(mAccountType);
        for (Account account : accounts) {
            result.add(account);
        }
        fireOnAccountFinishRequest(ACCOUNT_REQUEST.LIST);
        return result;
    }

    /**
     * This methods adds a new listener for account events. If the listener has
     * not been already added.
     *
     * @param aListener the listener that will be notified of any account events
     *        like account added or removed.
     */
    @Override
	public void addListener(IUtilAccountManagerListener aListener) {
        // Duplicates are detected with equals(), so a listener registered twice is notified only
        // once.
        if (!mListener.contains(aListener)) {
            mListener.add(aListener);
        }
    }

    /**
     * This methods removes a listener from the list of account event listeners.
     * If the listener has been added.
     *
     * @param aListener the listener that will be remove from the list of
     *        listeners.
     */
    @Override
	public void removeListener(IUtilAccountManagerListener aListener) {
        if (mListener.contains(aListener)) {
            mListener.remove(aListener);
        }
    }

    // ---------------------------------CALLBACKS -------------------------------


    /**
     * Notifies listeners that an account has been created.
     *
     * @param aAccount the new created account.
     */
    private void fireOnAccountCreated(final Account aAccount) {
        // All fire methods post to mHandler, so events reach listeners in posting order. The
        // listener list is read when the Runnable runs, not when it is posted. Add and remove
        // listeners on the Handler's thread, because iteration happens there.
        mHandler.post(new Runnable() {
            @Override
			public void run() {
                for (IUtilAccountManagerListener listener : mListener) {
                    listener.onAccountCreated(aAccount);
                    // Every created event is followed by a finish CREATE event, including those
                    // raised from onAccountsChanged, which has no matching start.
                    listener.onAccountFinishRequest(ACCOUNT_REQUEST.CREATE);
                }
            }
        });
    }

    /**
     * Notifies listeners that an account has been removed.
     *
     * @param aAccount the account that was removed.
     */
    private void fireOnAccountRemoved(final Account aAccount) {
        mHandler.post(new Runnable() {
            @Override
			public void run() {
                for (IUtilAccountManagerListener listener: mListener) {
                    listener.onAccountRemoved(aAccount);
                }
            }
        });
    }

    /**
     * Callback when performing an account management operation in the Android
     * AccountManager. This method notifies listeners about the latest type of
     * request.
     * 
     * @param aType Account operation
     */
    private void fireOnAccountStartRequest(final ACCOUNT_REQUEST aType) {
        mHandler.post(new Runnable() {
            @Override public void run() {
                for (IUtilAccountManagerListener listener: mListener) {
                    listener.onAccountStartRequest(aType);
                }
            }
        });
    }

    /**
     * Callback when an account management operation in the Android
     * AccountManager is finished. This method notifies listeners about the
     * latest type of request.
     * 
     * @param aType Account operation
     */
    private void fireOnAccountFinishRequest(final ACCOUNT_REQUEST aType) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IUtilAccountManagerListener listener : mListener) {
                    listener.onAccountFinishRequest(aType);
                }
            }
        });
    }

    /**
     * Callback when an account is selected.
     *
     * @param aAccount the new selected account or null if the previous account
     *        was unset.
     */
    private void fireOnAccountSelected(final Account aAccount) {
        mHandler.post(new Runnable() {
            @Override
			public void run() {
                for (IUtilAccountManagerListener listener: mListener) {
                    listener.onAccountSelected(aAccount);
                }
            }
        });
    }

    // ------------------------------------- Account Data
    /**
     * Handle the accountsChanged event. This is the one that triggers the
     * onAccountRemoved and onAccountCreated callbacks.
     */

    public void onAccountsChanged() {
        Log.i(TAG, "Accounts changed");
        // The fresh system list is diffed against the cached snapshot.
        final List<Account> newAccounts = listAccounts();
        // Accounts that are cached but no longer present are reported as removed. For a cache of
        // [X] and a new list of [x, Y], removed is empty and added is [Y].
        final List<Account> removed = getAccountsThatAreNotInTheNewList(mAccounts, newAccounts);
        final List<Account> added = getAccountsThatAreNotInTheNewList(newAccounts, mAccounts);
        for (Account account : removed) {
            fireOnAccountRemoved(account);
        }
        for (Account account : added) {
            fireOnAccountCreated(account);
        }
        // The snapshot is replaced so that the next change is diffed against the current state.
        mAccounts.clear();
        mAccounts.addAll(newAccounts);
    }

    /**
     * This returns the accounts of the first list whose name, compared ignoring case, appears
     * nowhere in the second. Type is not compared, and input order is preserved.
     */
    private List<Account> getAccountsThatAreNotInTheNewList(List<Account> aOriginalList, List<Account> aNewList) {
        final List<Account> result = new ArrayList<Account>();
        for (Account oldAccount : aOriginalList) {
            boolean found = false;
            for (Account newAccount : aNewList) {
                if (oldAccount.name.equalsIgnoreCase(newAccount.name)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                result.add(oldAccount);
            }
        }
        return result;
    }

    /**
     * Sets a piece of data for the associated account.
     */
    protected void setUserData(Account aAccount, String aKey, String aValue) {
        AccountManager.get(mContext).setUserData(aAccount, aKey, aValue);
    }

    /**
     * Gets a piece of data for the associated account. Also checks that the
     * value actually exists or throws a NoSuchElementException and returns
     * only non-null values.
     *
     * @param aAccount the account to get data from
     * @param aKey a key and associated data
     * @return the value associated with the key within the account data
     * @throws NoSuchElementException no data for the key
     */
    protected String getUserData(Account aAccount, String aKey) throws NoSuchElementException {
        final String data = AccountManager.get(mContext).getUserData(aAccount, aKey);
        // A missing key yields null from AccountManager. That case becomes an exception, so this
        // method never returns null.
        if (data != null) {
            return data;
        } else {
            throw new NoSuchElementException("There is no data for the key: " + aKey + " associated to this account: " +
                    aAccount.name);
        }
    }
}
