package ir.tallabex.parents;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** A text toast holds a view with a text view, as on a device for targetSdk 25 (ToastMessage styles it); SDK 35 gives none. */
@Implements(Toast.class)
public class TextToast extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        LinearLayout view = new LinearLayout(context);
        view.addView(new TextView(context));
        toast.setView(view);
        return toast;
    }
}
