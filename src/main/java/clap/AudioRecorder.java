package clap;

import android.media.AudioRecord;

/**
 * The microphone: the record the service builds, and the buffer each read fills.
 */
public final class AudioRecorder {
    public int bufferSize;
    public AudioRecord record;
    public byte[] buffer;

    public final void start() {
        this.record.startRecording();
    }

    /**
     * Reads the samples recorded since the last read (at most one buffer of 16-bit samples, without
     * waiting, since the analyzer polls on the main thread) and returns the loudest absolute one.
     */
    public final int readPeak() {
        int read = this.record.read(this.buffer, 0, this.bufferSize, AudioRecord.READ_NON_BLOCKING);
        int peak = 0;
        for (int i = 0; i + 1 < read; i += 2) {
            int sample = Math.abs((short) ((this.buffer[i] & 0xff) | (this.buffer[i + 1] << 8)));
            peak = Math.max(peak, sample);
        }
        return peak;
    }
}
