/*
 * Dialog where the user types the password of a wifi and shares it. The ssid and address travel in
 * the fragment's arguments, the ssid is shown, and Send starts a WifiUploadTask whose outcome
 * UploadResultListener reports before it closes the dialog.
 */
package com.tortevio.dialog;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tortevio.freeinternet.R;
import com.tortevio.network.WifiUploadTask;
import com.tortevio.util.MiscUtils;

public class ShareDialogFragment extends DialogFragment implements View.OnClickListener {
    private EditText passwordInput;
    private Button shareButton, cancelButton;

    public static ShareDialogFragment newInstance(String ssid, String address) {
        // Keeping the values in arguments rather than fields lets them survive when the system
        // recreates the fragment.
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putString("ssid", ssid);
        args.putString("address", address);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_dialog, container, false);
        ((TextView) view.findViewById(R.id.tvShareSsid)).setText(getArguments().getString("ssid"));
        passwordInput = (EditText) view.findViewById(R.id.edSharePassword);
        shareButton = (Button) view.findViewById(R.id.btnShareSend);
        cancelButton = (Button) view.findViewById(R.id.btnShareCancel);
        shareButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == shareButton) {
            String password = passwordInput.getText().toString();
            // A null from encodeRotated is taken as a rejected password and the dialog stays open;
            // the message asks for at least 8 characters, and MainScreenTest expects a
            // four-character password to be refused here.
            if (MiscUtils.encodeRotated(password) == null) {
                Toast.makeText(getActivity(), "Mật khẩu phải có ít nhất 8 ký tự", Toast.LENGTH_LONG).show();
                return;
            }
            // The typed password is passed as entered; the thread pool executor lets this upload
            // run beside other AsyncTasks instead of queueing behind them, and the dialog stays
            // open until the listener dismisses it.
            new WifiUploadTask(getActivity(), password, getArguments().getString("address"),
                    getArguments().getString("ssid"), new UploadResultListener(this))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (v == cancelButton) {
            dismiss();
        }
    }
}
