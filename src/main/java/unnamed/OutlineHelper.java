package unnamed;

import android.view.View;
import android.view.ViewOutlineProvider;

class OutlineHelper {

    /**
     * The view's outline follows its full bounds, and that outline is what shapes its elevation
     * shadow.
     */
    static void applyBoundsOutline(View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

}
