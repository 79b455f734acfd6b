/*
 * Supplies the report pager with one ChildReportsFragment per page. Each fragment is built from
 * the same argument Bundle plus a report type number, and the page count and titles come from the
 * titles array. FragmentStatePagerAdapter calls getItem when it needs a page it does not hold.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import ir.tallabex.parents.ui.fragment.content.ChildReportsFragment;

public class ReportPagerAdapter extends FragmentStatePagerAdapter {

  private String[] titles;
  private Bundle args;

  public ReportPagerAdapter(FragmentManager fm, String[] titles, Bundle args) {
    super(fm);
    this.titles = titles;
    this.args = args;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment = null;
    // Page order differs from type order: pages 0 to 3 get types 3, 1, 0 and 2, and any other
    // position returns null.
    switch (position) {
      case 0:
        fragment = ChildReportsFragment.newInstance(args, 3);
        break;
      case 1:
        fragment = ChildReportsFragment.newInstance(args, 1);
        break;
      case 2:
        fragment = ChildReportsFragment.newInstance(args, 0);
        break;
      case 3:
        fragment = ChildReportsFragment.newInstance(args, 2);
        break;
    }
    return fragment;
  }

  @Override
  public int getCount() {
    return titles.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles[position];
  }
}
