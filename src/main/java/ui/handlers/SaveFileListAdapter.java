/*
 * Supplies rows for a list of save-file types, each row showing one model's title and icon. Rows
 * are inflated once and then reused. Their child views are cached in a holder stored as the view's
 * tag, so rebinding skips view lookups.
 */
package ui.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.SaveFileListModel;

import java.util.ArrayList;

/**
 * Adapter for the list of save file types
 */
public final class SaveFileListAdapter extends BaseAdapter {

    /**
     * Filled once per inflated row, attached with setTag and read back with getTag on reuse.
     */
    public final class ViewHolder {
        public TextView typeText;
        public ImageView iconImage;
    }
    /**
     * Held by reference, not copied, so changes made to the caller's list are seen by getCount and
     * getView.
     */
    public ArrayList<SaveFileListModel> items;
    public LayoutInflater inflater;

    public SaveFileListAdapter(Context context, ArrayList<SaveFileListModel> items) {
        this.items = items;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.save_file_type_adapter_list_row, parent, false);
            viewHolder=new ViewHolder();
            viewHolder.typeText=(TextView)convertView.findViewById(R.id.sftalr_type_txt);
            viewHolder.iconImage=(ImageView)convertView.findViewById(R.id.sftalr_icon_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        SaveFileListModel model=items.get(position);
        viewHolder.typeText.setText(model.title);
        viewHolder.iconImage.setImageDrawable(model.icon);
        return convertView;
    }
}
