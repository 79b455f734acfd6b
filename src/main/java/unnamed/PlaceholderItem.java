/*
 * List item that always uses the item_indicator layout with span size 1.
 */
package unnamed;

public class PlaceholderItem implements RecyclerItem {

    public PlaceholderItem() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_indicator;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }
}
