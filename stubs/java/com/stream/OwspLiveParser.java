/*
 * STAND-IN, not the real library: a Java replacement for the native OWSP live-stream parser, which
 * can't be had here. The camera is a stand-in device folder under the same root as
 * NewAllStreamParser's (system property "stream.devices"), named by the address's host part. Its
 * live stream is live.h264 (H.264 Annex-B, sent at 25 frames a second) and, where present,
 * live.g711a (8 kHz G.711 A-law, 20 ms a frame); both loop, as a live camera never ends. A PTZ
 * command is appended to the camera's "ptz" file. Only the members OwspLiveSource calls are here.
 */
package com.stream;

import com.Player.Source.SDKError;
import com.Player.Source.TSourceFrame;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class OwspLiveParser {

	private static final int VIDEO_FPS = 25;
	private static final int AUDIO_FRAME = 160;
	private static final int AUDIO_FPS = 8000 / AUDIO_FRAME;
	private static final int ENCODE_H264 = 0;
	private static final int ENCODE_G711A = 11;

	private File camera;
	private int status = SDKError.Statue_ConnectFail;
	private byte[] video;
	/** Start offsets of the access units in video, and video.length at the end. */
	private final List<Integer> units = new ArrayList<Integer>();
	/** The access units that hold an IDR slice. */
	private final BitSet keyUnits = new BitSet();
	private byte[] audio;
	private long playStart;
	private int videoSent;
	private int audioSent;

	public OwspLiveParser(int reserved) {
	}

	public int PrepareEx(String address, int reserved) {
		status = SDKError.Statue_ConnectingServer;
		int end = address.length();
		for (char c : new char[] { ':', '/' })
			if (address.indexOf(c) >= 0)
				end = Math.min(end, address.indexOf(c));
		File dir = new File(NewAllStreamParser.root(), address.substring(0, end));
		if (!new File(dir, "live.h264").isFile()) {
			status = SDKError.Statue_ConnectFail;
			return 0;
		}
		camera = dir;
		status = SDKError.Statue_ConnectingSucess;
		return 1;
	}

	public int Play() {
		if (camera == null)
			return 0;
		try {
			video = Files.readAllBytes(new File(camera, "live.h264").toPath());
			File g711 = new File(camera, "live.g711a");
			audio = g711.isFile() ? Files.readAllBytes(g711.toPath()) : new byte[0];
		} catch (IOException e) {
			status = SDKError.Statue_ConnectFail;
			return 0;
		}
		splitAccessUnits();
		if (units.size() < 2) {
			status = SDKError.Statue_ConnectFail;
			return 0;
		}
		videoSent = 0;
		audioSent = 0;
		playStart = System.currentTimeMillis();
		status = SDKError.Statue_PLAYING;
		return 1;
	}

	/** Offset of the next start code (00 00 01, or 00 00 00 01) at or after from. */
	private int startCode(int from) {
		for (int i = from; i + 2 < video.length; i++) {
			if (video[i] == 0 && video[i + 1] == 0 && video[i + 2] == 1)
				return i > from && video[i - 1] == 0 ? i - 1 : i;
		}
		return video.length;
	}

	/**
	 * An access unit starts at a parameter set, SEI or delimiter, or at a picture's first slice,
	 * once the unit before it holds a slice.
	 */
	private void splitAccessUnits() {
		units.clear();
		keyUnits.clear();
		boolean haveSlice = false;
		for (int nal = startCode(0); nal < video.length; nal = startCode(nal + 3)) {
			int header = nal + (video[nal + 2] == 1 ? 3 : 4);
			if (header + 1 >= video.length)
				break;
			int type = video[header] & 0x1f;
			boolean slice = type >= 1 && type <= 5;
			boolean firstSlice = slice && (video[header + 1] & 0x80) != 0;
			if (units.isEmpty() || (haveSlice && (firstSlice || type == 6 || type == 7 || type == 8 || type == 9))) {
				units.add(nal);
				haveSlice = false;
			}
			haveSlice |= slice;
			if (type == 5)
				keyUnits.set(units.size() - 1);
		}
		units.add(video.length);
	}

	private int ready(int fps, int sent, boolean have) {
		if (status != SDKError.Statue_PLAYING || !have)
			return 0;
		return (int) ((System.currentTimeMillis() - playStart) * fps / 1000) + 1 - sent;
	}

	public int GetVideoFrameLeft() {
		return Math.max(0, ready(VIDEO_FPS, videoSent, video != null));
	}

	public int GetAudioFrameLeft() {
		return Math.max(0, ready(AUDIO_FPS, audioSent, audio != null && audio.length >= AUDIO_FRAME));
	}

	public TSourceFrame GetNextVideoFrame(ByteBuffer buf) {
		TSourceFrame frame = new TSourceFrame();
		if (GetVideoFrameLeft() == 0)
			return frame;
		int sent = videoSent++;
		int unit = sent % (units.size() - 1);
		int from = units.get(unit);
		int len = units.get(unit + 1) - from;
		// Like the native parser, a frame that does not fit the caller's buffer is passed over.
		if (len > buf.remaining())
			return frame;
		frame.iLen = len;
		buf.put(video, from, len);
		frame.Framekind = keyUnits.get(unit) ? 1 : 0;
		frame.EncodeType = ENCODE_H264;
		frame.iVideoFrameRate = VIDEO_FPS;
		frame.iPTS = sent * 1000 / VIDEO_FPS;
		return frame;
	}

	public TSourceFrame GetNextAudioFrame(ByteBuffer buf) {
		TSourceFrame frame = new TSourceFrame();
		if (GetAudioFrameLeft() == 0)
			return frame;
		int frames = audio.length / AUDIO_FRAME;
		buf.put(audio, (audioSent % frames) * AUDIO_FRAME, AUDIO_FRAME);
		frame.iLen = AUDIO_FRAME;
		frame.EncodeType = ENCODE_G711A;
		frame.iAudioSampleRate = 8000;
		frame.iPTS = audioSent * 1000 / AUDIO_FPS;
		audioSent++;
		return frame;
	}

	public int GetStatus() {
		return status;
	}

	public int SetPtzCmdEx(int cmd, int data, int ext) {
		if (camera == null)
			return 0;
		try (FileWriter w = new FileWriter(new File(camera, "ptz"), true)) {
			w.write(cmd + " " + data + " " + ext + "\n");
		} catch (IOException e) {
			return 0;
		}
		return 1;
	}

	public int Stop() {
		status = SDKError.Statue_STOP;
		return 0;
	}

	public int Cleanup() {
		camera = null;
		video = null;
		audio = null;
		units.clear();
		keyUnits.clear();
		return 0;
	}
}
