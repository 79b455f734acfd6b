package unnamed;

import android.view.View;

/**
 * Holder for the indicator row. bind does nothing because PlaceholderItem carries no data.
 */
public class PlaceholderViewHolder extends BaseViewHolder<PlaceholderItem> {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void bind(PlaceholderItem item) {

    }

    @Override
    public String toString() {
        // The class name is appended to the default text to tell this holder apart.
        return super.toString() + " " + PlaceholderViewHolder.class.getName();
    }
}
