/*
 * Holds a list of CallLogEntry reports; getReports returns that list directly, possibly null.
 */
package unnamed;

import java.util.List;

public class ReportsResponse implements RequestBody {
    private List<CallLogEntry> reports;

    public List<CallLogEntry> getReports() {
        return reports;
    }
}
