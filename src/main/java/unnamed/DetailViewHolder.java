/*
 * Row holder, not tied to RecyclerView, that shows a ChildItem's name, its phone number and a
 * no-result label. It reports icon clicks to an ItemActionListener given at construction. Both
 * icons are tinted once in the constructor. bind then sets the text and visibility and rebinds the
 * click listeners, which pass the item's phone number rather than the item.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import ir.zennetro.core.ui.view.CustomTextView;
import unnamed.AppArrayAdapter.ItemActionListener;

public class DetailViewHolder {
    private final CustomTextView nameView;
    private final CustomTextView subtitleView;
    private final ImageView iconView;
    private final ImageView secondIconView;
    private final CustomTextView valueView;
    private final ItemActionListener listener;

    public DetailViewHolder(View view, ItemActionListener listener) {

        nameView = (CustomTextView) view.findViewById(R.id.item_report_log_name);
        subtitleView = (CustomTextView) view.findViewById(R.id.item_report_log_date_time);
        valueView = (CustomTextView) view.findViewById(R.id.item_report_log_id);
        iconView = (ImageView) view.findViewById(R.id.item_icon);
        secondIconView = (ImageView) view.findViewById(R.id.item_icon_2);
        // SRC_ATOP paints the tint color over the icon's opaque pixels, so its shape is kept.
        iconView.getDrawable().setColorFilter(view.getResources().getColor(R.color.icon_blue), PorterDuff.Mode.SRC_ATOP);
        secondIconView.getDrawable().setColorFilter(view.getResources().getColor(R.color.icon_blue), PorterDuff.Mode.SRC_ATOP);
        this.listener = listener;
    }

    /**
     * The date/time line shows getPhoneNumber(), and that same value is passed to both click
     * callbacks.
     */
    public void bind(final ChildItem item) {
        nameView.setText(item.getName());
        subtitleView.setText(item.getPhoneNumber());
        // A paid item hides the value line; any other item shows the no-result text. Both branches
        // set visibility because a reused view may still hold the other state.
        if (item.isPaid()) {
            valueView.setVisibility(View.GONE);
        } else {
            valueView.setVisibility(View.VISIBLE);
            valueView.setText(R.string.no_result);
        }
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener leaves the icon clickable, but the click does nothing.
                if (listener != null) {
                    listener.onItemClick(v, item.getPhoneNumber());
                }
            }
        });

        // A click on the second icon is reported through onItemLongClick. When the icon is
        // disabled it is hidden; a reused row shows it again for an enabled item.
        if (item.isShowingRenew()) {
            secondIconView.setVisibility(View.VISIBLE);
            secondIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(v, item.getPhoneNumber());
                    }
                }
            });
        } else secondIconView.setVisibility(View.GONE);
    }
}
