package unnamed;

import java.io.Serializable;

/**
 * Marks the objects that a JsonRequest sends as its json body.
 */
public interface RequestBody extends Serializable {
}
