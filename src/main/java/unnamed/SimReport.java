/*
 * ActionReport adding a sim status; isCorrectSim is true only when sim equals "correct".
 */
package unnamed;

public class SimReport extends ActionReport {
    private String sim;

    public boolean isCorrectSim() {
        return "correct".equals(sim);
    }
}
