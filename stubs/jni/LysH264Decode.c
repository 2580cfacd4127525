/*
 * STAND-IN, not the real library: a small replacement for the native libLysH264Decode, which
 * can't be had here. It exports only the natives com.video.h264.LysH264Decode calls and hands the
 * decoding to Debian's FFmpeg: libavcodec decodes, libswscale converts to RGB or I420. The
 * hardware modes 5 and 6 decode in software here.
 */
#include <jni.h>
#include <string.h>
#include <libavcodec/avcodec.h>
#include <libavutil/imgutils.h>
#include <libswscale/swscale.h>

typedef struct {
	AVCodecContext *ctx;
	AVFrame *frame;
	AVFrame *next; /* receives; swapped with frame only when a picture comes out */
	AVPacket *pkt;
	struct SwsContext *sws;
	int have_picture;
} Decoder;

/* Output layouts in the order LysH264Decode declares its converters. */
static const enum AVPixelFormat rgb_formats[] = {
	AV_PIX_FMT_RGB444LE, AV_PIX_FMT_RGB555LE, AV_PIX_FMT_RGB565LE,
	AV_PIX_FMT_RGB24, AV_PIX_FMT_BGR24, AV_PIX_FMT_RGBA, AV_PIX_FMT_BGRA
};

static jlong open_decoder(enum AVCodecID id, int threads)
{
	const AVCodec *codec = avcodec_find_decoder(id);
	Decoder *d;
	if (!codec)
		return 0;
	d = av_mallocz(sizeof(*d));
	d->ctx = avcodec_alloc_context3(codec);
	d->ctx->thread_count = threads > 0 ? threads : 1;
	d->ctx->thread_type = FF_THREAD_SLICE;
	d->ctx->flags |= AV_CODEC_FLAG_LOW_DELAY;
	if (avcodec_open2(d->ctx, codec, NULL) < 0) {
		avcodec_free_context(&d->ctx);
		av_free(d);
		return 0;
	}
	d->frame = av_frame_alloc();
	d->next = av_frame_alloc();
	d->pkt = av_packet_alloc();
	return (jlong)(intptr_t)d;
}

/*
 * Decodes one frame; 1 when a picture came out, 0 when none yet, negative on error. A call that
 * gives no picture leaves the last one in place.
 */
static int decode(JNIEnv *env, Decoder *d, jbyteArray in, jint len)
{
	AVFrame *last;
	int ret;
	if (!d || len <= 0 || av_new_packet(d->pkt, len) < 0)
		return -1;
	(*env)->GetByteArrayRegion(env, in, 0, len, (jbyte *)d->pkt->data);
	ret = avcodec_send_packet(d->ctx, d->pkt);
	av_packet_unref(d->pkt);
	if (ret < 0 && ret != AVERROR(EAGAIN))
		return ret;
	ret = avcodec_receive_frame(d->ctx, d->next);
	if (ret == AVERROR(EAGAIN))
		return 0;
	if (ret < 0)
		return ret;
	last = d->frame;
	d->frame = d->next;
	d->next = last;
	d->have_picture = 1;
	return 1;
}

/* Converts the last picture into out; its byte count, or negative. */
static int convert(JNIEnv *env, Decoder *d, jbyteArray out, enum AVPixelFormat fmt)
{
	AVFrame *f = d ? d->frame : NULL;
	uint8_t *dst[4];
	int linesize[4], size;
	jbyte *buf;
	if (!f || !d->have_picture || f->width <= 0 || f->height <= 0 || f->format < 0)
		return -1;
	size = av_image_get_buffer_size(fmt, f->width, f->height, 1);
	if (size > (*env)->GetArrayLength(env, out))
		return -1;
	d->sws = sws_getCachedContext(d->sws, f->width, f->height, f->format, f->width, f->height, fmt, SWS_BILINEAR, NULL, NULL, NULL);
	if (!d->sws)
		return -1;
	buf = (*env)->GetByteArrayElements(env, out, NULL);
	av_image_fill_arrays(dst, linesize, (uint8_t *)buf, fmt, f->width, f->height, 1);
	sws_scale(d->sws, (const uint8_t *const *)f->data, f->linesize, 0, f->height, dst, linesize);
	(*env)->ReleaseByteArrayElements(env, out, buf, 0);
	return size;
}

