// Stand-in for the appcompat ActionBarActivity, the deprecated subclass of AppCompatActivity.
package android.support.v7.app;

public class ActionBarActivity extends AppCompatActivity {
}
