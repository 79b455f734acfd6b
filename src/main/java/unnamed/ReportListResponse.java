/*
 * Wraps a list of ReportEntry, returned as stored, null if never set.
 */
package unnamed;

import java.util.List;

public class ReportListResponse implements RequestBody {

    private List<ReportEntry> reports;

    public List<ReportEntry> getReports() {
        return reports;
    }
}
