/*
 * Shows one SIM check result as a single line of text. The item's date is converted to a time4j
 * PlainTimestamp, formatted as a date and a time for the current locale, and inserted with a valid
 * or invalid label into the sim_check_desc string. The line is coloured green or red by the same
 * flag. localeProvider is injected in the constructor and must be set before bind runs.
 */
package unnamed;

import android.view.View;

import ir.zennetro.core.ui.view.CustomTextView;
import ir.tallabex.parents.ApplicationLauncher;

import net.time4j.PlainTimestamp;

/**
 * ViewHolder for timestamp
 *
 */
public class TimestampViewHolder extends BaseViewHolder<SimCheckItem> {

    LanguageHelper localeProvider;

    private final CustomTextView timeView;

    public TimestampViewHolder( View itemView ) {
        super( itemView );

        ApplicationLauncher.getComponent().injectTimestampViewHolder( this );

        timeView = (CustomTextView) itemView.findViewById( R.id.time );
    }

    @Override
    public void bind(final SimCheckItem item) {

        PlainTimestamp dateTime = TimeFormatter.toTimestamp( item.getDate() );
        // The arguments fill sim_check_desc in this order: date, time, then the label. The string
        // resource must take three arguments in that order.
        String timeStr = itemView.getContext().getString(R.string.sim_check_desc,
            TimeFormatter.formatDate( localeProvider.getLocale(), dateTime ),
            TimeFormatter.formatTime( localeProvider.getLocale(), dateTime ),
            item.isSimCorrect() ? itemView.getContext().getString(R.string.sim_card_valid) : itemView.getContext().getString(R.string.sim_card_invalid)
            );
        timeView.setText( timeStr );

        // The colour follows isSimCorrect, the same flag that picks the label.
        timeView.setTextColor(item.isSimCorrect() ?
            itemView.getContext().getResources().getColor(R.color.alertColorGreen) :
            itemView.getContext().getResources().getColor(R.color.alertColorRed));
    }

}
