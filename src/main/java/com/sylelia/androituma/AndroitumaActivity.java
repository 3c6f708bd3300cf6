/*
 * Shows a grid of buttons and plays the sound at the tapped position. onCreate sizes mSounds from
 * the btn_text array, sends grid taps to onItemClick, and adds a banner ad only when Google Play
 * services are available. Each onResume builds a new SoundManager and loads the raw resources
 * named in file_name into mSounds. onPause and onDestroy stop and dispose those sounds, so
 * playback only works between a resume and the next pause.
 */
package com.sylelia.androituma;

import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class AndroitumaActivity extends FragmentActivity 
	implements AdapterView.OnItemClickListener, View.OnClickListener {
	private SoundManager mSoundManager;
	private int[] mSounds;

	private LinearLayout layout_ad;
	private AdView adView;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// The hardware volume keys then control the music stream, which is the stream SoundManager
		// plays on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		String[] key = getResources().getStringArray(R.array.btn_text);
		// The array's length comes from btn_text, but onResume fills it from file_name, so
		// file_name must not have more entries.
		mSounds = new int[key.length];

		GridView listGrid = (GridView) findViewById(R.id.listGrid);
		TextAdapter adapter = new TextAdapter(getApplicationContext());
		listGrid.setAdapter(adapter);
		listGrid.setOnItemClickListener(this);

		int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
		layout_ad = (LinearLayout) findViewById(R.id.layout_ad);

		// When Play services are missing, no AdView is created, which is why onDestroy checks
		// adView for null.
		if (result == ConnectionResult.SUCCESS) {
			adView = new AdView(this);

			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adView.setAdSize(AdSize.BANNER);
			layout_ad.addView(adView);

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
    }

	/**
	 * サウンド再生
	 * @param idx
	 */
	public final void playSound(int idx) {
		mSoundManager.playSound(idx);
	}

	@Override
	public final void onResume() {
		super.onResume();

		Resources r = getResources();

		// A new manager is needed on every resume because onPause releases the previous pool.
		mSoundManager = new SoundManager();

		// load soundData
		int idx = 0;
		for (String data : r.getStringArray(R.array.file_name)) {
			int id = r.getIdentifier(data, "raw", getPackageName());
			mSounds[idx] = mSoundManager.loadSound(getApplicationContext(), id);
			idx++;
		}
	}

	@Override
	public final void onPause() {
		super.onPause();

		if (mSounds == null)
			return;

		for (int i = 0; i < mSounds.length; i++) {
			mSoundManager.stopSound(mSounds[i]);
			mSoundManager.disposeSound(mSounds[i]);
		}
	}

	@Override
	public final void onDestroy() {
		if (mSounds != null) {
			for (int i = 0; i < mSounds.length; i++) {
				mSoundManager.stopSound(mSounds[i]);
				mSoundManager.disposeSound(mSounds[i]);
			}
		}
		if (adView != null)
			adView.destroy();

		super.onDestroy();

		finish();
	}

	// ボタンクリックの処理

	@Override
	public void onClick(View v) {
	}

	// 音を鳴らす部分

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The grid position indexes mSounds directly, so item n plays the nth file_name entry.
		mSoundManager.playSound(mSounds[position]);
	}
}
