/*
 * Static helpers that swap content fragments into the frgContent container, unwind the back stack
 * down to a named entry, and look up the current content fragment. startFragment uses
 * getFragmentName() both as the fragment tag and as the back-stack entry name, and clearFragments
 * later compares that name with its target tag, so the two must agree. After a change, an activity
 * that implements OnBackStackChangedListener is notified directly. RuntimeExceptions from the
 * transaction work are logged, not thrown.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import ir.tallabex.parents.ui.fragment.BaseFragment;
import ir.tallabex.parents.ui.fragment.content.BaseContentFragment;

import junit.framework.Assert;

public class FragmentNavigator {
    public static void startFragment(FragmentActivity context, BaseContentFragment fragment, boolean addToBackStack) {
        try {
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
            // replace removes whatever fragment holds frgContent, so only one content fragment is
            // shown at a time.
            fragmentTransaction.replace(R.id.frgContent, fragment, fragment.getFragmentName());
            if (addToBackStack)
                fragmentTransaction.addToBackStack(fragment.getFragmentName());
            fragmentTransaction.commit();

            // commit only schedules the transaction, so this listener call runs before the new
            // fragment is actually in place.
            if (context instanceof FragmentManager.OnBackStackChangedListener) {
                ((FragmentManager.OnBackStackChangedListener) context).onBackStackChanged();
            }
        } catch (RuntimeException e) {
            // Any RuntimeException is swallowed here, such as committing after the activity saved
            // its state, so the navigation is skipped without the caller knowing.
            AppLogger.logWarning("TallabexNavigationManager", "startFragment() cannot perform after onSavedInstance");
        }
    }

    /**
     * Defaults to recording the transaction on the back stack.
     */
    public static void startFragment(FragmentActivity context, BaseContentFragment fragment) {
        startFragment(context, fragment, true);
    }

    public static void clearFragments(FragmentActivity context, String tagTillSee, boolean callCanNavigate) {
        try {
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            int stackCount = fragmentManager.getBackStackEntryCount();
            // An empty target tag or an empty stack pops nothing but still notifies the listener
            // below.
            if (!TextUtils.isEmpty(tagTillSee) && stackCount != 0) {
                // finish fragments if any to reveal the root fragment
                for (int entryIndex = stackCount - 1; entryIndex > -1; entryIndex--) {
                    // popBackStack only enqueues a pop, so the count and the indices stay fixed
                    // during the loop. With 3 entries and the target at index 0, the loop pops for
                    // indices 2 and 1 and stops at 0.
                    FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(entryIndex);
                    // The name match ignores case, and if no entry matches, a pop is enqueued for
                    // every entry.
                    if (tagTillSee.equalsIgnoreCase(entry.getName())) {
                        break; // we have reached the desired fragment
                    }

                    // The entry name is also the tag given in startFragment, so this lookup finds
                    // the fragment that the entry added.
                    Fragment activeFragment = fragmentManager.findFragmentByTag(entry.getName());
                    if (callCanNavigate && activeFragment != null && activeFragment instanceof BaseFragment)
                        ((BaseContentFragment) activeFragment).canNavigateBack();

                    fragmentManager.popBackStack();
                }
            }

            if (context instanceof FragmentManager.OnBackStackChangedListener) {
                ((FragmentManager.OnBackStackChangedListener) context).onBackStackChanged();
            }
        } catch (RuntimeException e) {
            AppLogger.logWarning("TallabexNavigationManager", "clearFragments() cannot perform after onSavedInstance");
        }
    }

    /**
     * Passes true, so matching fragments get canNavigateBack called while the stack unwinds.
     */
    public static void clearFragments(FragmentActivity context, String tagTillSee) {
        clearFragments(context, tagTillSee, true);
    }

    /**
     * Returns null when the container is empty. Any other fragment type there goes to Assert.fail,
     * which throws instead of returning.
     */
    public static BaseContentFragment getActiveFragment(FragmentActivity context) {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        Fragment activeFragment = fragmentManager.findFragmentById(R.id.frgContent);
        if (activeFragment != null) {
            if (activeFragment instanceof BaseContentFragment) {
                return (BaseContentFragment) activeFragment;
            } else {
                Assert.fail("active fragment is not instance of BaseFragment");
            }
        }

        return null;
    }

    public static int getBackStackCount(FragmentActivity context) {
        return context.getSupportFragmentManager().getBackStackEntryCount();
    }
}
