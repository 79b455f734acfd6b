package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * Maps rects from a descendant's coordinates into a group's. The implementation is chosen once,
 * when the class loads, by SDK level, and does not change afterwards.
 */
public class ViewGroupUtils {
    private static ViewGroupUtilsImpl IMPL;

    static {
        if (Build.VERSION.SDK_INT >= 11) {
            IMPL = new ViewGroupUtilsApi11();
        } else {
            IMPL = new ViewGroupUtilsBase();
        }
    }

    /**
     * Offsets the rect from the coordinates of a descendant view to the coordinates of the group.
     */
    static void offsetDescendantRect(ViewGroup group, View child, Rect rect) {
        IMPL.offsetDescendantRect(group, child, rect);
    }

    /**
     * Retrieve the bounding rect of an arbitrary descendant view in the coordinates of the parent.
     * This does not need to be a direct child.
     *
     * @param descendant descendant view to reference
     * @param out rect to set to the bounds of the descendant view
     */
    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        // The rect starts as the descendant's own bounds at the origin, replacing whatever out
        // held. Example: a 100x50 view placed at (20,30) in the parent, with nothing scrolled,
        // ends as (20,30,120,80).
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        offsetDescendantRect(parent, descendant, out);
    }

    interface ViewGroupUtilsImpl {
        void offsetDescendantRect(ViewGroup parent, View child, Rect rect);
    }

    static class ViewGroupUtilsBase implements ViewGroupUtilsImpl {

        private ViewGroupUtilsBase() {
        }

        @Override
        public void offsetDescendantRect(ViewGroup parent, View child, Rect rect) {
            parent.offsetDescendantRectToMyCoords(child, rect);
            // offsetDescendantRectToMyCoords also subtracts the child's own scroll. Adding it back
            // leaves only the child's position and its ancestors' scroll.
            rect.offset(child.getScrollX(), child.getScrollY());
        }
    }

    static class ViewGroupUtilsApi11 implements ViewGroupUtilsImpl {

        private ViewGroupUtilsApi11() {
        }

        @Override
        public void offsetDescendantRect(ViewGroup parent, View child, Rect rect) {
            ViewGroupUtilsHoneycomb.offsetDescendantRect(parent, child, rect);
        }

    }
}
