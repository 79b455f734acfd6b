package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallabex.parents.R;

public class AppSettingsAdapter extends BaseSectionAdapter<RecyclerItem> {

    /**
     * Holders for app settings rows. viewType is a layout id and is inflated directly.
     */
    public AppSettingsAdapter(PagedAdapter<RecyclerItem> dataSource , int columnCount, boolean reverseRows) {
        super(dataSource,columnCount, reverseRows);
    }

    @Override
    public BaseViewHolder<RecyclerItem> createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // search_item_view gets a SearchViewHolder and every other type a ContactViewHolder. The
        // cast through raw BaseViewHolder is unchecked.
        return viewType == R.layout.search_item_view ? (BaseViewHolder<RecyclerItem>) (BaseViewHolder) new SearchViewHolder(view)
                : (BaseViewHolder<RecyclerItem>) (BaseViewHolder) new ContactViewHolder(view);
    }
}
