/*
 * Recycler row data for a URL with an optional list of time constraints, drawn with the
 * whitelisted-contact layout at a span of one.
 */
package unnamed;

import java.util.List;

public class IdentifierItem implements RecyclerItem {
    private String url;
    /**
     * null means no constraints; IdentifierViewHolder chooses its action icon by this.
     */
    private List<NumberRange> timeConstraints;

    public IdentifierItem(String url, List<NumberRange> timeConstraints) {
        this.url = url;
        this.timeConstraints = timeConstraints;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_whitelisted_contact;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<NumberRange> getTimeConstraints() {
        return timeConstraints;
    }

    public void setTimeConstraints(List<NumberRange> timeConstraints) {
        this.timeConstraints = timeConstraints;
    }
}
