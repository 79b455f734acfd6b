/*
 * Read-only version code and download URL describing an update.
 */
package unnamed;

public class UpdateInfo {
    private int versionCode;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }
}
