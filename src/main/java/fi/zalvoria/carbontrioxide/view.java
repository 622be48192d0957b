/*
 * A GLSurfaceView that is its own renderer: a surface size change passes the dimensions to
 * jni.init and starts the audio, and each frame drives jni.step with the playback position.
 */
package fi.zalvoria.carbontrioxide;

import android.content.Context;
import android.opengl.GLSurfaceView;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class view extends GLSurfaceView
implements GLSurfaceView.Renderer
{
	public view(Context context)
	{
		super(context);
		setRenderer(this);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		jni.init(width, height);
		audio.getInstance().play();
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		jni.step(audio.getInstance().getPos());
	}
}
