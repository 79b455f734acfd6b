/*
 * Picks a font asset by the font name stored in PreferenceStore and loads it as a Typeface,
 * caching only the regular weight. preferences and context must be set before any load. applyFont
 * and FontSpan put the cached regular typeface on text with subpixel rendering for drawing and
 * measuring.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class FontManager {

    PreferenceStore preferences;

    Context context;

	private Typeface cachedTypeface;
	private boolean needsReload = false;

	public Typeface getTypeface() {
        // Loaded lazily on first use; later calls reuse the same Typeface.
        if (cachedTypeface == null)
            cachedTypeface = loadTypeface(false);

		if (needsReload) {
			needsReload = false;
            cachedTypeface = loadTypeface(false);
		}
		return cachedTypeface;
	}

	public Typeface getBoldTypeface() {
		// Not cached, so each call reads the preference and creates a new Typeface.
		return loadTypeface(true);
	}

	public Typeface loadTypeface(boolean bold) {
		String address;

		// With no stored value the IRAN Sans font is used.
		String persianFont = preferences.getString(PreferenceStore.fontKey, "FONT_IRAN_SANS");

		AppLogger.logInfo("fontName", persianFont);

		// Only FONT_IRAN_SANS has a separate bold file; BBC Nassim uses one file for both weights,
		// and unknown names fall back to the light IRAN Sans file.
		switch (persianFont) {
			case "FONT_BBC_NASSIM":
				address = "font/BBC_Nassim.ttf";
				break;
			case "FONT_IRAN_SANS":
				address = bold ? "font/bold/IRANSansMobile_Bold.ttf" : "font/IRAN Sans Light.ttf";
				break;
			default:
				address = "font/IRAN Sans Light.ttf";
				break;
		}

		return Typeface.createFromAsset(context.getAssets(), address);
	}

	public SpannableString applyFont(SpannableString str) {
		// The span covers the whole string; EXCLUSIVE_EXCLUSIVE leaves text later inserted at
		// either end uncovered.
		str.setSpan(new FontSpan(getTypeface()), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return str;
	}

	public static class FontSpan extends MetricAffectingSpan {

		private final Typeface typeface;

		public FontSpan(Typeface typeface) {
			this.typeface = typeface;
		}

		@Override
		public void updateDrawState(TextPaint paint) {
			paint.setTypeface(typeface);
			paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		}

		@Override
		public void updateMeasureState(TextPaint paint) {

			paint.setTypeface(typeface);
			paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		}
	}
}
