/*
 * Tests SoundFile.create on two inputs: a text file saved under an .mp3 name, which must fail with
 * an IOException, and a bundled tone whose progress listener answers false. The listener keepGoing
 * and the cancelling lambda both count their invocations in calls, which the cancel test checks.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.sound_file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A file with no audio, and cancelling the read of a 1 s stereo 22050 Hz MP3 of a 440 Hz tone. */
public class SoundFileTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * JUnit creates a new instance for each test method, so the count starts at zero in every
     * test.
     */
    private int calls;

    private final SoundFile.ProgressListener keepGoing = value -> {
        calls++;
        return true;
    };

    /**
     * Looks the name up on the test classpath from its root and turns the resource URL into a
     * file-system path, the form SoundFile.create takes.
     */
    private static String resource(String name) throws Exception {
        return new File(SoundFileTest.class.getResource("/" + name).toURI()).getPath();
    }

    @Test
    public void aFileWithNoAudioThrows() throws Exception {
        File text = dir.newFile("notes.mp3");
        try (FileWriter w = new FileWriter(text)) {
            w.write("not an mp3 at all");
        }
        try {
            SoundFile.create(text.getPath(), keepGoing);
            // Reached only if create returns normally, which turns a missing error into a test
            // failure.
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
        // The read stopped at the first progress report, because the listener said false the first
        // time it was asked.
        assertEquals(1, calls);
        // Some audio was decoded before that report, but the read went no further than the bound.
        assertTrue(part.numFrames + " frames", part.numFrames > 0 && part.numFrames <= 1152);
    }
}
