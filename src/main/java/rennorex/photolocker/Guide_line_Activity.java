/*
 * First-start guide built on a ViewPager with GuideLinePagerAdapter. The page, next and previous
 * listeners keep the buttons and the page dots in step through updatePageIndicator.
 * requestStoragePermission either explains the need in a dialog, when the user has declined
 * before, or asks for READ_EXTERNAL_STORAGE with request code 0. onRequestPermissionsResult moves
 * on to setting the PIN only when that request is granted.
 */
package rennorex.photolocker;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import vault.videolocker.R;

/**
 * First-start guide: four pages, then the storage permission gate before the new PIN is set.
 */
public class Guide_line_Activity extends android.support.v7.app.AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    ViewPager pager;
    View previousButton;
    Button nextButton;
    /**
     * Four dots, one per page; each dot's index matches its page index.
     */
    View[] pageDots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_line);

        pager = (ViewPager) findViewById(R.id.pager);
        previousButton = findViewById(R.id.previous_button);
        nextButton = (Button) findViewById(R.id.next_button);
        pageDots = new View[]{findViewById(R.id.page_dot_1), findViewById(R.id.page_dot_2),
                findViewById(R.id.page_dot_3), findViewById(R.id.page_dot_4)};

        pager.setAdapter(new GuideLinePagerAdapter(this, getSupportFragmentManager()));
        pager.setOnPageChangeListener(new GuideLinePageListener(this));
        nextButton.setOnClickListener(new GuideLineNextListener(this));
        previousButton.setOnClickListener(new GuideLinePrevListener(this));
        // The first page has no previous page.
        previousButton.setVisibility(View.INVISIBLE);
        updatePageIndicator();
    }

    final void updatePageIndicator() {
        for (int i = 0; i < pageDots.length; i++) {
            // Exactly one dot is selected, the one matching the current page; for example, page 2
            // selects pageDots[2].
            pageDots[i].setSelected(i == pager.getCurrentItem());
        }
    }

    final void requestStoragePermission() {
        // Once the user has declined, a dialog explains the need and offers the app settings.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Permission Required");
            builder.setMessage(R.string.storage_permission);
            builder.setCancelable(true);
            builder.setIcon(R.mipmap.alert_box);
            // Cancel goes to GuideLineDismissListener and the fix-now button to
            // GuideLineSettingsListener.
            builder.setNegativeButton(getResources().getString(R.string.cancel), new GuideLineDismissListener(this));
            builder.setPositiveButton(getResources().getString(R.string.fixnow), new GuideLineSettingsListener(this));
            builder.show();
        } else {
            // Request code 0 is the value onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
    }

    final void openSetPinScreen() {
        startActivity(new Intent(getApplication(), Set_pin_password.class));
        // finish keeps back on the PIN screen from returning to the guide.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Needs request code 0 and exactly one granted result. A denial, or the empty array of a
        // cancelled request, leaves the user on the guide.
        if (requestCode == 0 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openSetPinScreen();
        }
    }
}
