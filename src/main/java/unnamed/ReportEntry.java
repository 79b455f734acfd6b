/*
 * Extends ActionReport with a package name and a name, both read through getters.
 */
package unnamed;

public class ReportEntry extends ActionReport {

    private String packageName;

    private String name;

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

}
