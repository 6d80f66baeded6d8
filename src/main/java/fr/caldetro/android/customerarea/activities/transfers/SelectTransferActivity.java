/*
 * Lets the user pick an issuing account and then a beneficiary to begin a new transfer. The
 * presenter loads accounts and calls back into the view methods, which place the issuer or
 * beneficiary fragment in the container and push it onto the fragment back stack. The ViewFlipper
 * switches between child 0 while loading, child 1 for the fragment lists and child 2 for the error
 * placeholder. Fragment clicks are passed to the presenter. A chosen beneficiary leads to the
 * amount screen or the name screen. The Paylib path checks the contacts permission and chains
 * screens through onActivityResult, and the transfer account cache is cleared before each reload.
 */
package fr.caldetro.android.customerarea.activities.transfers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.transfers.modification.amount.TransferAddAmountActivity;
import fr.caldetro.android.customerarea.activities.transfers.modification.beneficiaryName.AddTransferBeneficiaryNameActivity;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.fragments.transfers.SelectTransferBeneficiaryFragment;
import fr.caldetro.android.customerarea.fragments.transfers.SelectTransferIssuerFragment;
import fr.caldetro.android.customerarea.paylib.AddPaylibBeneficiaryActivity;
import fr.caldetro.android.customerarea.paylib.PaylibDeniedAuthorizationContactActivity;
import fr.caldetro.android.customerarea.paylib.PaylibTutorialActivity;
import fr.caldetro.android.customerarea.paylib.SelectPaylibBeneficiaryContactActivity;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.SelectTransferContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.SelectTransferPresenter;
import fr.caldetro.android.customerarea.utils.PermissionUtils;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferAccountViewModel;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectTransferActivity extends BaseActivity<SelectTransferPresenter> implements SelectTransferContract.View,
        SelectTransferBeneficiaryFragment.SelectTransferBeneficiariesListener, SelectTransferIssuerFragment.SelectTransferIssuersListener {

    private ViewFlipper mViewFlipper;
    private WSErrorPlaceHolderView mErrorView;
    /**
     * Read from the BUNDLE_NEED_REFRESH extra in onNewIntent; when the screen is left by back, it
     * is returned under that same key with RESULT_OK.
     */
    private boolean isBackWithRefresh;
    /**
     * Set only by showBlockingSavingAccountError, so that the next back press returns to the list
     * (child 1) instead of leaving the screen.
     */
    private boolean isBlockingSavingAccountError = false;

    /**
     * Starts the activity for result.
     *
     * @param activity    the activity
     * @param requestCode the request code
     */
    public static void startActivityForResult(@NonNull final Activity activity, final int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectTransferActivity.class), requestCode);
    }

    /**
     * Starts the activity.
     *
     * @param context the context
     */
    public static void startActivity(@NonNull final Context context) {
        context.startActivity(new Intent(context, SelectTransferActivity.class));
    }

    /**
     * Starts the activity and come back to it.
     *
     * @param context the context
     */
    public static void backToActivity(final Context context) {
        Intent intent = new Intent(context, SelectTransferActivity.class);
        // CLEAR_TOP with SINGLE_TOP closes the screens above an existing instance and hands it the
        // intent through onNewIntent rather than creating a new one, so the refresh flag is read
        // there.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("BUNDLE_NEED_REFRESH", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before getAccounts so the session transfer account list is empty when the presenter
        // starts loading.
        clearTransfersAccountsCache();
        setContentView(R.layout.activity_select_transfer_account);
        initViews();
        getAccounts();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        clearTransfersAccountsCache();

        if (intent.hasExtra("BUNDLE_NEED_REFRESH")) {
            isBackWithRefresh = intent.getBooleanExtra("BUNDLE_NEED_REFRESH", false);
        }
        // onNewIntent does not replace getIntent(), so the original intent's preselected account
        // is removed here; otherwise showAccountSuccess would auto-select that issuer again
        // instead of showing the issuer list.
        if (getIntent().hasExtra("extra_account")) {
            getIntent().removeExtra("extra_account");
        }
        // Drops the previously pushed lists so the reloaded ones do not stack on top of them.
        clearFragmentStack();

        getAccounts();
    }

    private void clearFragmentStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the pop is asynchronous,
            // unlike popBackStackImmediate.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onBackPressed() {
        performNativeBack();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 22 is the request code passed in startAddPaylibBeneficiaryActivity. An empty
        // grantResults array, as when the request is cancelled, is handled as a denial.
        if (requestCode == 22) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(PaylibDeniedAuthorizationContactActivity.Companion.newIntent(this), PaylibDeniedAuthorizationContactActivity.REQUEST_CODE);
            } else {
                startActivity(
                        SelectPaylibBeneficiaryContactActivity.newIntent(
                                this,
                                getPresenter().getTempTransferInfo(),
                                getPresenter().getmPaylibTransferModel()
                        )
                );
            }
        }
    }

    /**
     * The checks run in order. A blocking error is dismissed first, without popping anything. With
     * the issuer and beneficiary lists both stacked (2 entries) and the list visible, the
     * beneficiary list is popped to show the issuers again. With only 1 entry, or on the error or
     * loading child, the screen finishes, with RESULT_OK and the refresh extra if
     * isBackWithRefresh is set.
     */
    private void performNativeBack() {
        if (isBlockingSavingAccountError) {
            isBlockingSavingAccountError = false;
            mViewFlipper.setDisplayedChild(1);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1 && mViewFlipper.getDisplayedChild() == 1) {
            getSupportFragmentManager().popBackStackImmediate();
        } else if (isBackWithRefresh) {
            Intent intent = new Intent();
            intent.putExtra("BUNDLE_NEED_REFRESH", isBackWithRefresh);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    @NonNull
    protected SelectTransferPresenter instantiatePresenter() {
        return new SelectTransferPresenter();
    }

    private void initViews() {
        initToolbar(R.id.select_transfer_account_toolbar, 2, R.string.new_transfer);
        initBackground(R.id.activity_transfer_account_root);
        mViewFlipper = findViewById(R.id.select_transfer_account_view_flipper);
        mErrorView = findViewById(R.id.select_transfer_account_error_place_holder);
    }

    /**
     * Also used as the retry action of the error placeholder in displayErrorMessage, so a retry
     * shows the loading child and asks the presenter again.
     */
    protected void getAccounts() {
        mViewFlipper.setDisplayedChild(0);
        showProgressDialog();
        getPresenter().getAccounts();
    }

    /**
     * Hook that gates clearTransfersAccountsCache; it always returns true here, and a subclass can
     * return false to keep the cached list.
     */
    protected boolean requestClearTransfersAccountsCache() {
        return true;
    }

    @Override
    public void showAccountSuccess(@NonNull List<TransferAccountViewModel> viewModels) {
        // An extra_account string lets the caller skip the issuer list: the presenter selects that
        // issuer directly once accounts are loaded.
        if (getIntent().hasExtra("extra_account")) {
            getPresenter().selectIssuer(getIntent().getStringExtra("extra_account"));
        } else {
            showTransfersIssuersList(viewModels);
        }
    }

    @Override
    public void showTransfersIssuersList(@NonNull List<TransferAccountViewModel> viewModels) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        final SelectTransferIssuerFragment fragment = SelectTransferIssuerFragment.newInstance(viewModels);
        // Each list is pushed onto the back stack, which is what performNativeBack counts to
        // decide between popping and finishing.
        transaction.addToBackStack(SelectTransferIssuerFragment.class.getSimpleName());
        transaction.replace(R.id.select_transfer_account_container, fragment, SelectTransferIssuerFragment.class.getSimpleName());
        transaction.commit();

        mViewFlipper.setDisplayedChild(1);
        hideProgressDialog();
    }

    @Override
    public void onSelectInternalBeneficiary(final TempTransferInfo info) {
        startActivity(TransferAddAmountActivity.newIntent(this, info));
    }

    @Override
    public void onSelectExternalBeneficiary(final TempTransferInfo info) {
        AddTransferBeneficiaryNameActivity.startActivity(this, info);
    }

    @Override
    public void onSelectBeneficiaryError(final Throwable throwable) {
        showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT);
    }

    @Override
    public void showAccountsError(final Throwable throwable) {
        mViewFlipper.setDisplayedChild(2);
        hideProgressDialog();
        displayErrorMessage(throwable);
    }

    private void displayErrorMessage(final Throwable throwable) {
        mErrorView.setNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT, this::getAccounts);
    }

    @Override
    public void onSelectTransferBeneficiariesItemClicked(@NonNull final TransferAccountViewModel viewModel) {
        getPresenter().selectBeneficiary(viewModel);
    }

    @Override
    public void onSelectTransferBeneficiariesOtherClicked() {
        showProgressDialog();
        getPresenter().selectOther();
    }

    @Override
    public void onSelectTransferBeneficiariesPaylibClicked() {
        showProgressDialog();
        getPresenter().loadGetPaylibUserInformation();
    }

    @Override
    public void onSelectTransferIssuersCancelClicked() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onSelectTransferIssuersItemClicked(@NonNull final TransferAccountViewModel viewModel) {
        getPresenter().selectIssuer(viewModel);
    }

    @Override
    public void onIssuerSelectedError(@NonNull final Throwable throwable) {
        // showAccountsError also hides the dialog and switches to the error child with a retry
        // that reloads all accounts.
        hideProgressDialog();
        showAccountsError(throwable);
    }

    @Override
    public void displayAccessOtpWithPhoneNumber(TempTransferInfo tempTransferInfo) {
        hideProgressDialog();
        // Reached after the "other" beneficiary choice, which showed the progress dialog in
        // onSelectTransferBeneficiariesOtherClicked.
        startActivity(NewBeneficiaryIbanActivity.newIntent(this, tempTransferInfo));
    }

    @Override
    public void startAddPaylibBeneficiaryActivity() {
        // If READ_CONTACTS is already granted, the contact picker opens at once with request code
        // 97. Otherwise the permission is requested, and onRequestPermissionsResult opens the same
        // picker with plain startActivity, or the denied-authorization screen.
        if (PermissionUtils.checkPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(
                    SelectPaylibBeneficiaryContactActivity.newIntent(
                            this,
                            getPresenter().getTempTransferInfo(),
                            getPresenter().getmPaylibTransferModel()
                    ),
                    97
            );
        } else {
            PermissionUtils.requestPermission(
                    this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    22
            );
        }
    }

    @Override
    public void startPaylibEnrollement(String iban, String phoneNumber, boolean isFavorite) {
        startActivityForResult(
                PaylibTutorialActivity.newIntentForPaylibTransfer(this, iban, phoneNumber, isFavorite ? 4 : 0),
                5869
        );
    }

    @Override
    public void showBlockingSavingAccountError(Throwable individualThrowable) {
        mViewFlipper.setDisplayedChild(2);
        hideProgressDialog();
        // Unlike showAccountsError, the retry here reruns the account list update for the selected
        // issuer rather than reloading all accounts.
        mErrorView.setNetworkError(individualThrowable, WSErrorMsgSource.CMS_DEFAULT, this::getUpdateListAccount);
        isBlockingSavingAccountError = true;
    }

    private void getUpdateListAccount() {
        mViewFlipper.setDisplayedChild(0);
        showProgressDialog();
        // Requires that the presenter already holds a selected issuer account, because its IBAN is
        // read directly.
        getPresenter().loadPostUpdateListAccounts(getPresenter().getSelectedIssuerAccount().getIban(), getPresenter().getTabVirCptCrd());
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5869 is the result of PaylibTutorialActivity; on OK the contact permission check runs.
        // REQUEST_CODE is the result of PaylibDeniedAuthorizationContactActivity; on OK
        // AddPaylibBeneficiaryActivity opens with empty values. 7533 is the result of that screen;
        // on OK the returned phone and name are stored and the amount screen opens.
        switch (requestCode) {
            // Reads the chosen phone number and name from the returned extras, stores them as the
            // Paylib beneficiary in the presenter, then opens the amount screen with the updated
            // transfer info.
            case 235: {
                final String paylibPhoneNumber = data.getStringExtra("RESULT_SELECTED_VALUE");
                final String paylibFullName = data.getStringExtra("extra_info");
                getPresenter().selectPaylibBeneficiary(paylibPhoneNumber, paylibFullName);
                startActivity(TransferAddAmountActivity.newIntent(this, getPresenter().getTempTransferInfo()));
                break;
            }
            case 7533:
                if (resultCode == Activity.RESULT_OK) {
                    final String paylibPhoneNumber = data.getStringExtra("fr.caldetro.android.customerarea.paylib.RESULT_PHONE");
                    final String paylibFullName = data.getStringExtra("fr.caldetro.android.customerarea.paylib.RESULT_NAME");
                    getPresenter().selectPaylibBeneficiary(paylibPhoneNumber, paylibFullName);
                    startActivity(TransferAddAmountActivity.newIntent(this, getPresenter().getTempTransferInfo()));
                }
                break;
            case 5869:
                if (resultCode == Activity.RESULT_OK) {
                    startAddPaylibBeneficiaryActivity();
                }
                break;
            case PaylibDeniedAuthorizationContactActivity.REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    startActivityForResult(AddPaylibBeneficiaryActivity.Companion.newIntent(this, "", ""), 7533);
                }
                break;
        }
    }

    @Override
    public void showTransfersBeneficiariesList(@NonNull List<TransferAccountViewModel> viewModels, boolean isPaylibAvailable, boolean isBlockingSavingAccount) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        final SelectTransferBeneficiaryFragment fragment = SelectTransferBeneficiaryFragment
                .newInstance(viewModels, isPaylibAvailable, isBlockingSavingAccount);
        transaction.addToBackStack(SelectTransferBeneficiaryFragment.class.getSimpleName());
        // replace swaps out the issuer fragment in the same container; the back stack entry lets
        // back restore it.
        transaction.replace(R.id.select_transfer_account_container, fragment, SelectTransferBeneficiaryFragment.class.getSimpleName());
        transaction.commit();

        mViewFlipper.setDisplayedChild(1);
        hideProgressDialog();
    }

    private void clearTransfersAccountsCache() {
        if (!requestClearTransfersAccountsCache()) {
            return;
        }

        // Clears only the transfer account list inside the session's transfer cache.
        getPresenter().getCachesProvider().getSessionCache().getTransferCache().clearTransferAccountList();
    }
}
