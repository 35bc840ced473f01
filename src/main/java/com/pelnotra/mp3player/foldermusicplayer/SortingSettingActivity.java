/*
 * Lets the user pick how song lists are sorted (name, date, duration or artist) and whether the
 * order is descending. onCreate binds the views, tints the title and buttons with the theme
 * colour, then fills the controls from AppSettings. Clicks on a row, its radio button or the
 * checkbox change only the on-screen state. The OK button makes saveSortSettings write that state
 * to AppSettings and returns RESULT_OK; Cancel just finishes.
 */
package com.pelnotra.mp3player.foldermusicplayer;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelnotra.mp3player.foldermusicplayer.utils.AppSettings;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppHelper;
import com.pelnotra.mp3player.foldermusicplayer.utils.BaseActivity2;

public class SortingSettingActivity extends BaseActivity2 implements View.OnClickListener {

    /**
     * Used as the Context for AppSettings and AppHelper in loadSortSettings and applyTheme; it is
     * set in onCreate before either of them runs.
     */
    private SortingSettingActivity activity;

    //Title Text
    private TextView titleText;

    //Layout
    private LinearLayout sortByNameLayout, sortByDateLayout, sortByDurationLayout,
            sortByArtistLayout, descendingOrderLayout;

    //RadioButton
    private RadioButton sortByNameRadio, sortByDateRadio, sortByDurationRadio, sortByArtistRadio;

    //CheckBox
    private CheckBox descendingCheckBox;

    //Button
    private Button okButton, cancelButton;

    boolean changed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Below API 26 (O) the screen is fixed to portrait; from O onward this call is skipped and
        // no orientation is set here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_sorting_layout);

        // This must be set before the steps below. initViews must also run before applyTheme and
        // loadSortSettings, because both read the view fields it fills and would otherwise hit
        // nulls.
        activity = SortingSettingActivity.this;

        //init views
        initViews();

        //apply theme
        applyTheme();

