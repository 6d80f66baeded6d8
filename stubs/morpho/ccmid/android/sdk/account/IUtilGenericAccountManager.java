// Stand-in for the strong-authentication SDK's account-manager interface (not in the tree), as
// implemented by the in-tree UtilGenericAccountManager.
package morpho.ccmid.android.sdk.account;

import android.accounts.Account;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.NoSuchElementException;

public interface IUtilGenericAccountManager {

    String getAccountType(Context context) throws IllegalStateException;

    Drawable getIconForAccount() throws NoSuchElementException;

    void invalidateToken(String authToken) throws IllegalStateException;

    void createAccount(String name) throws IllegalStateException, IllegalArgumentException;

    void removeAccount(String name) throws IllegalStateException, IllegalArgumentException;

    void removeAllAccounts() throws IllegalStateException;

    Account getAccountByName(String name) throws IllegalStateException, IllegalArgumentException, NoSuchElementException;

    List<Account> listAccounts() throws IllegalStateException;

    void addListener(IUtilAccountManagerListener listener);

    void removeListener(IUtilAccountManagerListener listener);
}
