/*
 * Renders the question strings as list rows, sorting each entry into a section header or a
 * clickable question. Rows are built on demand by getView from the shared list, and the row
 * position doubles as the question number handed to questionListener.
 */
package de.gardazo.se.halt.infopart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.gardazo.se.halt.R;

import java.util.List;

public class InfoPartListAdapter extends BaseAdapter{

    private Context context;
    private List<String> questionList;
    private LayoutInflater inflater;

    public InfoPartListAdapter(Context context, List<String> questionList) {
        this.context = context;
        this.questionList = questionList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return questionList.size();
    }

    @Override
    public Object getItem(int position) {
        return questionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the only identifier, so it stays stable only while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A header in the list still uses up a position, so question numbers skip over it.
        String item = (String) getItem(position);
        // Entries starting with "-" are section headers
        if(item.startsWith("-")) {
            // Each call inflates a new row, because a header and a question use different layouts.
            convertView = inflater.inflate(R.layout.infopart_list_header, null);
            TextView textView = (TextView) convertView.findViewById(R.id.infoPartHeader);
            // substring(1) drops only the leading dash, e.g. "-General" is shown as "General".
            textView.setText(item.substring(1));
        }
        else {
            convertView = inflater.inflate(R.layout.infopart_list_adapter, null);
            // Only question rows get a listener; tapping a header does nothing.
            convertView.setOnClickListener(new questionListener(context, position));
            TextView textView = (TextView) convertView.findViewById(R.id.infoPartQuestion);
            textView.setText(item);
        }
        return convertView;
    }

}
