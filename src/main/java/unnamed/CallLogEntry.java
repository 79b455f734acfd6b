/*
 * Adds a phone number and a call type string to ActionReport.
 */
package unnamed;

public class CallLogEntry extends ActionReport {

    private String number;

    private String type;

    public String getNumber() {
        return number;
    }

    public boolean isIncoming() {
        // Case-sensitive match, and a null type gives false.
        return "incoming".equals(type);
    }

}
