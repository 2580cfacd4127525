/*
 * Records a live stream into temporary files under the app's external storage directory and later
 * merges them into one MP4 through Streamtomp4. initMP4Writer opens a raw video file and a raw
 * audio file named with one shared millisecond value, plus two timestamp files when
 * PlayerCore.isNewRecordMode is false. The write methods append frames: some video frames get a
 * tagged header, and the first audio frame of each segment gets a single header. WriteMP4 closes,
 * merges and deletes the files, while ChangeTootherMP4 closes the current segment, opens the next
 * and merges the old one on a new thread.
 */
package com.mp4.maker;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.Player.Core.PlayerCore;
import com.Player.Core.Utils.CommenUtil;
import com.Player.Core.Utils.LogUtil;
import com.video.h264.Streamtomp4;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP4make {
	
	/**
	 * Kept from initMP4Writer so ChangeTootherMP4 can reopen the next segment's files in the same
	 * directory.
	 */
	Context context;
	
	/**
	 * Each stream stays null until initMP4Writer opens it, and the write methods skip the write
	 * while it is null, so frames sent before initialization are dropped. The two timestamp
	 * streams are opened only in the old record mode.
	 */
	FileOutputStream videoStream = null;
	FileOutputStream audioStream = null;
	FileOutputStream videoTimestampStream = null;
	FileOutputStream audioTimestampStream = null;

	/**
	 * Paths of the current segment; they start empty and are rebuilt by each initMP4Writer call,
	 * except that the timestamp paths keep their previous value when the new record mode skips
	 * them.
	 */
	String tempVideoFilePath = "";
	String tempAudioFilePath = "";
	String tempVideoTimestampFilePath = "";
	String tempAudioTimestampFilePath = "";

	/**
	 * Counts video frames in the current segment and goes up even while no video stream is open;
	 * its value when the first audio frame arrives is written into the audio header, e.g. 45 after
	 * 45 video frames.
	 */
	int frameCount = 0;
	/**
	 * The encode id and sample rate are set by initAudioParam and read only when the audio header
	 * is built, so they must be set before the segment's first audio frame.
	 */
	int audioEncodeId = 0;
	int audioSampleRate = 0;
	int audioFrameSize = 0;
	/**
	 * True until the first audio frame of a segment writes the header; set again by initMP4Writer
	 * and by a successful WriteMP4.
	 */
	boolean audioHeaderPending = true;
	String targetFilename = "";
	/**
	 * Frame rate handed to Streamtomp4; starts at 15 and is overwritten by every writevideoframeEx
	 * and writevideoframeExEx call.
	 */
	int videoFrameRate = 15;

	public int getVideoframerate() {
		return videoFrameRate;
	}
	public void setVideoframerate(int videoframerate) {
		this.videoFrameRate = videoframerate;
	}

	/**
	 * Returns false as soon as any file cannot be opened. Every file is opened in append mode, so
	 * a file that already has the generated name is extended rather than truncated.
	 */
	public boolean initMP4Writer(Context context) {
		this.context = context;
		// One value is shared by all names so a segment's files belong together: for a value T
		// they are tempvideoT.mp4, tempaudioT.mp4, tempvideotsT.dat and tempaudiotsT.dat.
		long timestamp = System.currentTimeMillis();

		// 视频流
		tempVideoFilePath = CommenUtil.getExternalStorageFile(context)
				+ "/tempvideo" + timestamp + ".mp4";

		// 音频流
		tempAudioFilePath = CommenUtil.getExternalStorageFile(context)
				+ "/tempaudio" + timestamp + ".mp4";

		// Timestamp files exist only in the old record mode; the new mode merges without them.
		if (!PlayerCore.isNewRecordMode) {
			// 视频戳流
			tempVideoTimestampFilePath = CommenUtil
					.getExternalStorageFile(context)
					+ "/tempvideots"
					+ timestamp
					+ ".dat";

			// 音频戳流
			tempAudioTimestampFilePath = CommenUtil
					.getExternalStorageFile(context)
					+ "/tempaudiots"
					+ timestamp
					+ ".dat";
			try {
				videoTimestampStream = new FileOutputStream(
						tempVideoTimestampFilePath, true);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			}

			try {
				audioTimestampStream = new FileOutputStream(
						tempAudioTimestampFilePath, true);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			}
		}

		// frameCount is later written into the audio header, so it must restart with each segment,
		// and so must the header itself.
		frameCount = 0;
		audioHeaderPending = true;
		try {
			videoStream = new FileOutputStream(tempVideoFilePath, true);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		try {
			audioStream = new FileOutputStream(tempAudioFilePath, true);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}
	/**
	 * Appends the raw frame with no header. Exceptions are printed and swallowed, so the declared
	 * IOException never reaches the caller, and a failed write skips the frameCount increment.
	 */
	public void writevideoframe(byte[] videoframe) throws IOException {
		try {
			if (videoStream != null) {
				videoStream.write(videoframe);
				videoStream.flush();
			}
			frameCount++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 写入视频帧，MJPEG 帧前写入帧头（含编码ID、帧长度、帧率）
	 */

	public void writevideoframeEx(byte[] videoframe, int iVideoFrameLen,
			int iVideoFrameFPS, int iVideoCodecId) throws IOException {
		try {
			// Stored before the null check, so the rate is updated even while no video stream is
			// open.
			videoFrameRate = iVideoFrameFPS;
			if (videoStream != null) {
				/**
				 * 写入视频帧头(该帧头辅助视频合成)
				 */
				byte[] flagArray = new byte[4];
				byte[] endArray = new byte[8];
				// Only codec ids 2 and 3 get the 24-byte prefix: a 4-byte tag, three 4-byte ints
				// and 8 zero bytes. A 1000-byte frame therefore adds 1024 bytes; other codecs add
				// just the frame.
				if (iVideoCodecId == 2 || iVideoCodecId == 3) {
					flagArray[0] = 'm';
					flagArray[1] = 'j';
					flagArray[2] = 'p';
					flagArray[3] = 'g';

					videoStream.write(flagArray);// 帧头标识(4 bytes ASCII)
					videoStream.write(OWSPUtil.BigEdition(iVideoCodecId)); // 编码ID(4 bytes int)
					videoStream.write(OWSPUtil.BigEdition(iVideoFrameLen)); // 帧长度(4 bytes int)
					videoStream.write(OWSPUtil.BigEdition(iVideoFrameFPS)); // 帧率(4 bytes int)
					videoStream.write(endArray);
				}

				// The frame is written whole; iVideoFrameLen goes only into the header and is not
				// compared with videoframe.length.
				videoStream.write(videoframe);
				videoStream.flush();
			}
			frameCount++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same layout as the four-argument overload, plus one encoded timestamp per frame in the video
	 * timestamp file.
	 */
	public void writevideoframeEx(byte[] videoframe, int iVideoFrameLen,
			int iVideoFrameFPS, int iVideoCodecId, int lVideotimestamp)
			throws IOException {
		try {
			videoFrameRate = iVideoFrameFPS;
			if (videoStream != null) {
				/**
				 * 写入视频帧头(该帧头辅助视频合成)
				 */
				byte[] flagArray = new byte[4];
				byte[] endArray = new byte[8];
				if (iVideoCodecId == 2 || iVideoCodecId == 3) {
					flagArray[0] = 'm';
					flagArray[1] = 'j';
					flagArray[2] = 'p';
					flagArray[3] = 'g';

					videoStream.write(flagArray);// 帧头标识(4 bytes ASCII)
					videoStream.write(OWSPUtil.BigEdition(iVideoCodecId)); // 编码ID(4 bytes int)
					videoStream.write(OWSPUtil.BigEdition(iVideoFrameLen)); // 帧长度(4 bytes int)
					videoStream.write(OWSPUtil.BigEdition(iVideoFrameFPS)); // 帧率(4 bytes int)
					videoStream.write(endArray); // 添加8个byte 0 作为第5节点
				}

				videoStream.write(videoframe);
				videoStream.flush();
			}

			// Timestamps of zero or below are skipped, and this stream exists only in the old
			// record mode, so the timestamp file can hold fewer entries than the video file has
			// frames.
			if (videoTimestampStream != null && lVideotimestamp > 0) {
				videoTimestampStream.write(OWSPUtil.BigEdition(lVideotimestamp)); // 时间戳(int)
				videoTimestampStream.flush();
			}

			frameCount++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the same header and frame as the timestamped writevideoframeEx but writes nothing to
	 * the video timestamp file.
	 */
	public void writevideoframeExEx(byte[] videoframe, int iVideoFrameLen,
			int iVideoFrameFPS, int iVideoCodecId, int lVideotimestamp)
			throws IOException {
		try {
			videoFrameRate = iVideoFrameFPS;
			if (videoStream != null) {
				/**
				 * 写入视频帧头(该帧头辅助视频合成)
				 */
				byte[] flagArray = new byte[4];
				byte[] endArray = new byte[8];
				if (iVideoCodecId == 2 || iVideoCodecId == 3) {
					flagArray[0] = 'm';
					flagArray[1] = 'j';
					flagArray[2] = 'p';
					flagArray[3] = 'g';

					videoStream.write(flagArray);// 帧头标识(4 bytes ASCII)
					videoStream.write(OWSPUtil.BigEdition(iVideoCodecId)); // 编码ID(4 bytes int)
					videoStream.write(OWSPUtil.BigEdition(iVideoFrameLen)); // 帧长度(4 bytes int)
					videoStream.write(OWSPUtil.BigEdition(iVideoFrameFPS)); // 帧率(4 bytes int)
					videoStream.write(endArray); // 添加8个byte 0 作为第5节点
				}

				videoStream.write(videoframe);
				videoStream.flush();
			}

			frameCount++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Before the first frame of a segment, writes an 8-byte tag, six encoded ints (0, 0, sample
	 * rate, 1, this frame's length, frameCount) and 12 zero bytes; later frames are appended bare.
	 * The header's frame length comes from the first frame only, e.g. a first frame of 320 bytes
	 * records 320 even if later frames differ.
	 */
	public void writeaudioframe(byte[] frame) throws IOException {
		try {
			if (audioStream != null) {
				if (audioHeaderPending) {
					byte[] flagArray = new byte[8];
					byte[] endArray = new byte[12];
					flagArray[0] = 'a';
					flagArray[1] = 'u';
					flagArray[2] = 'd';
					flagArray[3] = 'i';
					flagArray[4] = 'o';

					// The tag suffix follows the codec id: 10 gives "audiopcm", 11 "audio71a", 17
					// "audio71u", 18 "audio726", 14 "audioaac", and any other id falls back to
					// "audiopcm" like 10.
					if (audioEncodeId == 10) {
						flagArray[5] = 'p';
						flagArray[6] = 'c';
						flagArray[7] = 'm'; // pcm
					} else if (audioEncodeId == 11) {
						// audioEncodeId = 11 则为: g711a
						flagArray[5] = '7';
						flagArray[6] = '1';
						flagArray[7] = 'a'; // 只写入g711a
					} else if (audioEncodeId == 17) {
						// audioEncodeId = 17 则为: g711u
						flagArray[5] = '7';
						flagArray[6] = '1';
						flagArray[7] = 'u'; // 只写入g711u
					} else if (audioEncodeId == 18) {
						// audioEncodeId = 18 则为: g726
						flagArray[5] = '7';
						flagArray[6] = '2';
						flagArray[7] = '6'; // 只写入g726
					} else if (audioEncodeId == 14) {
						flagArray[5] = 'a';
						flagArray[6] = 'a';
						flagArray[7] = 'c'; // aac
					} else {
						flagArray[5] = 'p';
						flagArray[6] = 'c';
						flagArray[7] = 'm'; // pcm
					}

					audioStream.write(flagArray);
					audioStream.write(OWSPUtil.BigEdition(0));
					audioStream.write(OWSPUtil.BigEdition(0));
					audioStream.write(OWSPUtil.BigEdition(audioSampleRate));
					audioStream.write(OWSPUtil.BigEdition(1));
					audioStream.write(OWSPUtil.BigEdition(frame.length));// 每帧数据长度
					audioStream.write(OWSPUtil.BigEdition(frameCount));
					audioStream.write(endArray);
					// Cleared only after every header write above succeeds; if one of them throws,
					// the flag stays true.
					audioHeaderPending = false;
				}

				audioStream.write(frame);
				audioStream.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes only the first iframesize bytes of frame and records iframesize as the header's frame
	 * length; an iframesize larger than the array makes the write throw, which is caught and
	 * printed.
	 */
	public void writeaudioframe(byte[] frame, int iframesize) throws IOException {
		try {
			if (audioStream != null) {
				if (audioHeaderPending) {
					byte[] flagArray = new byte[8];
					byte[] endArray = new byte[12];
					flagArray[0] = 'a';
					flagArray[1] = 'u';
					flagArray[2] = 'd';
					flagArray[3] = 'i';
					flagArray[4] = 'o';

					if (audioEncodeId == 10) {
						flagArray[5] = 'p';
						flagArray[6] = 'c';
						flagArray[7] = 'm'; // pcm
					} else if (audioEncodeId == 11) {
						// audioEncodeId = 11 则为: g711a
						flagArray[5] = '7';
						flagArray[6] = '1';
						flagArray[7] = 'a'; // 只写入g711a
					} else if (audioEncodeId == 17) {
						// audioEncodeId = 17 则为: g711u
						flagArray[5] = '7';
						flagArray[6] = '1';
						flagArray[7] = 'u'; // 只写入g711u
					} else if (audioEncodeId == 18) {
						// audioEncodeId = 18 则为: g726
						flagArray[5] = '7';
						flagArray[6] = '2';
						flagArray[7] = '6'; // 只写入g726
					} else if (audioEncodeId == 14) {
						flagArray[5] = 'a';
						flagArray[6] = 'a';
						flagArray[7] = 'c'; // aac
					} else {
						flagArray[5] = 'p';
						flagArray[6] = 'c';
						flagArray[7] = 'm'; // pcm
					}

					audioStream.write(flagArray);
					audioStream.write(OWSPUtil.BigEdition(0));
					audioStream.write(OWSPUtil.BigEdition(0));
					audioStream.write(OWSPUtil.BigEdition(audioSampleRate));
					audioStream.write(OWSPUtil.BigEdition(1));
					audioStream.write(OWSPUtil.BigEdition(iframesize));// 每帧数据长度
					audioStream.write(OWSPUtil.BigEdition(frameCount));
					audioStream.write(endArray);
					audioHeaderPending = false;
				}

				audioStream.write(frame, 0, iframesize);
				audioStream.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Also adds one encoded timestamp per call to the audio timestamp file, under the same
	 * positive-value and old-mode conditions as video timestamps. That check sits outside the
	 * audioStream block, so the timestamp is written even when audioStream is null.
	 */
	public void writeaudioframe(byte[] frame, int iframesize,
			int lAudiotimestamp) throws IOException {
		try {
			if (audioStream != null) {
				if (audioHeaderPending) {
					byte[] flagArray = new byte[8];
					byte[] endArray = new byte[12];
					flagArray[0] = 'a';
					flagArray[1] = 'u';
					flagArray[2] = 'd';
					flagArray[3] = 'i';
					flagArray[4] = 'o';

					if (audioEncodeId == 10) {
						flagArray[5] = 'p';
						flagArray[6] = 'c';
						flagArray[7] = 'm'; // pcm
					} else if (audioEncodeId == 11) {
						// audioEncodeId = 11 则为: g711a
						flagArray[5] = '7';
						flagArray[6] = '1';
						flagArray[7] = 'a'; // 只写入g711a
					} else if (audioEncodeId == 17) {
						// audioEncodeId = 17 则为: g711u
						flagArray[5] = '7';
						flagArray[6] = '1';
						flagArray[7] = 'u'; // 只写入g711u
					} else if (audioEncodeId == 18) {
						// audioEncodeId = 18 则为: g726
						flagArray[5] = '7';
						flagArray[6] = '2';
						flagArray[7] = '6'; // 只写入g726
					} else if (audioEncodeId == 14) {
						flagArray[5] = 'a';
						flagArray[6] = 'a';
						flagArray[7] = 'c'; // aac
					} else {
						flagArray[5] = 'p';
						flagArray[6] = 'c';
						flagArray[7] = 'm'; // pcm
					}

					audioStream.write(flagArray);
					audioStream.write(OWSPUtil.BigEdition(0));
					audioStream.write(OWSPUtil.BigEdition(0));
					audioStream.write(OWSPUtil.BigEdition(audioSampleRate));
					audioStream.write(OWSPUtil.BigEdition(1));
					audioStream.write(OWSPUtil.BigEdition(iframesize));// 每帧数据长度
					audioStream.write(OWSPUtil.BigEdition(frameCount));
					audioStream.write(endArray);
					audioHeaderPending = false;
				}

				audioStream.write(frame, 0, iframesize);
				audioStream.flush();
			}

			if (audioTimestampStream != null && lAudiotimestamp > 0) {
				audioTimestampStream.write(OWSPUtil.BigEdition(lAudiotimestamp)); // 时间戳(int)
				audioTimestampStream.flush();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes header and samples exactly like writeaudioframe(frame, iframesize) and writes nothing
	 * to the audio timestamp file.
	 */
	public void writeaudioframeEx(byte[] frame, int iframesize,
			int lAudiotimestamp) throws IOException {
		try {
			if (audioStream != null) {
				if (audioHeaderPending) {
					byte[] flagArray = new byte[8];
					byte[] endArray = new byte[12];
					flagArray[0] = 'a';
					flagArray[1] = 'u';
					flagArray[2] = 'd';
					flagArray[3] = 'i';
					flagArray[4] = 'o';

					if (audioEncodeId == 10) {
						flagArray[5] = 'p';
						flagArray[6] = 'c';
						flagArray[7] = 'm'; // pcm
					} else if (audioEncodeId == 11) {
						// audioEncodeId = 11 则为: g711a
						flagArray[5] = '7';
						flagArray[6] = '1';
						flagArray[7] = 'a'; // 只写入g711a
					} else if (audioEncodeId == 17) {
						// audioEncodeId = 17 则为: g711u
						flagArray[5] = '7';
						flagArray[6] = '1';
						flagArray[7] = 'u'; // 只写入g711u
					} else if (audioEncodeId == 18) {
						// audioEncodeId = 18 则为: g726
						flagArray[5] = '7';
						flagArray[6] = '2';
						flagArray[7] = '6'; // 只写入g726
					} else if (audioEncodeId == 14) {
						flagArray[5] = 'a';
						flagArray[6] = 'a';
						flagArray[7] = 'c'; // aac
					} else {
						flagArray[5] = 'p';
						flagArray[6] = 'c';
						flagArray[7] = 'm'; // pcm
					}

					audioStream.write(flagArray);
					audioStream.write(OWSPUtil.BigEdition(0));
					audioStream.write(OWSPUtil.BigEdition(0));
					audioStream.write(OWSPUtil.BigEdition(audioSampleRate));
					audioStream.write(OWSPUtil.BigEdition(1));
					audioStream.write(OWSPUtil.BigEdition(iframesize));// 每帧数据长度
					audioStream.write(OWSPUtil.BigEdition(frameCount));
					audioStream.write(endArray);
					audioHeaderPending = false;
				}

				audioStream.write(frame, 0, iframesize);
				audioStream.flush();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes each file named by a non-empty path field that exists, reading the fields at the
	 * moment it is called.
	 */
	private void deleteTempFiles() {
		if (!TextUtils.isEmpty(tempVideoFilePath)) {
			File file = new File(tempVideoFilePath);
			if (file.exists()) file.delete();
		}

		if (!TextUtils.isEmpty(tempAudioFilePath)) {
			File file = new File(tempAudioFilePath);
			if (file.exists()) file.delete();
		}

		if (!TextUtils.isEmpty(tempVideoTimestampFilePath)) {
			File file = new File(tempVideoTimestampFilePath);
			if (file.exists()) file.delete();
		}

		if (!TextUtils.isEmpty(tempAudioTimestampFilePath)) {
			File file = new File(tempAudioTimestampFilePath);
			if (file.exists()) file.delete();
		}
	}
	
	/**
	 * Only stores the values and always returns true; the encode id and sample rate reach the file
	 * through the next audio header, so a call after that header is written changes nothing in the
	 * current segment.
	 */
	public boolean initAudioParam(int encodeid, int samplerate, int framesize) {
		audioEncodeId = encodeid;
		audioSampleRate = samplerate;
		audioFrameSize = framesize;
		return true;
	}

	/**
	 * Closes every open stream, returns false if the temporary video file is missing, and
	 * otherwise merges and returns true. Any exception returns false without resetting
	 * audioHeaderPending.
	 */
	public boolean WriteMP4(String mp4filename) {
		
		try {
			if (audioStream != null) {
				audioStream.close();
			}
			if (videoStream != null) {
				videoStream.close();
			}

			if (audioTimestampStream != null) {
				audioTimestampStream.close();
			}

			if (videoTimestampStream != null) {
				videoTimestampStream.close();
			}

			File file = new File(tempVideoFilePath);
			if (!file.exists()) {
				Log.e("WriteMP4", "WriteMP4 but have not exists ,tmpfile is "
						+ tempVideoFilePath + " mp4file is " + mp4filename);
				return false;
			}

			// New mode builds an ffmpeg stream-copy command: video alone when the audio file is
			// missing or empty (an empty one is deleted first), otherwise video and audio as two
			// inputs, with mp4filename as output.
			if (PlayerCore.isNewRecordMode) {
				// 新录像模式
				File audioFile = new File(tempAudioFilePath);
				String[] cmd;
				if (audioFile.exists()) {
					if (audioFile.length() == 0) {
						audioFile.delete();
						cmd = new String[] { "ffmpeg", "-i", tempVideoFilePath,
								"-c", "copy", mp4filename };
					} else {
						cmd = new String[] { "ffmpeg", "-i", tempVideoFilePath,
								"-i", tempAudioFilePath, "-c", "copy",
								mp4filename };
					}
				} else {
					cmd = new String[] { "ffmpeg", "-i", tempVideoFilePath,
							"-c", "copy", mp4filename };
				}

				// Temp files are removed from the listener on both success and failure; progress
				// is only logged.
				Streamtomp4 m = new Streamtomp4();
				m.ffmpegExecute(cmd, new Streamtomp4.OnCmdExecListener() {
					@Override
					public void onSuccess() {
						LogUtil.LOGD("ffmpegExecute", "onSuccess()");
						deleteTempFiles();
					}

					@Override
					public void onFailure() {
						LogUtil.LOGE("ffmpegExecute", "onFailure()");
						deleteTempFiles();
					}

					@Override
					public void onProgress(float progress) {
						LogUtil.LOGE("ffmpegExecute", "onProgress()=" + progress);
					}
				});

			} else {
				// 老录像模式
				Streamtomp4.writemp4Ex(tempVideoFilePath, tempAudioFilePath,
						tempVideoTimestampFilePath, tempAudioTimestampFilePath,
						mp4filename, videoFrameRate);

				// Old mode passed both timestamp files and videoFrameRate to writemp4Ex, and the
				// temp files are removed as soon as that call returns.
				deleteTempFiles();
			}
			
			Log.e("WriteMP4", "tmpfile is " + this.tempVideoFilePath
					+ " mp4file is " + mp4filename);

			// 重置图片帧数
			frameCount = 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		// 重置音频数据标志位
		this.audioHeaderPending = true;

		return true;
	}

	/**
	 * Ends the current segment and starts a new one at once. The old segment's files are merged on
	 * a separate thread while recording continues into fresh files. Returns false when the new
	 * segment's files cannot be opened.
	 */
	public boolean ChangeTootherMP4(String mp4filename) {
		// Holds initMP4Writer's result. The old segment's merge thread is started even when it is
		// false, so false means only that the new segment's files could not be opened.
		boolean reopened;

		try {
			if (audioStream != null)
				audioStream.close();
			if (videoStream != null)
				videoStream.close();

			if (audioTimestampStream != null) {
				audioTimestampStream.close();
			}

			if (videoTimestampStream != null) {
				videoTimestampStream.close();
			}

			// Stores the name given for the old segment's output; the thread works from its own
			// final copy.
			targetFilename = mp4filename;

			// The paths must be copied before initMP4Writer replaces the fields with the new
			// segment's names, and the new segment is opened here, so frames that follow this call
			// are written to it.
			final String videoFilePath = tempVideoFilePath;
			final String audioFilePath = tempAudioFilePath;
			final String videoTimestampFilePath = tempVideoTimestampFilePath;
			final String audioTimestampFilePath = tempAudioTimestampFilePath;
			final String mp4FilePath = targetFilename;
			final int frameRate = videoFrameRate;

			// 重新初始化录像生成参数
			reopened = initMP4Writer(context);

			// The thread reads only the final copies, never the fields, so it merges the old files
			// while the write methods append to the new ones.
			Thread thread = new Thread(new Runnable() {
				@Override
				public synchronized void run() {
					File file = new File(videoFilePath);
					if (!file.exists()) {
						Log.e("WriteMP4",
								"but have not exists,tmpfile is " + videoFilePath
										+ " mp4file is " + mp4FilePath);
						return;
					}

					// The mode is read when the thread runs. New mode calls writemp4ExEx with
					// empty timestamp paths instead of the ffmpeg command used by WriteMP4, and
					// old mode passes both timestamp files.
					if (PlayerCore.isNewRecordMode) {
						// 当前使用新录像模式生成
						Streamtomp4.writemp4ExEx(videoFilePath, audioFilePath, "",
								"", mp4FilePath, frameRate);
					} else {
						// 当前使用老录像模式生成
						Streamtomp4.writemp4Ex(videoFilePath, audioFilePath,
								videoTimestampFilePath,
								audioTimestampFilePath, mp4FilePath,
								frameRate);
					}

					Log.e("WriteMP4", "tmpfile is " + videoFilePath
							+ " mp4file is " + mp4FilePath);

					// 只删除上一段录像的临时文件，新一段的临时文件仍在写入
					for (String path : new String[] { videoFilePath, audioFilePath,
							videoTimestampFilePath, audioTimestampFilePath }) {
						if (!TextUtils.isEmpty(path)) {
							File oldFile = new File(path);
							if (oldFile.exists()) oldFile.delete();
						}
					}

				}
			});
			// Returns right after starting the merge; nothing here waits for it or reports its
			// outcome.
			thread.start();

			// 重置图片帧数
			frameCount = 0;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return reopened;
	}

	/**
	 * Video frames counted in the current segment; reset by initMP4Writer, WriteMP4 and
	 * ChangeTootherMP4.
	 */
	public int getMP4FrameSize() {
		return frameCount;
	}

	/**
	 * These path getters return the current segment's names, which change on each initMP4Writer or
	 * ChangeTootherMP4 call.
	 */
	public String getTempvideoFilePath() {
		return this.tempVideoFilePath;
	}

	public String getTempaudioFilePath() {
		return this.tempAudioFilePath;
	}

	public String getTempvideotsFilePath() {
		return this.tempVideoTimestampFilePath;
	}

	public String getTempaudiotsFilePath() {
		return this.tempAudioTimestampFilePath;
	}
}
