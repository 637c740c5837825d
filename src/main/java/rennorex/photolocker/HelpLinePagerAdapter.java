/*
 * Gives the help screen's ViewPager four pages, each a Guide_Fragment made for its own index, and
 * no page titles.
 */
package rennorex.photolocker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import rennorex.photolocker.Fragment.Guide_Fragment;

public class HelpLinePagerAdapter extends FragmentPagerAdapter {
    final Help_line activity;

    public HelpLinePagerAdapter(Help_line activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Each branch passes the position straight through, so all four pages use the same
        // fragment type.
        return position == 0 ? Guide_Fragment.newInstance(position)
                : position == 1 ? Guide_Fragment.newInstance(position)
                : position == 2 ? Guide_Fragment.newInstance(position)
                : Guide_Fragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // Positions run 0 to 3, and the listeners treat 3 as the last page.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
