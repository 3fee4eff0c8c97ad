/*
 * Detail screen for one wifi entry, received as a parcel under the key item_wifi that
 * WifiItemClickListener sets. onCreate fills the address, name and password labels, puts a custom
 * marker at the entry's coordinates, centers the camera there and then zooms in. The copy button
 * puts the shown password on the clipboard, using the legacy text clipboard below Honeycomb and
 * ClipData from Honeycomb on.
 */
package com.tortevio.freeinternet;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tortevio.item.ObjectWifi;

public class MapWifiScreen extends AppCompatActivity implements View.OnClickListener{
    private TextView addressText,nameText,passwordText;
    private GoogleMap map;
    private ObjectWifi wifi;
    private Button copyButton;
    private ImageView backButton;
    private void bindViews(){
        addressText=(TextView)findViewById(R.id.tvWifiAddress);
        nameText=(TextView)findViewById(R.id.tvWifiName);
        passwordText=(TextView)findViewById(R.id.tvPassword);
        backButton=(ImageView)findViewById(R.id.imgBack);
        copyButton=(Button)findViewById(R.id.btnCopy);
        backButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
    }
    /**
     * Picks the clipboard API by SDK level because android.content.ClipboardManager and ClipData
     * exist only from Honeycomb; the clip is labelled linkshare.
     */
    @SuppressWarnings("deprecation")
    public void copyToClipboard(Context context, String text)    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)    {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText("");
            clipboard.setText(text);
        }else {
            android.content.ClipboardManager clipboard =
                    (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("linkshare", text);
            clipboard.setPrimaryClip(clip);
        }

    }

    @Override
    public void onClick(View v) {
        if(v==backButton){
            finish();
        }else if(v==copyButton){
            // Copies the label text, which onCreate has already trimmed, so the copied value
            // matches what is on screen.
            copyToClipboard(this,passwordText.getText().toString().trim());
            Toast.makeText(this,"Đã copy xong mật khẩu",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_chua_details);
        // Precondition: the starting intent carries item_wifi, because the fields below are read
        // from it directly.
        wifi =getIntent().getParcelableExtra("item_wifi");
        bindViews();
        addressText.setText(wifi.getAddress());
        nameText.setText(wifi.getSsid());
        passwordText.setText(wifi.getPassword().trim());
        SupportMapFragment mapFragment=(SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        map = mapFragment.getMap();
        LatLng latLng=new LatLng(wifi.getLatitude(),wifi.getLongitude());
        MarkerOptions options=new MarkerOptions();
        options.position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker));
        options.title(wifi.getSsid());
        options.snippet(wifi.getAddress());
        map.addMarker(options);
        // The camera jumps to the marker first, then zoomBy(4) animates four zoom levels in from
        // whatever zoom the map had.
        CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
        CameraUpdate zoom = CameraUpdateFactory.zoomBy(4);
        map.moveCamera(center);
        map.animateCamera(zoom);
    }
}
