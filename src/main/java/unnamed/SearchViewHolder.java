/*
 * Binds a SearchItem to a settings header row with three parts: an optional search field that
 * reports each change to the listener, a clock row that asks for time constraints, and an
 * all-white switch. The query and the all-white flag are written back onto the item object, so
 * binding the same item again restores them.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import ir.zennetro.core.ui.view.CustomEditText;
import ir.zennetro.core.ui.view.CustomTextView;

public class SearchViewHolder extends BaseViewHolder<SearchItem> implements TextWatcher {

    private final ViewGroup clockContainer;
    private final ViewGroup allWhiteContainer;
    private final SwitchCompat allWhiteSwitch;
    private final View dividerView;
    private final TextView descView;
    private final TextView titleDescView;
    private final ImageView clockIcon;
    private final CustomTextView titleView;
    private final CustomEditText searchEdit;
    /**
     * Set by the first bind with search enabled; once set, it also stops later binds from changing
     * the title.
     */
    private SearchItem searchItem;

    public SearchViewHolder(View itemView) {
        super(itemView);
        titleView = (CustomTextView) itemView.findViewById(R.id.item_config_title_text);
        searchEdit = (CustomEditText) itemView.findViewById(R.id.search_edit);
        clockContainer = (ViewGroup) itemView.findViewById(R.id.item_config_clock_container);
        allWhiteContainer = (ViewGroup) itemView.findViewById(R.id.item_config_white_all_container);
        clockIcon = (ImageView) itemView.findViewById(R.id.item_config_clock_icon);
        allWhiteSwitch = (SwitchCompat) itemView.findViewById(R.id.item_config_white_all_switch);
        descView = (TextView) itemView.findViewById(R.id.item_config_clock_desc);
        titleDescView = (TextView) itemView.findViewById(R.id.item_config_white_all_title_desc);
        dividerView = itemView.findViewById(R.id.item_config_divider_1);
    }

    @Override
    public void bind(final SearchItem item) {
        // The title is written only while no search item has been bound; an empty title leaves the
        // previous text.
        if (searchItem == null && !TextUtils.isEmpty(item.getTitle())) {
            titleView.setText(item.getTitle());
        }
        if (item.isSearchEnable()) {
            searchItem = item;
            // The watcher is removed before setText, so restoring the saved query does not fire
            // onTextChanged and send TYPE_ON_SEARCH to the listener. Removing it first also keeps
            // it from being added twice on a rebind.
            searchEdit.removeTextChangedListener(this);
            if (!TextUtils.isEmpty(item.getSearchQuery())) {
                searchEdit.setText(item.getSearchQuery());
                // Puts the cursor at the end: for the query "abc", the selection is 3.
                searchEdit.setSelection(item.getSearchQuery().length());
            }
            searchEdit.addTextChangedListener(this);
            searchEdit.requestFocus();
        } else {
            searchEdit.setVisibility(View.GONE);
        }

        final Resources resources = itemView.getResources();
        if (item.getClockOn() != null) {
            clockContainer.setVisibility(View.VISIBLE);
            if (item.getClockOn()) {
                // mutate() gives this drawable its own state, so the color filter does not tint
                // other users of the same resource.
                Drawable setting = resources.getDrawable(R.drawable.nf_setting_enabled).mutate();
                setting.setColorFilter(resources.getColor(R.color.icon_blue), PorterDuff.Mode.MULTIPLY);
                clockIcon.setImageDrawable(setting);
            } else {
                Drawable setting = resources.getDrawable(R.drawable.nf_setting).mutate();
                setting.setColorFilter(resources.getColor(R.color.icon_light_gray), PorterDuff.Mode.MULTIPLY);
                clockIcon.setImageDrawable(setting);
            }
            // Sends TYPE_ALL_TIME_CONSTRAINTS with the search field as the view; clicks are
            // ignored while no listener is set.
            clockContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAction(searchEdit, "TYPE_ALL_TIME_CONSTRAINTS");
                    }
                }
            });
        } else {
            clockContainer.setVisibility(View.GONE);
        }

        allWhiteContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the row flips the switch, which then runs the checked
                // listener set below.
                allWhiteSwitch.setChecked(!allWhiteSwitch.isChecked());
            }
        });
        // The switch shows the inverse of allWhite
        if (item.isAllWhite()) {
            allWhiteSwitch.setChecked(false);
        } else {
            allWhiteSwitch.setChecked(true);
        }
        allWhiteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setAllWhite(!isChecked);

            }
        });

        // An empty description leaves whatever text the layout or an earlier bind put there.
        if (!TextUtils.isEmpty(item.getAllWhiteDesc()))
            titleDescView.setText(item.getAllWhiteDesc());

        if (!TextUtils.isEmpty(item.getClockDesc())) descView.setText(item.getClockDesc());

        // The divider is hidden only when the search field shows and there is no clock
        // description.
        if (item.isSearchEnable() && TextUtils.isEmpty(item.getClockDesc()))
            dividerView.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every change to the field. It stores the query on the bound item, then passes it on.
     * With no listener set, the query is not stored either.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            String query = s.toString();
            if (searchItem != null) searchItem.setSearchQuery(query);
            listener.onAction(searchEdit, "TYPE_ON_SEARCH", query);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
