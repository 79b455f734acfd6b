package unnamed;

import android.view.View;

/**
 * Holder for the indicator row. bindItem does nothing because CoreHolder carries no data.
 */
public class PlaceholderViewHolder extends BaseViewHolder<CoreHolder> {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void bindItem(CoreHolder item) {

    }

    @Override
    public String toString() {
        // The class name is appended to the default text to tell this holder apart.
        return super.toString() + " " + PlaceholderViewHolder.class.getName();
    }
}
