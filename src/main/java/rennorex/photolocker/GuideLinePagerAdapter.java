/*
 * Supplies the guide screen's ViewPager with a fixed four pages, each a Guide_Fragment built for
 * its own index, and no page titles.
 */
package rennorex.photolocker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import rennorex.photolocker.Fragment.Guide_Fragment;

public class GuideLinePagerAdapter extends FragmentPagerAdapter {
    final Guide_line_Activity activity;
    public GuideLinePagerAdapter(Guide_line_Activity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    /**
     * Every branch calls newInstance with the position itself, so page n always gets the fragment
     * for index n.
     */
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? Guide_Fragment.newInstance(position)
                : position == 1 ? Guide_Fragment.newInstance(position)
                : position == 2 ? Guide_Fragment.newInstance(position)
                : Guide_Fragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // Fixes the valid positions at 0 to 3, and the Next and page listeners compare against
        // count - 1 = 3.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title means the pager shows no tab text.
        return null;
    }
}
