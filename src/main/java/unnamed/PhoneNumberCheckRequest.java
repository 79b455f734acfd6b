/*
 * Request body carrying one phone number string set at construction, with no getters.
 */
package unnamed;

public class PhoneNumberCheckRequest implements RequestBody {
    private String cellPhoneNumber;

    public PhoneNumberCheckRequest(String cellPhoneNumber) {
        this.cellPhoneNumber = cellPhoneNumber;
    }
}
