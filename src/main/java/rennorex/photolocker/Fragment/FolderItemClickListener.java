/*
 * Opens a photo folder when its list row is tapped. The six text fields shown in the row are read
 * back as strings, copied into the application object and into intent extras, and Import_photos is
 * started. The row's views are the only source of this data, so the row layout must contain all
 * six ids.
 */
package rennorex.photolocker.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import rennorex.photolocker.GoogleAnalyticsApp;
import rennorex.photolocker.Import_photos;

import vault.videolocker.R;

class FolderItemClickListener implements AdapterView.OnItemClickListener
{
final Folder_Fragment fragment;
FolderItemClickListener(Folder_Fragment fragment){this.fragment=fragment;}
public void onItemClick(AdapterView<?> parent, final View view, int position,
			long id) {
		// findViewById returns null if the row lacks this id, and the getText call below would
		// then throw.
		final TextView folderReferenceId = (TextView) view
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
		
		// All six values are taken as displayed strings, including the id and the count.
		String id_context = folderReferenceId.getText().toString();
		String name_context = folderNameTitle.getText().toString();
		String path_context = folderLinkPath.getText().toString();
		String number_context = folderNumber.getText().toString();
		String foldercount_context = folderItems.getText().toString();
		String foldertime_context = dateDetails.getText().toString();

		//setting values for sharing purpose
		 GoogleAnalyticsApp globalVariable = (GoogleAnalyticsApp) fragment.getActivity().getApplicationContext();
		
		// The application object keeps the same values for other screens.
		globalVariable.photoFolderId= id_context;
		globalVariable.photoFolderName= name_context;
		globalVariable.photoFolderPath= path_context;
		globalVariable.photoFolderNumber=number_context;
		globalVariable.photoFolderCount=foldercount_context;
		globalVariable.photoFolderDate=foldertime_context;
				
		// The extras carry the same six values under short keys (idc, cn, fp, fn, foldercout, sc),
		// so Import_photos receives them both through the application object and through the
		// intent.
		Intent intentToPlusImportMedia = new Intent(fragment.getActivity(), Import_photos.class);

		intentToPlusImportMedia.putExtra("idc", id_context);
		intentToPlusImportMedia.putExtra("cn", name_context);
		intentToPlusImportMedia.putExtra("fp", path_context);
		intentToPlusImportMedia.putExtra("fn", number_context);
		intentToPlusImportMedia.putExtra("foldercout", foldercount_context);
		
	intentToPlusImportMedia.putExtra("sc",foldertime_context);
	          	// The host activity is finished before the new one starts, so going back from
	          	// Import_photos does not return to this list.
	          	fragment.getActivity().finish();
                fragment.startActivity(intentToPlusImportMedia);

	}
}