static enum AVPixelFormat rgb_format(jint fmt)
{
	return fmt >= 0 && fmt < (jint)(sizeof(rgb_formats) / sizeof(rgb_formats[0])) ? rgb_formats[fmt] : AV_PIX_FMT_NONE;
}

/* FFmpeg stays quiet until openFFmpegLog turns its log on. */
__attribute__((constructor)) static void quiet_log(void)
{
	av_log_set_level(AV_LOG_QUIET);
}

/* Before init the Java side holds -1. */
#define D(h) ((h) > 0 ? (Decoder *)(intptr_t)(h) : NULL)

JNIEXPORT void JNICALL Java_com_video_h264_LysH264Decode_load_1ffmpeg(JNIEnv *env, jclass cls, jstring path)
{
	/* FFmpeg is linked in: nothing to load. */
}

JNIEXPORT void JNICALL Java_com_video_h264_LysH264Decode_openFFmpegLog(JNIEnv *env, jclass cls, jint mode)
{
	av_log_set_level(mode ? AV_LOG_INFO : AV_LOG_QUIET);
}

JNIEXPORT jlong JNICALL Java_com_video_h264_LysH264Decode_L264Decode_1Init(JNIEnv *env, jclass cls)
{
	return open_decoder(AV_CODEC_ID_H264, 1);
}

JNIEXPORT jlong JNICALL Java_com_video_h264_LysH264Decode_L264Decode_1InitEx(JNIEnv *env, jclass cls, jint mecode)
{
	return open_decoder(AV_CODEC_ID_H264, 1);
}

JNIEXPORT jlong JNICALL Java_com_video_h264_LysH264Decode_L264Decode_1InitExEx(JNIEnv *env, jclass cls, jint threads, jint mode)
{
	switch (mode) {
	case 1: return open_decoder(AV_CODEC_ID_MPEG4, threads);
	case 3: return open_decoder(AV_CODEC_ID_MJPEG, threads);
	case 4: case 6: return open_decoder(AV_CODEC_ID_HEVC, threads);
	default: return open_decoder(AV_CODEC_ID_H264, threads);
	}
}

JNIEXPORT jint JNICALL Java_com_video_h264_LysH264Decode_L264Decode_1DecodeFrame(JNIEnv *env, jclass cls, jlong h,
		jbyteArray in, jint len, jbyteArray out, jint fmt, jint reserved)
{
	int ret = decode(env, D(h), in, len);
	return ret <= 0 ? ret : convert(env, D(h), out, rgb_format(fmt));
}

JNIEXPORT jint JNICALL Java_com_video_h264_LysH264Decode_L264Decode_1DecodeFrameEx(JNIEnv *env, jclass cls, jlong h,
		jbyteArray in, jint len)
{
	return decode(env, D(h), in, len);
}

JNIEXPORT jint JNICALL Java_com_video_h264_LysH264Decode_L264YUV2RGB(JNIEnv *env, jclass cls, jlong h, jbyteArray out, jint fmt)
{
	return convert(env, D(h), out, rgb_format(fmt));
}

JNIEXPORT void JNICALL Java_com_video_h264_LysH264Decode_L264GetYUV(JNIEnv *env, jclass cls, jlong h, jbyteArray out)
{
	convert(env, D(h), out, AV_PIX_FMT_YUV420P);
}

JNIEXPORT jint JNICALL Java_com_video_h264_LysH264Decode_GetPictureWidth(JNIEnv *env, jclass cls, jlong h)
{
	return D(h) && D(h)->have_picture ? D(h)->frame->width : 0;
}

JNIEXPORT jint JNICALL Java_com_video_h264_LysH264Decode_GetPictureHeight(JNIEnv *env, jclass cls, jlong h)
{
	return D(h) && D(h)->have_picture ? D(h)->frame->height : 0;
}

JNIEXPORT jint JNICALL Java_com_video_h264_LysH264Decode_L264Decode_1End(JNIEnv *env, jclass cls, jlong h)
{
	Decoder *d = D(h);
	if (!d)
		return -1;
	avcodec_free_context(&d->ctx);
	av_frame_free(&d->frame);
	av_frame_free(&d->next);
	av_packet_free(&d->pkt);
	sws_freeContext(d->sws);
	av_free(d);
	return 0;
}
