/*
 * Registers crash reporting with HockeyApp's CrashManager as soon as a subclass is constructed.
 * All three abstract methods are called from this constructor, before subclass fields are
 * initialized.
 */
package unnamed;

import android.content.Context;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.CrashManagerListener;

public abstract class ServiceRegistrationBase {

  public ServiceRegistrationBase(Context context) {
    CrashManager.register(context, getServerUrl(), getAppIdentifier(), getCrashManagerListener());
  }

  protected abstract String getServerUrl();

  protected abstract String getAppIdentifier();

  protected abstract CrashManagerListener getCrashManagerListener();

}
