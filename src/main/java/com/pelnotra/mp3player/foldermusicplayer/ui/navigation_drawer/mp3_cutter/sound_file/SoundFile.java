/*
 * Decodes an MP3 through JLayer or a 16-bit PCM WAV into one growable short array, or records mono
 * from the microphone the same way. Each path ends in setSamples, which fixes sampleRate,
 * channels, numFrames and a samples buffer over the filled part of the array. Readers report
 * progress through the listener after each block and stop early, keeping what they have, when it
 * returns false. readWav walks the RIFF chunks and needs the fmt chunk before data, because
 * readWavData takes the rate and channel count already stored in the fields. writeWAVFile writes a
 * range of frames back out behind a 44-byte header.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.sound_file;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ShortBuffer;
import java.util.Arrays;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.decoder.SampleBuffer;

/**
 * An audio file decoded into memory as 16-bit samples: MP3 (through JLayer) or PCM WAV, or a
 * recording from the microphone. A span of it can be written back out as a WAV file.
 */
public final class SoundFile {

    /** Samples, interleaved when there are two channels. */
    public ShortBuffer samples;

    /** Sample rate, in frames per second. */
    public int sampleRate;

    /** Number of channels (1 = mono, 2 = stereo). */
    public int channels;

    /** Number of frames, one sample per channel each. */
    public int numFrames;

    /** Sample rate of recordings made by {@link #record}. */
    public static final int RECORD_RATE = 44100;

    /**
     * Told how far a read or a recording has got: the fraction of the file read (0 to 1), or the
     * seconds recorded. Returning false stops the read or the recording.
     */
    public interface ProgressListener {
        boolean onSeekBarChanged(double value);
    }

    /**
     * Only the factory methods create instances, so the fields are set only by the readers and by
     * record.
     */
    private SoundFile() {
    }

