package com.dratelor.play.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.draneto.CloudSee.play.R;

/**
 * 报警设置中"微信报警"一项旁边的提示：说明如何在微信中绑定设备以接收报警。
 */
public class WechatTipsDialog extends Dialog {

    public WechatTipsDialog(Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wechat_tips);
        setCanceledOnTouchOutside(true);

        // The window attributes are set after setContentView, so the dialog spans the screen width
        // and is only as tall as its content.
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }

        findViewById(R.id.wechat_tips_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
