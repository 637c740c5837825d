/*
 * Builds one page of a guide. newInstance stores the page index in the fragment arguments,
 * onCreate reads it into position, and onCreateView fills five text views from it.
 */
package rennorex.photolocker.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vault.videolocker.R;

public class Guide_Fragment extends Fragment {
    private TextView iconView;
    private TextView titleView;
    private TextView messageView;
    private TextView subMessageOneView;
    private TextView subMessageTwoView;
    private int position;

    /**
     * Passing the index through arguments keeps it when the system recreates the fragment, which a
     * constructor parameter would not.
     */
    public static Guide_Fragment newInstance(int position) {

        // Instantiate a new fragment
        Guide_Fragment fragment = new Guide_Fragment();

        // Save the parameters
        Bundle args = new Bundle();
        args.putInt("position", position);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

        // Inflates the layout of this fragment
        View v = inflater.inflate(R.layout.guide_fragment, container, false);

        iconView = (TextView) v.findViewById(R.id.fragment_wizard_media_icon);
        titleView = (TextView) v.findViewById(R.id.fragment_wizard_media_title);
        messageView = (TextView) v.findViewById(R.id.fragment_wizard_media_text);
        subMessageOneView = (TextView) v.findViewById(R.id.fragment_wizard_media_text_sub_one);
        subMessageTwoView = (TextView) v.findViewById(R.id.fragment_wizard_media_text_sub_two);

        // Pages 0, 1 and 2 set icon, title and one message and hide both extra lines. Any other
        // value, such as 3 or -1, falls through to the fourth page, which fills both extra lines
        // instead.
        if (position == 0) {

            iconView.setText(R.string.guide_one_icons);
            titleView.setText(R.string.guide_one_title);
            messageView.setText(""+getString(R.string.guide_one_message));
            subMessageOneView.setVisibility(View.GONE);
            subMessageTwoView.setVisibility(View.GONE);

        } else if(position==1) {

            iconView.setText(R.string.guide_two_icons);
            titleView.setText(R.string.guide_two_title);
            // This page's message starts with a single space, while the others are prefixed with
            // an empty string.
            messageView.setText(" "+getString(R.string.guide_two_message));
            subMessageOneView.setVisibility(View.GONE);
            subMessageTwoView.setVisibility(View.GONE);

        } else if(position==2){
            iconView.setText(R.string.guide_three_icons);
            titleView.setText(R.string.guide_three_title);
            messageView.setText(""+getString(R.string.guide_three_message));
            subMessageOneView.setVisibility(View.GONE);
            subMessageTwoView.setVisibility(View.GONE);
        }else{
            iconView.setText(R.string.guide_four_icons);
            titleView.setText(R.string.guide_four_title);
            messageView.setText(R.string.guide_four_message);
            subMessageOneView.setText(R.string.guide_four_message_line_one);
            subMessageTwoView.setText(R.string.guide_four_message_line_two);
        }

        // The elevation is set on the whole root view after the text is set.
        ViewCompat.setElevation(v, 50.0F);

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so position is set by the time the views are filled.
        // This needs the arguments Bundle that newInstance provides.
        position = getArguments().getInt("position");
    }
}
