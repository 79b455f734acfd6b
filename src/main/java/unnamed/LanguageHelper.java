/*
 * Keeps the app language as a two-letter code in PreferenceStore and forces both the JVM default
 * Locale and the Context's resource configuration to match it. The constructor reads the stored
 * code: a missing one, or anything but "fa" or "en", is replaced by "fa" and saved, while a valid
 * code is only applied. setLanguage applies before saving; refreshLocaleIfNeeded and
 * onConfigurationChanged reapply the code when the default Locale has drifted from it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LanguageHelper {

    private Context context;
    private PreferenceStore preferences;

    private String languageCode = null;

    public LanguageHelper(PreferenceStore preferenceStore, Context context) {
        this.context = context;
        this.preferences = preferenceStore;

        // A null default is how a missing value is detected.
        languageCode = preferences.getString(PreferenceStore.unversionedLanguageKey, null);
        if (languageCode == null) {
            AppLogger.logTrace("AcmeLanguageHelper", "No language in preferences, setting to Farsi");
            setLanguage("fa");
        } else if (!(languageCode.equals("fa") || languageCode.equals("en"))) {
            AppLogger.logWarning("AcmeLanguageHelper", "Wrong language in preferences: " + languageCode);
            setLanguage("fa");
        } else {
            AppLogger.logTrace("AcmeLanguageHelper", "Language saved in preferences is: " + languageCode);
            applyLocale(languageCode);
        }
    }

    /**
     * Can be called any time, but has no effect unless the locale is not correct.
     */
    public void refreshLocaleIfNeeded() {

        String localeLang = Locale.getDefault().getLanguage();
        // Compares against the process-wide default Locale, not the resource configuration.
        if (!localeLang.equals(languageCode)) {
            AppLogger.logDebug("AcmeLanguageHelper", "Language in Locale is not correct, setting to current lang. Locale=" + localeLang +
                    ", currentLang=" + languageCode);
            applyLocale(languageCode);
        }
    }

    /**
     * Returns the 2 char language code.
     *
     * @return the current language code
     */
    public String getLanguage() {
        return languageCode;
    }

    /**
     * Shares the instance lock with applyLocale; the getters and refreshLocaleIfNeeded take no
     * lock.
     */
    public synchronized void setLanguage(String languageCode) {
        AppLogger.logVerbose("AcmeLanguageHelper", "set Language: " + languageCode);
        applyLocale(languageCode); // apply first, so if there is exception we won't save it in preferences

        // set current value
        this.languageCode = languageCode;

        // Update pref
        preferences.saveString(PreferenceStore.unversionedLanguageKey, languageCode);
    }

    public boolean isFarsi() {
        // Exact, case-sensitive comparison, so "FA" would not count.
        return getLanguage().equals("fa");
    }

    public boolean isEnglish() {
        return getLanguage().equals("en");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // A mismatch here is only logged; the repair in refreshLocaleIfNeeded looks at the default
        // Locale, not at newConfig.
        if (!newConfig.locale.getLanguage().equals(languageCode)) {
            AppLogger.logDebug("AcmeLanguageHelper", "newConfig local language is wrong, should be fixed in syncLocaleAndLanguage");
        }
        refreshLocaleIfNeeded();
    }

    public Locale getLocale() {
        return new Locale(getLanguage());
    }

    /**
     * Sets the default locale and updates the resources configuration to it.
     *
     * @param localeName
     */
    private synchronized void applyLocale(String localeName) {
        AppLogger.logTrace("AcmeLanguageHelper", "set Locale: " + localeName);

        Locale locale = new Locale(localeName);
        // Changes the default for the whole process, not just this context.
        Locale.setDefault(locale);

        // Works on a copy so the live configuration changes only through updateConfiguration.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.locale = locale;

        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
}
