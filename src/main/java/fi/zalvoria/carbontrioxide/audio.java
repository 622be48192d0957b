/*
 * Plays the bundled raw music track through one shared MediaPlayer. The activity must set the
 * context and call init before any playback call; init builds the player and registers this object
 * for completion, and the flags track the player's state.
 */
package fi.zalvoria.carbontrioxide;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

public class audio
implements MediaPlayer.OnCompletionListener
{
	private static audio instance = new audio();
	static boolean initialized = false;
	int soundID;
	private Context context = null;
	MediaPlayer MusicPlayer = null;
	boolean finished = false;
	boolean ready = false;
	boolean paused = false;
	public void setContext(Context con)
	{
		context = con;
	}

	public static audio getInstance()
	{
		return instance;
	}

	public void init()
	{
		try
		{
			// The track is looked up by name; 0 means no such resource, and the player is then
			// left unset.
			int id = context.getResources().getIdentifier("co3", "raw", "fi.zalvoria.carbontrioxide");
			if (id == 0)
			{
				Log.i("co3", "music resource not found");
			}
			else
			{
				// A repeated init releases the previous player before making a new one.
				if (MusicPlayer != null)
					MusicPlayer.release();
				MusicPlayer = MediaPlayer.create(context, id);
				if (MusicPlayer == null)
				{
					Log.i("co3", "failed to create music player");
				}
				else
				{
					MusicPlayer.setOnCompletionListener(this);
				}
			}
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		// Set even when the resource or player could not be made, so it records that init ran, not
		// that music is available.
		initialized = true;
	}

	public int getPos()
	{
		// Stays 0 until play or resume has set ready.
		return ready == true ? MusicPlayer.getCurrentPosition() : 0;
	}

	public void play()
	{
		MusicPlayer.start();
		ready = true;
	}

	public void pause()
	{
		paused = true;
		MusicPlayer.pause();
	}

	public void resume()
	{
		// Only a player stopped by pause is restarted; after a fresh init this just sets ready.
		if (paused == true)
			MusicPlayer.start();
		ready = true;
		paused = false;
	}

	public void stop()
	{
		MusicPlayer.stop();
	}

	public boolean isFinished()
	{
		return finished;
	}

	public boolean isPaused()
	{
		return paused;
	}

	public void deinit()
	{
		MusicPlayer.stop();
		MusicPlayer.release();
	}

	public void reset()
	{
		MusicPlayer.reset();
	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// The player is released here, so finished also means it can no longer be used.
		finished = true;
		MusicPlayer.release();
	}

	public static boolean isInitialized()
	{
		return initialized;
	}
}
