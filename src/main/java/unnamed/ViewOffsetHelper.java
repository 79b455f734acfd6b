package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;

/** Keeps a {@link View} shifted by a requested offset from its laid-out position. */
public class ViewOffsetHelper {

    private final View view;

    /**
     * The top and left from the last layout. Both stay 0 until onViewLayout runs, so an offset set
     * earlier is measured against 0.
     */
    private int layoutTop;
    private int layoutLeft;
    private int offsetTop;
    private int offsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void onViewLayout() {
        // Now grab the intended top
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();

        // And offset it as needed
        applyOffsets();
    }

    private void applyOffsets() {
        // Passes only the distance still missing. Example: layoutTop 100, current top 130 and
        // offsetTop 50 give 50 - 30 = 20, the gap up to 150.
        fs.e(view, offsetTop - (view.getTop() - layoutTop));
        fs.f(view, offsetLeft - (view.getLeft() - layoutLeft));

        // Below API 23, also nudge the vertical translation of the view and its parent
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            applyLegacyOffsets(view);

            final ViewParent parent = view.getParent();
            if (parent instanceof View) {
                applyLegacyOffsets((View) parent);
            }
        }
    }

    private static void applyLegacyOffsets(View view) {
        final float translationY = fs.p(view);
        // Raises the value by one and sets it straight back, so it ends where it started.
        fs.b(view, 1f + translationY);
        fs.b(view, translationY);
    }

    /** Set the top and bottom offset for this {@link ViewOffsetHelper}'s view. */
    public boolean setTopAndBottomOffset(int offset) {
        // An unchanged offset returns false and skips reapplying.
        if (offsetTop != offset) {
            offsetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    /** Set the left and right offset for this {@link ViewOffsetHelper}'s view. */
    public boolean setLeftAndRightOffset(int offset) {
        if (offsetLeft != offset) {
            offsetLeft = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    /**
     * Returns the requested offset, not one measured from the view.
     */
    public int getTopAndBottomOffset() {
        return offsetTop;
    }
}
