package unnamed;

import android.content.Context;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.CrashManagerListener;

public abstract class ServiceRegistrationBase {

  public ServiceRegistrationBase(Context context) {
    CrashManager.register(context, getServiceName(), getServiceVersion(), getServiceHandler());
  }

  protected abstract String getServiceName();

  protected abstract String getServiceVersion();

  protected abstract CrashManagerListener getServiceHandler();

}
