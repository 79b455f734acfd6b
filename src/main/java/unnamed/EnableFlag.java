/*
 * Request body holding one boolean enable flag, fixed at construction.
 */
package unnamed;

public class EnableFlag implements RequestBody {
    private boolean enable;

    public EnableFlag(boolean flag) {
        enable = flag;
    }

    public boolean isEnable() {
        return enable;
    }
}
