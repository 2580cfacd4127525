/*
 * STAND-IN, not the real library: a small replacement for the native libMediaAudioDecode, which
 * can't be had here. It exports only the natives com.teldano.aacDecode, com.teldano.aacEncode and
 * com.video.hls.HlsDecode call, and hands the work to Debian's FFmpeg: libavcodec decodes and
 * encodes ADTS AAC (16-bit PCM on the other side), libavformat reads HLS playlists and media files.
 */
#include <jni.h>
#include <string.h>
#include <libavcodec/avcodec.h>
#include <libavformat/avformat.h>
#include <libswresample/swresample.h>

#define H(type, h) ((h) > 0 ? (type *)(intptr_t)(h) : NULL)

static void set_log(jint mode)
{
	av_log_set_level(mode ? AV_LOG_INFO : AV_LOG_QUIET);
}

/* FFmpeg stays quiet until openFFmpegLog turns its log on. */
__attribute__((constructor)) static void quiet_log(void)
{
	av_log_set_level(AV_LOG_QUIET);
}

/* ---------------- AAC decoder ---------------- */

typedef struct {
	AVCodecContext *ctx;
	AVCodecParserContext *parser;
	AVPacket *pkt;
	AVFrame *frame;
	SwrContext *swr;
} AudioDecoder;

static jlong decoder_create(jint channels, jint rate)
{
	const AVCodec *codec = avcodec_find_decoder(AV_CODEC_ID_AAC);
	AudioDecoder *d = av_mallocz(sizeof(*d));
	d->ctx = avcodec_alloc_context3(codec);
	av_channel_layout_default(&d->ctx->ch_layout, channels > 0 ? channels : 1);
	d->ctx->sample_rate = rate;
	if (avcodec_open2(d->ctx, codec, NULL) < 0) {
		avcodec_free_context(&d->ctx);
		av_free(d);
		return 0;
	}
	d->parser = av_parser_init(AV_CODEC_ID_AAC);
	d->pkt = av_packet_alloc();
	d->frame = av_frame_alloc();
	return (jlong)(intptr_t)d;
}

/* Writes the decoded frames of one packet to dst as 16-bit interleaved PCM; bytes written or negative. */
static int decoder_drain(AudioDecoder *d, uint8_t *dst, int room)
{
	int written = 0, ret = avcodec_send_packet(d->ctx, d->pkt);
	if (ret < 0)
		return ret;
	while (avcodec_receive_frame(d->ctx, d->frame) == 0) {
		int channels = d->frame->ch_layout.nb_channels;
		int max = (room - written) / (2 * channels);
		uint8_t *out = dst + written;
		if (!d->swr) {
			swr_alloc_set_opts2(&d->swr, &d->frame->ch_layout, AV_SAMPLE_FMT_S16, d->frame->sample_rate,
					&d->frame->ch_layout, d->frame->format, d->frame->sample_rate, 0, NULL);
			if (!d->swr || swr_init(d->swr) < 0)
				return -1;
		}
		ret = swr_convert(d->swr, &out, max, (const uint8_t **)d->frame->extended_data, d->frame->nb_samples);
		if (ret < 0)
			return ret;
		written += ret * 2 * channels;
	}
	return written;
}

static jint decoder_input(JNIEnv *env, jlong h, jbyteArray jsrc, jint n, jbyteArray jdst, jint room)
{
	AudioDecoder *d = H(AudioDecoder, h);
	jbyte *src, *dst;
	int used = 0, written = 0;
	if (!d || n <= 0)
		return -1;
	src = (*env)->GetByteArrayElements(env, jsrc, NULL);
	dst = (*env)->GetByteArrayElements(env, jdst, NULL);
	while (used < n) {
		uint8_t *data;
		int size, ret = av_parser_parse2(d->parser, d->ctx, &data, &size, (uint8_t *)src + used, n - used,
				AV_NOPTS_VALUE, AV_NOPTS_VALUE, 0);
		if (ret < 0) {
			written = ret;
			break;
		}
		used += ret;
		if (size > 0 && av_new_packet(d->pkt, size) == 0) {
			memcpy(d->pkt->data, data, size);
			ret = decoder_drain(d, (uint8_t *)dst + written, room - written);
			av_packet_unref(d->pkt);
			/* a packet that fails to decode is skipped */
			written += ret > 0 ? ret : 0;
		}
	}
	(*env)->ReleaseByteArrayElements(env, jsrc, src, JNI_ABORT);
	(*env)->ReleaseByteArrayElements(env, jdst, dst, 0);
	return written;
}

