/*
 * List row for a ContactItem that shows its two text fields and tints its icons. Clicks go to the
 * holder's listener as an action string plus the item. The constructor has the application
 * component inject context first, because the icon tint right after needs it. bind picks the
 * action button icon by whether the item has time constraints, and it replaces every click
 * listener so a recycled row reports the item it now shows.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import ir.tallabex.parents.ApplicationLauncher;

/**
 * Row for a ContactItem item with delete, edit and time-constraint actions.
 */
public class ContactViewHolder extends BaseViewHolder<ContactItem> {

    private final TextView nameView;
    private final TextView phoneView;
    private final ImageView secondImage;
    private final ImageButton actionButton;
    private final ImageView firstImage;
    public Context context;

    public ContactViewHolder(View itemView) {
        super(itemView);
        // Must run before the tint below, because context is null until injection sets it.
        ApplicationLauncher.getComponent().injectContactViewHolder(this);
        nameView = (TextView) itemView.findViewById(R.id.blacklist_item_name);
        phoneView = (TextView) itemView.findViewById(R.id.blacklist_item_phone);
        firstImage = (ImageView) itemView.findViewById(R.id.item_icon);
        secondImage = (ImageView) itemView.findViewById(R.id.whitelist_item_edit);
        actionButton = (ImageButton) itemView.findViewById(R.id.whitelist_item_action);

        // Tinted once per holder rather than in bind, since this icon does not change with the
        // item.
        firstImage.getDrawable().setColorFilter(context.getResources().getColor(R.color.icon_blue), PorterDuff.Mode.MULTIPLY);
    }


    @Override
    public void bind(final ContactItem item) {
        nameView.setText(item.getPhone());
        // A TextView set to marquee ellipsizing scrolls its text only while it is selected.
        nameView.setSelected(true);
        phoneView.setText(item.getName());
        phoneView.setSelected(true);
        firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, clicks are ignored.
                if (listener != null) {
                    listener.onAction(view, "TYPE_DELETE_IDENTIFIER", item);
                }
            }
        });

        secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAction(view, "TYPE_EDIT_IDENTIFIER", item);
                }
            }
        });


        // A null list gives the gray plain icon; any list, even an empty one, gives the blue
        // enabled icon.
        if (item.getTimeConstraints() == null) {
            // mutate gives this row its own drawable state, so the color filter does not spread to
            // other drawables loaded from the same resource.
            Drawable setting = context.getResources().getDrawable(R.drawable.nf_setting).mutate();
            setting.setColorFilter(context.getResources().getColor(R.color.icon_light_gray), PorterDuff.Mode.MULTIPLY);
            actionButton.setImageDrawable(setting);

        } else {
            Drawable setting = context.getResources().getDrawable(R.drawable.nf_setting_enabled).mutate();
            setting.setColorFilter(context.getResources().getColor(R.color.icon_blue), PorterDuff.Mode.MULTIPLY);
            actionButton.setImageDrawable(setting);
        }

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(v, "TYPE_TIME_CONSTRAINTS", item);
                }
            }
        });
    }
}
