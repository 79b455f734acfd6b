/*
 * Immutable row data for a SIM check report, holding a date as a long and whether the SIM was
 * correct, shown with the item_report_sim layout at span one.
 */
package unnamed;

public class SimCheckItem implements RecyclerItem {

    private long date;

    private boolean simCorrect;

    public SimCheckItem(long date, boolean simCorrect) {
        this.date = date;
        this.simCorrect = simCorrect;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_report_sim;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    public long getDate() {
        return date;
    }

    public boolean isSimCorrect() {
        return simCorrect;
    }
}
