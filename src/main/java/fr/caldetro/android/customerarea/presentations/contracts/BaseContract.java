package fr.caldetro.android.customerarea.presentations.contracts;

import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;

/**
 * What every screen of the app offers its presenter: the loader, the toolbar sticker and the
 * display of network errors.
 */
public interface BaseContract {

    interface BaseView {
        void showProgressDialog();

        void showProgressDialog(int resText, boolean cancellable);

        void hideProgressDialog();

        void updateToolBarSticker(boolean showSticker);

        void showNetworkError(Throwable error);

        void showNetworkError(Throwable error, WSErrorMsgSource source);

        void showWsError(WSException wsException);

        void showWsError(WSException wsException, WSErrorMsgSource source);

        void showWsError(Throwable error, WSErrorMsgSource source);
    }
}
