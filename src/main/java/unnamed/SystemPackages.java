/*
 * Returns a new mutable deque with two Android system package names on every call, so a caller can
 * change its copy without affecting others.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Collection;

public class SystemPackages {
    public static Collection<String> getSystemPackages() {
        final Collection<String> packages = new ArrayDeque<>();
        packages.add("com.android.contacts");
        packages.add("com.android.phone");
        return packages;
    }
}
