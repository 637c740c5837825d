package rennorex.photolocker;

public class Guide_line_Activity extends android.support.v7.app.AppCompatActivity {
}
