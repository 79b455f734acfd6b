package unnamed;

import android.content.Context;

public abstract class ServiceRegistrationBase {

  public ServiceRegistrationBase(Context context) {
    aet.a(context, getServiceName(), getServiceVersion(), getServiceHandler());
  }

  protected abstract String getServiceName();

  protected abstract String getServiceVersion();

  protected abstract aeu getServiceHandler();

}
