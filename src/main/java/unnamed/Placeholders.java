/*
 * Declares only an empty nested Placeholder class with no members.
 */
package unnamed;

public class Placeholders {

    public static class Placeholder {

    }

}
