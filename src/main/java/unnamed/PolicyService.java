/*
 * Client calls for a child's policy lists, namely the contact, browsing and app whitelists, each
 * with a read (GET) and a write (POST). Every method follows the same pipeline from the base
 * service: check the callbacks, fill the childPhoneNumber path variable, build the URL under the
 * policy group, wrap the callbacks in listeners, attach auth headers, declare the JSON response
 * type, and pass the request to sendRequest. The methods return void, so callers see the outcome
 * only through the callbacks.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;

import junit.framework.Assert;

public class PolicyService extends BaseApiService {
	/*
	 * contact
	 * */
	public void getContact(String childPhoneNumber, final Object tag, final SuccessCallback<WhiteListConfig> successCallback, final ErrorCallback<ErrorResponse> errorCallback) {
		// Missing callbacks fail fast with AssertionFailedError before any URL or request is
		// built. childPhoneNumber itself is not checked.
		Assert.assertNotNull(successCallback);
		Assert.assertNotNull(errorCallback);

		Map<String, String> variableMapping = new HashMap<>();
		// The key must match the placeholder name in the path template below.
		variableMapping.put("childPhoneNumber", childPhoneNumber);

		// Uses the policy group and the {childPhoneNumber}/contact template. getContact and
		// postContact share this path and differ only in method and body.
		RequestUrl url = createRequestUrl("policy", "{childPhoneNumber}/contact", variableMapping, getExtraHeaders());
		ResponseListener responseListener = createResponseListener(successCallback, errorCallback);
		RequestAwareListener errorListener = createErrorListener(errorCallback);

		// A GET carries no body, so null is passed. The tag is forwarded unchanged to the request.
		JsonRequest<WhiteListConfig> request = new JsonRequest<>(
			Request.Method.GET, url, null, Request.Priority.NORMAL, false, tag, errorListener, responseListener);

		// Each request starts from its own new map, so headers built for one call are not shared
		// with another.
		Map<String, String> headers = addAuthHeaders(new HashMap<String, String>());
		request.setHeaders(headers);
        // The anonymous TypeToken subclass keeps the generic type at runtime, so the JSON reply
        // can be parsed into WhiteListConfig.
        request.setResponseType(new TypeToken<WhiteListConfig>() {}.getType());

		sendRequest(request, errorCallback);
	}

	public void postContact(String childPhoneNumber, WhiteListConfig body, final Object tag, final SuccessCallback<ResultDto> successCallback, final ErrorCallback<ErrorResponse> errorCallback) {
		Assert.assertNotNull(successCallback);
		Assert.assertNotNull(errorCallback);
		// A write needs a body, and a null one fails here instead of sending an empty POST.
		Assert.assertNotNull(body);

		Map<String, String> variableMapping = new HashMap<>();
		variableMapping.put("childPhoneNumber", childPhoneNumber);

		RequestUrl url = createRequestUrl("policy", "{childPhoneNumber}/contact", variableMapping, getExtraHeaders());
		ResponseListener responseListener = createResponseListener(successCallback, errorCallback);
		RequestAwareListener errorListener = createErrorListener(errorCallback);

		// The WhiteListConfig body goes out with the POST, while the reply is parsed as a
		// different type.
		JsonRequest<ResultDto> request = new JsonRequest<>(
			Request.Method.POST, url, body, Request.Priority.NORMAL, false, tag, errorListener, responseListener);

		Map<String, String> headers = addAuthHeaders(new HashMap<String, String>());
		request.setHeaders(headers);
        // The response type is ResultDto, not the posted type, so the success callback receives a
        // result object.
        request.setResponseType(new TypeToken<ResultDto>() {}.getType());

		sendRequest(request, errorCallback);
	}

	/*
	 * browse
	 * */
	public void getBrowse(String childPhoneNumber, final Object tag, final SuccessCallback<UrlWhiteList> successCallback, final ErrorCallback<ErrorResponse> errorCallback) {
		Assert.assertNotNull(successCallback);
		Assert.assertNotNull(errorCallback);

		Map<String, String> variableMapping = new HashMap<>();
		variableMapping.put("childPhoneNumber", childPhoneNumber);

		// The browsing whitelist lives at {childPhoneNumber}/browse in the same policy group.
		RequestUrl url = createRequestUrl("policy", "{childPhoneNumber}/browse", variableMapping, getExtraHeaders());
		ResponseListener responseListener = createResponseListener(successCallback, errorCallback);
		RequestAwareListener errorListener = createErrorListener(errorCallback);

		JsonRequest<UrlWhiteList> request = new JsonRequest<>(
			Request.Method.GET, url, null, Request.Priority.NORMAL, false, tag, errorListener, responseListener);

		Map<String, String> headers = addAuthHeaders(new HashMap<String, String>());
		request.setHeaders(headers);
        // Parsed as UrlWhiteList, the same type that postBrowse sends.
        request.setResponseType(new TypeToken<UrlWhiteList>() {}.getType());

		sendRequest(request, errorCallback);
	}

	public void postBrowse(String childPhoneNumber, UrlWhiteList body, final Object tag, final SuccessCallback<ResultDto> successCallback, final ErrorCallback<ErrorResponse> errorCallback) {
		Assert.assertNotNull(successCallback);
		Assert.assertNotNull(errorCallback);
		Assert.assertNotNull(body);

		Map<String, String> variableMapping = new HashMap<>();
		variableMapping.put("childPhoneNumber", childPhoneNumber);

		// Same path as getBrowse; the POST method and the UrlWhiteList body make this call a
		// write.
		RequestUrl url = createRequestUrl("policy", "{childPhoneNumber}/browse", variableMapping, getExtraHeaders());
		ResponseListener responseListener = createResponseListener(successCallback, errorCallback);
		RequestAwareListener errorListener = createErrorListener(errorCallback);

		JsonRequest<ResultDto> request = new JsonRequest<>(
			Request.Method.POST, url, body, Request.Priority.NORMAL, false, tag, errorListener, responseListener);

		Map<String, String> headers = addAuthHeaders(new HashMap<String, String>());
		request.setHeaders(headers);
        request.setResponseType(new TypeToken<ResultDto>() {}.getType());

		sendRequest(request, errorCallback);
	}

	/*
	 * apps
	 * */
	public void getApps(String childPhoneNumber, final Object tag, final SuccessCallback<PackageWhiteList> successCallback, final ErrorCallback<ErrorResponse> errorCallback) {
		Assert.assertNotNull(successCallback);
		Assert.assertNotNull(errorCallback);

		Map<String, String> variableMapping = new HashMap<>();
		variableMapping.put("childPhoneNumber", childPhoneNumber);

		// App whitelist endpoint, which answers with a PackageWhiteList.
		RequestUrl url = createRequestUrl("policy", "{childPhoneNumber}/apps", variableMapping, getExtraHeaders());
		ResponseListener responseListener = createResponseListener(successCallback, errorCallback);
		RequestAwareListener errorListener = createErrorListener(errorCallback);

		JsonRequest<PackageWhiteList> request = new JsonRequest<>(
			Request.Method.GET, url, null, Request.Priority.NORMAL, false, tag, errorListener, responseListener);

		Map<String, String> headers = addAuthHeaders(new HashMap<String, String>());
		request.setHeaders(headers);
        request.setResponseType(new TypeToken<PackageWhiteList>() {}.getType());

		sendRequest(request, errorCallback);
	}

	public void postApps(String childPhoneNumber, PackageWhiteList body, final Object tag, final SuccessCallback<ResultDto> successCallback, final ErrorCallback<ErrorResponse> errorCallback) {
		Assert.assertNotNull(successCallback);
		Assert.assertNotNull(errorCallback);
		// As with the other writes, a missing PackageWhiteList body fails before the URL is built.
		Assert.assertNotNull(body);

		Map<String, String> variableMapping = new HashMap<>();
		variableMapping.put("childPhoneNumber", childPhoneNumber);

		RequestUrl url = createRequestUrl("policy", "{childPhoneNumber}/apps", variableMapping, getExtraHeaders());
		ResponseListener responseListener = createResponseListener(successCallback, errorCallback);
		RequestAwareListener errorListener = createErrorListener(errorCallback);

		JsonRequest<ResultDto> request = new JsonRequest<>(
			Request.Method.POST, url, body, Request.Priority.NORMAL, false, tag, errorListener, responseListener);

		Map<String, String> headers = addAuthHeaders(new HashMap<String, String>());
		request.setHeaders(headers);
        // The reply is a ResultDto, as for every POST in this class.
        request.setResponseType(new TypeToken<ResultDto>() {}.getType());

		sendRequest(request, errorCallback);
	}
}
