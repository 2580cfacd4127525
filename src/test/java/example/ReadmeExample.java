/*
 * Walks through an app's use of the player against the sample camera and prints what it gets
 * instead of asserting anything. First it plays the live stream and decodes frames until five
 * pictures come out, then stops the source and destroys the decoder. Next it lists the camera's
 * files for one day and keeps the first video record. Finally it downloads that record part by
 * part until the download reports that it is over.
 */
package example;

import android.os.Handler;
import android.os.Looper;

import com.Player.Core.PlayerCore;
import com.Player.Core.PlayerDownFileCore;
import com.Player.Core.PlayerQueryFile;
import com.Player.Source.OwspLiveSource;
import com.Player.Source.TDateTime;
import com.Player.Source.TDownFrame;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TVideoFile;
import com.video.VideoFrameInfor;
import com.video.h264.LysH264Decode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

/**
 * The README's example: an app's part on the sample camera "cam01" of stubs/devices. Not a test;
 * run it with: mvn -B -q test -Dtest=ReadmeExample
 */
@RunWith(RobolectricTestRunner.class)
public class ReadmeExample {

	@Test
	public void run() throws Exception {
		PlayerCore core = new PlayerCore(RuntimeEnvironment.getApplication());

		// Live: play the camera's stream and decode a few frames to RGB565.
		OwspLiveSource live = new OwspLiveSource();
		live.InitParam("cam01", core);
		live.Play();
		LysH264Decode decoder = LysH264Decode.createDecodeByType(core, 0, new Handler(Looper.getMainLooper()));
		// 1920 * 1080 * 2 = 4147200 bytes, room for a picture of up to 1920x1080 at two bytes a
		// pixel.
		ByteBuffer rgb = ByteBuffer.allocate(1920 * 1080 * 2);
		// decoded only goes up when a picture comes out, so a frame that gives DecodeLength 0 is
		// not counted.
		for (int decoded = 0; decoded < 5; ) {
			TSourceFrame frame = live.GetNextVideoFrame();
			if (frame == null) {
				Thread.sleep(20);
				continue;
			}
			// frame.iLen is passed as the input length.
			VideoFrameInfor picture = decoder.DecodeOneFrame(ByteBuffer.wrap(frame.iData), frame.iLen, rgb, 2);
			if (picture.DecodeLength > 0)
				System.out.println("live frame " + decoded++ + ": " + picture.VideoWidth + "x" + picture.VideoHeight
						+ ", pts " + frame.iPTS + " ms, " + frame.iLen + " bytes in, " + picture.DecodeLength + " bytes RGB565");
		}
		live.Stop();
		decoder.destroy();

		// Recordings: what the camera holds for 12 December 2026, then download the first video.
		TDateTime from = new TDateTime(), to = new TDateTime();
		// Both ends share the same date, and to is moved on to 23:59 so that the range covers the
		// whole day.
		from.iYear = to.iYear = 2026;
		from.iMonth = to.iMonth = 12;
		from.iDay = to.iDay = 12;
		to.iHour = 23;
		to.iMinute = 59;
		PlayerQueryFile query = new PlayerQueryFile();
		// The file type ALL returns pictures as well as records, and the loop below picks out the
		// first record.
		query.QueryFile("cam01", 0, from, to, PlayerQueryFile.NPC_D_MON_FILE_TYPE_ALL, 0, 0);
		TVideoFile video = null;
		for (TVideoFile file; (file = query.GetNextRecFile()) != null; ) {
			System.out.println("recording " + file.FileName + ", " + file.nFileSize + " bytes");
			// The download below needs video to be set, so the day must hold at least one record
			// file.
			if (video == null && file.nFileType == PlayerQueryFile.NPC_D_MON_FILE_TYPE_RECORD)
				video = file;
		}
		query.Release();

		PlayerDownFileCore down = new PlayerDownFileCore("cam01");
		down.StartDownFile(video.FileName, video.nFileSize, 0, from, to);
		long received = 0;
		TDownFrame part;
		// Parts keep coming until DownOver is 1, and the length of each one, including the last,
		// is added to received.
		do {
			part = down.GetDownFileData();
			received += part.iLen;
		} while (part.DownOver != 1);
		System.out.println("downloaded " + video.FileName + ": " + received + " bytes, " + down.GetDownPos() + "%");
		down.StopDownFile();
	}
}
