# Run by pom.xml before the tests, given the Maven repository and java.home.
set -e
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/carbontrioxide.ap_
unzip -oq $1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar -d target
gcc -shared -fPIC -I$2/include -I$2/include/linux stubs/hedelmaeco3.c -o target/libhedelmaeco3.so
