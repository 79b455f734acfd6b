/*
 * Extends ActionReport with a single URL, readable through getUrl.
 */
package unnamed;

public class UrlReport extends ActionReport {

    private String url;

    public String getUrl() {
        return url;
    }

}
