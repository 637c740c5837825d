/*
 * Reacts to banner ad loading: a failed load sets the fragment's adView to GONE so it takes no
 * space, and a successful load hands over to showAdIfDue.
 */
package rennorex.photolocker.Fragment;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FolderAdListener extends AdListener
{
final Folder_Fragment fragment;
FolderAdListener(Folder_Fragment fragment){this.fragment=fragment;}
public void onAdFailedToLoad(int errorCode){fragment.adView.setVisibility(View.GONE);}
public void onAdLoaded()
{
fragment.showAdIfDue();
}
}
