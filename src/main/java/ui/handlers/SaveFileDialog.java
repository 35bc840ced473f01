/*
 * Dialog that shows choices built from string and icon arrays and reports the tapped choice by
 * sending a Message. The ringtone type's ordinal picks the mode: 0 is a save dialog with an
 * editable filename and the save_file_types list. 1 is an assign-as dialog with a subtitle and the
 * assign_ringtone_as list, and other ordinals leave the title and list unset. On a tap the reply
 * Message gets the item index in arg1 (and in save mode the edited filename in obj). It is then
 * sent to its target and the dialog closes.
 */
package ui.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.theme.ThemeViewModel;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.RingToneEnum;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.SaveFileListModel;

import java.util.ArrayList;

public final class SaveFileDialog extends Dialog {
    /**
     * Close-icon listener that dismisses without sending the reply, so the target receives nothing
     * when the dialog is closed this way.
     */
    public View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            SaveFileDialog.this.dismiss();
        }
    };

    public String fileName;

    public EditText filenameEdit;

    public ArrayList<SaveFileListModel> items;

    public TextView titleText;

    public TextView subTitleText;

    public ListView fileTypeList;

    public LinearLayout titleLayout;

    /**
     * Assigned at the end of the constructor, then filled and sent when an item is tapped.
     */
    public Message replyMessage;

    public RingToneEnum ringtoneType;

    public SaveFileDialog(Context context, Resources res, String filename, Message response, RingToneEnum ringtoneType) {
        super(context);
        this.ringtoneType = ringtoneType;
        this.setContentView(R.layout.dialog_save_file);
        // Color 0 gives a transparent window background, so only the layout's own drawing shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.titleLayout = (LinearLayout) this.findViewById(R.id.dsf_title_lay);
        this.filenameEdit = (EditText) this.findViewById(R.id.dsf_edit_filename_edt);
        this.titleText = (TextView) this.findViewById(R.id.dsf_title_tv);
        this.subTitleText = (TextView) this.findViewById(R.id.dsf_sub_title_tv);
        this.fileTypeList = (ListView) this.findViewById(R.id.dsf_save_file_type_lv);
        ((ImageView) this.findViewById(R.id.dsf_close_img)).setOnClickListener(this.closeListener);
        // context must be a ViewModelStoreOwner such as an activity; the cast throws
        // ClassCastException otherwise.
        ThemeViewModel themeViewModel = new ViewModelProvider((ViewModelStoreOwner) context)
                .get(ThemeViewModel.class);
        this.titleLayout
                .setBackgroundColor(res.getColor(ThemeViewModel.getThemeColor(context)));
        // Ordinal 0 is save mode and 1 is assign mode; any other ordinal skips both blocks,
        // leaving items null and no adapter set.
        int ordinal = this.ringtoneType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                this.titleText.setText(R.string.assign_as);
                String[] arr = context.getResources().getStringArray(R.array.assign_ringtone_as);
                TypedArray icons = context.getResources()
                        .obtainTypedArray(R.array.assign_ringtone_as_icon);
                ArrayList<SaveFileListModel> locItems = new ArrayList<SaveFileListModel>();
                // Pairs string i with icon i from the parallel typed array.
                for (int i = 0; i < arr.length; ++i) {
                    locItems.add(new SaveFileListModel(arr[i], icons.getDrawable(i)));
                }
                this.items = locItems;
                this.subTitleText.setText(R.string.your_ringtone);
                // Assign mode hides the filename field and shows the subtitle; save mode does the
                // opposite.
                this.filenameEdit.setVisibility(View.GONE);
                this.subTitleText.setVisibility(View.VISIBLE);
            }
        } else {
            this.titleText.setText(res.getString(R.string.file_save_title));
            String[] arr = context.getResources().getStringArray(R.array.save_file_types);
            TypedArray icons = context.getResources().obtainTypedArray(R.array.save_file_type_icons);
            ArrayList<SaveFileListModel> locItems = new ArrayList<SaveFileListModel>();
            for (int i = 0; i < arr.length; ++i) {
                locItems.add(new SaveFileListModel(arr[i], icons.getDrawable(i)));
            }
            this.items = locItems;
            this.fileName = filename;
            EditText editText = this.filenameEdit;
            // Appending to an empty builder turns a null filename into the text "null".
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(this.fileName);
            editText.setText(sb.toString());
            this.filenameEdit.setVisibility(View.VISIBLE);
            this.subTitleText.setVisibility(View.GONE);
        }
        ArrayList<SaveFileListModel> list = this.items;
        // An adapter is set only when there are items; a null or empty list leaves the ListView
        // without one.
        if (list != null && list.size() > 0) {
            this.fileTypeList.setAdapter(new SaveFileListAdapter(context, this.items));
        }
        // The tap handler reads ringtoneType again when tapped, so it follows the dialog's current
        // mode field.
        this.fileTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(
                    AdapterView<?> parent,
                    View view,
                    int index,
                    long id
            ) {
                int ringtone = SaveFileDialog.this.ringtoneType.ordinal();
                if (ringtone != 0) {
                    if (ringtone == 1) {
                        SaveFileDialog thiz3 = SaveFileDialog.this;
                        // Assign mode sends only the tapped index, in arg1.
                        Message replyMessage = thiz3.replyMessage;
                        ((Message) replyMessage).arg1 = index;
                        ((Message) replyMessage).sendToTarget();
                        thiz3.dismiss();
                    }
                } else {
                    SaveFileDialog thiz2 = SaveFileDialog.this;
                    // Save mode puts the EditText's current Editable, not a String, in obj, so the
                    // target gets the name as edited, plus the index.
                    Message replyMessage = thiz2.replyMessage;
                    ((Message) replyMessage).obj = thiz2.filenameEdit.getText();
                    replyMessage = thiz2.replyMessage;
                    ((Message) replyMessage).arg1 = index;
                    ((Message) replyMessage).sendToTarget();
                    thiz2.dismiss();
                }
            }
        });
        // The tap handler reads this field when tapped, so assigning it last still gives the
        // handler this Message.
        this.replyMessage = response;
    }
}
