/*
 * Asks the server for app update information with a single GET under the app group. The result
 * reaches the success callback as UpdateInfo, and failures reach the error callback.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;

import junit.framework.Assert;

public class UpdateService extends BaseApiService {
	public void checkUpdate(final Object tag, final SuccessCallback<UpdateInfo> successCallback, final ErrorCallback<ErrorResponse> errorCallback) {
		Assert.assertNotNull(successCallback);
		Assert.assertNotNull(errorCallback);

		// The map stays empty because the update template has no placeholder and no child number
		// is involved.
		Map<String, String> variableMapping = new HashMap<>();
		RequestUrl url = createRequestUrl("app", "update", variableMapping, getExtraHeaders());
		ResponseListener responseListener = createResponseListener(successCallback, errorCallback);
		RequestAwareListener errorListener = createErrorListener(errorCallback);

		JsonRequest<UpdateInfo> request = new JsonRequest<>(
			Request.Method.GET, url, null, Request.Priority.NORMAL, false, tag, errorListener, responseListener);

		Map<String, String> headers = addAuthHeaders(new HashMap<String, String>());
		request.setHeaders(headers);
        request.setResponseType(new TypeToken<UpdateInfo>() {}.getType());

		sendRequest(request, errorCallback);
	}
}
