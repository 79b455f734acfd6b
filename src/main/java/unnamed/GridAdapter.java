/*
 * Shows history items in the sectioned grid, giving every item row a ReportItemViewHolder built
 * with the adapter's reportType.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GridAdapter extends BaseSectionAdapter<HistoryItem> {
  /**
   * Passed unchanged to each new ReportItemViewHolder.
   */
  int reportType;

  public GridAdapter(PagedAdapter<HistoryItem> dataSource , int columnCount, boolean reverseRows, int reportType) {
      super(dataSource,columnCount, reverseRows);
      this.reportType = reportType;
  }

  @Override
  public BaseViewHolder<HistoryItem> createItemHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
      return new ReportItemViewHolder(view, reportType);
  }
}
