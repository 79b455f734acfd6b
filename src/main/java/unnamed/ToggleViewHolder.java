/*
 * Binds an AppInfo to a row with a whitelist switch and a time-constraint settings icon. Apps that
 * KidsAppChecker matches are forced into the whitelist: the switch stays on, and any attempt to
 * turn it off is undone with a toast. Other switch changes update the item and post a
 * ConfigChangedEvent on the default EventBus. The icon forwards TYPE_TIME_CONSTRAINTS with the
 * item to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import ir.zennetro.core.ui.view.CustomTextView;
import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.ui.fragment.content.BaseConfigContentFragment;

import org.greenrobot.eventbus.EventBus;

public class ToggleViewHolder extends BaseViewHolder<AppInfo> {
    private final SwitchCompat switchView;
    private final CustomTextView subtitleView;
    private final CustomTextView titleView;
    private final ImageButton iconButton;
    public Context context;

    public ToggleViewHolder(View itemView) {
        super(itemView);
        // context is filled by injection here and only read in bind, so this call must happen
        // before binding.
        ApplicationLauncher.getComponent().injectToggleViewHolder(this);
        titleView = (CustomTextView) itemView.findViewById(R.id.item_choose_app_title);
        switchView = (SwitchCompat) itemView.findViewById(R.id.item_choose_app_switch);
        subtitleView = (CustomTextView) itemView.findViewById(R.id.item_choose_app_subtitle);
        iconButton = (ImageButton) itemView.findViewById(R.id.item_choose_app_icon);
    }

    @Override
    public void bind(final AppInfo item) {
        titleView.setText(item.getAppName());
        // The previous listener is detached before setChecked, so showing this item's state is not
        // taken as a user change and posts no event.
        switchView.setOnCheckedChangeListener(null);
        subtitleView.setVisibility(item.isSystemApp() ? View.VISIBLE : View.GONE);
        if (KidsAppChecker.isKidsApp(item.getPackageName())) {
            switchView.setChecked(true);
            // Binding alone marks a kids app as whitelisted, even if the item said otherwise; no
            // event is posted for this.
            item.setInWhiteList(true);
        } else switchView.setChecked(item.isInWhiteList());
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (KidsAppChecker.isKidsApp(item.getPackageName())) {
                    // The listener is detached around setChecked(true) so the revert does not call
                    // it again, and then this same listener is reattached.
                    switchView.setOnCheckedChangeListener(null);
                    switchView.setChecked(true);
                    switchView.setOnCheckedChangeListener(this);
                    item.setInWhiteList(true);
                    ToastMessage
                            .makeToast(itemView.getContext(), itemView.getContext().getString(R.string.cannot_uncheck_kids_app))
                            .show();
                } else {
                    item.setInWhiteList(isChecked);
                    // Only real changes to apps that are not kids apps post the event; the
                    // reverted kids-app case posts none.
                    EventBus.getDefault().post(new BaseConfigContentFragment.ConfigChangedEvent());
                }
            }
        });
        // A null constraints value shows the grey icon, and any non-null value shows the blue
        // enabled icon.
        if (item.getTimeConstraints() == null) {
            // The mutated copy keeps the tint local to this icon.
            Drawable setting = context.getResources().getDrawable(R.drawable.nf_setting).mutate();
            setting.setColorFilter(context.getResources().getColor(R.color.icon_light_gray), PorterDuff.Mode.MULTIPLY);
            iconButton.setImageDrawable(setting);
        } else {
            Drawable setting = context.getResources().getDrawable(R.drawable.nf_setting_enabled).mutate();
            setting.setColorFilter(context.getResources().getColor(R.color.icon_blue), PorterDuff.Mode.MULTIPLY);
            iconButton.setImageDrawable(setting);
        }

        iconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the clicked icon and the bound item, so the listener can tell which
                    // app's row was tapped.
                    listener.onAction(v, "TYPE_TIME_CONSTRAINTS", item);
                }
            }
        });
    }
}
