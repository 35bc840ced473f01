package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.sound_file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Reading, cutting and cancelling on a 1 s stereo 22050 Hz MP3 and a 0.5 s mono 8000 Hz WAV of a 440 Hz tone. */
public class SoundFileTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private int calls;

    private final SoundFile.ProgressListener keepGoing = value -> {
        calls++;
        return true;
    };

    private static String resource(String name) throws Exception {
        return new File(SoundFileTest.class.getResource("/" + name).toURI()).getPath();
    }

    @Test
    public void mp3DecodesAndASpanWrittenOutReadsBack() throws Exception {
        SoundFile mp3 = SoundFile.create(resource("tone.mp3"), keepGoing);
        assertEquals(22050, mp3.sampleRate);
        assertEquals(2, mp3.channels);
        // The encoder adds about two frames of delay and padding.
        assertTrue(mp3.numFrames + " frames", mp3.numFrames >= 22050 && mp3.numFrames < 22050 + 3000);
        assertEquals(mp3.numFrames * 2, mp3.samples.limit());
        assertTrue(calls > 10);

        File cut = new File(dir.getRoot(), "cut.wav");
        mp3.writeWAVFile(cut, 5000, 11025);
        SoundFile back = SoundFile.create(cut.getPath(), keepGoing);
        assertEquals(22050, back.sampleRate);
        assertEquals(2, back.channels);
        assertEquals(11025, back.numFrames);
        for (int i = 0; i < 200; i++) {
            assertEquals(mp3.samples.get(10000 + i), back.samples.get(i));
        }
        // A span past the end is cut short at the end.
        mp3.writeWAVFile(cut, mp3.numFrames - 100, 1000);
        assertEquals(100, SoundFile.create(cut.getPath(), keepGoing).numFrames);
    }

    @Test
    public void wavDecodes() throws Exception {
        SoundFile wav = SoundFile.create(resource("tone.wav"), keepGoing);
        assertEquals(8000, wav.sampleRate);
        assertEquals(1, wav.channels);
        assertEquals(4000, wav.numFrames);
        assertEquals((int) (8000 * Math.sin(2 * Math.PI * 440 * 3 / 8000.0)), wav.samples.get(3));
    }

    @Test
    public void otherExtensionGivesNullAndABadFileThrows() throws Exception {
        assertNull(SoundFile.create(resource("tone.mp3").replace(".mp3", ".ogg"), keepGoing));
        File text = dir.newFile("notes.mp3");
        try (FileWriter w = new FileWriter(text)) {
            w.write("not an mp3 at all");
        }
        try {
            SoundFile.create(text.getPath(), keepGoing);
            throw new AssertionError("no error for a file with no audio");
        } catch (IOException expected) {
        }
    }

    @Test
    public void progressListenerCancelsTheRead() throws Exception {
        SoundFile part = SoundFile.create(resource("tone.mp3"), value -> {
            calls++;
            return false;
        });
        assertEquals(1, calls);
        assertTrue(part.numFrames + " frames", part.numFrames > 0 && part.numFrames <= 1152);
    }
}
