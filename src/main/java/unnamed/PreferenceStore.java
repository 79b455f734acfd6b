/*
 * Routes string preferences to a SharedPreferences file chosen by the key. Keys with the versioned
 * prefix, keys with the unversioned prefix, registered parental keys and registered default keys
 * each go to their own store. Any other key throws IllegalArgumentException. Keys come from the
 * static helpers, and a default key must be registered with registerDefaultKey. context must be
 * set before any read or write.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collection;

import junit.framework.Assert;

public abstract class PreferenceStore {

  public static final String versionedAccessTokenKey = versionedKey("ACCESS_TOKEN_ID");
  public static final String unversionedAdminPassKey = unversionedKey("ACCESS_ADMIN_PASS");
  public static final String unversionedLanguageKey = unversionedKey("LANGUAGE");

  /**
   * Static fields initialize in order, so these collections must come before fontKey; otherwise
   * registerDefaultKey would call add on a null collection.
   */
  private static final Collection<String> parentalKeys = new ArrayList<String>();
  private static final Collection<String> defaultKeys = new ArrayList<String>();

  public static final String fontKey = registerDefaultKey("FONT");

  public Context context;

  public static String versionedKey(String id) {
    return "VERSIONED_" + id;
  }

  public static String unversionedKey(String id) {
    return  "UNVERSIONED_" + id;
  }

  public static String registerDefaultKey(String key) {
    Assert.assertTrue(defaultKeys.add(key));
    return key;
  }

  @TargetApi(Build.VERSION_CODES.GINGERBREAD)
  private static void applyEdit(SharedPreferences.Editor editor) {
    // apply writes to disk in the background, so saveString returns before the value is stored;
    // reads in the same process see the new value at once.
    editor.apply();
  }

  public void saveString(String id, String value) {
    final SharedPreferences.Editor editor = getEditor(id);
    applyEdit(editor.putString(id, value));
  }

  public String getString(String id, String defaultValue) {
    return getPreferencesFor(id).getString(id, defaultValue);
  }

  private SharedPreferences getPreferencesFor(String id) {
    SharedPreferences result;

    // The prefix checks come first, so a prefixed key never reaches the registered lists; fontKey
    // has no prefix and is found in defaultKeys.
    if (id.startsWith("VERSIONED_")) {
      result = context.getSharedPreferences("parental_33", Context.MODE_PRIVATE);
    }
    else if(id.startsWith("UNVERSIONED_")) {
      result = context.getSharedPreferences("parental_uv", Context.MODE_PRIVATE);
    }
    else if(parentalKeys.contains(id)) {
      result = context.getSharedPreferences("parental", Context.MODE_PRIVATE);
    }
    else if (defaultKeys.contains(id)) {
      result = PreferenceManager.getDefaultSharedPreferences(context);
    }
    else {
      throw new IllegalArgumentException("Invalid key: " + id);
    }

    return result;
  }

  private SharedPreferences.Editor getEditor(String id) {
    return getPreferencesFor(id).edit();
  }
}
