package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.sound_file.SoundFile;

import java.nio.ShortBuffer;
import java.util.ArrayList;

/**
 * Draws the peaks of a {@link SoundFile}, one column a pixel, with the selection between start and
 * end, and the playback position. Positions are pixels at the current zoom; offset is the pixel
 * at the left edge. Zoom level 0 shows {@link #FRAMES_PER_PEAK} frames a pixel and each level out
 * doubles that, up to the level where the whole sound fits the width. Touches, flings and pinches
 * are reported to the listener, which must be set before touch events arrive.
 */
public class WaveformView extends View {
    public static final int FRAMES_PER_PEAK = 256;

    private final Paint waveformPaint = new Paint();
    private final Paint selectedPaint = new Paint();
    private final Paint selectedBackgroundPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint playbackPaint = new Paint();
    private final GestureDetector flingDetector;
    private final ScaleGestureDetector scaleDetector;
    private WaveformListener listener;
    private SoundFile soundFile;
    /** Peak magnitude of each pixel, for each zoom level. */
    private int[][] peaks;
    private int maxPeak;
    private int zoomLevel;
    private int offset;
    private int selectionStart;
    private int selectionEnd;
    private int playbackPos = -1;
    private float scaleSpan;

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
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                listener.onWaveformFling(velocityX);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                scaleSpan = Math.abs(detector.getCurrentSpanX());
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // One zoom step for each 40 pixels the fingers spread or close.
                float span = Math.abs(detector.getCurrentSpanX());
                if (span - scaleSpan > 40) {
                    listener.onWaveformZoomIn();
                    scaleSpan = span;
                } else if (span - scaleSpan < -40) {
                    listener.onWaveformZoomOut();
                    scaleSpan = span;
                }
                return true;
            }
        });
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public boolean isInitialized() {
        return soundFile != null;
    }

    /** Takes the peaks of the sound and zooms out until it all fits the width. */
    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        int total = soundFile.numFrames * soundFile.channels;
        int step = FRAMES_PER_PEAK * soundFile.channels;
        int[] level = new int[Math.max(1, (total + step - 1) / step)];
        ShortBuffer samples = soundFile.samples;
        maxPeak = 0;
        for (int p = 0, i = 0; i < total; p++) {
            int end = Math.min(total, i + step);
            for (; i < end; i++) {
                level[p] = Math.max(level[p], Math.abs(samples.get(i)));
            }
            maxPeak = Math.max(maxPeak, level[p]);
        }
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        ArrayList<int[]> levels = new ArrayList<>();
        levels.add(level);
        while (level.length > width) {
            int[] next = new int[(level.length + 1) / 2];
            for (int p = 0; p < level.length; p++) {
                next[p / 2] = Math.max(next[p / 2], level[p]);
            }
            levels.add(level = next);
        }
        peaks = levels.toArray(new int[0][]);
        zoomLevel = peaks.length - 1;
        offset = 0;
        selectionStart = 0;
        selectionEnd = 0;
        playbackPos = -1;
        invalidate();
    }

    public boolean canZoomIn() {
        return zoomLevel > 0;
    }

    public boolean canZoomOut() {
        return peaks != null && zoomLevel < peaks.length - 1;
    }

    /** Doubles the scale about the middle of the view; read back start, end and offset after. */
    public void zoomIn() {
        if (canZoomIn()) {
            zoomLevel--;
            rescale(2f);
        }
    }

    /** Halves the scale about the middle of the view; read back start, end and offset after. */
    public void zoomOut() {
        if (canZoomOut()) {
            zoomLevel++;
            rescale(0.5f);
        }
    }

    private void rescale(float factor) {
        selectionStart = (int) (selectionStart * factor);
        selectionEnd = (int) (selectionEnd * factor);
        if (playbackPos >= 0) {
            playbackPos = (int) (playbackPos * factor);
        }
        int half = getMeasuredWidth() / 2;
        offset = Math.max(0, Math.min((int) ((offset + half) * factor) - half, maxPos() - half));
        invalidate();
    }

    /** Width of the whole sound, in pixels at the current zoom. */
    public int maxPos() {
        return peaks[zoomLevel].length;
    }

    private int framesPerPixel() {
        return FRAMES_PER_PEAK << zoomLevel;
    }

    public int secondsToPixels(double seconds) {
        return (int) (seconds * soundFile.sampleRate / framesPerPixel() + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return (double) pixels * framesPerPixel() / soundFile.sampleRate;
    }

    public int millisecsToPixels(int msecs) {
        return (int) (msecs * (double) soundFile.sampleRate / (1000.0 * framesPerPixel()) + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        return (int) (pixels * (1000.0 * framesPerPixel()) / soundFile.sampleRate + 0.5);
    }

    public void setParameters(int start, int end, int offset) {
        selectionStart = start;
        selectionEnd = end;
        this.offset = offset;
        invalidate();
    }

    public int getStart() {
        return selectionStart;
    }

    public int getEnd() {
        return selectionEnd;
    }

    public int getOffset() {
        return offset;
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
            int[] level = peaks[zoomLevel];
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            float center = height / 2f;
            float scale = maxPeak > 0 ? (center - 1) / maxPeak : 0;
            canvas.drawRect(selectionStart - offset, 0, selectionEnd - offset, height, selectedBackgroundPaint);
            for (int x = Math.max(0, -offset); x < width && offset + x < level.length; x++) {
                int p = offset + x;
                float h = level[p] * scale;
                canvas.drawLine(x + 0.5f, center - h, x + 0.5f, center + h + 1,
                        p >= selectionStart && p < selectionEnd ? selectedPaint : waveformPaint);
            }
            canvas.drawLine(selectionStart - offset, 0, selectionStart - offset, height, borderPaint);
            canvas.drawLine(selectionEnd - offset, 0, selectionEnd - offset, height, borderPaint);
            if (playbackPos >= 0) {
                canvas.drawLine(playbackPos - offset, 0, playbackPos - offset, height, playbackPaint);
            }
        }
        if (listener != null) {
            listener.onWaveformDrawn();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress() || flingDetector.onTouchEvent(event)) {
            return true;
        }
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

    public interface WaveformListener {
        void onWaveformTouchStart(float x);

        void onWaveformTouchMove(float x);

        void onWaveformTouchEnd();

        void onWaveformFling(float velocityX);

        void onWaveformDrawn();

        void onWaveformZoomIn();

        void onWaveformZoomOut();
    }
}
