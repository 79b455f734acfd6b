/*
 * Sends the parent app's account and child-management calls as JSON requests: registering, PIN
 * checks, listing, adding and deleting kids, renewal, a kid's app list and a per-child wipe flag.
 * Each method repeats one pipeline from BaseApiService: assert the callbacks, build a RequestUrl
 * from "role", a path template and a placeholder map, wrap onSuccess and onError in listeners,
 * build a JsonRequest at NORMAL priority, add auth headers and a Gson response type, and queue it
 * with sendRequest. Nothing is returned; results arrive only through the callbacks.
 * ChildApiProvider builds instances with new and then runs ChildApiMembersInjector on each one.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;

import junit.framework.Assert;

public class ChildApi extends BaseApiService {
    /**
     * PUTs the PhoneNumberRequest body to the fixed path parent. That path has no placeholders, so
     * both map arguments to createRequestUrl are null. The reply is parsed as a ReferenceId, which
     * matches the type of onSuccess.
     */
    public void registerParent(PhoneNumberRequest info, Object reqTag,
                          SuccessCallback<ReferenceId> onSuccess, ErrorCallback<ErrorResponse> onError) {
        // junit.framework.Assert throws AssertionFailedError on null whatever the JVM assertion
        // setting, so these checks always run, unlike the assert statements in the injectors.
        Assert.assertNotNull(onSuccess);
        Assert.assertNotNull(onError);
        Assert.assertNotNull(info);

        RequestUrl url = createRequestUrl(
                "role",
                "parent",
                null, null
        );
        // Both listeners must exist before the JsonRequest, because its constructor takes them.
        // The same onError goes to the response listener, the error listener and sendRequest.
        ResponseListener response = createResponseListener(onSuccess, onError);
        RequestAwareListener error = createErrorListener(onError);
        // The constructor takes, in order: method, url, body, priority, a boolean, the caller's
        // tag, the error listener and the response listener. Every method here passes NORMAL and
        // false.
        JsonRequest<ReferenceId> request =
                new JsonRequest<>(
                        Request.Method.PUT,
                        url,
                        info,
                        Request.Priority.NORMAL,
                        false,
                        reqTag,
                        error,
                        response
                );

        // The map returned by addAuthHeaders replaces the empty one made here, so the request gets
        // whatever map that call returns, whether the same object or a new one.
        Map<String, String> headers = new HashMap();
        headers = addAuthHeaders(headers);
        request.setHeaders(headers);

        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson can parse
        // the reply into a ReferenceId despite type erasure.
        request.setResponseType(new TypeToken<ReferenceId>() {
        }.getType());

        sendRequest(request, false, false, onError);
    }


    /**
     * POSTs the PinRequest to {cellPhoneNumber}/pin. The map key cellPhoneNumber matches the
     * placeholder name in the template, and its value is the phoneNumber argument. Only info and
     * the callbacks are asserted, so phoneNumber goes into the map as given, null included.
     */
    public void checkPin(String phoneNumber, PinRequest info, Object reqTag,
                                 SuccessCallback<ResultDto> onSuccess, ErrorCallback<ErrorResponse> onError) {
        Assert.assertNotNull(onSuccess);
        Assert.assertNotNull(onError);
        Assert.assertNotNull(info);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("cellPhoneNumber",phoneNumber);
        RequestUrl url = createRequestUrl(
                "role",
                "{cellPhoneNumber}/pin",
                parameter, null
        );
        ResponseListener response = createResponseListener(onSuccess, onError);
        RequestAwareListener error = createErrorListener(onError);
        JsonRequest<ResultDto> request =
                new JsonRequest<>(
                        Request.Method.POST,
                        url,
                        info,
                        Request.Priority.NORMAL,
                        false,
                        reqTag,
                        error,
                        response
                );

        Map<String, String> headers = new HashMap();
        headers = addAuthHeaders(headers);
        request.setHeaders(headers);

        request.setResponseType(new TypeToken<ResultDto>() {
        }.getType());

        sendRequest(request, false, false, onError);
    }

    /**
     * GETs parent/{cellPhoneNumber}/kid with a null body. Because there is no body, only the two
     * callbacks are asserted. The reply is parsed as a ChildrenResponse.
     */
    public void getOwnKids(Object reqTag,
                                 SuccessCallback<ChildrenResponse> onSuccess, ErrorCallback<ErrorResponse> onError) {
        Assert.assertNotNull(onSuccess);
        Assert.assertNotNull(onError);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("cellPhoneNumber",this.getServiceBaseUrl());
        // Unlike registerParent and checkPin, the parent/... and kid/... calls also pass
        // getExtraHeaders() to createRequestUrl.
        RequestUrl url = createRequestUrl(
                "role",
                "parent/{cellPhoneNumber}/kid",
                parameter, getExtraHeaders()
        );
        ResponseListener response = createResponseListener(onSuccess, onError);
        RequestAwareListener error = createErrorListener(onError);
        // There is no body: null is passed.
        JsonRequest<ChildrenResponse> request =
                new JsonRequest<>(
                        Request.Method.GET,
                        url,
                        null,
                        Request.Priority.NORMAL,
                        false,
                        reqTag,
                        error,
                        response
                );

        Map<String, String> headers = new HashMap();
        headers = addAuthHeaders(headers);
        request.setHeaders(headers);

        request.setResponseType(new TypeToken<ChildrenResponse>() {
        }.getType());

        // This is the two-argument sendRequest, without the flags used by registerParent,
        // checkPin and setWipeFlag.
        sendRequest(request, onError);
    }

    /**
     * PUTs a RegistrationRequest to the same parent/{cellPhoneNumber}/kid path that getOwnKids
     * reads with GET, so the HTTP method alone separates the two calls.
     */
    public void addKid(RegistrationRequest info, Object reqTag,
                                 SuccessCallback<ResultDto> onSuccess, ErrorCallback<ErrorResponse> onError) {
        Assert.assertNotNull(onSuccess);
        Assert.assertNotNull(onError);
        Assert.assertNotNull(info);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("cellPhoneNumber",this.getServiceBaseUrl());
        RequestUrl url = createRequestUrl(
                "role",
                "parent/{cellPhoneNumber}/kid",
                parameter, getExtraHeaders()
        );
        ResponseListener response = createResponseListener(onSuccess, onError);
        RequestAwareListener error = createErrorListener(onError);
        JsonRequest<ResultDto> request =
                new JsonRequest<>(
                        Request.Method.PUT,
                        url,
                        info,
                        Request.Priority.NORMAL,
                        false,
                        reqTag,
                        error,
                        response
                );

        Map<String, String> headers = new HashMap();
        headers = addAuthHeaders(headers);
        request.setHeaders(headers);

        request.setResponseType(new TypeToken<ResultDto>() {
        }.getType());

        sendRequest(request, onError);
    }
    /**
     * Targets parent/{cellPhoneNumber}/renew with a PhoneNumberCheckRequest body. Only the
     * callbacks are asserted; info is passed on as given.
     */
    public void renewSubscription(PhoneNumberCheckRequest info, Object reqTag,
                                SuccessCallback<ResultDto> onSuccess, ErrorCallback<ErrorResponse> onError) {
        Assert.assertNotNull(onSuccess);
        Assert.assertNotNull(onError);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("cellPhoneNumber",this.getServiceBaseUrl());
        RequestUrl url = createRequestUrl(
                "role",
                "parent/{cellPhoneNumber}/renew",
                parameter, getExtraHeaders()
        );
        ResponseListener response = createResponseListener(onSuccess, onError);
        RequestAwareListener error = createErrorListener(onError);
        // Here the HTTP method is written as the int literal 2, where the other methods use a
        // named Request.Method constant.
        JsonRequest<ResultDto> request =
                new JsonRequest<>(
                        2,
                        url,
                        info,
                        Request.Priority.NORMAL,
                        false,
                        reqTag,
                        error,
                        response
                );

        Map<String, String> headers = new HashMap();
        headers = addAuthHeaders(headers);
        request.setHeaders(headers);

        request.setResponseType(new TypeToken<ResultDto>() {
        }.getType());

        sendRequest(request, onError);
    }
    /**
     * DELETEs parent/{cellPhoneNumber}/kid/{kidCellPhoneNumber} with no body. The path has two
     * placeholders, so the map carries two keys, and kidPhoneNumber is asserted because it fills
     * the second.
     */
    public void deleteKid(String kidPhoneNumber, Object reqTag, SuccessCallback<ResultDto> onSuccess, ErrorCallback<ErrorResponse> onError) {
        Assert.assertNotNull(onSuccess);
        Assert.assertNotNull(onError);
        Assert.assertNotNull(kidPhoneNumber);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("cellPhoneNumber",this.getServiceBaseUrl());
        parameter.put("kidCellPhoneNumber", kidPhoneNumber);
        RequestUrl url = createRequestUrl(
                "role",
                "parent/{cellPhoneNumber}/kid/{kidCellPhoneNumber}",
                parameter, getExtraHeaders()
        );
        ResponseListener response = createResponseListener(onSuccess, onError);
        RequestAwareListener error = createErrorListener(onError);
        JsonRequest<ResultDto> request =
                new JsonRequest<>(
                        Request.Method.DELETE,
                        url,
                        null,
                        Request.Priority.NORMAL,
                        false,
                        reqTag,
                        error,
                        response
                );

        Map<String, String> headers = new HashMap();
        headers = addAuthHeaders(headers);
        request.setHeaders(headers);

        request.setResponseType(new TypeToken<ResultDto>() {
        }.getType());

        sendRequest(request, onError);
    }

    /**
     * GETs kid/{childPhoneNumber}/apps with no body and parses the reply as an AppListResponse.
     * childPhoneNumber is not asserted and goes into the map as passed.
     */
    public void getKidApps(
                                String childPhoneNumber,
                                Object reqTag,
                               SuccessCallback<AppListResponse> onSuccess,ErrorCallback<ErrorResponse> onError) {
        Assert.assertNotNull(onSuccess);
        Assert.assertNotNull(onError);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("childPhoneNumber",childPhoneNumber);
        RequestUrl url = createRequestUrl(
                "role",
                "kid/{childPhoneNumber}/apps",
                parameter, getExtraHeaders()
        );
        ResponseListener response = createResponseListener(onSuccess, onError);
        RequestAwareListener error = createErrorListener(onError);
        JsonRequest<AppListResponse> request =
                new JsonRequest<>(
                        Request.Method.GET,
                        url,
                        null,
                        Request.Priority.NORMAL,
                        false,
                        reqTag,
                        error,
                        response
                );

        Map<String, String> headers = new HashMap();
        headers = addAuthHeaders(headers);
        request.setHeaders(headers);

        request.setResponseType(new TypeToken<AppListResponse>() {
        }.getType());

        sendRequest(request, onError);
    }

    /**
     * setWipeFlag and getWipeFlag share one path. They differ in body, first constructor argument,
     * response type and sendRequest overload.
     */
    public void setWipeFlag(String childPhoneNumber, EnableFlag info, Object reqTag, SuccessCallback<ResultDto> onSuccess, ErrorCallback<ErrorResponse> onError) {
        Assert.assertNotNull(onSuccess);
        Assert.assertNotNull(onError);
        // The body is asserted because it is sent with the POST; childPhoneNumber is not checked.
        Assert.assertNotNull(info);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("parentPhoneNumber", this.getServiceBaseUrl());
        parameter.put("childPhoneNumber", childPhoneNumber);
        RequestUrl url = createRequestUrl(
                "role",
                "parent/{parentPhoneNumber}/{childPhoneNumber}/wipe",
                parameter, getExtraHeaders()
        );
        ResponseListener response = createResponseListener(onSuccess, onError);
        RequestAwareListener error = createErrorListener(onError);
        // The EnableFlag goes out as the body, but the reply is read as a ResultDto, as set by the
        // TypeToken below.
        JsonRequest<ResultDto> request =
                new JsonRequest<>(
                        Request.Method.POST,
                        url,
                        info,
                        Request.Priority.NORMAL,
                        false,
                        reqTag,
                        error,
                        response
                );

        Map<String, String> headers = new HashMap();
        headers = addAuthHeaders(headers);
        request.setHeaders(headers);

        request.setResponseType(new TypeToken<ResultDto>() {
        }.getType());

        sendRequest(request, false, false, onError);
    }

    /**
     * Reads the flag with GET on the same wipe path and parses the reply straight into an
     * EnableFlag, the type setWipeFlag sends. No body is asserted or sent.
     */
    public void getWipeFlag(String childPhoneNumber, Object reqTag, SuccessCallback<EnableFlag> onSuccess, ErrorCallback<ErrorResponse> onError) {
        Assert.assertNotNull(onSuccess);
        Assert.assertNotNull(onError);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("parentPhoneNumber", this.getServiceBaseUrl());
        parameter.put("childPhoneNumber", childPhoneNumber);
        RequestUrl url = createRequestUrl(
                "role",
                "parent/{parentPhoneNumber}/{childPhoneNumber}/wipe",
                parameter, getExtraHeaders()
        );
        ResponseListener response = createResponseListener(onSuccess, onError);
        RequestAwareListener error = createErrorListener(onError);
        JsonRequest<EnableFlag> request =
                new JsonRequest<>(
                        Request.Method.GET,
                        url,
                        null,
                        Request.Priority.NORMAL,
                        false,
                        reqTag,
                        error,
                        response
                );

        Map<String, String> headers = new HashMap();
        headers = addAuthHeaders(headers);
        request.setHeaders(headers);

        request.setResponseType(new TypeToken<EnableFlag>() {
        }.getType());

        sendRequest(request, onError);
    }
}
