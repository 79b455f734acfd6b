/*
 * Serializable base for whitelist entries, holding a list of NumberRange time constraints that
 * subclasses pass in and callers can replace.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public abstract class WhiteItem implements Serializable {

    private List<NumberRange> timeConstraints;

    WhiteItem(List<NumberRange> timeConstraints) {
        this.timeConstraints = timeConstraints;
    }

    public List<NumberRange> getConstraints() {
        return timeConstraints;
    }

    public void setConstraints(List<NumberRange> timeConstraints) {
        this.timeConstraints = timeConstraints;
    }
}
