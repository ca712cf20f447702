package com.example.administrator.jubai.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.example.administrator.jubai.R;

/**
 * Confirmation dialog with a title and the two buttons 确定 (yes) and 取消 (no). Its layout is
 * dialog_self. The views exist from the constructor on, so setTitle works before show().
 */
public class SelfDialog extends Dialog {

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    private TextView titleTv;
    private Button yesBtn;
    private Button noBtn;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public SelfDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_self);
        Window window = getWindow();
        if (window != null) {
            // The white layout itself is the only visible background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initView();
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.self_dialog_title);
        yesBtn = (Button) findViewById(R.id.self_dialog_yes);
        noBtn = (Button) findViewById(R.id.self_dialog_no);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesOnclickListener.onYesClick();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOnclickListener.onNoClick();
            }
        });
    }

    /**
     * Shows the text in the dialog's own title view.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        this.yesOnclickListener = listener;
    }

    public void setNoOnclickListener(onNoOnclickListener listener) {
        this.noOnclickListener = listener;
    }
}
