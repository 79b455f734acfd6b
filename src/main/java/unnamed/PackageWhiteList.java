/*
 * Carries package whitelist entries plus a flag that marks everything as allowed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PackageWhiteList implements RequestBody {

	private List<PackageWhiteItem> whiteList;
	private boolean isAllWhite = false;

	public PackageWhiteList(List<PackageWhiteItem> whiteList, boolean isAllWhite) {
		super();
		this.whiteList = whiteList;
		this.isAllWhite = isAllWhite;
	}

	public List<PackageWhiteItem> getWhiteList() {
		// A null list yields a new empty list each time, which is not stored, so anything added to
		// it is lost.
		return whiteList != null ? whiteList : new ArrayList<PackageWhiteItem>();
	}

	public boolean isAllWhite() {
		return isAllWhite;
	}
}
