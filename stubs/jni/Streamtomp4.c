/*
 * STAND-IN, not the real library: a small replacement for the native libStreamtomp4, which can't
 * be had here. It exports only the natives com.video.h264.Streamtomp4 calls and hands the work to
 * Debian's ffmpeg program. The writemp4 calls read MP4make's temp files: the video file holds
 * H.264 Annex-B frames, or MJPEG frames each behind a 24-byte "mjpg" header; the audio file holds
 * a 44-byte "audio" header (codec tag, sample rate, channels, frame size) and the raw audio, or is
 * empty. Frames are timed by the frame rate given; the timestamp files are not read.
 */
#include <jni.h>
#include <spawn.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <fcntl.h>
#include <sys/wait.h>

extern char **environ;

/* Runs ffmpeg with argv (argv[0] is "ffmpeg") and stdin closed; its exit code, or -1. */
static int run_ffmpeg(char **argv)
{
	posix_spawn_file_actions_t actions;
	pid_t pid;
	int status = -1, ret;
	posix_spawn_file_actions_init(&actions);
	posix_spawn_file_actions_addopen(&actions, 0, "/dev/null", O_RDONLY, 0);
	ret = posix_spawnp(&pid, "ffmpeg", &actions, NULL, argv, environ);
	posix_spawn_file_actions_destroy(&actions);
	if (ret != 0 || waitpid(pid, &status, 0) < 0)
		return -1;
	return WIFEXITED(status) ? WEXITSTATUS(status) : -1;
}

static unsigned int big_endian(const unsigned char *p)
{
	return (unsigned int)p[0] << 24 | p[1] << 16 | p[2] << 8 | p[3];
}

/* Copies the MJPEG frames out of their 24-byte headers into path; 0 on success. */
static int strip_mjpeg(FILE *in, const char *path)
{
	unsigned char header[24];
	FILE *out = fopen(path, "wb");
	int ret = 0;
	if (!out)
		return -1;
	while (ret == 0 && fread(header, 1, 24, in) == 24) {
		unsigned int len = big_endian(header + 8);
		char *frame = malloc(len);
		if (!frame || fread(frame, 1, len, in) != len || fwrite(frame, 1, len, out) != len)
			ret = -1;
		free(frame);
	}
	fclose(out);
	return ret;
}

static int make_mp4(JNIEnv *env, jstring jvideo, jstring jaudio, jstring jout, jint fps)
{
	const char *video = (*env)->GetStringUTFChars(env, jvideo, NULL);
	const char *audio = (*env)->GetStringUTFChars(env, jaudio, NULL);
	const char *out = (*env)->GetStringUTFChars(env, jout, NULL);
	char *argv[32], rate[16], srate[16], chans[16], mjpeg[4096];
	unsigned char head[44];
	const char *audio_format = NULL;
	int argc = 0, ret = -1, is_mjpeg = 0;
	FILE *v = fopen(video, "rb"), *a = fopen(audio, "rb");

	if (v && fread(head, 1, 4, v) == 4) {
		is_mjpeg = memcmp(head, "mjpg", 4) == 0;
		rewind(v);
		snprintf(mjpeg, sizeof(mjpeg), "%s.mjpeg", out);
		if (a && fread(head, 1, 44, a) == 44 && memcmp(head, "audio", 5) == 0) {
			audio_format = !memcmp(head + 5, "71a", 3) ? "alaw" : !memcmp(head + 5, "71u", 3) ? "mulaw"
				: !memcmp(head + 5, "726", 3) ? "g726" : !memcmp(head + 5, "aac", 3) ? "aac" : "s16le";
			snprintf(srate, sizeof(srate), "%u", big_endian(head + 16));
			snprintf(chans, sizeof(chans), "%u", big_endian(head + 20));
		}
		snprintf(rate, sizeof(rate), "%d", fps > 0 ? fps : 15);
		argv[argc++] = "ffmpeg";
		argv[argc++] = "-y";
		argv[argc++] = "-loglevel";
		argv[argc++] = "error";
		argv[argc++] = "-f";
		argv[argc++] = is_mjpeg ? "mjpeg" : "h264";
		argv[argc++] = "-framerate";
		argv[argc++] = rate;
		argv[argc++] = "-i";
		argv[argc++] = is_mjpeg ? mjpeg : (char *)video;
		if (audio_format) {
			argv[argc++] = "-f";
			argv[argc++] = (char *)audio_format;
			if (strcmp(audio_format, "aac") != 0) {
				argv[argc++] = "-ar";
				argv[argc++] = srate;
				argv[argc++] = "-ac";
				argv[argc++] = chans;
			}
			argv[argc++] = "-skip_initial_bytes";
			argv[argc++] = "44";
			argv[argc++] = "-i";
			argv[argc++] = (char *)audio;
			argv[argc++] = "-c:a";
			argv[argc++] = "aac";
		}
		argv[argc++] = "-c:v";
		argv[argc++] = is_mjpeg ? "mpeg4" : "copy";
		argv[argc++] = (char *)out;
		argv[argc] = NULL;
		if (!is_mjpeg || strip_mjpeg(v, mjpeg) == 0)
			ret = run_ffmpeg(argv) == 0 ? 0 : -2;
		if (is_mjpeg)
			remove(mjpeg);
	}
	if (v)
		fclose(v);
	if (a)
		fclose(a);
	(*env)->ReleaseStringUTFChars(env, jvideo, video);
	(*env)->ReleaseStringUTFChars(env, jaudio, audio);
	(*env)->ReleaseStringUTFChars(env, jout, out);
	return ret;
}

JNIEXPORT jint JNICALL Java_com_video_h264_Streamtomp4_writemp4(JNIEnv *env, jclass cls, jstring video, jstring audio,
		jstring out, jint fps)
{
	return make_mp4(env, video, audio, out, fps);
}

JNIEXPORT jint JNICALL Java_com_video_h264_Streamtomp4_writemp4Ex(JNIEnv *env, jclass cls, jstring video, jstring audio,
		jstring videots, jstring audiots, jstring out, jint fps)
{
	return make_mp4(env, video, audio, out, fps);
}

JNIEXPORT jint JNICALL Java_com_video_h264_Streamtomp4_writemp4ExEx(JNIEnv *env, jclass cls, jstring video, jstring audio,
		jstring videots, jstring audiots, jstring out, jint fps)
{
	return make_mp4(env, video, audio, out, fps);
}

JNIEXPORT jint JNICALL Java_com_video_h264_Streamtomp4_ffmpegExecute(JNIEnv *env, jobject thiz, jint argc, jobjectArray jargv)
{
	char **argv = calloc(argc + 1, sizeof(char *));
	jstring *strings = calloc(argc + 1, sizeof(jstring));
	int i, code;
	for (i = 0; i < argc; i++) {
		strings[i] = (*env)->GetObjectArrayElement(env, jargv, i);
		argv[i] = (char *)(*env)->GetStringUTFChars(env, strings[i], NULL);
	}
	code = argc > 0 ? run_ffmpeg(argv) : -1;
	for (i = 0; i < argc; i++)
		(*env)->ReleaseStringUTFChars(env, strings[i], argv[i]);
	free(argv);
	free(strings);
	(*env)->CallVoidMethod(env, thiz, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, thiz), "ffmpeg_callback", "(I)V"), code);
	return code;
}
