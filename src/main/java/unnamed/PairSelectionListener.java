/*
 * Callback that receives a selected pair of strings.
 */
package unnamed;

public interface PairSelectionListener {

    void onPairSelected(String first, String second);
}
