/*
 * Launches the multi-image selector so the user can pick up to three images, with the camera
 * option shown, and then prints the chosen file paths one per line. initView looks up the result
 * text and the button, myOnclick attaches the launcher, and onActivityResult stores the returned
 * paths in mSelectPath so the next launch starts with them preselected.
 */
package com.example.administrator.jubai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.jubai.R;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class CeshiActivity extends ActionBarActivity {

    /**
     * Request code that matches a selector result in onActivityResult to this launch.
     */
    private static final int REQUEST_IMAGE = 2;
    private TextView mResultText;
    private Button button;
    private RadioGroup mChoiceMode, mShowCamera;
    private EditText mRequestNum;
    /**
     * Paths from the last successful pick; null until the first one.
     */
    private ArrayList<String> mSelectPath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceshi);
        initView();
        // initView must run first, because button is null until it is looked up there.
        myOnclick();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 获取返回的图片列表
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE) {
            mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            StringBuilder sb = new StringBuilder();
            for (String p : mSelectPath) {
                sb.append(p);
                sb.append("\n");
            }
            mResultText.setText(sb.toString());
        }
    }
    //给一个button方法
    private void myOnclick(){
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedMode = MultiImageSelectorActivity.MODE_MULTI;

                // Whether show camera
                boolean showCamera = true;

                // Max select count
                int maxNum = 3;
                Intent intent = new Intent(CeshiActivity.this, MultiImageSelectorActivity.class);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
                // Max select image size
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxNum);
                // Select mode
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, selectedMode);
                // Default select images
                if (mSelectPath != null && mSelectPath.size()>0) {
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                }
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });
    }

    private void initView(){
        mResultText= (TextView) findViewById(R.id.result);
        button= (Button) findViewById(R.id.button);
    }
}