static jint decoder_release(jlong h)
{
	AudioDecoder *d = H(AudioDecoder, h);
	if (!d)
		return -1;
	av_parser_close(d->parser);
	avcodec_free_context(&d->ctx);
	av_packet_free(&d->pkt);
	av_frame_free(&d->frame);
	swr_free(&d->swr);
	av_free(d);
	return 0;
}

/* ---------------- AAC encoder ---------------- */

#define ENCODE_RATE 8000

typedef struct {
	AVCodecContext *ctx;
	AVFrame *frame;
	AVPacket *pkt;
	int16_t *pending;
	int pending_samples;
} AudioEncoder;

static jlong encoder_create(jint channels, jint bitrate)
{
	const AVCodec *codec = avcodec_find_encoder(AV_CODEC_ID_AAC);
	AudioEncoder *e = av_mallocz(sizeof(*e));
	e->ctx = avcodec_alloc_context3(codec);
	av_channel_layout_default(&e->ctx->ch_layout, channels > 0 ? channels : 1);
	e->ctx->sample_rate = ENCODE_RATE;
	e->ctx->sample_fmt = AV_SAMPLE_FMT_FLTP;
	e->ctx->bit_rate = bitrate > 0 ? bitrate : 16000;
	e->ctx->profile = FF_PROFILE_AAC_LOW;
	if (avcodec_open2(e->ctx, codec, NULL) < 0) {
		avcodec_free_context(&e->ctx);
		av_free(e);
		return 0;
	}
	e->frame = av_frame_alloc();
	e->frame->nb_samples = e->ctx->frame_size;
	e->frame->format = AV_SAMPLE_FMT_FLTP;
	av_channel_layout_copy(&e->frame->ch_layout, &e->ctx->ch_layout);
	av_frame_get_buffer(e->frame, 0);
	e->pkt = av_packet_alloc();
	e->pending = av_malloc(sizeof(int16_t) * e->ctx->frame_size * e->ctx->ch_layout.nb_channels);
	return (jlong)(intptr_t)e;
}

/* Index of the sample rate in the ADTS table. */
static int adts_rate_index(int rate)
{
	static const int rates[] = { 96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350 };
	int i;
	for (i = 0; i < 13; i++)
		if (rates[i] == rate)
			return i;
	return 11;
}

/* Appends the packets ready to dst, each behind an ADTS header; bytes written, or -1 when dst is full. */
static int encoder_receive(AudioEncoder *e, uint8_t *dst, int room)
{
	int written = 0;
	while (avcodec_receive_packet(e->ctx, e->pkt) == 0) {
		int len = e->pkt->size + 7;
		uint8_t *p = dst + written;
		if (written + len > room) {
			av_packet_unref(e->pkt);
			return -1;
		}
		p[0] = 0xff;
		p[1] = 0xf1;
		p[2] = (uint8_t)(((e->ctx->profile) << 6) | (adts_rate_index(e->ctx->sample_rate) << 2)
				| (e->ctx->ch_layout.nb_channels >> 2));
		p[3] = (uint8_t)(((e->ctx->ch_layout.nb_channels & 3) << 6) | (len >> 11));
		p[4] = (uint8_t)((len >> 3) & 0xff);
		p[5] = (uint8_t)(((len & 7) << 5) | 0x1f);
		p[6] = 0xfc;
		memcpy(p + 7, e->pkt->data, e->pkt->size);
		written += len;
		av_packet_unref(e->pkt);
	}
	return written;
}

static jint encoder_input(JNIEnv *env, jlong h, jbyteArray jsrc, jint n, jbyteArray jdst, jint room)
{
	AudioEncoder *e = H(AudioEncoder, h);
	jbyte *src, *dst;
	int channels, frame_samples, samples, used = 0, written = 0;
	if (!e || n < 0)
		return -1;
	channels = e->ctx->ch_layout.nb_channels;
	frame_samples = e->ctx->frame_size;
	samples = n / (2 * channels);
	src = (*env)->GetByteArrayElements(env, jsrc, NULL);
	dst = (*env)->GetByteArrayElements(env, jdst, NULL);
	while (written >= 0 && used < samples) {
		int take = FFMIN(frame_samples - e->pending_samples, samples - used);
		int c, i, ret;
		memcpy(e->pending + e->pending_samples * channels, (int16_t *)src + used * channels, take * channels * 2);
		e->pending_samples += take;
		used += take;
		if (e->pending_samples < frame_samples)
			break;
		av_frame_make_writable(e->frame);
		for (c = 0; c < channels; c++)
			for (i = 0; i < frame_samples; i++)
				((float *)e->frame->data[c])[i] = e->pending[i * channels + c] / 32768.0f;
		e->pending_samples = 0;
		ret = avcodec_send_frame(e->ctx, e->frame);
		ret = ret < 0 ? ret : encoder_receive(e, (uint8_t *)dst + written, room - written);
		written = ret < 0 ? ret : written + ret;
	}
	(*env)->ReleaseByteArrayElements(env, jsrc, src, JNI_ABORT);
	(*env)->ReleaseByteArrayElements(env, jdst, dst, 0);
	return written;
}

