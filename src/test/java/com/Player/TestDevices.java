/*
 * Test helper that copies the stubs/devices folder into a test's temporary root and points the
 * stream.devices system property at that root. It then lets tests write and read UTF-8 files by
 * paths relative to the root.
 */
package com.Player;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * A fresh copy of the stand-in devices of stubs/devices for one test, made the stand-ins' root.
 */
public class TestDevices {

	public static File copy(File root) throws IOException {
		Path from = new File("stubs/devices").toPath();
		try (Stream<Path> paths = Files.walk(from)) {
			// Files.walk visits a folder before its contents, so each folder is created before its
			// files are copied in; the source root itself is skipped because the target already
			// exists.
			for (Path p : (Iterable<Path>) paths::iterator)
				if (!p.equals(from))
					Files.copy(p, root.toPath().resolve(from.relativize(p).toString()));
		}
		// The property is process-wide, so the root of the last copy made is the one in use.
		System.setProperty("stream.devices", root.getPath());
		return root;
	}

	public static void write(File root, String path, String text) throws IOException {
		File file = new File(root, path);
		// Parent folders are made first, so a path such as cam01/alarms also works for a device
		// folder that does not exist yet.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public static String read(File root, String path) throws IOException {
		return new String(Files.readAllBytes(new File(root, path).toPath()), StandardCharsets.UTF_8);
	}
}
