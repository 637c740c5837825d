// Stand-in for the support library's DrawerLayout: a FrameLayout whose last child is the drawer, shown when open.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The last child is taken as the drawer, while the support class picks drawers by
        // layout_gravity.
        getChildAt(getChildCount() - 1).setVisibility(View.GONE);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public boolean isDrawerOpen(View drawerView) {
        return drawerView.getVisibility() == View.VISIBLE;
    }

    public void openDrawer(View drawerView) {
        drawerView.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onDrawerOpened(drawerView);
        }
    }

    public void closeDrawer(View drawerView) {
        drawerView.setVisibility(View.GONE);
        if (listener != null) {
            listener.onDrawerClosed(drawerView);
        }
    }
}