static jint encoder_release(jlong h)
{
	AudioEncoder *e = H(AudioEncoder, h);
	if (!e)
		return -1;
	avcodec_free_context(&e->ctx);
	av_frame_free(&e->frame);
	av_packet_free(&e->pkt);
	av_free(e->pending);
	av_free(e);
	return 0;
}

/* ---------------- HLS and media files ---------------- */

typedef struct {
	AVFormatContext *fmt;
	AVPacket *pkt;
	int video, audio;
} HlsParser;

static int64_t start_of(HlsParser *p)
{
	return p->fmt->start_time == AV_NOPTS_VALUE ? 0 : p->fmt->start_time;
}

static void set_int(JNIEnv *env, jobject obj, const char *name, int value)
{
	(*env)->SetIntField(env, obj, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), name, "I"), value);
}

static void set_bool(JNIEnv *env, jobject obj, const char *name, int value)
{
	(*env)->SetBooleanField(env, obj, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), name, "Z"), value ? JNI_TRUE : JNI_FALSE);
}

static jlong hls_create(JNIEnv *env, jstring jpath, jobject info)
{
	const char *path = (*env)->GetStringUTFChars(env, jpath, NULL);
	HlsParser *p = av_mallocz(sizeof(*p));
	int ret = avformat_open_input(&p->fmt, path, NULL, NULL);
	(*env)->ReleaseStringUTFChars(env, jpath, path);
	if (ret == 0)
		ret = avformat_find_stream_info(p->fmt, NULL);
	set_int(env, info, "iRet", ret);
	if (ret < 0) {
		avformat_close_input(&p->fmt);
		av_free(p);
		return 0;
	}
	p->pkt = av_packet_alloc();
	p->video = av_find_best_stream(p->fmt, AVMEDIA_TYPE_VIDEO, -1, -1, NULL, 0);
	p->audio = av_find_best_stream(p->fmt, AVMEDIA_TYPE_AUDIO, -1, -1, NULL, 0);
	set_bool(env, info, "bHaveVideo", p->video >= 0);
	if (p->video >= 0) {
		AVStream *s = p->fmt->streams[p->video];
		set_int(env, info, "iVideoCodecId", s->codecpar->codec_id == AV_CODEC_ID_H264 ? 1 : 0);
		set_int(env, info, "iVideoWidth", s->codecpar->width);
		set_int(env, info, "iVideoHeight", s->codecpar->height);
		set_int(env, info, "iVideoBitRate", (int)s->codecpar->bit_rate);
		set_int(env, info, "iVideoFrameRate", s->avg_frame_rate.den ? (int)av_q2d(s->avg_frame_rate) : (int)av_q2d(s->r_frame_rate));
	}
	set_bool(env, info, "bHaveAudio", p->audio >= 0);
	if (p->audio >= 0) {
		AVCodecParameters *c = p->fmt->streams[p->audio]->codecpar;
		set_int(env, info, "iAudioCodecId", c->codec_id == AV_CODEC_ID_PCM_MULAW ? 1 : c->codec_id == AV_CODEC_ID_AAC ? 2
				: c->codec_id == AV_CODEC_ID_PCM_ALAW ? 3 : 0);
		set_int(env, info, "iAudioBitRate", (int)c->bit_rate);
		set_int(env, info, "iAudioSampleRate", c->sample_rate);
		set_int(env, info, "iAudioChNum", c->ch_layout.nb_channels);
	}
	set_int(env, info, "iMediaTime", p->fmt->duration == AV_NOPTS_VALUE ? 0 : (int)(p->fmt->duration / 1000));
	return (jlong)(intptr_t)p;
}

