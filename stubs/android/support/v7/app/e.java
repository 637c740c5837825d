// Stand-in for the appcompat ActionBarDrawerToggle under its obfuscated name: the toolbar's navigation button opens and closes the drawer; a(View)/b(View) run on open and close.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class e implements DrawerLayout.DrawerListener {
    public e(Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        toolbar.setNavigationContentDescription(openRes);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View drawer = drawerLayout.getChildAt(drawerLayout.getChildCount() - 1);
                if (drawerLayout.isDrawerOpen(drawer)) {
                    drawerLayout.i(drawer);
                } else {
                    drawerLayout.openDrawer(drawer);
                }
            }
        });
    }

    @Override
    public void a(View drawerView) {
    }

    @Override
    public void b(View drawerView) {
    }
}
