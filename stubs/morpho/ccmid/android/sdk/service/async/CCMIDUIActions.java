// Stand-in for the strong-authentication SDK's CCMIDUIActions (not in the tree): the callback of
// one asynchronous terminal-service call (the app adapts it to RxJava).
package morpho.ccmid.android.sdk.service.async;

import morpho.ccmid.api.error.exceptions.CcmidException;

public interface CCMIDUIActions<T> {

    void onPreExecute();

    void onSuccess(T result);

    void onError(CcmidException error);

    void onCancelled();
}