/* Fills frame with the next video or audio packet; 0, or 65535 at the end, or negative. */
static jint hls_read(JNIEnv *env, jlong h, jobject frame)
{
	HlsParser *p = H(HlsParser, h);
	int ret;
	if (!p)
		return -1;
	while ((ret = av_read_frame(p->fmt, p->pkt)) == 0) {
		AVStream *s = p->fmt->streams[p->pkt->stream_index];
		int64_t pts = p->pkt->pts != AV_NOPTS_VALUE ? p->pkt->pts : p->pkt->dts;
		jbyteArray data;
		if (p->pkt->stream_index != p->video && p->pkt->stream_index != p->audio) {
			av_packet_unref(p->pkt);
			continue;
		}
		data = (*env)->NewByteArray(env, p->pkt->size);
		(*env)->SetByteArrayRegion(env, data, 0, p->pkt->size, (jbyte *)p->pkt->data);
		(*env)->SetObjectField(env, frame, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, frame), "iData", "[B"), data);
		set_int(env, frame, "iLen", p->pkt->size);
		set_int(env, frame, "EncodeType", p->pkt->stream_index == p->video ? 1 : 0);
		set_int(env, frame, "iPTS", pts == AV_NOPTS_VALUE ? 0
				: (int)(av_rescale_q(pts, s->time_base, AV_TIME_BASE_Q) - start_of(p)) / 1000);
		set_int(env, frame, "Framekind", (p->pkt->flags & AV_PKT_FLAG_KEY) ? 1 : 0);
		av_packet_unref(p->pkt);
		return 0;
	}
	return ret == AVERROR_EOF ? 65535 : ret;
}

static jint hls_seek(jlong h, jint ms)
{
	HlsParser *p = H(HlsParser, h);
	if (!p)
		return -1;
	return av_seek_frame(p->fmt, -1, start_of(p) + (int64_t)ms * 1000, AVSEEK_FLAG_BACKWARD) < 0 ? -1 : 0;
}

static jint hls_release(jlong h)
{
	HlsParser *p = H(HlsParser, h);
	if (!p)
		return -1;
	avformat_close_input(&p->fmt);
	av_packet_free(&p->pkt);
	av_free(p);
	return 0;
}

/* ---------------- JNI faces ---------------- */

#define COMMON(cls) \
	JNIEXPORT jint JNICALL Java_##cls##_MediaAudioDecode_1Init(JNIEnv *env, jclass c, jint what) { return 0; } \
	JNIEXPORT void JNICALL Java_##cls##_load_1ffmpeg(JNIEnv *env, jclass c, jstring path) { } \
	JNIEXPORT void JNICALL Java_##cls##_openFFmpegLog(JNIEnv *env, jclass c, jint mode) { set_log(mode); }

COMMON(com_teldano_aacDecode)
COMMON(com_teldano_aacEncode)
COMMON(com_video_hls_HlsDecode)

JNIEXPORT jlong JNICALL Java_com_teldano_aacDecode_AudioDecodeCreate(JNIEnv *env, jclass c, jint codec, jint channels,
		jint rate, jint bitrate, jint size)
{
	return decoder_create(channels, rate);
}

JNIEXPORT jint JNICALL Java_com_teldano_aacDecode_AudioDecodeInput(JNIEnv *env, jclass c, jlong h, jbyteArray src, jint n,
		jbyteArray dst, jint size)
{
	return decoder_input(env, h, src, n, dst, size);
}

JNIEXPORT jint JNICALL Java_com_teldano_aacDecode_AudioDecodeRelease(JNIEnv *env, jclass c, jlong h)
{
	return decoder_release(h);
}

/* aacEncode.create passes (codecId, channelCount, bitrate, 1, channelCount, codecId). */
JNIEXPORT jlong JNICALL Java_com_teldano_aacEncode_AudioEncodeCreate(JNIEnv *env, jclass c, jint codec, jint channels,
		jint bitrate, jint raw, jint a5, jint a6)
{
	return encoder_create(channels, bitrate);
}

JNIEXPORT jint JNICALL Java_com_teldano_aacEncode_AudioEncodeInput(JNIEnv *env, jclass c, jlong h, jbyteArray src, jint n,
		jbyteArray dst, jint size)
{
	return encoder_input(env, h, src, n, dst, size);
}

JNIEXPORT jint JNICALL Java_com_teldano_aacEncode_AudioEncodeRelease(JNIEnv *env, jclass c, jlong h)
{
	return encoder_release(h);
}

JNIEXPORT jlong JNICALL Java_com_video_hls_HlsDecode_HlsParseCreate(JNIEnv *env, jclass c, jstring path, jobject info)
{
	return hls_create(env, path, info);
}

JNIEXPORT jint JNICALL Java_com_video_hls_HlsDecode_HlsParseRead(JNIEnv *env, jclass c, jlong h, jint stream, jobject frame)
{
	return hls_read(env, h, frame);
}

JNIEXPORT jint JNICALL Java_com_video_hls_HlsDecode_HlsParseSeek(JNIEnv *env, jclass c, jlong h, jint ms)
{
	return hls_seek(h, ms);
}

JNIEXPORT jint JNICALL Java_com_video_hls_HlsDecode_HlsParseRelease(JNIEnv *env, jclass c, jlong h)
{
	return hls_release(h);
}
