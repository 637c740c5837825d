package rennorex.photolocker;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import vault.videolocker.R;

/**
 * Help: the four guide pages with back, next and home; the last NEXT and home return to Home_screen.
 */
public class Help_line extends AppCompatActivity {
    ViewPager pager;
    Button previousButton;
    Button nextButton;
    View[] pageDots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_line);
        pager = (ViewPager) findViewById(R.id.pager);
        previousButton = (Button) findViewById(R.id.previous_button);
        nextButton = (Button) findViewById(R.id.next_button);
        pageDots = new View[]{findViewById(R.id.page_dot_1), findViewById(R.id.page_dot_2),
                findViewById(R.id.page_dot_3), findViewById(R.id.page_dot_4)};
        // The adapter and listeners all receive this activity, so they can reach the pager, the
        // buttons and updatePageIndicator.
        pager.setAdapter(new HelpLinePagerAdapter(this, getSupportFragmentManager()));
        pager.setOnPageChangeListener(new HelpLinePageListener(this));
        previousButton.setOnClickListener(new HelpLinePrevListener(this));
        nextButton.setOnClickListener(new HelpLineNextListener(this));
        findViewById(R.id.home_button).setOnClickListener(new HelpLineHomeListener(this));
        // The page listener runs only on page changes, so page 0's state is set here.
        previousButton.setVisibility(View.INVISIBLE);
        updatePageIndicator();
    }

    /**
     * Highlights the dot of the page shown.
     */
    void updatePageIndicator() {
        // Exactly one dot is selected, the one whose index equals the pager's current item. An
        // item index past the fourth dot would select none.
        for (int i = 0; i < pageDots.length; i++) {
            pageDots[i].setSelected(i == pager.getCurrentItem());
        }
    }
}
