/*
 * Handles taps on the home screen's navigation drawer list. It always closes the drawer and calls
 * selectDrawerItem first, then acts on the row index. Rows 0 and 1 set the section title, and row
 * 1 also swaps in a Video_Fragment. Rows 2 to 8 each launch something: settings, a rating link, a
 * share chooser, a more-apps link, help, FAQ, or an info dialog. Any other index does nothing
 * beyond the first steps.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import rennorex.photolocker.Fragment.Video_Fragment;

import vault.videolocker.R;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
   final Home_screen homeScreen;

   HomeItemClickListener(Home_screen homeScreen) {
      this.homeScreen = homeScreen;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      // The drawer is closed before any new screen or dialog is started.
      this.homeScreen.drawerLayout.closeDrawer(this.homeScreen.drawerList);
      this.homeScreen.selectDrawerItem(position);
      String rateUrl = this.homeScreen.getResources().getString(R.string.Rate_this_App_menu_url);
      String shareMessage = this.homeScreen.getResources().getString(R.string.share_message);
      // The title is stored on homeScreen so HomeDrawerToggle can restore it when the drawer
      // closes.
      if(position == 0) {
         this.homeScreen.title = "Photo Locker";
         this.homeScreen.getSupportActionBar().setTitle(this.homeScreen.title);
         this.homeScreen.overridePendingTransition(R.anim.righttoleft, R.anim.lefttoright);
      } else if(position == 1) {
         this.homeScreen.title = "Video Locker";
         this.homeScreen.getSupportActionBar().setTitle(this.homeScreen.title);
         Video_Fragment fragment = new Video_Fragment();
         // Replaces whatever is in content_frame, using the platform FragmentManager rather than
         // the support one.
         this.homeScreen.getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
      }

      // This is a separate chain, so rows 0 and 1 reach the else below, match none of 3 to 8, and
      // only get their title change.
      if(position == 2) {
         this.homeScreen.finish();
         Intent settingsIntent = new Intent(this.homeScreen, SettingPreferences.class);
         // The home screen is finished before settings starts. Request code 20 tags the result.
         this.homeScreen.startActivityForResult(settingsIntent, 20);
      } else {
         String url;
         Intent viewIntent;
         // Opens the rate URL from resources with ACTION_VIEW, so any app that handles the link
         // can show it.
         if(position == 3) {
            url = "" + rateUrl;
            viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setData(Uri.parse(url));
            this.homeScreen.startActivity(viewIntent);
         } else if(position == 4) {
            String appName = this.homeScreen.getResources().getString(R.string.app_name);
            // A plain-text share, using the app name as subject and the share_message string as
            // body.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "" + shareMessage);
            // The chooser lists matching apps, titled with the app name.
            this.homeScreen.startActivity(Intent.createChooser(shareIntent, appName));
         } else if(position == 5) {
            url = "" + this.homeScreen.getResources().getString(R.string.more_app);
            Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
            moreAppsIntent.setData(Uri.parse(url));
            this.homeScreen.startActivity(moreAppsIntent);
         } else if(position == 6) {
            Intent helpIntent = new Intent(this.homeScreen.getApplication(), Help_line.class);
            this.homeScreen.startActivity(helpIntent);
         } else if(position == 7) {
            Intent faqIntent = new Intent(this.homeScreen, activity_faq_page.class);
            this.homeScreen.startActivity(faqIntent);
         } else if(position == 8) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.homeScreen);
            builder.setTitle(R.string.do_not_delete);
            // The folder path is built under the external storage root.
            String folderPath = Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete";
            // The ".itzpl" placeholder in the message text is replaced by the real folder path
            // before display.
            String message = this.homeScreen.getString(R.string.other_title_message).replace(".itzpl", folderPath);
            builder.setMessage(message);
            // With cancelling off, Back or an outside tap cannot close it; only the OK button can.
            builder.setCancelable(false);
            builder.setIcon(R.mipmap.alert_box);
            builder.setNegativeButton("OK", new HomeDialogDismissListener(this));
            builder.show();
         }

      }
   }
}
