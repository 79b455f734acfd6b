/*
 * Base for list row holders. Subclasses find their views in the constructor and fill them in bind
 * for one item of type T. An optional listener lets a row report an action by name, with free-form
 * parameters.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base view-holder with binding api
 *
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder( View itemView ) {
        super( itemView );
    }

    public interface OnActionListener<T> {
        void onAction( View v, String action, Object... params );
    }

    /**
     * Null until setListener is called, so any subclass that calls it needs a null check.
     */
    protected OnActionListener<T> listener;

    public void setListener( OnActionListener<T> listener ) {
        this.listener = listener;
    }

    public abstract void bind(T o);
}
