/*
 * Ties a presenter's lifetime to the fragment. onCreate builds the presenter through
 * instantiatePresenter and passes it the saved state, onResume attaches this fragment as its view,
 * onPause detaches it, and onDestroy ends it. Each BaseView method implemented here forwards to
 * the hosting activity through getBaseActivity. Dialogs reporting to this fragment are dismissed
 * by onCancel and onClick unless a subclass overrides them.
 */
package fr.caldetro.android.customerarea.fragments.basefragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.mvp.HasPresenter;
import fr.caldetro.android.customerarea.mvp.Presenter;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Fragment that owns a presenter, attached as its view while resumed. The loader, the toolbar
 * sticker and the network errors are those of the hosting {@link BaseActivity}.
 *
 * @param <P> the presenter type
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseFragment<P extends Presenter> extends Fragment implements HasPresenter<P>, BaseContract.BaseView,
        RoundedBottomSheetDialogFragment.OnCancelListener, RoundedBottomSheetDialogFragment.OnClickListener {

    // Null until onCreate. It is assigned once per fragment instance and never cleared, so
    // getPresenter still returns the ended presenter after onDestroy.
    private P presenter;

    @NonNull
    protected abstract P instantiatePresenter();

    @Override
    public P getPresenter() {
        return presenter;
    }

    public BaseActivity<?> getBaseActivity() {
        // The host must be a BaseActivity; any other host makes this cast throw
        // ClassCastException. While the fragment is detached, this returns null.
        return (BaseActivity<?>) getActivity();
    }

    public XitiManager getXitiManager() {
        return getBaseActivity().getXitiManager();
    }

    public void showCloudCardError(@NonNull CcmidException error, int sourceId, @Nullable Runnable task) {
        getBaseActivity().showCloudCardError(error, sourceId, task);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instantiatePresenter runs here, before onCreateView. Subclasses can read their arguments
        // in it, but their views do not exist yet.
        presenter = instantiatePresenter();
        ((Presenter) presenter).onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((Presenter) presenter).onViewAttached(this);
    }

    @Override
    public void onPause() {
        ((Presenter) presenter).onViewDetached();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        destroyPresenter();
        super.onDestroy();
    }

    /**
     * Ends the presenter's tasks; a second call finds none left.
     */
    public void destroyPresenter() {
        ((Presenter) presenter).onDestroy();
    }

    @Override
    public void showProgressDialog() {
        getBaseActivity().showProgressDialog();
    }

    @Override
    public void showProgressDialog(int resText, boolean cancellable) {
        getBaseActivity().showProgressDialog(resText, cancellable);
    }

    @Override
    public void hideProgressDialog() {
        // Only this delegate checks for a host. After detachment getActivity returns null and
        // hiding is skipped, while the other delegates assume an attached fragment.
        if (getBaseActivity() != null) {
            getBaseActivity().hideProgressDialog();
        }
    }

    @Override
    public void updateToolBarSticker(boolean showSticker) {
        getBaseActivity().updateToolBarSticker(showSticker);
    }

    @Override
    public void showNetworkError(Throwable error) {
        getBaseActivity().showNetworkError(error);
    }

    @Override
    public void showNetworkError(Throwable error, WSErrorMsgSource source) {
        getBaseActivity().showNetworkError(error, source);
    }

    @Override
    public void showWsError(WSException wsException) {
        getBaseActivity().showWsError(wsException);
    }

    @Override
    public void showWsError(WSException wsException, WSErrorMsgSource source) {
        getBaseActivity().showWsError(wsException, source);
    }

    @Override
    public void showWsError(Throwable error, WSErrorMsgSource source) {
        getBaseActivity().showWsError(error, source);
    }

    /**
     * A dialog opened by this fragment closes when cancelled; subclasses add their own handling.
     */
    @Override
    public void onCancel(@NonNull RoundedBottomSheetDialogFragment dialog) {
        dialog.dismiss();
    }

    /**
     * A dialog opened by this fragment closes on any button; subclasses add their own handling.
     */
    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int requestId) {
        // requestId is not used here. AccountsFragment's override tells dialogs apart by tag and
        // button.
        dialog.dismiss();
    }
}
