/*
 * Button that, outside the layout editor, injects its helpers and applies the shared typeface, and
 * in every case shows its label without a transformation.
 */
package ir.zennetro.core.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import javax.inject.Inject;

import unnamed.CoreHolder;
import unnamed.FontManager;
import unnamed.ViewUtils;

public class CustomButton extends AppCompatButton {

    private boolean isBold = false;

    @Inject
    public FontManager typefaceHelper;
    @Inject
    public ViewUtils viewUtils;

    public CustomButton(Context context) {
        super(context);
        if (!isInEditMode()) {
            applyTypeface(context);
        }
        // Clearing the transformation method means the label is drawn exactly as set, without the
        // all-caps transformation buttons can apply.
        setTransformationMethod(null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            applyTypeface(context);
        }
        setTransformationMethod(null);
    }

    private void applyTypeface(Context context) {
        CoreHolder.getCoreComponent().injectButton(this);

        Typeface typeface;
        typeface = typefaceHelper.getTypeface();
        if (typeface != null) setTypeface(typeface);

        // Re-setting the text as a plain String drops any spans from the inflated label.
        setText(getText().toString());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A null outline provider leaves the view with no outline, so it casts no elevation
            // shadow.
            setOutlineProvider(null);
        }

    }
}
