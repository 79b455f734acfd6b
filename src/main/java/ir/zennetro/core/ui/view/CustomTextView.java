/*
 * Text view that, outside the layout editor, injects its helpers and applies either the bold or
 * the regular shared typeface, chosen by the bold attribute of the BoldStyleView styleable.
 */
package ir.zennetro.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import javax.inject.Inject;

import unnamed.CoreHolder;
import unnamed.FontManager;
import unnamed.R;
import unnamed.ViewUtils;

public class CustomTextView extends AppCompatTextView {

    private boolean bold;

    @SuppressWarnings("WeakerAccess")
    @Inject
    public FontManager typefaceHelper;
    @SuppressWarnings("WeakerAccess")
    @Inject
    public ViewUtils viewUtils;



    public CustomTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            applyTypeface(context);
        }


    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the attribute, defaulting to false, so views built from code
        // stay regular. The TypedArray is recycled once the value is read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoldStyleView);
        bold = a.getBoolean(R.styleable.BoldStyleView_bold, false);
        a.recycle();
        if (!isInEditMode()) {
            applyTypeface(context);
        }

    }

    private void applyTypeface(Context context) {
        CoreHolder.getCoreComponent().injectTextView(this);
        setGravity(getGravity());
        Typeface typeface;
        if (bold) {
            typeface = typefaceHelper.getBoldTypeface();
        } else {
            typeface = typefaceHelper.getTypeface();
        }
        // A null typeface keeps the current one; re-setting the text as a String drops any spans.
        if (typeface != null) setTypeface(typeface);
        setText(getText().toString());
    }

}
