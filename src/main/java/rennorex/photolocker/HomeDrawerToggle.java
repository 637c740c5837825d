/*
 * Drawer toggle that swaps the action bar title and rebuilds the options menu as the navigation
 * drawer opens and closes.
 */
package rennorex.photolocker;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import vault.videolocker.R;

class HomeDrawerToggle extends ActionBarDrawerToggle {
   final Home_screen homeScreen;

   HomeDrawerToggle(Home_screen homeScreen, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
      super(activity, drawerLayout, toolbar, openRes, closeRes);
      this.homeScreen = homeScreen;
   }

   @Override
   public void onDrawerClosed(View drawerView) {
      // Restores the section title that HomeItemClickListener last stored in homeScreen.title.
      this.homeScreen.getSupportActionBar().setTitle(this.homeScreen.title);
      // Invalidating makes the menu be recreated to match the new drawer state.
      this.homeScreen.invalidateOptionsMenu();
   }

   @Override
   public void onDrawerOpened(View drawerView) {
      // While the drawer is open, the title becomes the drawer_open_title string.
      this.homeScreen.getSupportActionBar().setTitle(this.homeScreen.getResources().getString(R.string.drawer_open_title));
      this.homeScreen.invalidateOptionsMenu();
   }
}
