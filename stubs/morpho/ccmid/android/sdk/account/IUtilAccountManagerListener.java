// Stand-in for the strong-authentication SDK's account-manager listener (not in the tree): the
// events UtilGenericAccountManager posts to its listeners.
package morpho.ccmid.android.sdk.account;

import android.accounts.Account;

public interface IUtilAccountManagerListener {

    enum ACCOUNT_REQUEST {
        CREATE, REMOVE, REMOVE_ALL_ACCOUNTS, LIST
    }

    void onAccountCreated(Account account);

    void onAccountRemoved(Account account);

    void onAccountSelected(Account account);

    void onAccountStartRequest(ACCOUNT_REQUEST request);

    void onAccountFinishRequest(ACCOUNT_REQUEST request);
}
