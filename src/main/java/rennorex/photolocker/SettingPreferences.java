package rennorex.photolocker;

public class SettingPreferences extends android.preference.PreferenceActivity {
}
