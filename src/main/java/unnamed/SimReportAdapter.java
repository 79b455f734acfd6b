/*
 * Shows SimCheckItem rows in the sectioned grid and binds every item row through a
 * TimestampViewHolder; paging, padding and the footer come from BaseSectionAdapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SimReportAdapter extends BaseSectionAdapter<SimCheckItem> {
    public SimReportAdapter(PagedAdapter<SimCheckItem> dataSource , int columnCount, boolean reverseRows) {
        super(dataSource,columnCount, reverseRows);
    }

    @Override
    public BaseViewHolder<SimCheckItem> createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new TimestampViewHolder(view);
    }


}
