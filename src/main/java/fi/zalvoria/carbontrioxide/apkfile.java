/*
 * Keeps one eagerly created shared instance that stores a Context passed through setContext.
 */
package fi.zalvoria.carbontrioxide;

import android.content.Context;

public class apkfile
{
	private static apkfile instance = new apkfile();
	private Context context = null;
	public void setContext(Context con)
	{
		context = con;
	}

	public static apkfile getInstance()
	{
		return instance;
	}
}
