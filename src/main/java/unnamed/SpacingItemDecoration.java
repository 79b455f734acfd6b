/*
 * Sets the margins around each cell of a RecyclerView whose adapter is a BaseSectionAdapter. For
 * item and placeholder sections it reads the cumulative span and span stored by layoutSections to
 * tell whether the cell touches the first or last column or row. Cells on an edge get the matching
 * outer spacing, other left and right sides get edgeSpacing, and other top and bottom sides get
 * innerSpacing. vertical swaps which tests mean left/right and which mean top/bottom, and reversed
 * mirrors left and right. Any other adapter type makes it throw IllegalArgumentException.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int firstRowSpacing;
    private int lastRowSpacing;
    private int leftSpacing;
    private int rightSpacing;
    private int innerSpacing;
    private int edgeSpacing;
    private int spanCount;
    private boolean vertical;
    private boolean reversed;

    public SpacingItemDecoration(int firstRowSpacing, int lastRowSpacing, int leftSpacing, int rightSpacing, int innerSpacing, int edgeSpacing, int spanCount, boolean vertical, boolean reversed) {
        this.lastRowSpacing = lastRowSpacing;
        this.firstRowSpacing = firstRowSpacing;
        this.edgeSpacing = edgeSpacing;
        this.innerSpacing = innerSpacing;
        this.rightSpacing = rightSpacing;
        this.leftSpacing = leftSpacing;
        this.spanCount = spanCount;
        this.vertical = vertical;
        this.reversed = reversed;
    }

    /**
     * Short form: the first row reuses lastRowSpacing and the right side reuses leftSpacing, so
     * the outer spacing is symmetric.
     */
    public SpacingItemDecoration(int lastRowSpacing, int leftSpacing, int innerSpacing, int edgeSpacing, int spanCount, boolean vertical, boolean reversed) {
        this.lastRowSpacing = lastRowSpacing;
        this.firstRowSpacing = lastRowSpacing;
        this.edgeSpacing = edgeSpacing;
        this.innerSpacing = innerSpacing;
        this.leftSpacing = leftSpacing;
        this.rightSpacing = leftSpacing;
        this.spanCount = spanCount;
        this.vertical = vertical;
        this.reversed = reversed;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int itemPosition = parent.getChildAdapterPosition(view);
        // The type check runs before the position check, so even a view with no adapter position
        // throws when the adapter is of another type.
        if (parent.getAdapter() instanceof BaseSectionAdapter) {

            if (itemPosition != RecyclerView.NO_POSITION) {
                BaseSectionAdapter adapter = (BaseSectionAdapter) parent.getAdapter();
                boolean footer = adapter.getItemViewType(itemPosition) == adapter.getFooterLayout();
                // lastRow divides adapter positions, not spans, by spanCount; for example, 7
                // positions with spanCount 3 give row 2.
                int lastRow = (adapter.getItemCount() - 1) / spanCount;
                if (footer) {
                    outRect.left = leftSpacing;
                    outRect.right = rightSpacing;
                    outRect.top = itemPosition/spanCount == 0 ? firstRowSpacing : innerSpacing;
                    outRect.bottom = itemPosition/spanCount == lastRow ? lastRowSpacing : innerSpacing;
                } else {
                    // Footer positions lie past the sections list, which is why the footer is
                    // handled above; every other position indexes getSections directly.
                    SpanItem sectionItem = (SpanItem) adapter.getSections().get(itemPosition);

                    // Example with spanCount 3, not vertical, cumulative span 4 and span 2: 4 % 3
                    // is 1, so it is not a left edge; (4 + 2) % 3 is 0, so it is a right edge; 4 /
                    // 3 is 1, so it is not a top edge.
                    boolean leftEdge = vertical ? sectionItem.getCumulativeSpan() / spanCount == 0 : sectionItem.getCumulativeSpan() % spanCount == 0;
                    boolean rightEdge = vertical ? itemPosition / spanCount == lastRow : (sectionItem.getCumulativeSpan() + sectionItem.getSpan()) % spanCount == 0;
                    boolean topEdge = vertical ? sectionItem.getCumulativeSpan() % spanCount == 0 : sectionItem.getCumulativeSpan() / spanCount == 0;
                    boolean bottomEdge = vertical ? (sectionItem.getCumulativeSpan() + sectionItem.getSpan()) % spanCount == 0 : itemPosition / spanCount == lastRow;
                    if (reversed) {
                        // When reversed, the left-edge test sets the right margin and the
                        // right-edge test sets the left margin.
                        outRect.right = leftEdge ? leftSpacing : edgeSpacing;
                        outRect.left = rightEdge ? rightSpacing : edgeSpacing;
                    } else {
                        outRect.left = leftEdge ? leftSpacing : edgeSpacing;
                        outRect.right = rightEdge ? rightSpacing : edgeSpacing;
                    }
                    outRect.top = topEdge ? firstRowSpacing : innerSpacing;
                    outRect.bottom = bottomEdge ? lastRowSpacing : innerSpacing;
                }
            }
        } else {
            throw new IllegalArgumentException("Adapter must be SivaAdapter");
        }
    }

}
