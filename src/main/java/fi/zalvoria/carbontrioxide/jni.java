/*
 * Loads the native library on first use, exposing init and step.
 */
package fi.zalvoria.carbontrioxide;

public class jni
{
	static
	{
		System.loadLibrary("hedelmaeco3");
	}

	public static native int step(int input);
	public static native void init(int xres, int yres);
}
