/*
 * Checks the deep-log writer thread: with ten old files in the package's deepLog folder, a served
 * client call must appear in a new file, the oldest file is deleted, and ten files remain.
 */
package com.Player.Core.Utils;

import static org.junit.Assert.*;

import android.content.Context;

import com.Player.Core.RtsCustomClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WriteDeepLogThreadTest {

	@Test
	public void servedCallsLandInANewLogFileAndOldFilesRotate() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File dir = new File(CommenUtil.getExternalStorageFileRelatedPackageName(context), "deepLog");
		dir.mkdirs();
		// Modification times rise with i, so old0 is the oldest file and the one that rotation
		// must remove.
		for (int i = 0; i < 10; i++) {
			File old = new File(dir, "old" + i + ".txt");
			old.createNewFile();
			old.setLastModified(1000000L * (i + 1));
		}
		WriteDeepLogThread writer = new WriteDeepLogThread(context, "", "", 3);
		writer.start();
		new RtsCustomClient().PlayerClient_RTS_CreateClient("localhost", 8301);
		File log = null;
		// Polls for up to about five seconds, since the writer runs on its own thread.
		for (int i = 0; i < 100 && log == null; i++) {
			Thread.sleep(50);
			for (File f : dir.listFiles())
				if (!f.getName().startsWith("old") && new String(Files.readAllBytes(f.toPath())).contains("create client localhost:8301"))
					log = f;
		}
		// Stops the writer and waits for it before the folder is checked.
		writer.setRun(false);
		writer.join(3000);
		assertNotNull(log);
		assertFalse(new File(dir, "old0.txt").exists());
		assertEquals(10, dir.listFiles().length);
	}
}
