/*
 * Drives the app from launch into MainScreen under Robolectric and checks what a user sees: nearby
 * wifis from the backend when online, from WifiDatabase within 5 km when offline, the search bar,
 * the back-press rating flow, pull to refresh, a row's details and sharing a wifi. Network state
 * is set through shadowed ConnectivityManager and WifiManager before startApp; tests that never
 * call offline keep Robolectric's default network and expect the online path. AppHost starts the
 * server only while its property is unset, so earlier shares may still be there, and each test
 * uses coordinates far from the others'.
 */
package com.tortevio.freeinternet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tortevio.database.WifiDatabase;
import com.tortevio.item.ObjectWifi;
import com.tortevio.util.AppPrefs;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers a wifi-type NetworkInfo in the given state, connected or disconnected.
     */
    private void setWifiState(NetworkInfo.State state) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    private void offline() {
        // No active network makes NetworkChecker.isNetworkAvailable report false, which the
        // offline tests rely on.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        setWifiState(NetworkInfo.State.DISCONNECTED);
    }

    /**
     * Makes the device look joined to ssid: wifi enabled, a CONNECTED wifi network, and connection
     * info with a COMPLETED supplicant state.
     */
    private void onWifi(String ssid) {
        setWifiState(NetworkInfo.State.CONNECTED);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    private void storeWifi(String ssid, double lat, double lng) {
        // Only ssid and coordinates vary; every stored wifi gets the same name, password, address,
        // date and signal 1.
        new WifiDatabase(app).addWifi(new ObjectWifi("test", ssid, "matkhau123", "Hà Nội", "01/01/2015", lat, lng, 1));
    }

    private ObjectWifi row(MainScreen main, int position) {
        return (ObjectWifi) main.wifiAdapter.getItem(position);
    }

    @Test
    public void onlineListsAndStoresTheNearbyWifisOfTheServer() throws Exception {
        AppHost.shareOnBackend("CafeSach", "matkhau123", "12 Hàng Bài", 21.0290, 105.8540);
        AppHost.shareOnBackend("XaQua", "matkhau456", "Hải Phòng", 20.8449, 106.6881);
        MainScreen main = AppHost.startApp(21.0285, 105.8542);
        // Waits for both the list and the address, since either may arrive later than the other.
        AppHost.await(() -> main.wifiAdapter.getCount() > 0 && main.currentAddress != null);

        // Only the share about 60 m from the start location comes back; the one about 89 km away
        // does not.
        assertEquals(1, main.wifiAdapter.getCount());
        assertEquals("CafeSach", row(main, 0).getSsid());
        assertEquals("matkhau123", row(main, 0).getPassword());
        assertEquals("12 Hàng Bài", row(main, 0).getAddress());
        assertEquals(View.INVISIBLE, main.notifyText.getVisibility());
        // Reading WifiDatabase within 5 km shows the server's rows were also stored locally.
        assertEquals("CafeSach", new WifiDatabase(app).getNearbyWifis(21.0285, 105.8542, 5.0).get(0).getSsid());
        // The expected address text carries the latitude and longitude passed to startApp.
        assertEquals("Vĩ độ 21.0285, kinh độ 105.8542", main.currentAddress);
    }

    @Test
    public void onlineWithNothingNearShowsTheNotice() throws Exception {
        // No test in this class shares near these coordinates, the closest share lying about 80 km
        // away, so the list stays empty and the notice shows.
        MainScreen main = AppHost.startApp(16.0544, 108.2022);
        AppHost.await(() -> main.notifyText.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, main.notifyText.getVisibility());
        assertEquals(0, main.wifiAdapter.getCount());
    }

    @Test
    public void offlineListsTheStoredWifisWithinFiveKm() throws Exception {
        // GanNha is about 470 m from the start location and XaNha about 19 km, against a 5 km
        // radius.
        storeWifi("GanNha", 21.0300, 105.8500);
        storeWifi("XaNha", 21.2000, 105.8500);
        offline();
        // Asserts straight after start without await, so the offline list is expected to be filled
        // by the end of setup.
        MainScreen main = AppHost.startApp(21.0285, 105.8542);

        assertEquals(1, main.wifiAdapter.getCount());
        assertEquals("GanNha", row(main, 0).getSsid());
    }

    @Test
    public void searchBarFiltersTheListByName() throws Exception {
        // Both rows lie within 5 km of the start location, about 470 m and 370 m away.
        storeWifi("CafeSach", 21.0300, 105.8500);
        storeWifi("NhaRieng", 21.0300, 105.8510);
        offline();
        MainScreen main = AppHost.startApp(21.0285, 105.8542);
        View searchBar = main.findViewById(R.id.relSearch);

        main.findViewById(R.id.imgSearchMenu).performClick();
        assertEquals(View.VISIBLE, searchBar.getVisibility());
        ((EditText) main.findViewById(R.id.edSearch)).setText("RIENG");
        assertEquals(1, main.wifiAdapter.getCount());
        // Position 0 of the filtered list is NhaRieng, so the test expects the click to open the
        // filtered row rather than the first stored one.
        shadowOf((ListView) main.findViewById(R.id.lvWifi)).performItemClick(0);
        ObjectWifi tapped = shadowOf(main).getNextStartedActivity().getParcelableExtra("item_wifi");
        assertEquals("NhaRieng", tapped.getSsid());
        ((EditText) main.findViewById(R.id.edSearch)).setText("");
        assertEquals(2, main.wifiAdapter.getCount());

        main.findViewById(R.id.icSearchClose).performClick();
        assertEquals(View.GONE, searchBar.getVisibility());
        main.findViewById(R.id.imgSearchMenu).performClick();
        // With the bar open, back is expected to close it rather than leave the screen.
        main.onBackPressed();
        assertEquals(View.GONE, searchBar.getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backAsksForARatingThenExitsOnSecondBack() throws Exception {
        // The three starts share one application, so the rating choice saved through AppPrefs
        // carries from each part to the next and their order matters.
        offline();
        MainScreen main = AppHost.startApp(21.0285, 105.8542);
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Rate 5* để ủng hộ ứng dụng Việt!", shadowOf(dialog).getMessage().toString());
        // Declining finishes the screen and leaves the rating flag false, so the next start asks
        // again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertFalse(AppPrefs.getRateApp(app));

        MainScreen rating = AppHost.startApp(21.0285, 105.8542);
        rating.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPrefs.getRateApp(app));
        assertTrue(rating.isFinishing());
        Intent store = shadowOf(rating).getNextStartedActivity();
        assertEquals("market://details?id=com.tortevio.freeinternet", store.getDataString());

        MainScreen rated = AppHost.startApp(21.0285, 105.8542);
        // Once rated, the first back only shows the question_back toast and the second one leaves.
        rated.onBackPressed();
        assertEquals(app.getString(R.string.question_back), ShadowToast.getTextOfLatestToast());
        assertFalse(rated.isFinishing());
        rated.onBackPressed();
        assertTrue(rated.isFinishing());
    }

    @Test
    public void pullToRefreshReachesOnRefreshAndStopsTheSpinner() throws Exception {
        offline();
        MainScreen main = AppHost.startApp(21.0285, 105.8542);
        SwipeRefreshLayout refreshLayout = main.findViewById(R.id.refreshLayout);
        // mListener is SwipeRefreshLayout's private field, read by reflection to see that
        // MainScreen registered itself; the name depends on the support library's internals.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        assertSame(main, listener.get(refreshLayout));

        refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();
        assertFalse(refreshLayout.isRefreshing());
    }

    @Test
    public void tappedRowOpensItsDetailsWithMapAndCopy() throws Exception {
        AppHost.shareOnBackend("ChuaHue", "matkhau321", "Chùa Thiên Mụ", 16.4532, 107.5448);
        // A connected wifi is set before start; with it, the shared wifi's row is clicked at list
        // position 1 rather than 0.
        onWifi("NhaToi");
        MainScreen main = AppHost.startApp(16.4530, 107.5450);
        AppHost.await(() -> main.wifiAdapter.getCount() > 0);
        shadowOf((ListView) main.findViewById(R.id.lvWifi)).performItemClick(1);
        Intent details = shadowOf(main).getNextStartedActivity();
        MapWifiScreen screen = Robolectric.buildActivity(MapWifiScreen.class, details).setup().get();

        assertEquals("Chùa Thiên Mụ", ((TextView) screen.findViewById(R.id.tvWifiAddress)).getText().toString());
        assertEquals("ChuaHue", ((TextView) screen.findViewById(R.id.tvWifiName)).getText().toString());
        assertEquals("matkhau321", ((TextView) screen.findViewById(R.id.tvPassword)).getText().toString());
        SupportMapFragment map = (SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map);
        MarkerOptions marker = map.getMap().getMarkers().get(0);
        // The marker sits at the shared coordinates within 1e-6 degrees, titled with the ssid and
        // with the address as snippet.
        assertEquals(16.4532, marker.getPosition().latitude, 1e-6);
        assertEquals(107.5448, marker.getPosition().longitude, 1e-6);
        assertEquals("ChuaHue", marker.getTitle());
        assertEquals("Chùa Thiên Mụ", marker.getSnippet());
        // assertSame requires the camera to be aimed with the marker's own position object, not an
        // equal copy.
        assertSame(marker.getPosition(), map.getMap().getCameraTarget());

        // Copy is expected to place the password on the clipboard and confirm with a toast.
        screen.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("matkhau321", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Đã copy xong mật khẩu", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.imgBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sharedWifiComesBackFromANearbySearch() throws Exception {
        onWifi("NhaToi");
        MainScreen main = AppHost.startApp(10.7769, 106.7009);
        AppHost.await(() -> main.currentAddress != null);
        // onWifi's ssid is expected on screen before the share starts.
        assertEquals("NhaToi", ((TextView) main.findViewById(R.id.tvWiFiConnect)).getText().toString());
        main.findViewById(R.id.btnShare).performClick();
        // Idling the main looper commits the dialog fragment so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Sample Fragment");
        EditText password = dialog.getView().findViewById(R.id.edSharePassword);

        // Four characters are refused and the dialog stays open; ten are accepted.
        password.setText("1234");
        dialog.getView().findViewById(R.id.btnShareSend).performClick();
        assertEquals("Mật khẩu phải có ít nhất 8 ký tự", ShadowToast.getTextOfLatestToast());
        password.setText("matkhau789");
        dialog.getView().findViewById(R.id.btnShareSend).performClick();
        // The dialog leaves the fragment manager once UploadResultListener dismisses it, which
        // marks the end of the upload.
        AppHost.await(() -> !dialog.isAdded());
        assertEquals("Đã chia sẻ wifi NhaToi", ShadowToast.getTextOfLatestToast());

        // The second start is about 16 m from where the wifi was shared, close enough for the
        // search to return it.
        MainScreen later = AppHost.startApp(10.7770, 106.7010);
        AppHost.await(() -> later.wifiAdapter.getCount() > 0);
        assertEquals(1, later.wifiAdapter.getCount());
        assertEquals("NhaToi", row(later, 0).getSsid());
        // The password comes back as typed, and the address matches the one the first screen held.
        assertEquals("matkhau789", row(later, 0).getPassword());
        assertEquals(main.currentAddress, row(later, 0).getAddress());
    }
}
