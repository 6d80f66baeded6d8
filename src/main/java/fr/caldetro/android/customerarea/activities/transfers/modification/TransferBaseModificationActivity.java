/*
 * Base screen for the steps that change a transfer being built. It packs a TempTransferInfo into
 * the launch intent. On creation it sets the shared layout and background, lets the subclass
 * inflate its content into the container, then builds the toolbar. Subclasses decide the content,
 * the title, whether the close button appears and what it does. The order in onCreate matters:
 * amount screens read their transfer info inside initViews, and their title and close-button
 * choices read that field, so the toolbar must be built after initViews.
 */
package fr.caldetro.android.customerarea.activities.transfers.modification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo.BeneficiaryArea;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.views.toolbar.CustomToolbar;

public abstract class TransferBaseModificationActivity<P extends BasePresenter<?>> extends BaseActivity<P>
{
    /* Constants */
    public static final    String  EXTRA_TEMP_TRANSFER_INFO = "TempTransferInfo";
    /**
     * Boolean extra, written only by the four-argument createIntent.
     */
    public static final    String  EXTRA_IS_EDIT_MODE       = "IsEditMode";

    /* ************************************************************************************************
     *
     * CONSTRUCTORS
     *
     *************************************************************************************************/
    protected static Intent createIntent(@NonNull Context context, @NonNull TempTransferInfo transferInfo, @NonNull Class<?> targetClass) {
        // The target class is a parameter so each subclass reuses this builder for its own screen;
        // for example, TransferAddAmountActivity passes its own class.
        Intent intent = new Intent(context, targetClass);
        intent.putExtra(EXTRA_TEMP_TRANSFER_INFO, transferInfo);
        return intent;
    }

    protected static Intent createIntent(@NonNull Context context, @NonNull TempTransferInfo transferInfo, @NonNull Class<?> targetClass, boolean isEditMode) {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra(EXTRA_TEMP_TRANSFER_INFO, transferInfo);
        intent.putExtra(EXTRA_IS_EDIT_MODE, isEditMode);

        return intent;
    }

    @NonNull
    public static TempTransferInfo onActivityResult(Intent data) {
        // Reads the transfer that a finished screen sent back under the same key as the launch
        // extra; TransferEditAmountActivity.returnUpdateInfo writes it there.
        return data.getParcelableExtra(EXTRA_TEMP_TRANSFER_INFO);
    }

    /* ************************************************************************************************
     *
     * LIFECYCLE
     *
     *************************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the main layout, content container and toolbar ids, since all
        // three are looked up right after inflation.
        setContentView(R.layout.activity_transfer_base_modification);
        initBackground(R.id.activity_transfer_modification_main_layout);
        initViews((ViewGroup)findViewById(R.id.activity_transfer_modification_content_container));
        initToolbar();
    }

    protected abstract void initViews(ViewGroup parent);

    /* ************************************************************************************************
     *
     * ACTION
     *
     *************************************************************************************************/

    protected abstract void onToolbarCloseClickAction();

    /* ************************************************************************************************
     *
     * INTERNAL METHODS
     *
     *************************************************************************************************/

    @NonNull
    protected TempTransferInfo parseBundleData() {
        // Reads the launch intent on each call rather than caching the result.
        return getIntent().getParcelableExtra(EXTRA_TEMP_TRANSFER_INFO);
    }

    protected BeneficiaryArea getBeneficiaryArea() {
        // Because the area comes straight from the launch intent, subclasses can call this from
        // initViews before their own fields are set.
        return parseBundleData().beneficiaryArea;
    }

    private void initToolbar() {
        // Toolbar type 3 shows back and close buttons, type 2 only the back button
        CustomToolbar toolbar = initToolbar(R.id.activity_transfer_modification_toolbar, showToolbarCloseButton() ? 3 : 2, getToolbarTitle());
        // The listener is attached only together with the close button, so
        // onToolbarCloseClickAction is never called on screens that return false.
        if (showToolbarCloseButton()) {
            toolbar.setCloseButtonListener(v -> onToolbarCloseClickAction());
        }
    }

    /**
     * Called twice per onCreate, once for the toolbar type and once for the listener, so it must
     * return the same value both times.
     */
    protected abstract boolean showToolbarCloseButton();

    @StringRes
    protected abstract int getToolbarTitle();
}
