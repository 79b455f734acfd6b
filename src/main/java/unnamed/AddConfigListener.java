package unnamed;

/**
 * Receives the entry the browser add/edit dialog saved (BrowserAddEditConfigDialogFragment).
 */
public interface AddConfigListener {
    void onConfigAdded(String value);
}
