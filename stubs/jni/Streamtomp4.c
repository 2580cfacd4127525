/*
 * STAND-IN, not the real library: a small replacement for the native libStreamtomp4, which can't
 * be had here. It exports only the natives com.video.h264.Streamtomp4 calls and hands the work to
 * Debian's ffmpeg program. The writemp4 calls read MP4make's temp files: the video file holds
 * H.264 Annex-B frames, or MJPEG frames each behind a 24-byte "mjpg" header; the audio file holds
 * a 44-byte "audio" header (codec tag, sample rate, channels, frame size, video frames written
 * before the audio began) and the raw audio, or is empty. Frames are timed by the frame rate
 * given, and the audio starts where its header says; the timestamp files are not read.
 * ffmpegExecute reports ffmpeg's progress to ffmpeg_progress.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <spawn.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <fcntl.h>
#include <unistd.h>
#include <sys/wait.h>

extern char **environ;

/* Reports ffmpeg's progress: the output time reached, in seconds. */
typedef struct {
	JNIEnv *env;
	jobject thiz;
	jmethodID method;
} Progress;

/*
 * Runs ffmpeg with argv (argv[0] is "ffmpeg") and stdin closed; its exit code, or -1. With a
 * progress, argv has asked for "-progress pipe:3": ffmpeg writes its progress to a pipe on fd 3,
 * and each out_time_us it reports goes on to ffmpeg_progress.
 */
static int run_ffmpeg(char **argv, Progress *progress)
{
	posix_spawn_file_actions_t actions;
	pid_t pid;
	int status = -1, ret, fds[2] = { -1, -1 };
	char line[256];
	posix_spawn_file_actions_init(&actions);
	posix_spawn_file_actions_addopen(&actions, 0, "/dev/null", O_RDONLY, 0);
	if (progress && pipe2(fds, O_CLOEXEC) == 0)
		posix_spawn_file_actions_adddup2(&actions, fds[1], 3);
	ret = posix_spawnp(&pid, "ffmpeg", &actions, NULL, argv, environ);
	posix_spawn_file_actions_destroy(&actions);
	if (fds[1] >= 0) {
		FILE *in = fdopen(fds[0], "r");
		close(fds[1]);
		while (ret == 0 && fgets(line, sizeof(line), in)) {
			long long us;
			if (sscanf(line, "out_time_us=%lld", &us) == 1)
				(*progress->env)->CallVoidMethod(progress->env, progress->thiz, progress->method, (jfloat)(us / 1e6));
		}
		fclose(in);
	}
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
	char *argv[32], rate[16], srate[16], chans[16], offset[32], mjpeg[4096];
	unsigned char head[44];
	const char *audio_format = NULL;
	int argc = 0, ret = -1, is_mjpeg = 0;
	double frame_rate = fps > 0 ? fps : 15;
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
			/* the audio began after this many video frames */
			snprintf(offset, sizeof(offset), "%f", big_endian(head + 28) / frame_rate);
		}
		snprintf(rate, sizeof(rate), "%d", (int)frame_rate);
		argv[argc++] = "ffmpeg";
		argv[argc++] = "-y";
		argv[argc++] = "-loglevel";
		argv[argc++] = "error";
		argv[argc++] = "-f";
		argv[argc++] = is_mjpeg ? "mjpeg" : "h264";
		argv[argc++] = "-r";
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
			argv[argc++] = "-itsoffset";
			argv[argc++] = offset;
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
			ret = run_ffmpeg(argv, NULL) == 0 ? 0 : -2;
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
	/* "-progress pipe:3" goes in after argv[0] */
	char **argv = calloc(argc + 3, sizeof(char *));
	jstring *strings = calloc(argc + 1, sizeof(jstring));
	jclass cls = (*env)->GetObjectClass(env, thiz);
	Progress progress = { env, thiz, (*env)->GetMethodID(env, cls, "ffmpeg_progress", "(F)V") };
	int i, code;
	for (i = 0; i < argc; i++) {
		strings[i] = (*env)->GetObjectArrayElement(env, jargv, i);
		argv[i > 0 ? i + 2 : 0] = (char *)(*env)->GetStringUTFChars(env, strings[i], NULL);
	}
	argv[1] = "-progress";
	argv[2] = "pipe:3";
	code = argc > 0 ? run_ffmpeg(argv, &progress) : -1;
	for (i = 0; i < argc; i++)
		(*env)->ReleaseStringUTFChars(env, strings[i], argv[i > 0 ? i + 2 : 0]);
	free(argv);
	free(strings);
	(*env)->CallVoidMethod(env, thiz, (*env)->GetMethodID(env, cls, "ffmpeg_callback", "(I)V"), code);
	return code;
}
