/*
 * Owns the Volley request queues that service requests go through. The constructor creates and
 * starts two disk-cached queues under the app cache directory. Adding requests, cancelling by tag
 * and invalidating cache entries all act on the first queue. authorizationManager is filled in
 * after construction by RequestProxyMembersInjector.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class RequestProxy {
  private RequestQueue queue, secondaryQueue;
  private boolean started = false;

  public AuthorizationManager authorizationManager;

  public RequestProxy(Context context) {
    // 5 * 1024 * 1024 = 5,242,880 bytes of disk cache in the "volley" subdirectory. The second
    // queue gets 20 MiB in "volley_i".
    queue = createRequestQueue(context, "volley", 5 * 1024 * 1024);
    secondaryQueue = createRequestQueue(context, "volley_i", 20 * 1024 * 1024);
    started = true;
  }

  @TargetApi(Build.VERSION_CODES.FROYO)
  public RequestQueue createRequestQueue(Context context, String subDirName, int size) {
    File cacheDir = new File(context.getCacheDir(), subDirName);
    DiskBasedCache cache = new DiskBasedCache(cacheDir, size);
    HurlStack httpStack = new HurlStack();
    RequestQueue queue = new RequestQueue(cache, new BasicNetwork(httpStack));
    queue.start();
    return queue;
  }

  public void cancelRequests(Object tag) {
    if(queue != null) {
      queue.cancelAll(tag);
    }
  }

  public void invalidateCacheEntry(String key, boolean fullExpire) {
    if(queue != null) {
      queue.getCache().invalidate(key, fullExpire);
    }
  }

  public void addRequest(JsonRequest request) {
    // The request is queued even when started is false; only a debug message is logged.
    if (!started) {
      AppLogger.logDebug("KidsRequestProxy", "Queue running state is paused. You must resume queue first.");
    }
    queue.add(request);
  }
}
