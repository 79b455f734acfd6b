/*
 * Serializable pair of boxed integer bounds; either may be null, and nothing checks that from is
 * at most to.
 */
package unnamed;

import java.io.Serializable;

public class NumberRange implements Serializable {
    private Integer from;
    private Integer to;

    public NumberRange(Integer from, Integer to) {
        this.from = from;
        this.to = to;
    }

    public Integer getFrom() {
        return from;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public Integer getTo() {
        return to;
    }

    public void setTo(Integer to) {
        this.to = to;
    }
}
