/*
 * Text input layout that injects its font helper during construction, applies the shared typeface,
 * and routes error text through that helper.
 */
package ir.zennetro.core.ui.view;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;

import javax.inject.Inject;

import unnamed.CoreHolder;
import unnamed.FontManager;

public class CustomTextInputLayout extends TextInputLayout {

    @Inject

    public FontManager typefaceHelper;

    public CustomTextInputLayout(Context context) {
        super(context);
        applyTypeface(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    private void applyTypeface(Context context) {
        CoreHolder.getCoreComponent().injectInputLayout(this);
        setTypeface(typefaceHelper.getTypeface());
    }

    @Override
    public void setError(CharSequence error) {
        // Null or empty errors become an empty string; other text is wrapped in a SpannableString
        // and passed through applyFont before display.
        if(TextUtils.isEmpty(error)) {
            super.setError("");
        } else {
            super.setError(typefaceHelper.applyFont(new SpannableString(error)));
        }
    }
}
