/*
 * Plays the app through once with no device: it measures the bundled WAV's length to register it
 * with the shadow media player, launches the activity, triggers a surface change, then draws a
 * frame every 500 ms of simulated time until the music reports finished.
 */
package fi.zalvoria.carbontrioxide;

import java.io.File;
import java.util.concurrent.TimeUnit;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

// The start: runs the app under Robolectric, playing the GL thread's part.
@RunWith(RobolectricTestRunner.class)
public class start
{
	@Test
	public void run() throws Exception
	{
		AudioFileFormat file = AudioSystem.getAudioFileFormat(new File("src/main/res/raw/co3.wav"));
		// Duration in ms is frames times 1000 over the frame rate, e.g. 441000 frames at 44100 Hz
		// gives 10000 ms.
		int length = (int)(file.getFrameLength() * 1000 / file.getFormat().getFrameRate());
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://fi.zalvoria.carbontrioxide/" + R.raw.co3), new ShadowMediaPlayer.MediaInfo(length, 0));
		view v = Robolectric.buildActivity(carbontrioxide.class).setup().get().mView;
		v.onSurfaceChanged(null, 800, 480);
		audio music = audio.getInstance();
		while (!music.isFinished())
		{
			v.onDrawFrame(null);
			System.out.println("frame at " + music.getPos() + " ms");
			ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		}
		System.out.println("the music has ended");
	}
}
