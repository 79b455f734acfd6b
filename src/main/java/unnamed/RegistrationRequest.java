/*
 * Request body with a name, phone number and national id, set once in the constructor, with no
 * getters.
 */
package unnamed;

public class RegistrationRequest implements RequestBody {

	private String name;

	private String cellPhoneNumber;

	private String nationalId;

	public RegistrationRequest(String name, String cellPhoneNumber, String nationalId) {
		this.name = name;
		this.cellPhoneNumber = cellPhoneNumber;
		this.nationalId = nationalId;
	}

}
