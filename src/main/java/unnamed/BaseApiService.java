/*
 * Supplies the parent-side settings the request base class reads: the server address, the app
 * type, and the stored phone number, which it returns as the service base.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import junit.framework.Assert;

public abstract class BaseApiService extends AbstractService {
	ParentPreferences parentPreferences;

	@Override
	protected String getServerUrl() {
        return new Uri.Builder().scheme("http").encodedAuthority(System.getProperty("parents.server", "203.0.113.10")).appendPath("v1").build().toString();
	}

	@Override
	protected String getAppType() {
		return "parent";
	}

	@Override
	protected String getServiceBaseUrl() {
		String contactNumber = parentPreferences.getString(ParentPreferences.PHONE_NUMBER_KEY, "");

		if (TextUtils.isEmpty(contactNumber)) {
			// Assert.fail throws AssertionFailedError, so an empty stored number never gets
			// returned.
			Assert.fail("cell phone number is empty");
		}

		return contactNumber;
	}
}
