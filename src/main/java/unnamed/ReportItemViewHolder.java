/*
 * Shows one history entry as a row. It sets the name passed through textFormatter.toPersianDigits,
 * the date formatted for the current locale, and an allowed or blocked label in green or red. It
 * also picks a type icon from the type fixed at construction, and shows an incoming or outgoing
 * icon only when the item's direction is set. Injection in the constructor must supply
 * localeProvider, textFormatter and context before bind runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import ir.zennetro.core.ui.view.CustomTextView;
import ir.tallabex.parents.ApplicationLauncher;

/**
 * ViewHolder for reports
 *
 */
public class ReportItemViewHolder extends BaseViewHolder<HistoryItem> {

    LanguageHelper localeProvider;

    ViewUtils textFormatter;

    public Context context;

    private final CustomTextView titleView;
    private final CustomTextView dateView;
    private final CustomTextView statusView;
    private final ImageView statusIcon;
    private ImageView typeIcon;
    /**
     * Fixed for the life of the holder. bind uses it to pick the type icon, and only values 0 to 3
     * change that icon.
     */
    private int type;

    public ReportItemViewHolder( View itemView, int type ) {
        super( itemView );

        // Injection runs before the views are looked up. All three injected fields are used only
        // later, in bind.
        ApplicationLauncher.getComponent().injectReportItemViewHolder( this );

        titleView = (CustomTextView) itemView.findViewById( R.id.title );
        dateView = (CustomTextView) itemView.findViewById( R.id.date );
        statusView = (CustomTextView) itemView.findViewById( R.id.status );
        statusIcon = (ImageView) itemView.findViewById( R.id.status_icon );
        typeIcon = (ImageView) itemView.findViewById( R.id.type_icon );

        this.type = type;
    }

    @Override
    public void bind(final HistoryItem item) {
        // toPersianDigits is applied only to the name. The date goes through TimeFormatter with
        // the current locale instead.
        titleView.setText( textFormatter.toPersianDigits( item.getName() ) );
        dateView.setText( TimeFormatter.formatDate( localeProvider.getLocale(), item.getDate() ) );
        if ( item.isActionAllowed() ) {
            statusView.setText( itemView.getContext().getString( R.string.report_allowed ) );
            statusView.setTextColor( itemView.getContext().getResources().getColor(R.color.alertColorGreen));
        } else {
            statusView.setText( itemView.getContext().getString( R.string.report_blocked ) );
            statusView.setTextColor( itemView.getContext().getResources().getColor(R.color.alertColorRed));
        }

        // Types 0 to 2 tint their drawable with the accent colour using MULTIPLY, through the
        // injected context. Type 3 sets its icon untinted.
        switch (type) {
            case 0:
                {
                    Drawable drawable = context.getResources().getDrawable( R.drawable.ic_phone);
                    drawable.setColorFilter( context.getResources().getColor( R.color.accentColor ), PorterDuff.Mode.MULTIPLY);
                    typeIcon.setImageDrawable(drawable);
                }
                break;
            case 1:
                {
                    Drawable drawable = context.getResources().getDrawable( R.drawable.ic_sms);
                    drawable.setColorFilter( context.getResources().getColor( R.color.accentColor ), PorterDuff.Mode.MULTIPLY);
                    typeIcon.setImageDrawable(drawable);
                }
                break;
            case 2:
                {
                    Drawable drawable = context.getResources().getDrawable( R.drawable.ic_app);
                    drawable.setColorFilter( context.getResources().getColor( R.color.accentColor ), PorterDuff.Mode.MULTIPLY);
                    typeIcon.setImageDrawable(drawable);
                }
                break;
            case 3:
                typeIcon.setImageResource( R.drawable.ic_web);
                break;
            // For any other type, typeIcon keeps whatever image the layout gave it.
            default:
                break;
        }

        // getTypeIncoming can be null, meaning no direction. The icon is then hidden with GONE,
        // which also undoes a VISIBLE set by an earlier bind when the holder is reused.
        if (item.getTypeIncoming() != null) {
            statusIcon.setVisibility(View.VISIBLE);
            if (item.getTypeIncoming()) {
                statusIcon.setImageResource(R.drawable.ic_incoming);
            } else {
                statusIcon.setImageResource(R.drawable.ic_outgoing);
            }
        } else {
            statusIcon.setVisibility(View.GONE);
        }
    }
}
