/*
 * Starts a background thread running ClearDataRunnable, then immediately closes this screen and
 * opens the guideline screen in a new task, without waiting for the thread.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import vault.videolocker.R;

public class clear_data_success extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clear_data_success);
final ProgressBar progressBar = (ProgressBar)findViewById(R.id.progressBar4);
		progressBar.setIndeterminate(false);

		new Thread(new ClearDataRunnable(clear_data_success.this)).start();
		
		// finish only schedules closing, so the following startActivity still runs.
		finish();final Intent openerIntent = new Intent(this.getApplicationContext(), Guide_line_Activity.class);
		 openerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 startActivity(openerIntent);

	}

}
