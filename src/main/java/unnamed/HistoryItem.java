/*
 * Holds one report row: an identifier, a long date and an action flag, shown with item_report in a
 * single column. typeIncoming is optional, and only the four-argument constructor sets it.
 */
package unnamed;

public class HistoryItem implements RecyclerItem {

    private String identifier;
    private boolean actionAllowed;
    /**
     * Boxed so it can stay null. The three-argument constructor never sets it.
     */
    private Boolean typeIncoming;
    private long date;

    public HistoryItem(String identifier, long date, boolean actionAllowed) {
        this.identifier = identifier;
        this.date = date;
        this.actionAllowed = actionAllowed;
    }

    public HistoryItem(String identifier, long date, boolean actionAllowed, boolean typeIncoming) {
        this.identifier = identifier;
        this.date = date;
        this.actionAllowed = actionAllowed;
        this.typeIncoming = typeIncoming;
    }

    /**
     * Returns the identifier; no separate name is stored.
     */
    public String getName() {
        return identifier;
    }

    public long getDate() {
        return date;
    }

    public boolean isActionAllowed() {
        return actionAllowed;
    }

    /**
     * Unboxing a null result, for example in an if condition, throws NullPointerException, so
     * callers check for null first.
     */
    public Boolean getTypeIncoming() {
        return typeIncoming;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_report;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }
}
