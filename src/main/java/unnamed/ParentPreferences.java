package unnamed;

public class ParentPreferences extends PreferenceStore {
	/* general */
	public static final String PHONE_NUMBER_KEY = unversionedKey("PHONE_NUMBER");
	/* a stored (verified) phone number is the registration */
	public static final String KEY_REGISTRATION = PHONE_NUMBER_KEY;
	public static final String KEY_USER_ID = unversionedKey("USER_ID");
}
