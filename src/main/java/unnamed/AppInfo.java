/*
 * Holds one app's package name, display name, system flag, whitelist flag and list of NumberRange
 * time constraints. The whitelist flag and the constraints can be changed after construction. As a
 * RecyclerItem it names app_contact_item_layout as its layout and takes one span.
 */
package unnamed;

import ir.tallabex.parents.R;

import java.util.List;

public class AppInfo implements RecyclerItem {

    private String packageName;
    private String appName;
    private boolean systemApp = false;
    private boolean isInWhiteList;
    private List<NumberRange> timeConstraints;

    public AppInfo(String packageName, String appName, boolean isSystemApp,
                   boolean isInWhiteList, List<NumberRange> timeConstraints) {
        this.packageName = packageName;
        this.appName = appName;
        this.systemApp = isSystemApp;
        this.isInWhiteList = isInWhiteList;
        // The list reference is kept as passed, so the caller and this object share it.
        this.timeConstraints = timeConstraints;
    }

    public String getPackageName() {
        return packageName;
    }


    public String getAppName() {
        return appName;
    }

    public boolean isInWhiteList() {
        return isInWhiteList;
    }

    public void setInWhiteList(boolean inWhiteList) {
        isInWhiteList = inWhiteList;
    }

    public List<NumberRange> getTimeConstraints() {
        return timeConstraints;
    }

    public void setTimeConstraints(List<NumberRange> timeConstraints) {
        this.timeConstraints = timeConstraints;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_contact_item_layout;
    }

    @Override
    public int getSpanSize() {
        // A span of 1 means the item fills one column of a grid row.
        return 1;
    }
}
