/*
 * List item click handler whose onItemClick does nothing; the stored Dummy reference is not used.
 */
package rennorex.photolocker;

import android.view.View;
import android.widget.AdapterView;

class ItemClickNoOpListener implements AdapterView.OnItemClickListener {

	Dummy activity;

	ItemClickNoOpListener(Dummy activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}
