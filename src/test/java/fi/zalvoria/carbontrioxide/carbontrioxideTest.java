/*
 * Robolectric tests of the activity's lifecycle, which share the audio singleton and the static
 * quit and reinit flags. Each test calls renderer callbacks directly and advances the main looper
 * to move simulated playback, then checks position, pause, wake lock and quitting.
 */
package fi.zalvoria.carbontrioxide;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class carbontrioxideTest
{
	ActivityController<carbontrioxide> controller;
	carbontrioxide activity;
	audio music = audio.getInstance();

	@Before
	public void launch()
	{
		// Registers a 3000 ms duration with no preparation delay for the raw resource's URI so the
		// shadow player can prepare it; the end-of-music test relies on this length.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://fi.zalvoria.carbontrioxide/" + R.raw.co3), new ShadowMediaPlayer.MediaInfo(3000, 0));
		// The flags and the singleton outlive each test, so they are reset before the activity is
		// built.
		carbontrioxide.reinitneeded = false;
		music.finished = false;
		controller = Robolectric.buildActivity(carbontrioxide.class).setup();
		activity = controller.get();
	}

	/**
	 * Advances simulated time on the main looper, which also moves the shadow player's position,
	 * and returns the position reached.
	 */
	int posAfter(int ms)
	{
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
		return music.getPos();
	}

	boolean wakeLockHeld()
	{
		return ShadowPowerManager.getLatestWakeLock().isHeld();
	}

	void assertQuit()
	{
		assertTrue(carbontrioxide.isQuitting() && activity.isFinishing());
		assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(music.MusicPlayer).getState());
	}

	@Test
	public void launchShowsViewAndHoldsWakeLock()
	{
		assertTrue(activity.mView.isAttachedToWindow() && audio.isInitialized() && wakeLockHeld());
		assertEquals(0, posAfter(1000));
		android.media.MediaPlayer old = music.MusicPlayer;
		controller.recreate();
		assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(old).getState());
	}

	@Test
	public void surfaceStartsMusicAndFramesStep()
	{
		activity.mView.onSurfaceChanged(null, 800, 480);
		assertEquals(1000, posAfter(1000));
		activity.mView.onDrawFrame(null);
	}

	@Test
	public void endOfMusicIsReported()
	{
		activity.mView.onSurfaceChanged(null, 800, 480);
		// With a 3000 ms track, 2900 ms is not yet the end; another 200 ms passes 3000 and
		// finishes it.
		posAfter(2900);
		assertFalse(music.isFinished());
		posAfter(200);
		assertTrue(music.isFinished());
	}

	@Test
	public void pauseHoldsMusicAndResumeFlagsReinit()
	{
		activity.mView.onSurfaceChanged(null, 800, 480);
		int held = posAfter(500);
		assertFalse(carbontrioxide.isReinitNeeded());
		controller.pause();
		assertTrue(music.isPaused() && !wakeLockHeld());
		// While paused the position stays frozen; after resume it advances by exactly the elapsed
		// 500 ms.
		assertEquals(held, posAfter(1000));
		controller.resume();
		assertTrue(wakeLockHeld() && carbontrioxide.isReinitNeeded());
		assertEquals(held + 500, posAfter(500));
	}

	@Test
	public void backKeyQuitsAndOtherKeysDoNothing()
	{
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, null) || carbontrioxide.isQuitting() || activity.isFinishing());
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertQuit();
	}

	@Test
	public void endProgramQuits()
	{
		activity.EndProgram();
		assertQuit();
	}
}
