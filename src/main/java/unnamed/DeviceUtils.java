/*
 * Reads device identifiers through the context field, which must be set before any call, and
 * derives a SHA-1 hex id from them. getHashedId prefers the telephony device id and falls back to
 * the Android id when that is empty.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import junit.framework.Assert;

public class DeviceUtils {
    public Context context;

    public String getImei() {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String imei = "";
        try {
            // getDeviceId is called twice; a null result becomes "", and any Throwable leaves ""
            // after a logged warning.
            imei = telephonyManager.getDeviceId() == null ? "" :
                    telephonyManager.getDeviceId();
        } catch (Throwable e) {
            AppLogger.logWarning("KidsDeviceUtils", "DeviceUtils => (imei)");
        }
        return imei;
    }

    /**
     * gets android id for the device
     *
     * @return the device id
     */
    public String getAndroidId() {
        String id = "";
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {
            AppLogger.logWarning("KidsDeviceUtils", "DeviceUtils => (deviceId)");
        }
        return id;
    }


    /**
     * @return sha1 hashed hex of the device Id
     */
    public String getHashedId(String userId) throws UnsupportedEncodingException, NoSuchAlgorithmException {

        String deviceId = getImei();

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getAndroidId();
        }
        // junit's assertFalse throws AssertionFailedError when both ids are empty.
        Assert.assertFalse(TextUtils.isEmpty(deviceId));


        // Example: device id "abc" and userId "7" hash the string "abc;987".
        return HashUtils.sha1Hex(deviceId + ";98" + userId);
    }
}
