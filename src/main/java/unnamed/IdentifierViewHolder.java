/*
 * Binds an IdentifierItem to a row that shows its URL. Its click listeners report delete, edit and
 * time-constraint actions to the holder's listener, tagged by an action string. In the
 * constructor, the application component injects context, and this must happen before the icon
 * tint that follows. bind picks the action icon by whether the constraint list is null and
 * replaces all three listeners, so a recycled row reports its current item.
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
 * Row for a IdentifierItem item, with delete, edit and time-constraint actions.
 */
public class IdentifierViewHolder extends BaseViewHolder<IdentifierItem> {

    private final TextView titleView;
    private final ImageView firstImageView;
    private final ImageView secondImageView;
    private final ImageButton actionButton;
    public Context context;

    public IdentifierViewHolder(View itemView) {
        super(itemView);
        // Sets context, which the tint below and every bind call need.
        ApplicationLauncher.getComponent().injectIdentifierViewHolder(this);
        titleView = (TextView) itemView.findViewById(R.id.whitelist_item_title);
        firstImageView = (ImageView) itemView.findViewById(R.id.item_icon);
        secondImageView = (ImageView) itemView.findViewById(R.id.whitelist_item_edit);
        actionButton = (ImageButton) itemView.findViewById(R.id.whitelist_item_action);
        // Tinted once per holder, since this icon does not depend on the item.
        firstImageView.getDrawable().setColorFilter(context.getResources().getColor(R.color.icon_blue), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void bind(final IdentifierItem item) {
        titleView.setText(item.getUrl());
        firstImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // These action strings match the ones ContactViewHolder sends, so one listener
                    // can handle both row types.
                    listener.onAction(view, "TYPE_DELETE_IDENTIFIER", item);
                }
            }
        });

        secondImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAction(view, "TYPE_EDIT_IDENTIFIER", item);
                }
            }
        });


        // A null list gives the gray plain icon; any list, empty or not, gives the blue enabled
        // one.
        if (item.getTimeConstraints() == null) {
            // mutate keeps the filter on this row's copy instead of on every drawable from the
            // same resource.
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