    /**
     * Reads an .mp3 or .wav file. Returns null for any other extension. When the listener stops the
     * read, the part read so far is returned.
     */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        // Only the extension picks the decoder; each reader checks the content itself.
        String name = path.toLowerCase();
        SoundFile soundFile = new SoundFile();
        if (name.endsWith(".mp3")) {
            soundFile.readMp3(new File(path), listener);
        } else if (name.endsWith(".wav")) {
            soundFile.readWav(new File(path), listener);
        } else {
            return null;
        }
        return soundFile;
    }

    /**
     * Records mono audio from the microphone until the listener, told the seconds recorded after
     * each read, returns false.
     */
    public static SoundFile record(ProgressListener listener) throws IOException {
        // The buffer holds at least one second of 16-bit mono, 2 bytes a frame, or more if the
        // device asks for more.
        int minSize = AudioRecord.getMinBufferSize(RECORD_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RECORD_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, RECORD_RATE * 2));
        try {
            // A recorder that could not be set up reports it through its state; the finally block
            // releases the recorder on every path.
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IOException("Microphone not available");
            }
            // Starts with room for 20 seconds and doubles when full. Each read takes at most 1/20
            // of a second, 2205 samples, so the listener hears about 20 times a second.
            short[] pcm = new short[RECORD_RATE * 20];
            int length = 0;
            recorder.startRecording();
            do {
                // Grows only when exactly full, so the read below always has room for at least one
                // sample.
                if (length == pcm.length) {
                    pcm = Arrays.copyOf(pcm, pcm.length * 2);
                }
                int read = recorder.read(pcm, length, Math.min(RECORD_RATE / 20, pcm.length - length));
                if (read < 0) {
                    throw new IOException("Microphone read failed: " + read);
                }
                length += read;
            } while (listener.onSeekBarChanged((double) length / RECORD_RATE));
            recorder.stop();
            SoundFile soundFile = new SoundFile();
            soundFile.setSamples(pcm, length, RECORD_RATE, 1);
            return soundFile;
        } finally {
            recorder.release();
        }
    }

    /**
     * numFrames drops a trailing partial frame, e.g. 9 stereo samples give 4 frames. slice() makes
     * the first sample index 0, and wrap shares the array, which may be longer than length.
     */
    private void setSamples(short[] pcm, int length, int rate, int channelCount) {
        sampleRate = rate;
        channels = channelCount;
        numFrames = length / channelCount;
        samples = ShortBuffer.wrap(pcm, 0, numFrames * channelCount).slice();
    }

    private void readMp3(File file, ProgressListener listener) throws IOException {
        // At least 1, so the progress fraction never divides by zero on an empty file.
        long fileSize = Math.max(1, file.length());
        FileInputStream in = new FileInputStream(file);
        short[] pcm = null;
        int length = 0;
        try {
            Bitstream bitstream = new Bitstream(in);
            Decoder decoder = new Decoder();
            Header header;
            while ((header = bitstream.readFrame()) != null) {
                SampleBuffer out = (SampleBuffer) decoder.decodeFrame(header, bitstream);
                // Rate and channel count come from the first decoded frame and are not checked
                // again.
                if (pcm == null) {
                    sampleRate = out.getSampleFrequency();
                    channels = out.getChannelCount();
                    // Room for the whole file as its first frame tells, plus a second.
                    pcm = new short[(int) ((header.total_ms((int) fileSize) / 1000 + 1) * sampleRate * channels)];
                }
                int count = out.getBufferLength();
                // Grows to at least double, or further if one frame's samples would still not fit.
                if (length + count > pcm.length) {
                    pcm = Arrays.copyOf(pcm, Math.max(pcm.length * 2, length + count));
                }
                // Copies count shorts from the frame's buffer, already interleaved by channel.
                System.arraycopy(out.getBuffer(), 0, pcm, length, count);
                length += count;
                // Ends the current frame before the next readFrame.
                bitstream.closeFrame();
                // Progress is the byte position in the underlying file divided by its size.
                if (!listener.onSeekBarChanged((double) in.getChannel().position() / fileSize)) {
                    break;
                }
            }
        } catch (JavaLayerException e) {
            // JLayer errors are rethrown as IOException, so callers handle one exception type.
            throw new IOException(e);
        } finally {
            in.close();
        }
        // pcm is still null only when not a single frame decoded.
        if (pcm == null) {
            throw new IOException("No MPEG audio frames in " + file.getName());
        }
        setSamples(pcm, length, sampleRate, channels);
    }

    private void readWav(File file, ProgressListener listener) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            byte[] head = new byte[12];
            readFully(in, head, 12);
            // The first 12 bytes must be RIFF, a 4-byte size that is not used, then WAVE.
            if (!"RIFF".equals(new String(head, 0, 4, "US-ASCII")) || !"WAVE".equals(new String(head, 8, 4, "US-ASCII"))) {
                throw new IOException("Not a WAV file: " + file.getName());
            }
            byte[] chunk = new byte[8];
            while (true) {
                readFully(in, chunk, 8);
                String id = new String(chunk, 0, 4, "US-ASCII");
                // Each chunk starts with an 8-byte header: a 4-character id and a little-endian
                // 32-bit size.
                long size = littleEndian(chunk, 4, 4);
                if (id.equals("fmt ")) {
                    // RIFF pads odd-sized chunks to an even length, so the pad byte is read too: a
                    // 17-byte chunk takes 18.
                    byte[] fmt = new byte[(int) size + (int) (size & 1)];
                    readFully(in, fmt, fmt.length);
                    int format = (int) littleEndian(fmt, 0, 2);
                    channels = (int) littleEndian(fmt, 2, 2);
                    sampleRate = (int) littleEndian(fmt, 4, 4);
                    // Bits per sample sits at offset 14, after format, channels, rate, byte rate
                    // and block align.
                    int bits = (int) littleEndian(fmt, 14, 2);
                    // 0xFFFE is WAVE_FORMAT_EXTENSIBLE, which also holds plain PCM.
                    if ((format != 1 && format != 0xFFFE) || bits != 16 || channels < 1 || channels > 2) {
                        throw new IOException("Unsupported WAV format " + format + ", " + bits + " bits, " + channels + " channels");
                    }
                } else if (id.equals("data")) {
                    // channels is still 0 from the constructor when no fmt chunk came first.
                    if (channels == 0) {
                        throw new IOException("WAV data before its format");
                    }
                    readWavData(in, size, file.length(), listener);
                    return;
                } else {
                    // Unknown chunks are skipped a byte at a time, pad byte included.
                    for (long left = size + (size & 1); left > 0; left--) {
                        if (in.read() < 0) {
                            throw new EOFException();
                        }
                    }
                }
            }
        } finally {
            in.close();
        }
    }

    private void readWavData(InputStream in, long size, long fileSize, ProgressListener listener) throws IOException {
        // The size is capped by the file length, so a header claiming more data cannot make the
        // array bigger than the file; halved into a count of 16-bit samples.
        int total = (int) Math.min(size, fileSize) / 2;
        short[] pcm = new short[total];
        byte[] block = new byte[16384];
        int length = 0;
        // A byte left over from an odd read goes first in the next one.
        int carry = 0;
        while (length < total) {
            // Reads in after any carried byte and never more than the bytes still owed, so the
            // last read stops at the end of the data.
            int got = in.read(block, carry, Math.min(block.length - carry, (total - length) * 2 - carry));
            if (got < 0) {
                break;
            }
            int bytes = carry + got;
            for (int i = 0; i + 1 < bytes; i += 2) {
                // Low byte unsigned, high byte sign-extended by the shift, which rebuilds the
                // signed 16-bit sample.
                pcm[length++] = (short) ((block[i] & 0xff) | (block[i + 1] << 8));
            }
            // Example: a carried byte plus 7 read is 8 bytes, 4 samples, carry 0; 7 bytes in all
            // give 3 samples, and byte 6 moves to block[0].
            carry = bytes & 1;
            block[0] = block[bytes - 1];
            if (!listener.onSeekBarChanged((double) length / total)) {
                break;
            }
        }
        // A short data chunk or an early stop keeps only the length samples read.
        setSamples(pcm, length, sampleRate, channels);
    }

    private static void readFully(InputStream in, byte[] buffer, int count) throws IOException {
        int done = 0;
        while (done < count) {
            // Loops because read may return fewer bytes than asked; the stream ending first is an
            // EOFException.
            int got = in.read(buffer, done, count - done);
            if (got < 0) {
                throw new EOFException();
            }
            done += got;
        }
    }

    private static long littleEndian(byte[] buffer, int offset, int count) {
        long value = 0;
        // Builds the value from the highest byte down. Example: 0x44 0xAC 0x00 0x00 gives 0xAC44,
        // 44100.
        for (int i = count - 1; i >= 0; i--) {
            value = (value << 8) | (buffer[offset + i] & 0xff);
        }
        return value;
    }

    /**
     * Writes frames startFrame to startFrame + frameCount (cut short at the end of the sound) as a
     * 16-bit PCM WAV file.
     */
    public void writeWAVFile(File outputFile, int startFrame, int frameCount) throws IOException {
        // Clamps the range into the sound: a start past the end writes an empty data chunk, and a
        // negative frameCount gives zero frames.
        int start = Math.max(0, Math.min(startFrame, numFrames));
        int count = Math.max(0, Math.min(frameCount, numFrames - start));
        int dataSize = count * channels * 2;
        OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile));
        try {
            byte[] header = new byte[44];
            System.arraycopy("RIFF".getBytes("US-ASCII"), 0, header, 0, 4);
            // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the
            // data.
            putLittleEndian(header, 4, 36 + dataSize, 4);
            System.arraycopy("WAVEfmt ".getBytes("US-ASCII"), 0, header, 8, 8);
            // A 16-byte fmt chunk with format 1, plain PCM, followed by channels, rate, byte rate,
            // block align and 16 bits.
            putLittleEndian(header, 16, 16, 4);
            putLittleEndian(header, 20, 1, 2);
            putLittleEndian(header, 22, channels, 2);
            putLittleEndian(header, 24, sampleRate, 4);
            // Example: stereo at 44100 Hz gives 176400 bytes a second and 4 bytes a frame.
            putLittleEndian(header, 28, sampleRate * channels * 2, 4);
            putLittleEndian(header, 32, channels * 2, 2);
            putLittleEndian(header, 34, 16, 2);
            System.arraycopy("data".getBytes("US-ASCII"), 0, header, 36, 4);
            putLittleEndian(header, 40, dataSize, 4);
            out.write(header);
            byte[] block = new byte[16384];
            // Indexes count samples, not frames, since the samples are interleaved.
            int index = start * channels;
            int end = index + count * channels;
            while (index < end) {
                // At most 8192 samples a pass, filling the 16384-byte block.
                int n = Math.min(block.length / 2, end - index);
                for (int i = 0; i < n; i++) {
                    putLittleEndian(block, i * 2, samples.get(index + i), 2);
                }
                out.write(block, 0, n * 2);
                index += n;
            }
        } finally {
            out.close();
        }
    }

    private static void putLittleEndian(byte[] buffer, int offset, int value, int count) {
        for (int i = 0; i < count; i++) {
            // Low byte first; higher bits past count are dropped, so a negative short written with
            // count 2 keeps its two's-complement bytes.
            buffer[offset + i] = (byte) (value >> (8 * i));
        }
    }
}
