/*
 * Dialog button handler that finishes the Email_recovery activity it was built with, whichever
 * button was pressed.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class FinishOnClickListener
implements DialogInterface.OnClickListener
{

	final Email_recovery activity;
	FinishOnClickListener(Email_recovery email_recovery)
	{

		activity=email_recovery;
	
	}
	public void onClick(DialogInterface dialog, int which) {


		activity.finish();


	}
}
