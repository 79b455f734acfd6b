/*
 * Edit text that applies the shared typeface and a fixed background, and turns taps on its
 * compound drawables into DrawableClickListener callbacks. For password fields (input type exactly
 * TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD), an eye icon sits on the right for English and
 * on the left for Farsi. onTextChanged shows the icon only while the field has text, and
 * onTouchEvent detects taps on it. The inner PasswordToggleListener then swaps the password
 * transformation and recolours the icon. The cached drawable fields, passwordVisible and
 * eyeDrawable are shared by these paths and only stay in step when drawables are set through
 * setCompoundDrawablesWithIntrinsicBounds.
 */
package ir.zennetro.core.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import javax.inject.Inject;

import unnamed.CoreHolder;
import unnamed.FontManager;
import unnamed.LanguageHelper;
import unnamed.R;

public class CustomEditText extends AppCompatEditText implements TextWatcher {

    /**
     * Copies of the drawables last passed to setCompoundDrawablesWithIntrinsicBounds; onTouchEvent
     * hit-tests against these, not against getCompoundDrawables.
     */
    private Drawable rightDrawable;
    private Drawable leftDrawable;
    private Drawable topDrawable;
    private Drawable bottomDrawable;
    private int touchX;
    private int touchY;

    @SuppressWarnings("FieldCanBeLocal")
    private DrawableClickListener drawableClickListener;

    @Inject
    public FontManager typefaceHelper;
    @Inject
    public LanguageHelper languageHelper;

