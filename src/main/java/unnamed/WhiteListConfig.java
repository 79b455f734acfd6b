/*
 * Serializable request body pairing a list of white-list entries with an all-white flag. The list
 * is stored and returned as given, without copying.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class WhiteListConfig implements Serializable, RequestBody {
    private List<WhiteListEntry> whiteList;
    private boolean isAllWhite = false;

    public WhiteListConfig(List<WhiteListEntry> whiteList, boolean isAllWhite) {
        this.whiteList = whiteList;
        this.isAllWhite = isAllWhite;
    }

    public List<WhiteListEntry> getWhiteList() {
        return whiteList;
    }

    public boolean isAllWhite() {
        return isAllWhite;
    }
}
