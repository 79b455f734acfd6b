/*
 * True only for the two exact kids package names; null gives false.
 */
package unnamed;

public class KidsAppChecker {
    public static boolean isKidsApp(String pkg) {
        return "ir.tallabex.kids.browser".equals(pkg) || "ir.tallabex.kids.sms".equals(pkg);
    }
}
