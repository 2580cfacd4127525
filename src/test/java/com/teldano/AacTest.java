package com.teldano;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Round trips a fixed tone through aacEncode and aacDecode, so every run sees the same PCM.
 */
@RunWith(RobolectricTestRunner.class)
public class AacTest {

	/** One second of a 440 Hz tone, 16-bit mono PCM at 8 kHz. */
	static byte[] tone() {
		byte[] pcm = new byte[16000];
		for (int i = 0; i < 8000; i++) {
			short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000));
			pcm[2 * i] = (byte) s;
			// Low byte first: the PCM is little-endian, as the decode checks below read it back.
			pcm[2 * i + 1] = (byte) (s >> 8);
		}
		return pcm;
	}

	/**
	 * Lets one helper drive each of aacEncode's entry points with the same input and settings.
	 */
	interface Encoder {
		int encode(aacEncode encode, byte[] pcm, int len, ByteBuffer out);
	}

	/** The ADTS frames of the tone fed in 1000-byte pieces. */
	static byte[] encodeTone(Encoder how) {
		aacEncode encode = aacEncode.create(1, 14, 16000);
		ByteArrayOutputStream adts = new ByteArrayOutputStream();
		byte[] pcm = tone();
		ByteBuffer out = ByteBuffer.allocate(8192);
		// 16000 bytes is exactly 16 pieces of 1000, so copyOfRange never pads a short last piece
		// with zeros.
		for (int i = 0; i < pcm.length; i += 1000) {
			byte[] piece = java.util.Arrays.copyOfRange(pcm, i, i + 1000);
			int n = how.encode(encode, piece, piece.length, out);
			assertTrue(n >= 0);
			// The same out buffer is passed for the next piece, so each call's frames are copied
			// away at once.
			adts.write(out.array(), 0, n);
		}
		encode.release();
		// a second release finds nothing to free
		encode.release();
		return adts.toByteArray();
	}

	@Test
	public void pcmGoesThroughAacAndBack() {
		byte[] adts = encodeTone((e, pcm, len, out) -> e.encode(ByteBuffer.wrap(pcm), len, out));
		// 0xFFF1 is the ADTS syncword followed by MPEG-4, layer 0 and no CRC.
		assertEquals(0xff, adts[0] & 0xff);
		assertEquals(0xf1, adts[1] & 0xff);
		aacDecode decode = aacDecode.create(1, 8000);
		// Four times the 16000 bytes fed in, so the decoded tone cannot overrun it.
		ByteBuffer pcm = ByteBuffer.allocate(64000);
		int n = decode.decode(ByteBuffer.wrap(adts), adts.length, pcm);
		decode.release();
		decode.release();
		// the encoder holds back its last part-frame and its delay: within two frames of 1024
		assertTrue("decoded " + n, n > 16000 - 2 * 2048 && n <= 16000);
		int peak = 0;
		// Each sample is rebuilt little-endian; the low byte is masked so its sign does not spread
		// into the high byte.
		for (int i = n / 2; i < n - 1; i += 2)
			peak = Math.max(peak, Math.abs((short) ((pcm.get(i) & 0xff) | pcm.get(i + 1) << 8)));
		// tone() peaks at 8000, so this allows half of that either way for the lossy codec.
		assertTrue("peak " + peak, peak > 4000 && peak < 12000);
	}

	@Test
	public void goodFramesDecodeAfterBadInput() {
		byte[] adts = encodeTone((e, pcm, len, out) -> e.encode(ByteBuffer.wrap(pcm), len, out));
		aacDecode decode = aacDecode.create(1, 8000);
		ByteBuffer pcm = ByteBuffer.allocate(64000);
		byte[] noise = new byte[2000];
		// Seed 1 makes the noise the same on every run.
		new java.util.Random(1).nextBytes(noise);
		decode.decode(ByteBuffer.wrap(noise), noise.length, pcm);
		int frames = 0, decoded = 0;
		for (int at = 0; at < adts.length; frames++) {
			// the ADTS header's 13-bit frame length
			int len = (adts[at + 3] & 3) << 11 | (adts[at + 4] & 0xff) << 3 | (adts[at + 5] & 0xff) >> 5;
			// Each frame is fed alone by its own header length; a negative result for a frame
			// counts as nothing decoded.
			decoded += Math.max(0, decode.decode(ByteBuffer.wrap(java.util.Arrays.copyOfRange(adts, at, at + len)), len, pcm));
			at += len;
		}
		decode.release();
		// 1024 samples of 16-bit mono a frame; the parser may still hold the frame after the noise
		assertTrue("decoded " + decoded + " of " + frames * 2048, decoded >= (frames - 2) * 2048);
	}

	@Test
	public void byteArrayFormsAgreeWithEncode() {
		byte[] viaBuffer = encodeTone((e, pcm, len, out) -> e.encode(ByteBuffer.wrap(pcm), len, out));
		// encodeTone makes a fresh encoder each time, so the three outputs must match byte for
		// byte.
		assertArrayEquals(viaBuffer, encodeTone((e, pcm, len, out) -> e.encodeBytes(pcm, len, out)));
		// out.array() is the array encodeTone copies from, so bytes written straight into it are
		// read the same way.
		assertArrayEquals(viaBuffer, encodeTone((e, pcm, len, out) -> e.encodeBytesToBytes(pcm, len, out.array())));
	}
}
