/*
 * Backs a ListView-style list of ChildItem rows with its own list instead of ArrayAdapter's
 * internal storage, so getCount, getItem and getView all read that list. Rows are recycled through
 * a DetailViewHolder kept in each view's tag, and every holder gets the ItemActionListener given
 * to the constructor. setItems swaps the list reference without calling notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ir.tallabex.parents.R;

import java.util.ArrayList;
import java.util.List;

public class AppArrayAdapter extends ArrayAdapter {

    private List<ChildItem> items = new ArrayList<>();
    ItemActionListener listener;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public AppArrayAdapter(Context context, ItemActionListener listener) {
        super(context, R.layout.child_list_item);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildItem item = getItemAt(position);
        DetailViewHolder holder;
        // A recycled convertView carries the holder put in its tag when it was inflated here, and
        // bind then refreshes that holder for the current item.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.child_list_item, parent, false);
            holder = new DetailViewHolder(convertView, listener);
            convertView.setTag(holder);
        } else {
            holder = (DetailViewHolder) convertView.getTag();
        }

        holder.bind(item);

        return convertView;
    }

    public ChildItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void setItems(List<ChildItem> items) {
        // Keeps the caller's list itself, so later edits to it show up in getCount and getView.
        this.items = items;

    }

    public List<ChildItem> getItems() {
        return items;
    }

    public interface ItemActionListener {
        void onItemClick(View view, String title);

        void onItemLongClick(View view, String title);
    }
}
