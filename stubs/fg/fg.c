/*
 * Stand-in for the native library "fg": the two JNI entry points the game calls.
 * Game.jniInitEngine hands back the scene it is given; GameScene.compute(a, b) is a <= b,
 * as its Java twin GameScene.isBelow is.
 */
#include <jni.h>

JNIEXPORT jobject JNICALL Java_com_midavel_slicefish_Game_jniInitEngine(JNIEnv *env, jobject self, jobject game, jobject scene)
{
	return scene;
}

JNIEXPORT jboolean JNICALL Java_com_midavel_slicefish_GameScene_compute(JNIEnv *env, jobject self, jfloat a, jfloat b)
{
	return a <= b ? JNI_TRUE : JNI_FALSE;
}
