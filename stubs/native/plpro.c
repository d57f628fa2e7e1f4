/*
 * Stand-in for the native library "plpro" (libplpro.so), which the recovered tree loads
 * (TvActivity) and calls (live.playerpro.util.Native) but does not hold. tools/bootstrap.py builds it
 * with gcc into target/native. getDash hands its input back unchanged (nothing is decoded);
 * generateHash is the SHA-256, in hex, of the package name, the input and the two flags.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

JNIEXPORT jstring JNICALL
Java_live_playerpro_util_Native_getDash(JNIEnv *env, jobject self, jstring dash) {
    return dash != NULL ? dash : (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_live_playerpro_util_Native_generateHash(JNIEnv *env, jobject self, jobject context,
                                             jstring input, jboolean dns, jboolean vpn) {
    jstring package = NULL;
    if (context != NULL) {
        jclass contextClass = (*env)->GetObjectClass(env, context);
        jmethodID getPackageName = (*env)->GetMethodID(env, contextClass, "getPackageName", "()Ljava/lang/String;");
        package = (jstring) (*env)->CallObjectMethod(env, context, getPackageName);
    }
    const char *pkg = package != NULL ? (*env)->GetStringUTFChars(env, package, NULL) : "";
    const char *in = input != NULL ? (*env)->GetStringUTFChars(env, input, NULL) : "";
    char text[4096];
    int length = snprintf(text, sizeof text, "%s|%s|%d|%d", pkg, in, dns ? 1 : 0, vpn ? 1 : 0);
    if (length >= (int) sizeof text) length = sizeof text - 1;
    if (package != NULL) (*env)->ReleaseStringUTFChars(env, package, pkg);
    if (input != NULL) (*env)->ReleaseStringUTFChars(env, input, in);

    jclass digestClass = (*env)->FindClass(env, "java/security/MessageDigest");
    jmethodID getInstance = (*env)->GetStaticMethodID(env, digestClass, "getInstance",
                                                      "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jobject digest = (*env)->CallStaticObjectMethod(env, digestClass, getInstance, (*env)->NewStringUTF(env, "SHA-256"));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jbyteArray bytes = (*env)->NewByteArray(env, length);
    (*env)->SetByteArrayRegion(env, bytes, 0, length, (const jbyte *) text);
    jmethodID digestMethod = (*env)->GetMethodID(env, digestClass, "digest", "([B)[B");
    jbyteArray hash = (jbyteArray) (*env)->CallObjectMethod(env, digest, digestMethod, bytes);
    jsize size = (*env)->GetArrayLength(env, hash);
    jbyte *raw = (*env)->GetByteArrayElements(env, hash, NULL);
    char hex[2 * 64 + 1];
    for (jsize i = 0; i < size && i < 64; i++) sprintf(hex + 2 * i, "%02x", (unsigned char) raw[i]);
    hex[2 * (size < 64 ? size : 64)] = '\0';
    (*env)->ReleaseByteArrayElements(env, hash, raw, JNI_ABORT);
    return (*env)->NewStringUTF(env, hex);
}
