/*
 * Shows the bundled FAQ.html asset in a WebView with JavaScript turned on and long presses sent to
 * FaqLongClickListener. Back opens Home_screen and finishes, and pausing also finishes, so the
 * page is not kept in the back stack.
 */
package rennorex.photolocker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import vault.videolocker.R;

public class activity_faq_page extends AppCompatActivity {
    WebView faqWebView =null;

    public void onBackPressed() {



        Intent in = new Intent(getApplication(),Home_screen.class);
        startActivity(in);
        finish();

    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_faq_page);
        faqWebView = (WebView) findViewById(R.id.webView);
        faqWebView.getSettings().setJavaScriptEnabled(true);
        faqWebView.loadUrl("file:///android_asset/FAQ.html");
        faqWebView.setOnLongClickListener(new FaqLongClickListener(this));
        // setOnLongClickListener makes the view long-clickable, so this call has to come after it
        // to switch that off again.
        faqWebView.setLongClickable(false);
        faqWebView.setClickable(false);


    }



    protected void onPause() {
        super.onPause();
        finish();
    }
}
