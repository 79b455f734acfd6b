package unnamed;

public class ParentPreferences extends PreferenceStore {
	/* general */
	public static final String PHONE_NUMBER_KEY = unversionedKey("PHONE_NUMBER");
}
