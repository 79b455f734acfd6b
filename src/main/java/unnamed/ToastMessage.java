package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import junit.framework.Assert;

/**
 * Wraps a platform Toast so its text uses the app typeface and medium font size. Styling is
 * applied when show() runs, not at creation.
 */
public class ToastMessage {

    FontManager fontManager;

	ViewUtils viewUtils;

    private final Context context;
    private final Toast toast;
    private TextView messageView;

    /**
     * Makes a standard toast and looks up its text view for later styling.
     *
     * @param context  The context to use. Usually your Application
     *                 or Activity object.
     */
    public ToastMessage(Context context, CharSequence text, int duration) {
		// Injection must run first, because viewUtils is used for the text view lookup below and
		// would otherwise be null.
		CoreHolder.getCoreComponent().injectToast(this);
        this.context = context;
        toast = Toast.makeText(context, text, duration);

        // find textview for later manipulations

        View toastView = toast.getView();
        // The toast view is cast to ViewGroup and only its direct children are searched. If no
        // TextView is found, messageView stays null.
        messageView = (TextView) viewUtils.findChildView((ViewGroup) toastView, TextView.class);
    }

    /**
     * Make a standard toast that just contains a text view.
     *
     * @param context    The context to use.  Usually your Application
     *                   or Activity object.
     * @param text       The text to show.  Can be formatted text.
     * @param duration   How long to display the message.  Either {@link Toast#LENGTH_SHORT} or
     *                   {@link Toast#LENGTH_LONG}
     *
     */
    public static ToastMessage makeToast(Context context, CharSequence text, int duration) {
        return new ToastMessage(context, text, duration);
    }

    /**
     * Make a short toast that just contains a text view.
     */
    public static ToastMessage makeToast(Context context, CharSequence text) {
        return makeToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Make a short toast that just contains a text view.
     */
    public static ToastMessage makeToast(Context context, int resourceId) {
        return makeToast(context, context.getString(resourceId));
    }


    /**
     * Sets the toast duration to {@link Toast#LENGTH_LONG}.
     *
     * @return modified toast
     */
    public ToastMessage setLongDuration() {

        toast.setDuration(Toast.LENGTH_LONG);
        return this;
    }


    /**
     * Show the view for the specified duration.
     */
    public void show() {
        // The typeface is read again on every show, and the size is given in pixels because
        // getDimension already returns pixels.
        if (messageView != null) {
            messageView.setTypeface(fontManager.getTypeface());
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_size_medium));
        } else {
            // Assert.fail throws, so toast.show() is not reached when no text view was found.
            Assert.fail();
        }

        toast.show();
    }

}
