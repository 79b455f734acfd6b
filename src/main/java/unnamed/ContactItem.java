/*
 * Holds one row's data: it inflates item_blacklisted_contact and fills one column. Phone and time
 * constraints can be replaced after construction, while the name stays fixed.
 */
package unnamed;

import java.util.List;

/**
 * Row for an entry with phone, name and optional time constraints. Null constraints show the gray
 * setting icon.
 */
public class ContactItem implements RecyclerItem {
    private String phone;

    private String name;

    private List<NumberRange> timeConstraints;

    public ContactItem(String phone, String name, List<NumberRange> timeConstraints) {
        this.phone = phone;
        this.name = name;
        this.timeConstraints = timeConstraints;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_blacklisted_contact;
    }

    /**
     * A span of one fills a single column, unlike LoadMoreItem, which spans the whole row.
     */
    @Override
    public int getSpanSize() {
        return 1;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public List<NumberRange> getTimeConstraints() {
        return timeConstraints;
    }

    public void setTimeConstraints(List<NumberRange> timeConstraints) {
        this.timeConstraints = timeConstraints;
    }
}
