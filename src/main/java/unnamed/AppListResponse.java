/*
 * Carries a list of InstalledApp entries, returned by getApps exactly as stored.
 */
package unnamed;

import java.util.List;

public class AppListResponse implements RequestBody {

	private List<InstalledApp> appList;

	public List<InstalledApp> getApps() {
		return appList;
	}
}
