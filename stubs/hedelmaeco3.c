/* Stand-in for the demo's native engine: it draws nothing, only prints its calls on stderr. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_fi_zalvoria_carbontrioxide_jni_init(JNIEnv *env, jclass cls, jint xres, jint yres)
{
	fprintf(stderr, "hedelmaeco3: init %dx%d\n", xres, yres);
}

JNIEXPORT jint JNICALL Java_fi_zalvoria_carbontrioxide_jni_step(JNIEnv *env, jclass cls, jint input)
{
	fprintf(stderr, "hedelmaeco3: step %d\n", input);
	return input;
}
