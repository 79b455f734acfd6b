package unnamed;

/**
 * One row of the child list, built from a ChildInfo: the child's phone number and name, whether the
 * subscription is paid, and whether the renew action shows.
 */
public class ChildItem {

    private final String phoneNumber;

    private final String name;

    private final boolean paid;

    private final boolean showingRenew;

    public ChildItem(String phoneNumber, String name, boolean paid, boolean showingRenew) {
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.paid = paid;
        this.showingRenew = showingRenew;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getName() {
        return name;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isShowingRenew() {
        return showingRenew;
    }
}
