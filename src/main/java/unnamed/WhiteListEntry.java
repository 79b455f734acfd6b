/*
 * White-list item holding a contact name and number; its list of number ranges is passed to
 * WhiteItem's constructor.
 */
package unnamed;

import java.util.List;

public class WhiteListEntry extends WhiteItem {
    private String name;
    private String number;

    public WhiteListEntry(String name, String number, List<NumberRange> ranges) {
        super(ranges);
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
