/*
 * Whitelist entry naming an app package, with optional time constraints passed to WhiteItem.
 */
package unnamed;

import java.util.List;

public class PackageWhiteItem extends WhiteItem {

	private String packageName;

	public PackageWhiteItem(List<NumberRange> timeConstraints, String packageName) {
		super(timeConstraints);
		this.packageName = packageName;
	}

	public PackageWhiteItem(String packageName) {
		// No time constraints, so the stored list is null.
		super(null);
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}

}
