/*
 * Items an adapter renders; each one gives a layout id and a span size.
 */
package unnamed;

import java.io.Serializable;

public interface RecyclerItem extends Serializable {
    int getLayoutId();

    int getSpanSize();
}
