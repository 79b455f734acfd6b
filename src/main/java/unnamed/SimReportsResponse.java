/*
 * Holds a list of SimReport entries, returned as-is by getReports.
 */
package unnamed;

import java.util.List;

public class SimReportsResponse implements RequestBody {
    private List<SimReport> reports;

    public List<SimReport> getReports() {
        return reports;
    }
}