        //load settings
        loadSortSettings();

    }

    /**
     * Every control sends its clicks to onClick, which tells them apart by view id. Each row
     * layout and its radio button share the same handling there, so tapping anywhere on a row
     * selects that row.
     */
    private void initViews() {

        titleText = findViewById(R.id.asl_title_txt);

        sortByNameLayout = findViewById(R.id.asl_sort_by_name_lay);
        sortByDateLayout = findViewById(R.id.asl_sort_by_date_lay);
        sortByDurationLayout = findViewById(R.id.asl_sort_by_duration_lay);
        sortByArtistLayout = findViewById(R.id.asl_sort_by_artist_lay);
        descendingOrderLayout = findViewById(R.id.asl_decending_orider_lay);

        sortByNameRadio = findViewById(R.id.asl_sort_by_name_rd);
        sortByDateRadio = findViewById(R.id.asl_sort_by_date_rd);
        sortByDurationRadio = findViewById(R.id.asl_sort_by_duration_rd);
        sortByArtistRadio = findViewById(R.id.asl_sort_by_artist_rd);
        descendingCheckBox = findViewById(R.id.asl_decending_orider_chk);

        okButton = findViewById(R.id.asl_ok_btn);
        cancelButton = findViewById(R.id.asl_cancel_btn);

        //setting up listeners
        sortByNameLayout.setOnClickListener(this);
        sortByDateLayout.setOnClickListener(this);
        sortByDurationLayout.setOnClickListener(this);
        sortByArtistLayout.setOnClickListener(this);
        descendingOrderLayout.setOnClickListener(this);
        sortByNameRadio.setOnClickListener(this);
        sortByDateRadio.setOnClickListener(this);
        sortByDurationRadio.setOnClickListener(this);
        sortByArtistRadio.setOnClickListener(this);
        descendingCheckBox.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    /**
     * onClick checks the chosen radio itself and passes the other three here, so exactly one stays
     * checked; with no arguments nothing changes.
     */
    private void uncheckRadioButtons(RadioButton... radioButtons) {
        for (RadioButton checkBox : radioButtons) {
            checkBox.setChecked(false);
        }
    }

    /**
     * The first checked radio decides the stored key, and "name" is the fallback when none is
     * checked. The descending flag is stored as the checkbox's current state. This runs only from
     * the OK branch of onClick.
     */
    private void saveSortSettings() {
        // saving sort method
        if (sortByNameRadio.isChecked()) {
            AppSettings.getInstance().setSortMethod(this, "name");
        } else if (sortByDateRadio.isChecked()) {
            AppSettings.getInstance().setSortMethod(this, "date");
        } else if (sortByDurationRadio.isChecked()) {
            AppSettings.getInstance().setSortMethod(this, "duration");
        } else if (sortByArtistRadio.isChecked()) {
            AppSettings.getInstance().setSortMethod(this, "artist");
        } else{
            AppSettings.getInstance().setSortMethod(this, "name");
        }

        // saving whether the order of the list is descending or not.
        if (descendingCheckBox.isChecked()) {
            AppSettings.getInstance().setSortDescending(this, true);
        } else {
            AppSettings.getInstance().setSortDescending(this, false);
        }
    }

    private void loadSortSettings() {
        String save_method = AppSettings.getInstance().getSortMethod(activity);
        boolean descendingChoice = AppSettings.getInstance().isSortDescending(activity);

        // With no stored method, "name" is written first and then read back, so the switch below
        // sees what AppSettings now holds.
        if (save_method == null) {
            AppSettings.getInstance().setSortMethod(activity, "name");
            save_method = AppSettings.getInstance().getSortMethod(activity);
        }

        switch (save_method) {
            case "name":
                sortByNameRadio.setChecked(true);
                break;

            case "date":
                sortByDateRadio.setChecked(true);
                break;

            case "duration":
                sortByDurationRadio.setChecked(true);
                break;

            case "artist":
                sortByArtistRadio.setChecked(true);
                break;
            // An unknown key such as "size" shows the name radio as checked, but the stored value
            // stays "size" until OK saves a known one.
            default:
                sortByNameRadio.setChecked(true);
        }

        if (descendingChoice) {
            descendingCheckBox.setChecked(true);
        } else {
            descendingCheckBox.setChecked(false);
        }
    }

    /**
     * The title and both buttons all get the colour from the one theme colour resource that
     * AppHelper returns for this activity.
     */
    private void applyTheme() {
        titleText.setBackgroundColor(getResources().getColor(AppHelper.getInstance().getThemeColorRes(activity)));
        okButton.setBackgroundColor(getResources().getColor(AppHelper.getInstance().getThemeColorRes(activity)));
        cancelButton.setBackgroundColor(getResources().getColor(AppHelper.getInstance().getThemeColorRes(activity)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Saving comes before setResult and finish, so RESULT_OK is only set once the new
            // values are in AppSettings.
            case R.id.asl_ok_btn:
                saveSortSettings();
                setResult(RESULT_OK);
                finish();
                break;

            // This finishes without calling saveSortSettings, so on-screen changes are dropped.
            case R.id.asl_cancel_btn:
                finish();
                break;

            // The row is not a checkbox itself, so tapping it flips the checkbox by hand.
            case R.id.asl_decending_orider_lay:
                if (descendingCheckBox.isChecked()) {
                    descendingCheckBox.setChecked(false);
                } else {
                    descendingCheckBox.setChecked(true);
                }
                break;

            // A click on the checkbox has already toggled it, and this branch leaves that new
            // state as it is.
            case R.id.asl_decending_orider_chk:
                if (descendingCheckBox.isChecked()) {
                    descendingCheckBox.setChecked(true);
                } else {
                    descendingCheckBox.setChecked(false);
                }
                break;

            // Each row and its radio do the same thing: check the chosen option and clear the
            // other three.
            case R.id.asl_sort_by_name_lay:
                sortByNameRadio.setChecked(true);
                uncheckRadioButtons(sortByDateRadio, sortByDurationRadio, sortByArtistRadio);
                break;

            case R.id.asl_sort_by_name_rd:
                sortByNameRadio.setChecked(true);
                uncheckRadioButtons(sortByDateRadio, sortByDurationRadio, sortByArtistRadio);
                break;

            case R.id.asl_sort_by_date_lay:
                sortByDateRadio.setChecked(true);
                uncheckRadioButtons(sortByNameRadio, sortByDurationRadio, sortByArtistRadio);
                break;

            case R.id.asl_sort_by_date_rd:
                sortByDateRadio.setChecked(true);
                uncheckRadioButtons(sortByNameRadio, sortByDurationRadio, sortByArtistRadio);
                break;

            case R.id.asl_sort_by_duration_lay:
                sortByDurationRadio.setChecked(true);
                uncheckRadioButtons(sortByNameRadio, sortByDateRadio, sortByArtistRadio);
                break;

            case R.id.asl_sort_by_duration_rd:
                sortByDurationRadio.setChecked(true);
                uncheckRadioButtons(sortByNameRadio, sortByDateRadio, sortByArtistRadio);
                break;

            case R.id.asl_sort_by_artist_lay:
                sortByArtistRadio.setChecked(true);
                uncheckRadioButtons(sortByNameRadio, sortByDateRadio, sortByDurationRadio);
                break;

            case R.id.asl_sort_by_artist_rd:
                sortByArtistRadio.setChecked(true);
                uncheckRadioButtons(sortByNameRadio, sortByDateRadio, sortByDurationRadio);
                break;
        }
    }
}
