/*
 * Wraps a list of UrlReport, returned as stored, null if unset.
 */
package unnamed;

import java.util.List;

public class UrlReportListResponse implements RequestBody {

    private List<UrlReport> reports;

    public List<UrlReport> getReports() {
        return reports;
    }
}
