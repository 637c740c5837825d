/*
 * Shows a list of rows, each pairing a title with an icon resource and a number string taken from
 * three parallel arrays at the same position.
 */
package rennorex.photolocker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import vault.videolocker.R;

public class ListItemAdapter extends ArrayAdapter<String> {
	private final Activity activity;
	private final String[] titles;
	private final Integer[] icons;
	String[] numbers;

	/**
	 * icons and numbers must be at least as long as titles: titles is handed to super and so sets
	 * the row count, and getView indexes the other two by the same position.
	 */
	public ListItemAdapter(Activity context, String[] titles, Integer[] icons, String[] numbers) {
		super(context, R.layout.list_item_default, titles);
		this.activity = context;
		this.numbers=numbers;
		this.titles = titles;
		this.icons = icons;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();
		// Each call inflates a fresh row and ignores the recycled view argument.
		View rowView = inflater.inflate(R.layout.list_item_default, null, true);
		TextView text = (TextView) rowView.findViewById(R.id.text_item);
		TextView number = (TextView) rowView.findViewById(R.id.text_number);
		ImageView image = (ImageView) rowView.findViewById(R.id.image_item);
		text.setText(titles[position]);
		image.setImageResource(icons[position]);
		number.setText(numbers[position]);
		return rowView;
	}
}
