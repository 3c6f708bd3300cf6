/*
 * Supplies the grid cells, one for each string in the btn_text array resource, each shown as a
 * centred TextView drawn with the platform's default button background.
 */
package com.sylelia.androituma;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TextAdapter extends BaseAdapter {
	private Context mContext;
	private String[] mTexts;

	public TextAdapter(Context c) {
		mContext = c;
		mTexts = c.getResources().getStringArray(R.array.btn_text);
	}

	public int getCount() {
		return mTexts.length;
	}

	public Object getItem(int position) {
		return mTexts[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = (TextView) convertView;
		// Gravity and background are set only when a view is first created, because a recycled
		// view already carries them.
		if (textView == null) {
			textView = new TextView(mContext);
			textView.setGravity(Gravity.CENTER);
			textView.setBackgroundResource(android.R.drawable.btn_default);
		}
		// The text is set on every call because a recycled view still shows the entry it last
		// held.
		textView.setText(mTexts[position]);
		return textView;
	}
}
