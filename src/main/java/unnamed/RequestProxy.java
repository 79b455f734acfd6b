package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

import java.io.File;

public class RequestProxy {
  private mw queue, secondaryQueue;
  private boolean started = false;

  public AuthorizationManager authorizationManager;

  public RequestProxy(Context context) {
    queue = createRequestQueue(context, "volley", 5 * 1024 * 1024);
    secondaryQueue = createRequestQueue(context, "volley_i", 20 * 1024 * 1024);
    started = true;
  }

  @TargetApi(8)
  public mw createRequestQueue(Context context, String subDirName, int size) {
    File cacheDir = new File(context.getCacheDir(), subDirName);
    ng cache = new ng(cacheDir, size);
    nj httpStack = new nj();
    mw queue = new mw(cache, new ne(httpStack));
    queue.a();
    return queue;
  }

  public void cancelRequests(Object tag) {
    if(queue != null) {
      queue.a(tag);
    }
  }

  public void setCacheEntryFlag(String key, boolean flag) {
    if(queue != null) {
      queue.d().a(key, flag);
    }
  }

  public void addRequest(JsonRequest request) {
    if (!started) {
      AppLogger.logDebug("KidsRequestProxy", "Queue running state is paused. You must resume queue first.");
    }
    queue.a(request);
  }
}
