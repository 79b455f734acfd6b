/*
 * Configures crash reporting through the HockeyApp SDK: the provider supplies the server URL, the
 * app identifier and a crash listener. The listener fills its dependencies from the app component
 * while it is being constructed. It reports a hashed stored user id as the user id, and it logs
 * whether crash logs were sent.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import ir.tallabex.parents.ApplicationLauncher;

import net.hockeyapp.android.CrashManagerListener;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public class HockeyAppProxyProvider extends ServiceRegistrationBase {
    /**
     * One listener per process, shared by all instances. It is created on the first
     * getCrashManagerListener call and reused after that.
     */
    private static CrashManagerListener proxy;

    public HockeyAppProxyProvider(Context context) {
        super(context);
    }

    @Override
    protected String getServerUrl() {
        return "https://sdk.hockeyapp.net/";
    }

    @Override
    protected String getAppIdentifier() {
        return "YOUR_HOCKEYAPP_APP_ID";
    }

    @Override
    protected CrashManagerListener getCrashManagerListener() {
        if (proxy == null)
            proxy = new ProxyImpl();
        return proxy;
    }

    public static class ProxyImpl extends CrashManagerListener {
        public DeviceUtils deviceInfo;
        public ParentPreferences settings;

        /**
         * deviceInfo and settings are filled here, during construction, and getUserID() relies on both.
         */
        public ProxyImpl() {
            ApplicationLauncher.getComponent().injectHockeyProxy(this);
        }

        /**
         * Returning false keeps the platform's default uncaught-exception handler running after
         * HockeyApp records the crash.
         */
        @Override
        public boolean ignoreDefaultHandler() {
            return false;
        }

        /**
         * Stored crash logs are sent without asking the user.
         */
        @Override
        public boolean shouldAutoUploadCrashes() {
            return true;
        }

        @Override
        public String getContact() {
            return super.getContact();
        }

        // Uses the hashed stored user id, falling back to the default id
        @Override
        public String getUserID() {
            String handsetId;
            // A missing key yields the empty default, which takes the first branch.
            String userId = settings.getString(ParentPreferences.KEY_USER_ID, "");
            if (TextUtils.isEmpty(userId)) {
                handsetId = super.getUserID();
            } else {
                try {
                    handsetId = deviceInfo.getHashedId(userId);
                } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
                    AppLogger.logError("HockeyAppsProxy", "cannot get handset id!", e);
                    handsetId = null;
                }
                // Also covers an empty result from getHashedId, so the superclass id is used
                // whenever no usable hash exists.
                if (TextUtils.isEmpty(handsetId))
                    handsetId = super.getUserID();
            }
            return handsetId;
        }

        @Override
        public String getDescription() {
            return super.getDescription();
        }

        @Override
        public void onCrashesNotSent() {
            AppLogger.logWarning("HockeyAppsProxy", "Crash manager unable to send a crash log!");
            super.onCrashesNotSent();
        }

        @Override
        public void onCrashesSent() {
            AppLogger.logInfo("HockeyAppsProxy", "Crash manager sent a crash log.");
            super.onCrashesSent();
        }
    }
}
