// Stand-in for the appcompat ActionBarDrawerToggle: the toolbar's navigation button opens and closes the drawer; onDrawerOpened/onDrawerClosed run on open and close.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public ActionBarDrawerToggle(Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        // closeRes is ignored, while the support toggle switches the description to it while the
        // drawer is open.
        toolbar.setNavigationContentDescription(openRes);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View drawer = drawerLayout.getChildAt(drawerLayout.getChildCount() - 1);
                if (drawerLayout.isDrawerOpen(drawer)) {
                    drawerLayout.closeDrawer(drawer);
                } else {
                    drawerLayout.openDrawer(drawer);
                }
            }
        });
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }
}
