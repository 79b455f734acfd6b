/*
 * Serializable URL whitelist with a flag marking everything as allowed.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class UrlWhiteList implements Serializable, RequestBody {

    private List<UrlWhiteItem> whiteList;
    private boolean isAllWhite = false;

    public UrlWhiteList(List<UrlWhiteItem> whiteList, boolean isAllWhite) {
        super();
        this.whiteList = whiteList;
        this.isAllWhite = isAllWhite;
    }

    public List<UrlWhiteItem> getWhiteList() {
        // Returns the field as is, null included, unlike PackageWhiteList.
        return whiteList;
    }

    public boolean isAllWhite() {
        return isAllWhite;
    }
}
