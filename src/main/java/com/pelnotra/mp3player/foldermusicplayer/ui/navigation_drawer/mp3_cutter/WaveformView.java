/*
 * Turns a decoded sound into one peak value per pixel column and paints it, with the selection and
 * the playback line laid over it. setSoundFile must run first: it picks the frames per pixel,
 * fills the peaks and resets the selection, offset and playback. The conversions between pixels,
 * seconds and milliseconds all read its framesPerPixel and the sound's sample rate. The owner then
 * moves the view with setParameters and setPlayback, each of which redraws. After every draw, and
 * on touch down, move and up, the view calls back into the listener, so the selection is driven
 * from outside.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.sound_file.SoundFile;

import java.nio.ShortBuffer;

/**
 * Draws the peaks of a {@link SoundFile}, one column a pixel, with the selection between start and
 * end, and the playback position. Positions are pixels; offset is the pixel at the left edge.
 * A pixel shows {@link #FRAMES_PER_PEAK} frames, doubled until the whole sound fits the width.
 * Touches are reported to the listener, which must be set before touch events arrive.
 */
public class WaveformView extends View {
    /**
     * Starting number of frames folded into one pixel; setSoundFile only doubles it, so
     * framesPerPixel is this times a power of two.
     */
    public static final int FRAMES_PER_PEAK = 256;

    private final Paint waveformPaint = new Paint();
    private final Paint selectedPaint = new Paint();
    private final Paint selectedBackgroundPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint playbackPaint = new Paint();
    private WaveformListener listener;
    private SoundFile soundFile;
    /** Peak magnitude of each pixel. */
    private int[] peaks;
    /**
     * Largest entry in peaks, used to scale the tallest column to nearly half the height; 0 for a
     * silent sound.
     */
    private int maxPeak;
    private int framesPerPixel;
    /**
     * Offset, selection and playback are pixels of the whole sound, not of the screen; onDraw
     * subtracts offset to place them.
     */
    private int offset;
    private int selectionStart;
    private int selectionEnd;
    /**
     * -1 means no playback line is drawn.
     */
    private int playbackPos = -1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        waveformPaint.setColor(ContextCompat.getColor(context, R.color.waveform_unselected));
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.waveform_selected));
        selectedBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.waveform_selected_background));
        borderPaint.setColor(ContextCompat.getColor(context, R.color.waveform_selection_border));
        borderPaint.setStrokeWidth(2f);
        playbackPaint.setColor(ContextCompat.getColor(context, R.color.waveform_playback));
        playbackPaint.setStrokeWidth(2f);
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public boolean isInitialized() {
        return soundFile != null;
    }

    /** Takes the peaks of the sound, with as many frames a pixel as make it all fit the width. */
    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        // Before the view is laid out getWidth() is 0, so the display width is used instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        framesPerPixel = FRAMES_PER_PEAK;
        // Ceiling division, doubled until the pixel count fits. Example: 1,000,000 frames on 1080
        // pixels gives 3907 at 256, 1954 at 512 and 977 at 1024, so framesPerPixel ends at 1024.
        while ((soundFile.numFrames + framesPerPixel - 1) / framesPerPixel > width) {
            framesPerPixel *= 2;
        }
        // Walks the interleaved samples, so one step covers framesPerPixel frames of every
        // channel, and a stereo pixel's peak is the larger of both channels.
        int total = soundFile.numFrames * soundFile.channels;
        int step = framesPerPixel * soundFile.channels;
        // At least one entry, so maxPos and onDraw still work on an empty sound.
        peaks = new int[Math.max(1, (total + step - 1) / step)];
        ShortBuffer samples = soundFile.samples;
        maxPeak = 0;
        for (int p = 0, i = 0; i < total; p++) {
            int end = Math.min(total, i + step);
            for (; i < end; i++) {
                // The short is widened to int first, so the absolute value of -32768 is 32768
                // without overflow.
                peaks[p] = Math.max(peaks[p], Math.abs(samples.get(i)));
            }
            maxPeak = Math.max(maxPeak, peaks[p]);
        }
        // A new sound resets the view: no selection, left edge at pixel 0, no playback line.
        offset = 0;
        selectionStart = 0;
        selectionEnd = 0;
        playbackPos = -1;
        invalidate();
    }

    /** Width of the whole sound, in pixels. */
    public int maxPos() {
        return peaks.length;
    }

    public int secondsToPixels(double seconds) {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input.
        // Example: 2 s at 44100 Hz with 1024 frames a pixel is 86.13, giving 86.
        return (int) (seconds * soundFile.sampleRate / framesPerPixel + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        // No rounding here; a pixel maps to the time of its first frame.
        return (double) pixels * framesPerPixel / soundFile.sampleRate;
    }

    public int millisecsToPixels(int msecs) {
        // Computed in double, so msecs times sampleRate cannot overflow int; rounds like
        // secondsToPixels.
        return (int) (msecs * (double) soundFile.sampleRate / (1000.0 * framesPerPixel) + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        return (int) (pixels * (1000.0 * framesPerPixel) / soundFile.sampleRate + 0.5);
    }

    /**
     * Nothing here clamps the values, so onDraw draws the markers wherever they fall, even
     * off-screen.
     */
    public void setParameters(int start, int end, int offset) {
        selectionStart = start;
        selectionEnd = end;
        this.offset = offset;
        invalidate();
    }

    /** Pixel of the playback position, or -1 for none. */
    public void setPlayback(int pos) {
        playbackPos = pos;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (peaks != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            float center = height / 2f;
            // Scales the loudest peak to one pixel short of half the height, so columns stay
            // inside the view; silence gives a zero scale and one-pixel lines.
            float scale = maxPeak > 0 ? (center - 1) / maxPeak : 0;
            canvas.drawRect(selectionStart - offset, 0, selectionEnd - offset, height, selectedBackgroundPaint);
            // When offset is negative x starts at -offset, so a sound scrolled right begins inside
            // the view; the loop stops at the view edge or at the last peak.
            for (int x = Math.max(0, -offset); x < width && offset + x < peaks.length; x++) {
                int p = offset + x;
                float h = peaks[p] * scale;
                // The half-pixel x centres the stroke on its column, and the +1 keeps a zero peak
                // visible. Columns in [selectionStart, selectionEnd) take the selected colour.
                canvas.drawLine(x + 0.5f, center - h, x + 0.5f, center + h + 1,
                        p >= selectionStart && p < selectionEnd ? selectedPaint : waveformPaint);
            }
            // Borders and the playback line are drawn after the columns so they stay on top.
            canvas.drawLine(selectionStart - offset, 0, selectionStart - offset, height, borderPaint);
            canvas.drawLine(selectionEnd - offset, 0, selectionEnd - offset, height, borderPaint);
            if (playbackPos >= 0) {
                canvas.drawLine(playbackPos - offset, 0, playbackPos - offset, height, playbackPaint);
            }
        }
        // Runs on every draw, even before a sound is set.
        if (listener != null) {
            listener.onWaveformDrawn();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other actions, such as ACTION_CANCEL, are not passed on; returning true keeps the rest
        // of the gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.onWaveformTouchStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onWaveformTouchMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.onWaveformTouchEnd();
                break;
        }
        return true;
    }

    /**
     * The x passed in is event.getX(), in view coordinates, not shifted by offset.
     */
    public interface WaveformListener {
        void onWaveformTouchStart(float x);

        void onWaveformTouchMove(float x);

        void onWaveformTouchEnd();

        void onWaveformDrawn();
    }
}
