/*
 * Main activity that lists shared wifi entries near the position saved in AppPrefs. onCreate binds
 * the views and adds a header row with the current SSID and a share button, but only when wifi is
 * connected. It then either starts a network search and an address lookup side by side or, when
 * offline, loads nearby entries from the local database. Listener classes in this package read and
 * write the package-private fields, so those fields must keep package visibility. Back handling
 * goes in layers: close the search bar, ask once for a rating, then require a second press within
 * two seconds.
 */
package com.tortevio.freeinternet;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobiads.me.AdsManager;
import com.tortevio.adapter.WifiListAdapter;
import com.tortevio.config.AppConfig;
import com.tortevio.customview.ProgressLoading;
import com.tortevio.database.WifiDatabase;
import com.tortevio.dialog.ShareDialogFragment;
import com.tortevio.item.ObjectWifi;
import com.tortevio.network.AddressLookupTask;
import com.tortevio.network.WifiSearchTask;
import com.tortevio.util.AppPrefs;
import com.tortevio.util.MiscUtils;
import com.tortevio.util.NetworkChecker;

import java.util.ArrayList;

public class MainScreen extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{

	private ListView wifiList;
	/**
	 * Backing list shared with the adapter; WifiLoadedListener clears and refills it in place
	 * rather than replacing it.
	 */
	ArrayList<ObjectWifi> wifis;
	WifiListAdapter wifiAdapter;
	EditText searchInput;
	private View headerView;
	private ImageView searchMenuButton;
	private ProgressLoading loadingView;
	private RelativeLayout searchLayout;
	private WifiDatabase database;
	TextView notifyText;
	private TextView searchCloseIcon,wifiConnectText;
	private Button shareButton;
	private SwipeRefreshLayout refreshLayout;
	/**
	 * Filled asynchronously by AddressResultListener; it stays null until the lookup returns and
	 * also when the lookup fails, so the share dialog can receive null.
	 */
	String currentAddress;
	private ConnectivityManager connectivityManager;
	/**
	 * Read once in onCreate; both the optional header row and the position offset in
	 * WifiItemClickListener depend on its isConnected, so the two must agree.
	 */
	NetworkInfo wifiNetworkInfo;
	/**
	 * Time in milliseconds of the last back press that showed the exit toast; 0 means there has
	 * been none.
	 */
	private long lastBackPressTime = 0;
	/**
	 * Must run after setContentView. It wires the refresh gesture and the search open/close icons
	 * to this activity; the share button is wired in onCreate because it lives in the optional
	 * header.
	 */
	private void bindViews(){
		wifiList = (ListView) findViewById(R.id.lvWifi);
		loadingView = (ProgressLoading) findViewById(R.id.prLoading);
		searchMenuButton=(ImageView) findViewById(R.id.imgSearchMenu);
		searchCloseIcon=(TextView)findViewById(R.id.icSearchClose);
		searchLayout=(RelativeLayout)findViewById(R.id.relSearch);
		searchInput=(EditText)findViewById(R.id.edSearch);
		notifyText = (TextView) findViewById(R.id.tvNotify);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(this);
		searchMenuButton.setOnClickListener(this);
		searchCloseIcon.setOnClickListener(this);

	}
	/**
	 * Shown on back until the rated flag is set. NO exits through ExitDialogListener, while OK
	 * goes through RateDialogListener, which records the rating and opens the store page.
	 */
	public void showRateDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Rate 5* để ủng hộ ứng dụng Việt!");
		builder.setNegativeButton("NO", new ExitDialogListener(this));
		builder.setPositiveButton("OK", new RateDialogListener(this));
		builder.show();
	}
	/**
	 * Tries the market URI first; if no app can handle it, the ActivityNotFoundException branch
	 * opens the store's web page in a browser instead.
	 */
	public void openRatingPage(){
		Uri uri=Uri.parse("market://details?id=" + getPackageName());
		Intent goToMarket=new Intent(Intent.ACTION_VIEW, uri);
		try{
			startActivity(goToMarket);
		}catch (ActivityNotFoundException e){
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
		}
	}
	@Override
	public void onBackPressed(){
		// An open search bar is closed first, without leaving the screen.
		if(searchLayout.getVisibility()== View.VISIBLE){
			searchLayout.setVisibility(View.GONE);
			searchInput.clearFocus();
		}else {
			// Until the user accepts the rating dialog, every back press shows that dialog instead
			// of the exit toast.
			if (!AppPrefs.getRateApp(this)) {
				showRateDialog();
			} else {
				// Example: a press at 10000 ms saves that time and shows the toast. A press at
				// 11500 ms passes 10000 + 2000 > 11500 and finishes, while a press at 12500 ms
				// shows the toast again and resets the time.
				if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
					finish();
				} else {
					Toast.makeText(this, R.string.question_back, Toast.LENGTH_SHORT).show();
					lastBackPressTime = System.currentTimeMillis();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if(v==searchMenuButton){
			if(searchLayout.getVisibility()== View.GONE){
				searchLayout.setVisibility(View.VISIBLE);
				// Opening the search bar forces the soft keyboard up only if the input actually
				// gets focus.
				searchInput.setFocusable(true);
				if(searchInput.requestFocus()){
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				}
			}
		}else if(v==searchCloseIcon){
			if(searchLayout.getVisibility()== View.VISIBLE){
				searchLayout.setVisibility(View.GONE);
				searchInput.clearFocus();

			}
		}else if(v==shareButton){
			FragmentManager manager= getSupportFragmentManager();
			// The SSID is read back from the header text set in onCreate, and currentAddress may
			// still be null here.
			String ssid=wifiConnectText.getText().toString().trim();
			ShareDialogFragment dialogFragment= ShareDialogFragment.newInstance(ssid,currentAddress);
			dialogFragment.setCancelable(false);
			dialogFragment.show(manager, "Sample Fragment");
		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wifii_chua_main);
		// Ads Install
		AdsManager.init(this,"share_pass_wifi");
		database = new WifiDatabase(this);
		wifis = new ArrayList<>();
		connectivityManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		wifiNetworkInfo=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		bindViews();
		wifiAdapter = new WifiListAdapter(this,wifis);
		// With wifi connected the header becomes list position 0, which shifts every wifi entry
		// down by one.
		if(wifiNetworkInfo.isConnected()){
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			headerView = inflater.inflate(R.layout.header_lv,null);
			wifiList.addHeaderView(headerView);
			wifiConnectText =(TextView)headerView.findViewById(R.id.tvWiFiConnect);
			shareButton = (Button) headerView.findViewById(R.id.btnShare);
			wifiConnectText.setText(MiscUtils.getWifiSsid(this));
			shareButton.setOnClickListener(this);
		}
		// The adapter is set after addHeaderView because older list views accept headers only
		// before an adapter is attached.
		wifiList.setAdapter(wifiAdapter);
		if(NetworkChecker.isNetworkAvailable(this)){
			// Both tasks use the thread pool executor, so the search and the address lookup run at
			// the same time instead of one after the other.
			new WifiSearchTask(this, AppConfig.SEARCH_URL, loadingView, new WifiLoadedListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			new AddressLookupTask(AppPrefs.getLatitude(this), AppPrefs.getLongitude(this),new AddressResultListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}else {
			// Offline path: replaces the wifis field with the entries the database returns around
			// the saved position (radius argument 5.0) and shows them; notifyText is left as it
			// is.
			wifis = database.getNearbyWifis(AppPrefs.getLatitude(this), AppPrefs.getLongitude(this),5.0);
			wifiAdapter.updateList(wifis);
		}
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		wifiList.setOnItemClickListener(new WifiItemClickListener(this));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with the search bar open only hides the bar and returns false without calling
		// super; every other key goes to the default handling.
		if(keyCode==KeyEvent.KEYCODE_BACK && searchLayout.getVisibility()== View.VISIBLE){
			searchLayout.setVisibility(View.GONE);
			searchInput.clearFocus();

		}else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}
	@Override
	public void onRefresh() {
		// Pull-to-refresh only stops the spinner; it starts no reload.
		refreshLayout.setRefreshing(false);
	}
}
