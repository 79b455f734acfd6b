/*
 * Serializable record of an installed app's title, package name and system-app flag, read through
 * getters.
 */
package unnamed;

import java.io.Serializable;

public class InstalledApp implements Serializable {

	private String title;

	private String packageName;

	private boolean systemApp;

	public String getPackageName() {
		return packageName;
	}

	public String getTitle() {
		return title;
	}

	public boolean isSystemApp() {
		return systemApp;
	}
}
