package rennorex.photolocker;

import android.support.v4.app.Fragment;

import rennorex.photolocker.Fragment.Guide_Fragment;

/**
 * Supplies the help pages; same fragments as the guide.
 */
public class HelpLinePagerAdapter extends android.support.v4.app.aw {
    final Help_line activity;

    public HelpLinePagerAdapter(Help_line activity, android.support.v4.app.al fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment a(int position) {
        // All branches are identical, so the fragment depends only on position.
        return position == 0 ? Guide_Fragment.newInstance(position)
                : position == 1 ? Guide_Fragment.newInstance(position)
                : position == 2 ? Guide_Fragment.newInstance(position)
                : Guide_Fragment.newInstance(position);
    }

    @Override
    public int b() {
        // Fixed page count used by the listeners to find the last page.
        return 4;
    }

    @Override
    public CharSequence c(int position) {
        return null;
    }
}
