/*
 * Request body wrapping a single phone number string fixed at construction.
 */
package unnamed;

public class PhoneNumberRequest implements RequestBody {
    private String cellPhoneNumber;

    public PhoneNumberRequest(String cellPhoneNumber) {
        this.cellPhoneNumber = cellPhoneNumber;
    }
}
