/*
 * Collects text sent in start intents and shows it in a top-anchored overlay dialog that cannot
 * take focus. The first message builds the dialog; later messages only refresh the text and scroll
 * to the end. The button closes the dialog and clears its reference, so the next message builds a
 * new one. The buffer keeps all earlier text for as long as the service instance lives.
 */
package com.dratelor.service;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MyLog;

public class JVAutotestService extends Service {

    private RelativeLayout rlayout;
    private AlertDialog ad;
    private AlertDialog.Builder adb;

    private Button button;
    private ScrollView view;
    private TextView text;
    private StringBuffer stringBuffer;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs before the null-intent check, so on API 26 and later every start path
            // enters the foreground, including the one that stops at once.
            startForeground(3, new Notification());
        }

        MyLog.e("test", "服务收到显示信息");
        // A null intent arrives when the system restarts the service after its process was killed,
        // because the default return value asks for a sticky restart.
        if (intent == null) {
            stopSelf();//结束服务
            return super.onStartCommand(intent, flags, startId);
        }

        // The buffer is created once and is never cleared, so closing the dialog does not lose
        // earlier lines.
        if (stringBuffer == null) {
            stringBuffer = new StringBuffer();
        }
        // If the "msg" extra is missing, StringBuffer appends the text "null".
        stringBuffer.append(intent.getStringExtra("msg"));
        stringBuffer.append("\n");

        if (ad == null) {
            rlayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_service_aotutest, null);
            button = (Button) rlayout.findViewById(R.id.autotest_sure);
            view = (ScrollView) rlayout.findViewById(R.id.autotest_scrollview);
            text = (TextView) view.findViewById(R.id.autotest_infos);

            // A service has no activity window, so the dialog is built on the application context
            // and shown as a toast-type window.
            adb = new AlertDialog.Builder(getApplicationContext(), R.style.TransDilaog);
            adb.setView(rlayout);
            text.setText(stringBuffer);

            ad = adb.create();
            ad.getWindow().setGravity(Gravity.TOP);
            ad.getWindow().setType((WindowManager.LayoutParams.TYPE_TOAST));
            // Being not focusable lets key and input focus stay with the window underneath.
            ad.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            ad.setCanceledOnTouchOutside(false);
            ad.show();
            // The layout is set after show(), once the window is attached; -1 means match parent
            // width, and the height is 300 pixels.
            ad.getWindow().setLayout(-1, 300);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.dismiss();
                    // Clearing the reference sends the next message down the build branch, which
                    // creates a new dialog holding the whole buffer.
                    ad = null;
                }
            });
        } else {
            text.setText(stringBuffer);
            // The buffer already holds the new line, so scrolling down brings the newest text into
            // view.
            view.fullScroll(ScrollView.FOCUS_DOWN);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Only the dialog references are dropped here; the dialog is not dismissed.
        adb = null;
        ad = null;
        super.onDestroy();
    }
}
