/*
 * Serializable report base holding a timestamp and an action; isAllowed is true only when action
 * equals "allowed".
 */
package unnamed;

import java.io.Serializable;

public abstract class ActionReport implements Serializable {
    private Long dateTime;
    private String action;
    public Long getDateTime() {
        return dateTime;
    }

    public boolean isAllowed() {
        return "allowed".equals(action);
    }
}
