package unnamed;

/**
 * Row with no data that only selects the indicator layout.
 */
public class CoreHolder implements AuthorizationManager {

    public CoreHolder() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_indicator;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }
}
