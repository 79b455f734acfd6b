/*
 * Wraps a list of ChildInfo; getChildren returns the field as is, null if never set.
 */
package unnamed;

import java.util.List;

public class ChildrenResponse {

	private List<ChildInfo> children;

	public List<ChildInfo> getChildren() {
		return children;
	}
}
