/*
 * Specialises BaseActivity for screens that close themselves on error: access-right and network
 * errors both pass finish to the alert delegate as the callback.
 */
package fr.caldetro.android.customerarea.activities.baseactivities;

import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

@SuppressWarnings("squid:S2160")
public abstract class BaseActivityNoDisplay<P extends BasePresenter<?>> extends BaseActivity<P> {

    public void showAccessRightDialog(String errorMsg) {
        getWsAlertDelegate().showAccessRightError(errorMsg, this::finish);
    }

    @Override
    public void onNetworkError(Throwable networkError, WSErrorMsgSource source) {
        getWsAlertDelegate().showNetworkError(networkError, source, this::finish);
    }
}