    /**
     * Starts false, so the first toggle reveals the text.
     */
    private boolean passwordVisible = false;
    private Drawable eyeDrawable = null;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) initialize(context);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Injection comes first because typefaceHelper is used right after it. The eye drawable is
     * built here so onTextChanged has one to place.
     */
    private void initialize(Context context) {
        CoreHolder.getCoreComponent().injectEditText(this);
        PasswordToggleListener listener = new PasswordToggleListener(this);
        setDrawableClickListener(listener);
        updateEyeDrawable();

        Typeface typeface;
        typeface = typefaceHelper.getTypeface();
        if (typeface != null) setTypeface(typeface);
        setText(getText().toString());

        setBackgroundResource(R.drawable.edittext_dialog_style);

    }

    /**
     * Acts on password fields only. The eye is tappable only on the side the current language puts
     * it, so a right-side tap in Farsi or a left-side tap in English does nothing.
     */
    public class PasswordToggleListener implements CustomEditText.DrawableClickListener {
        private EditText editText;

        public PasswordToggleListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onDrawableClick(DrawableSide target) {
            if (getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                if (languageHelper.isEnglish() &&target == DrawableSide.RIGHT) {
                    if (!passwordVisible) {
                        // Selection is read before and reapplied after the transformation is
                        // swapped, so the caret or highlighted range stays where the user left it.
                        int startposition = CustomEditText.this.getSelectionStart();
                        int endposition = CustomEditText.this.getSelectionEnd();
                        CustomEditText.this.setTransformationMethod(null);
                        CustomEditText.this.setSelection(startposition, endposition);
                    } else {
                        int startposition = CustomEditText.this.getSelectionStart();
                        int endposition = CustomEditText.this.getSelectionEnd();
                        CustomEditText.this.setTransformationMethod(new PasswordTransformationMethod());
                        CustomEditText.this.setSelection(startposition, endposition);
                    }

                    // The flag flips after the transformation change, so updateEyeDrawable picks
                    // the colour for the new state.
                    passwordVisible = !passwordVisible;
                    updateEyeDrawable();

                    // Only the right slot gets the recoloured eye; the left drawable is kept and
                    // top and bottom are cleared.
                    editText.setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, eyeDrawable, null);
                } else if (languageHelper.isFarsi() && target == DrawableSide.LEFT) {
                    if (!passwordVisible) {
                        int startposition = CustomEditText.this.getSelectionStart();
                        int endposition = CustomEditText.this.getSelectionEnd();
                        CustomEditText.this.setTransformationMethod(null);
                        CustomEditText.this.setSelection(startposition, endposition);
                    } else {
                        int startposition = CustomEditText.this.getSelectionStart();
                        int endposition = CustomEditText.this.getSelectionEnd();
                        CustomEditText.this.setTransformationMethod(new PasswordTransformationMethod());
                        CustomEditText.this.setSelection(startposition, endposition);
                    }

                    passwordVisible = !passwordVisible;
                    updateEyeDrawable();

                    // Mirror of the English branch: the eye goes in the left slot and the existing
                    // right drawable is kept.
                    editText.setCompoundDrawablesWithIntrinsicBounds(eyeDrawable, null, getCompoundDrawables()[2], null);
                }
            }
        }
    }

    /**
     * Loads a fresh eye drawable on each call and tints it with MULTIPLY: accent colour while the
     * password is visible, hint colour while hidden. It only replaces the field, so callers must
     * pass it to setCompoundDrawablesWithIntrinsicBounds for the change to show.
     */
    public void updateEyeDrawable() {
        if (passwordVisible) {
            eyeDrawable = getResources().getDrawable(R.drawable.eye);
            eyeDrawable.setColorFilter(getResources().getColor(R.color.accent_primary_dark), PorterDuff.Mode.MULTIPLY);
        } else {
            eyeDrawable = getResources().getDrawable(R.drawable.eye);
            eyeDrawable.setColorFilter(getResources().getColor(R.color.hint_dark_text_color), PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Cached as given, so onTouchEvent hit-tests only the drawables the view shows.
        leftDrawable = left;
        topDrawable = top;
        rightDrawable = right;
        bottomDrawable = bottom;
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press is tested; moves and releases go straight to TextView.
        if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();

            // Top and bottom hits notify the listener but still let TextView handle the press.
            if(bottomDrawable != null && bottomDrawable.getBounds().contains(touchX, touchY)) {
                drawableClickListener.onDrawableClick(DrawableClickListener.DrawableSide.BOTTOM);
                return super.onTouchEvent(event);
            }

            if(topDrawable != null && topDrawable.getBounds().contains(touchX, touchY)) {
                drawableClickListener.onDrawableClick(DrawableClickListener.DrawableSide.TOP);
                return super.onTouchEvent(event);
            }

            if (leftDrawable != null) {
                Rect bounds = leftDrawable.getBounds();
                int x, y;
                // Left slop is 13 dp converted to pixels and rounded; at density 2.0 it is
                // (int)(26 + 0.5) = 26.
                int extraTapArea = (int) (13 * getResources().getDisplayMetrics().density + 0.5);

                x = touchX;
                y = touchY;

                // A miss on the raw point retries with both coordinates pulled back by the slop.
                // Each falls back to its raw value if it would be zero or negative, and y is then
                // lowered to x when x is smaller. Example with slop 26 and a touch at (40, 20): x
                // = 14, y = -6 falls back to 20, then y = 14, so (14, 14) is tested.
                if (!bounds.contains(x, y)) {
                    x = (touchX - extraTapArea);
                    y = (touchY - extraTapArea);

                    if (x <= 0) {
                        x = touchX;
                    }
                    if (y <= 0) {
                        y = touchY;
                    }
                    if (x < y) {
                        y = x;
                    }
                }

                if(bounds.contains(x, y) && drawableClickListener != null) {
                    drawableClickListener.onDrawableClick(DrawableClickListener.DrawableSide.LEFT);
                    // After a hit the event is marked cancelled and not passed to TextView, so the
                    // tap reaches only the listener.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    return false;
                }

            }

            if (rightDrawable != null) {

                Rect bounds = rightDrawable.getBounds();

                int x, y;
                // Right slop is a fixed 13 pixels, not scaled by density.
                int extraTapArea = 13;

                x = touchX + extraTapArea;
                y = touchY - extraTapArea;

                // x becomes a distance from the right edge. Example with width 300 and a touch at
                // (280, 30): x = 300 - 293 = 7 and y = 30 - 13 = 17, so (7, 17) is tested. A touch
                // within 13 px of the edge gives x <= 0 and gets 13 added back.
                x = getWidth() - x;

                if (x <= 0) {
                    x += extraTapArea;
                }

                if (y <= 0) {
                    y = touchY;
                }

                if (bounds.contains(x, y) && drawableClickListener != null) {

                    drawableClickListener.onDrawableClick(DrawableClickListener.DrawableSide.RIGHT);

                    event.setAction(MotionEvent.ACTION_CANCEL);
                    return false;
                }

                return super.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        rightDrawable = null;
        bottomDrawable = null;
        leftDrawable = null;
        topDrawable = null;
        super.finalize();
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.drawableClickListener = listener;
    }

    public interface DrawableClickListener {
        void onDrawableClick(DrawableSide target);

        enum DrawableSide {TOP, BOTTOM, LEFT, RIGHT}
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every text change to keep the eye icon in sync: shown while the password field has
     * text, removed when it is empty, on the side chosen by language.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Injected here as well because TextView can call this from its own constructor, before
        // initialize has set languageHelper.
        CoreHolder.getCoreComponent().injectEditText(this);
        if (getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            // Index 0 is the left drawable and 2 the right; the side not used for the eye is
            // carried over, and top and bottom are always cleared.
            Drawable[] drawables = getCompoundDrawables();
            if (!TextUtils.isEmpty(getText().toString())) {
                if (languageHelper.isEnglish()) {
                    setCompoundDrawablesWithIntrinsicBounds(drawables[0], null, eyeDrawable, null);
                } else if (languageHelper.isFarsi()) {
                    setCompoundDrawablesWithIntrinsicBounds(eyeDrawable, null, drawables[2], null);
                }
            } else {
                if (languageHelper.isEnglish()) {
                    setCompoundDrawablesWithIntrinsicBounds(drawables[0], null, null, null);
                } else if (languageHelper.isFarsi()) {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, drawables[2], null);
                }
            }
        }
        super.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
