/*
 * Runs the program as one Activity that gives its context to the apkfile and audio singletons,
 * starts audio and shows a view. It holds a full wake lock while in the foreground and forwards
 * pause and resume to audio and the view. Its static flags report quitting and a needed
 * reinitialisation.
 */
package fi.zalvoria.carbontrioxide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;

public class carbontrioxide extends Activity
{
	private PowerManager.WakeLock wl;
	view mView;
	static boolean reinitneeded = false;
	static boolean quitting = false;
	boolean paused = false;
	@Override
	protected void onCreate(Bundle icicle)
	{
		quitting = false;
		paused = false;
		apkfile.getInstance().setContext(this);
		audio.getInstance().setContext(this);
		// Audio needs its context before init, which looks up the music resource through it.
		audio.getInstance().init();
		PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "carbontrioxide");
		super.onCreate(icicle);
		mView = new view(getApplication());
		setContentView(mView);
	}

	@Override protected void onPause()
	{
		super.onPause();
		wl.release();
		// When quitting, deinit has already stopped and released the player, so pausing it is
		// skipped.
		if(quitting == false)
			audio.getInstance().pause();
		mView.onPause();
		paused = true;
	}

	@Override protected void onResume()
	{
		super.onResume();
		wl.acquire();
		audio.getInstance().resume();
		mView.onResume();
		// Only a resume that follows a pause sets reinitneeded, so the first onResume after
		// onCreate leaves it false.
		if (paused == true)
			reinitneeded = true;
		paused = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		boolean rv = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			quitting = true;
			audio.getInstance().deinit();
			finish();
			rv = true;
		}
		return rv;
	}

	public void EndProgram() 
	{
		quitting = true;
		audio.getInstance().deinit();	
		finish();
	}

	public static boolean isReinitNeeded()
	{
		return reinitneeded;
	}

	public static boolean isQuitting()
	{
		return quitting;
	}
	
	public void quit()
	{
		finish();
	}
}
