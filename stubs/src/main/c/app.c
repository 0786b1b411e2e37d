/*
 * Stand-in for the app's native library "app" (libapp.so), which SignInfo loads with
 * System.loadLibrary("app") to read its request key. The library and its key can't be had here,
 * and none is made: getSignKey answers no key (null), so SignInfo falls back to plain JSON.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_rendalio_misu_entity_SignInfo_getSignKey(JNIEnv *env, jobject self, jobject context)
{
    return NULL;
}
