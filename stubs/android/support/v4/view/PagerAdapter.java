// Stand-in for the support library's PagerAdapter: getCount() and its obfuscated name b() are one count.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public int getCount() {
        return b();
    }

    public int b() {
        return getCount();
    }

    public CharSequence c(int position) {
        return null;
    }

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);
}
