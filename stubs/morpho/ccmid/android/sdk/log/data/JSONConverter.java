// Stand-in for the strong-authentication SDK's JSONConverter (not in the tree): a log record that
// can write itself as JSON (in-tree MscModel).
package morpho.ccmid.android.sdk.log.data;

import org.json.JSONException;
import org.json.JSONObject;

public interface JSONConverter {

    JSONObject toJSON() throws JSONException;
}
