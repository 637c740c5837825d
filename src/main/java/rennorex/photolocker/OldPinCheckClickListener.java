/*
 * Checks the typed PIN against storedPin by exact string match. A match opens Update_pin_password
 * and closes this screen; a mismatch shows the worg_pin title and clears the entry.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.view.View;

import vault.videolocker.R;

class OldPinCheckClickListener
implements android.view.View.OnClickListener
{

	OldPinCheckClickListener(Enter_old_pin pinObject)
	{
		activity=pinObject;
	}

	public void onClick(View v)
	{

		// Kept on the activity in typedPin, so the entered value stays readable there after the
		// check.
		activity.typedPin = activity.inputView.getText().toString();
		if (!activity.typedPin.equals(activity.storedPin)) {
			
			activity.titleView.setText(R.string.worg_pin);

			activity.clearEntry();

		} else {
			activity.titleView.setText(R.string.pin_content);
			Intent intent = new Intent(activity.getApplication(),Update_pin_password.class);
			activity.startActivity(intent);
			activity.finish();
		}
	
	}
	final Enter_old_pin activity;
}
