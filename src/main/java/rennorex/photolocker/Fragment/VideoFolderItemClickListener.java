/*
 * Opens a video folder when a list row is tapped. It reads six strings from the row's text views,
 * puts them into intent extras and the application object's setters, and starts Dummy. The host
 * activity is not finished, so going back returns to this list.
 */
package rennorex.photolocker.Fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import rennorex.photolocker.Dummy;
import rennorex.photolocker.GoogleAnalyticsApp;

import vault.videolocker.R;

class VideoFolderItemClickListener implements AdapterView.OnItemClickListener
{
final Video_Fragment fragment;
VideoFolderItemClickListener(Video_Fragment fragment){this.fragment=fragment;}
@Override
public void onItemClick(AdapterView<?> parent, final View view, int position,
			long id) {
		// Each lookup needs its id to be present in the row layout, or the getText call below
		// throws on null.
		final TextView folderReferenceId= (TextView) view
				.findViewById(R.id.folder_id);
		final TextView folderNameTitle=(TextView) view.findViewById(R.id.folder_name_new);
		final TextView folderLinkPath = (TextView) view
				.findViewById(R.id.folder_path);
		final TextView folderNumber = (TextView) view
				.findViewById(R.id.folder_number);
		final TextView folderItems = (TextView) view
				.findViewById(R.id.folder_items);
		
		final TextView dateDetails = (TextView) view
				.findViewById(R.id.date_details);
		
		String id_context = folderReferenceId.getText().toString();
		String name_context = folderNameTitle.getText().toString();
		String path_context = folderLinkPath.getText().toString();
		String number_context = folderNumber.getText().toString();
		String foldercount_context = folderItems.getText().toString();
		String foldertime_context = dateDetails.getText().toString();
	
		// Four extras are added before the application object is updated and the last two after;
		// all six are on the intent before startActivity, so the split does not change what is
		// sent.
		Intent intentToPlusImportMedia = new Intent(
				fragment.getActivity(),
				Dummy.class);

		intentToPlusImportMedia.putExtra("idc", id_context);
		intentToPlusImportMedia.putExtra("cn", name_context);
		intentToPlusImportMedia.putExtra("fp", path_context);
		intentToPlusImportMedia.putExtra("fn", number_context);
		
		//using GoogleAnalyticsApp to share variable
        GoogleAnalyticsApp analytics = (GoogleAnalyticsApp)view.getContext().getApplicationContext();
        // The folder number is stored twice, as the current tag and as the video folder number.
        analytics.setCurrentTag(number_context);
        analytics.setVideoFolderId(id_context);
        analytics.setVideoFolderName(name_context);
        analytics.setVideoFolderPath(path_context);
        analytics.setVideoFolderNumber(number_context);
        analytics.setVideoFolderCount(foldercount_context);
        analytics.setVideoFolderDate(foldertime_context);
        
        // Logs the folder number at error level under the tag "Entered" each time a row is tapped.
        Log.e("Entered",number_context);

		intentToPlusImportMedia.putExtra("foldercout", foldercount_context);
	intentToPlusImportMedia.putExtra("sc",foldertime_context);
	
		// startActivity is called on the fragment, which must still be attached to its activity at
		// this point.
		fragment.startActivity(intentToPlusImportMedia);
	
}
}
