package rennorex.photolocker;

public class Home_screen extends android.support.v7.app.AppCompatActivity {
}
