/*
 * These Robolectric tests launch AndroitumaActivity and check four things. The grid holds one cell
 * per btn_text entry, and a tap plays only the matching raw sound at full left volume. Pausing and
 * resuming builds a new sound manager, and an AdView banner appears only once the
 * com.google.android.gms package is installed. The sound checks read private fields by reflection.
 */
package com.sylelia.androituma;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.SoundPool;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroitumaActivityTest {
	private ActivityController<AndroitumaActivity> start() {
		// setup() drives the activity through create, start and resume and makes it visible, so
		// the grid and sound manager exist before any test reads them.
		return Robolectric.buildActivity(AndroitumaActivity.class).setup();
	}

	private void assertTapPlaysOnly(AndroitumaActivity activity, int position) {
		// Reads the private mSoundManager and its mSoundPool by reflection, so renaming either
		// field fails at run time, not at compile time.
		ShadowSoundPool pool = shadowOf((SoundPool) getField(getField(activity, "mSoundManager"), "mSoundPool"));
		// Clears earlier playbacks so that only this tap is counted.
		pool.clearPlayed();
		((GridView) activity.findViewById(R.id.listGrid)).performItemClick(null, position, position);
		Resources r = activity.getResources();
		String[] names = r.getStringArray(R.array.file_name);
		for (int i = 0; i < names.length; i++) {
			List<ShadowSoundPool.Playback> plays = pool.getResourcePlaybacks(r.getIdentifier(names[i], "raw", activity.getPackageName()));
			// This assumes file_name and btn_text list their entries in the same order. For
			// position 1, names[1] must play exactly once and every other name not at all.
			assertEquals(i == position ? 1 : 0, plays.size());
			if (i == position)
				assertEquals(1.0f, plays.get(0).leftVolume, 0);
		}
	}

	@Test
	public void launchShowsButtonsWithoutBanner() {
		AndroitumaActivity activity = start().get();
		GridView grid = activity.findViewById(R.id.listGrid);
		String[] texts = activity.getResources().getStringArray(R.array.btn_text);
		assertEquals(texts.length, grid.getAdapter().getCount());
		for (int i = 0; i < texts.length; i++)
			assertEquals(texts[i], ((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString());
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		// With no Play services package installed, the ad layout stays empty.
		assertEquals(0, ((LinearLayout) activity.findViewById(R.id.layout_ad)).getChildCount());
	}

	@Test
	public void tapPlaysItsSound() {
		assertTapPlaysOnly(start().get(), 1);
	}

	@Test
	public void pauseThenResumeLoadsSoundsAgain() {
		ActivityController<AndroitumaActivity> controller = start();
		Object before = getField(controller.get(), "mSoundManager");
		// assertNotSame compares identity, so resume must create a fresh manager, and the tap at
		// position 2 then proves that the new pool plays.
		controller.pause().resume();
		assertNotSame(before, getField(controller.get(), "mSoundManager"));
		assertTapPlaysOnly(controller.get(), 2);
	}

	@Test
	public void bannerWhenPlayServicesInstalled() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.google.android.gms";
		// Once this package is installed, GooglePlayServicesUtil finds it and returns SUCCESS.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		LinearLayout layout = start().get().findViewById(R.id.layout_ad);
		assertEquals(1, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof AdView);
	}
}
