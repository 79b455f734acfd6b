/*
 * Holds a child's name, phone number and two status flags, exposed only through getters.
 */
package unnamed;

public class ChildInfo {

	private String name;

	private String cellPhoneNumber;

	/**
	 * Defaults to true, so an instance left unset reads as paid.
	 */
	private boolean isPaid = true;

	private boolean showingRenew = false;

	public String getName() {
		return name;
	}

	public String getCellPhoneNumber() {
		return cellPhoneNumber;
	}

	public boolean isPaid() {
		return isPaid;
	}

	public boolean isShowingRenew() {
		return showingRenew;
	}
}
