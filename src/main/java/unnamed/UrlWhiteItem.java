/*
 * Whitelist entry for a URL, with time constraints handed to WhiteItem.
 */
package unnamed;

import java.util.List;

public class UrlWhiteItem extends WhiteItem {

    private String url;

    public UrlWhiteItem(List<NumberRange> timeConstraints, String url) {
        super(timeConstraints);

        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
