/*
 * Request body holding one pin string set by the constructor.
 */
package unnamed;

public class PinRequest implements RequestBody {
    private String pin;

    public PinRequest(String pin) {
        this.pin = pin;
    }
}
