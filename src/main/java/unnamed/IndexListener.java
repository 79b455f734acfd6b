/*
 * Callback that receives a new integer index.
 */
package unnamed;

public interface IndexListener {
    void onIndexChanged(int index);
}
