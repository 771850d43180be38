package com.elrino.findphone.clap;

import java.util.Arrays;

import org.robolectric.shadows.ShadowAudioRecord;

/**
 * Microphone input for the tests: every read returns one buffer; the reads named in claps are
 * loud (one clap each), the others silent.
 */
final class ClapAudio implements ShadowAudioRecord.AudioRecordSource {
    private final int[] claps;
    private final int loudReads;
    private int read;

    private ClapAudio(int loudReads, int... claps) {
        this.claps = claps;
        this.loudReads = loudReads;
    }

    /** Claps at the given reads (a read is 20 ms of polling). */
    static void clapsAt(int... reads) {
        ShadowAudioRecord.setSource(new ClapAudio(1, reads));
    }

    /** One loud sound lasting the given number of reads, from the first read on. */
    static void loudFor(int reads) {
        ShadowAudioRecord.setSource(new ClapAudio(reads, 0));
    }

    @Override
    public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
        int index = read++;
        boolean loud = false;
        for (int clap : claps) {
            loud |= index >= clap && index < clap + loudReads;
        }
        // 16-bit little-endian samples: 0x7530 (30000) when loud, silence otherwise.
        for (int i = offsetInBytes; i + 1 < offsetInBytes + sizeInBytes; i += 2) {
            audioData[i] = (byte) (loud ? 0x30 : 0);
            audioData[i + 1] = (byte) (loud ? 0x75 : 0);
        }
        return sizeInBytes;
    }

    @Override
    public String toString() {
        return "claps at " + Arrays.toString(claps);
    }
}
