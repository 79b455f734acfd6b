/*
 * One laid-out cell group: its width in columns, its view type (a layout id) and its data, plus a
 * cumulative span that is set after layout.
 */
package unnamed;

import java.io.Serializable;

public class SpanItem<T> implements Serializable {
    private int span;
    private int viewType;
    /**
     * The sum of the spans of all earlier sections; it stays 0 until layoutSections in
     * BaseSectionAdapter sets it.
     */
    private int cumulativeSpan;
    private T data;

    public SpanItem(int span, int viewType, T data) {
        this.span = span;
        this.viewType = viewType;
        this.data = data;
    }

    public int getSpan() {
        return span;
    }

    public int getViewType() {
        return viewType;
    }

    public int getCumulativeSpan() {
        return cumulativeSpan;
    }

    public void setCumulativeSpan(int cumulativeSpan) {
        this.cumulativeSpan = cumulativeSpan;
    }

    public T getData() {
        return data;
    }
}
