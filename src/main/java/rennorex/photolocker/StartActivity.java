package rennorex.photolocker;

public class StartActivity extends android.app.Activity {
}
