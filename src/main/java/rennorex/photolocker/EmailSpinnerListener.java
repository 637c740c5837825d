/*
 * Keeps the email field of Email_recovery in step with its account spinner. The first selection
 * event fills the field from the spinner's second entry, or empties it when there are no account
 * names. Each later event copies the chosen entry, or clears the field for position 0.
 */
package rennorex.photolocker;

import android.view.View;
import android.widget.AdapterView;

class EmailSpinnerListener implements AdapterView.OnItemSelectedListener {
    final Email_recovery emailRecovery;

    EmailSpinnerListener(Email_recovery recovery) {
        this.emailRecovery = recovery;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {

        // The first call is taken as the spinner's initial automatic selection, whatever position
        // it reports; after that, the flag keeps later calls out of this branch.
        if (!this.emailRecovery.firstSelectionHandled) {

            this.emailRecovery.firstSelectionHandled = true;
            if (this.emailRecovery.accountNames != null) {

                // Reads position 1, not the reported position, so the spinner needs at least two
                // entries whenever accountNames is non-null.
                String result = (String) this.emailRecovery.emailSpinner
                        .getItemAtPosition(1);
                this.emailRecovery.emailInput.setText(result + "");

            } else {
                this.emailRecovery.emailInput.setText("");
            }

        } else {
            if (position == 0) {

                this.emailRecovery.emailInput.setText("");

            } else {
                String selectedItem = this.emailRecovery.emailSpinner
                        .getSelectedItem().toString();
                this.emailRecovery.emailInput.setText(selectedItem + "");

            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
