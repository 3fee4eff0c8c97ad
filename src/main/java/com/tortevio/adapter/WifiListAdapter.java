/*
 * Feeds ObjectWifi rows to a list view, showing each wifi's ssid and address. updateList swaps the
 * whole backing list and tells the view to redraw, which is how SearchTextWatcher's filtering
 * reaches the screen.
 */
package com.tortevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortevio.freeinternet.R;
import com.tortevio.item.ObjectWifi;

import java.util.ArrayList;

public class WifiListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ObjectWifi> wifis;

    public WifiListAdapter(Context context, ArrayList<ObjectWifi> wifis) {
        this.context = context;
        this.wifis = wifis;
    }

    public void updateList(ArrayList<ObjectWifi> wifis) {
        this.wifis = wifis;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return wifis.size();
    }

    @Override
    public Object getItem(int position) {
        return wifis.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so ids change whenever updateList swaps in another list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row handed in by the list is reused, and item_wifi is inflated only for new
        // rows; attaching to parent is left to the list.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wifi, parent, false);
        }
        ObjectWifi wifi = wifis.get(position);
        ((TextView) convertView.findViewById(R.id.tvItemName)).setText(wifi.getSsid());
        ((TextView) convertView.findViewById(R.id.tvItemAddress)).setText(wifi.getAddress());
        return convertView;
    }
}
