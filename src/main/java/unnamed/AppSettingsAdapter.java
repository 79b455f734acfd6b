/*
 * Sectioned grid adapter whose item rows use ContactViewHolder. The search layout is the one
 * exception, and paging and padding come from BaseSectionAdapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallabex.parents.R;

public class AppSettingsAdapter extends BaseSectionAdapter<RecyclerItem> {

    public AppSettingsAdapter(PagedAdapter<RecyclerItem> dataSource , int columnCount, boolean reverseRows) {
        super(dataSource,columnCount, reverseRows);
    }

    @Override
    public BaseViewHolder<RecyclerItem> createItemHolder(ViewGroup parent, int viewType) {
        // viewType doubles as the layout resource id that is inflated.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // item_config_search gets a SearchViewHolder and every other type a ContactViewHolder. The
        // cast through raw BaseViewHolder is unchecked.
        return viewType == R.layout.item_config_search ? (BaseViewHolder<RecyclerItem>) (BaseViewHolder) new SearchViewHolder(view)
                : (BaseViewHolder<RecyclerItem>) (BaseViewHolder) new ContactViewHolder(view);
    }
}
