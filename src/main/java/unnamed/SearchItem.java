/*
 * Recycler row data for a search settings row, using the item_config_search layout at span one. It
 * holds a title, two descriptions, searchEnable and allWhite flags, and a mutable clock state and
 * search query.
 */
package unnamed;

public class SearchItem implements RecyclerItem {
    private String title;
    private String clockDesc;
    private boolean allWhite;
    private boolean searchEnable;
    private String allWhiteDesc;
    /**
     * Boxed, so it stays null until setClockOn is called; a caller must handle null before
     * unboxing getClockOn.
     */
    private Boolean clockOn;
    /**
     * Not set by the constructor, so it is null until setSearchQuery runs.
     */
    private String searchQuery;

    public SearchItem(String title, String clockDesc, String allWhiteDesc, boolean searchEnable, boolean allWhite) {
        this.title = title;
        this.clockDesc = clockDesc;
        this.allWhiteDesc = allWhiteDesc;
        this.searchEnable = searchEnable;
        this.allWhite = allWhite;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_config_search;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    public boolean isAllWhite() {
        return allWhite;
    }

    public void setAllWhite(boolean allWhite) {
        this.allWhite = allWhite;
    }

    public Boolean getClockOn() {
        return clockOn;
    }

    public void setClockOn(boolean clockOn) {
        this.clockOn = clockOn;
    }

    public String getTitle() {
        return title;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public boolean isSearchEnable() {
        return searchEnable;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public String getClockDesc() {
        return clockDesc;
    }

    public String getAllWhiteDesc() {
        return allWhiteDesc;
    }
}
