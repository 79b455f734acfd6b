/*
 * Fetches a child's activity reports (calls, SMS, browsing, apps and SIM card) and asks the server
 * to refresh them. Each method builds a request under the report group from a {childPhoneNumber}
 * path template, wraps the success and error callbacks in listeners, adds auth headers, declares
 * the expected JSON type, and sends it through the inherited sendRequest. Five of the six methods
 * are GET requests returning lists; refreshReports is a bodiless POST returning a ResultDto.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;

import junit.framework.Assert;

public class ReportService extends BaseApiService {
	/*
	 * calls
	 * */
	public void getCalls(String childPhoneNumber, final Object tag, final SuccessCallback<List<ReportsResponse>> successCallback, final ErrorCallback<ErrorResponse> errorCallback) {
		// Both callbacks are required and checked with JUnit assertions, which throw
		// AssertionFailedError. The phone number is not validated.
		Assert.assertNotNull(successCallback);
		Assert.assertNotNull(errorCallback);

		Map<String, String> variableMapping = new HashMap<>();
		// Supplies the value for the {childPhoneNumber} placeholder in the template.
		variableMapping.put("childPhoneNumber", childPhoneNumber);

		// The call log sits at {childPhoneNumber}/call, a singular segment unlike the method name.
		RequestUrl url = createRequestUrl("report", "{childPhoneNumber}/call", variableMapping, getExtraHeaders());
		ResponseListener responseListener = createResponseListener(successCallback, errorCallback);
		RequestAwareListener errorListener = createErrorListener(errorCallback);

		// The body is null because this is a GET. The false flag and Priority.NORMAL are the same
		// for every request in this class.
		JsonRequest<List<ReportsResponse>> request = new JsonRequest<>(
			Request.Method.GET, url, null, Request.Priority.NORMAL, false, tag, errorListener, responseListener);

		// A new empty map per call goes to the inherited addAuthHeaders, and its result becomes
		// the request's headers.
		Map<String, String> headers = addAuthHeaders(new HashMap<String, String>());
		request.setHeaders(headers);
        // The TypeToken subclass keeps List<ReportsResponse> past erasure, so Gson can build a
        // typed list.
        request.setResponseType(new TypeToken<List<ReportsResponse>>() {}.getType());

		sendRequest(request, errorCallback);
	}

	/*
	 * sms
	 * */
	public void getSms(String childPhoneNumber, final Object tag, final SuccessCallback<List<ReportsResponse>> successCallback, final ErrorCallback<ErrorResponse> errorCallback) {
		// Identical to getCalls except for the path, and so for the kind of report returned.
		Assert.assertNotNull(successCallback);
		Assert.assertNotNull(errorCallback);

		Map<String, String> variableMapping = new HashMap<>();
		variableMapping.put("childPhoneNumber", childPhoneNumber);

		// SMS reports share the ReportsResponse element type with call reports.
		RequestUrl url = createRequestUrl("report", "{childPhoneNumber}/sms", variableMapping, getExtraHeaders());
		ResponseListener responseListener = createResponseListener(successCallback, errorCallback);
		RequestAwareListener errorListener = createErrorListener(errorCallback);

		JsonRequest<List<ReportsResponse>> request = new JsonRequest<>(
			Request.Method.GET, url, null, Request.Priority.NORMAL, false, tag, errorListener, responseListener);

		Map<String, String> headers = addAuthHeaders(new HashMap<String, String>());
		request.setHeaders(headers);
        request.setResponseType(new TypeToken<List<ReportsResponse>>() {}.getType());

		sendRequest(request, errorCallback);
	}

	/*
	 * browse
	 * */
	public void getBrowseReports(String childPhoneNumber, final Object tag, final SuccessCallback<List<UrlReportListResponse>> successCallback, final ErrorCallback<ErrorResponse> errorCallback) {
		Assert.assertNotNull(successCallback);
		Assert.assertNotNull(errorCallback);

		Map<String, String> variableMapping = new HashMap<>();
		variableMapping.put("childPhoneNumber", childPhoneNumber);

		// Browsing history is parsed as UrlReportListResponse elements rather than
		// ReportsResponse.
		RequestUrl url = createRequestUrl("report", "{childPhoneNumber}/browse", variableMapping, getExtraHeaders());
		ResponseListener responseListener = createResponseListener(successCallback, errorCallback);
		RequestAwareListener errorListener = createErrorListener(errorCallback);

		JsonRequest<List<UrlReportListResponse>> request = new JsonRequest<>(
			Request.Method.GET, url, null, Request.Priority.NORMAL, false, tag, errorListener, responseListener);

		Map<String, String> headers = addAuthHeaders(new HashMap<String, String>());
		request.setHeaders(headers);
        request.setResponseType(new TypeToken<List<UrlReportListResponse>>() {}.getType());

		sendRequest(request, errorCallback);
	}

	/*
	 * apps
	 * */
	public void getAppReports(String childPhoneNumber, final Object tag, final SuccessCallback<List<ReportListResponse>> successCallback, final ErrorCallback<ErrorResponse> errorCallback) {
		Assert.assertNotNull(successCallback);
		Assert.assertNotNull(errorCallback);

		Map<String, String> variableMapping = new HashMap<>();
		variableMapping.put("childPhoneNumber", childPhoneNumber);

		// App reports use the singular app segment.
		RequestUrl url = createRequestUrl("report", "{childPhoneNumber}/app", variableMapping, getExtraHeaders());
		ResponseListener responseListener = createResponseListener(successCallback, errorCallback);
		RequestAwareListener errorListener = createErrorListener(errorCallback);

		JsonRequest<List<ReportListResponse>> request = new JsonRequest<>(
			Request.Method.GET, url, null, Request.Priority.NORMAL, false, tag, errorListener, responseListener);

		Map<String, String> headers = addAuthHeaders(new HashMap<String, String>());
		request.setHeaders(headers);
        // List<ReportListResponse> is the type used for app reports only.
        request.setResponseType(new TypeToken<List<ReportListResponse>>() {}.getType());

		sendRequest(request, errorCallback);
	}

	/*
	 * simcard
	 * */
	public void getSimCardReports(String childPhoneNumber, final Object tag, final SuccessCallback<List<SimReportsResponse>> successCallback, final ErrorCallback<ErrorResponse> errorCallback) {
		Assert.assertNotNull(successCallback);
		Assert.assertNotNull(errorCallback);

		Map<String, String> variableMapping = new HashMap<>();
		variableMapping.put("childPhoneNumber", childPhoneNumber);

		// SIM card reports come back as a list of SimReportsResponse.
		RequestUrl url = createRequestUrl("report", "{childPhoneNumber}/simcard", variableMapping, getExtraHeaders());
		ResponseListener responseListener = createResponseListener(successCallback, errorCallback);
		RequestAwareListener errorListener = createErrorListener(errorCallback);

		JsonRequest<List<SimReportsResponse>> request = new JsonRequest<>(
			Request.Method.GET, url, null, Request.Priority.NORMAL, false, tag, errorListener, responseListener);

		Map<String, String> headers = addAuthHeaders(new HashMap<String, String>());
		request.setHeaders(headers);
        request.setResponseType(new TypeToken<List<SimReportsResponse>>() {}.getType());

		sendRequest(request, errorCallback);
	}

	/*
	 * refresh
	 * */
	public void refreshReports(String childPhoneNumber, final Object tag, final SuccessCallback<ResultDto> successCallback, final ErrorCallback<ErrorResponse> errorCallback) {
		// refreshReports takes no body parameter, so only the two callbacks are checked.
		Assert.assertNotNull(successCallback);
		Assert.assertNotNull(errorCallback);

		Map<String, String> variableMapping = new HashMap<>();
		variableMapping.put("childPhoneNumber", childPhoneNumber);

		// The refresh endpoint sits in the same report group under a refresh segment.
		RequestUrl url = createRequestUrl("report", "{childPhoneNumber}/refresh", variableMapping, getExtraHeaders());
		ResponseListener responseListener = createResponseListener(successCallback, errorCallback);
		RequestAwareListener errorListener = createErrorListener(errorCallback);

		// A POST with a null body, so the path alone identifies the child whose reports are
		// refreshed.
		JsonRequest<ResultDto> request = new JsonRequest<>(
			Request.Method.POST, url, null, Request.Priority.NORMAL, false, tag, errorListener, responseListener);

		Map<String, String> headers = addAuthHeaders(new HashMap<String, String>());
		request.setHeaders(headers);
        // Parsed as ResultDto, so the refreshed reports themselves are not part of this reply.
        request.setResponseType(new TypeToken<ResultDto>() {}.getType());

		sendRequest(request, errorCallback);
	}
}
