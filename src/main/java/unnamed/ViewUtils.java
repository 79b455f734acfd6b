/*
 * View helpers: converting ASCII digits to Persian digits when the injected LanguageHelper reports
 * Farsi, finding the first direct child of a given class, and hiding the soft keyboard.
 * languageHelper must be set before toPersianDigits is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

public class ViewUtils {

    LanguageHelper languageHelper;

    /**
     * Maps latin digits to Persian digits.
     */
    static public Map<Character, Character> DIGIT_MAP = new HashMap<>(10);

    static {
        // The values are the Unicode extended Arabic-Indic digits zero through nine, in order.
        DIGIT_MAP.put('0', '\u06f0');
        DIGIT_MAP.put('1', '\u06f1');
        DIGIT_MAP.put('2', '\u06f2');
        DIGIT_MAP.put('3', '\u06f3');
        DIGIT_MAP.put('4', '\u06f4');
        DIGIT_MAP.put('5', '\u06f5');
        DIGIT_MAP.put('6', '\u06f6');
        DIGIT_MAP.put('7', '\u06f7');
        DIGIT_MAP.put('8', '\u06f8');
        DIGIT_MAP.put('9', '\u06f9');
    }


    public String toPersianDigits(String text) {

        // Empty or null text, and the literal "null" in any letter case, come back unchanged.
        if (TextUtils.isEmpty(text) || text.equalsIgnoreCase("null")) {
            return text;
        }

        if (!languageHelper.isFarsi()) {
            return text;
        }

        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (DIGIT_MAP.containsKey(chars[i])) {
                chars[i] = DIGIT_MAP.get(chars[i]);
            }
        }
        return new String(chars);

    }

    public View findChildView(ViewGroup parent, Class<?> clazz) {
        View view = null;
        // Only direct children are checked, in child order; the first match wins and null means
        // none.
        for (int i = 0; i < parent.getChildCount(); i++) {
            view = parent.getChildAt(i);
            if (clazz.isInstance(view))
                return view;
        }
        return null;
    }

    /**
     * Hides keyboard.
     */
    public void hideKeyboard(Activity activity) {
        View viewWithFocus = activity.getCurrentFocus();
        // With nothing focused, nothing is hidden.
        if (viewWithFocus != null) {

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(viewWithFocus.getWindowToken(), 0);
        }
    }
}
