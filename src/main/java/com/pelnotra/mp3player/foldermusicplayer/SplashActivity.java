/*
 * Opens MainActivity straight away, marking the intent with a "fromSplash" extra set to true, and
 * starts it through ActivityLauncher instead of calling startActivity directly.
 */
package com.pelnotra.mp3player.foldermusicplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity;
import com.pelnotra.mp3player.foldermusicplayer.utils.ActivityLauncher;

/**
 * Launch-only screen that hands straight over to the main screen, ui.MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Intent mainIntent = new Intent(activity, MainActivity.class);
        mainIntent.putExtra("fromSplash", true);
        ActivityLauncher.startActivity(activity, mainIntent);
    }
}
