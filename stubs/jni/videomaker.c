/*
 * Stand-in for the app's native library libvideomaker (not available): ApiHelper's urlApi() and
 * urlResource() return the base URLs of the frame API and of the downloadable files. They come from
 * the system properties videomaker.url.api and videomaker.url.resource, which by default point at the
 * small content server on this machine (stubs/server).
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *key, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, fallback));
}

JNIEXPORT jstring JNICALL
Java_com_dorvetor_videoslideshow_videomaker_util_ApiHelper_urlApi(JNIEnv *env, jobject self) {
    return setting(env, "videomaker.url.api", "http://127.0.0.1:8765/api/");
}

JNIEXPORT jstring JNICALL
Java_com_dorvetor_videoslideshow_videomaker_util_ApiHelper_urlResource(JNIEnv *env, jobject self) {
    return setting(env, "videomaker.url.resource", "http://127.0.0.1:8765/files/");
}
