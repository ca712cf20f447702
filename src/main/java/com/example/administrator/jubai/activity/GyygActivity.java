/*
 * About screen that displays the installed app's version name and a dummy update button. onCreate
 * finds the three views first, wires back to finish, and makes the update button only toast
 * "already the latest version" without checking anything. It then calls getAPPVersion, which reads
 * versionName from PackageManager and passes it to setVersion for display.
 */
package com.example.administrator.jubai.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.jubai.R;

public class GyygActivity extends AppCompatActivity {

    private ImageButton fl_back;
    private TextView version;
    private Button tb_gx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gyyg);

        version = (TextView) findViewById(R.id.version);
        tb_gx = (Button) findViewById(R.id.tb_gx);
        fl_back = (ImageButton) findViewById(R.id.fl_back);
        fl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tb_gx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),"已经是最新版本了。",Toast.LENGTH_SHORT).show();
            }
        });

        // Must run after version is assigned above, because setVersion writes into that TextView.
        getAPPVersion();
    }

    private void getAPPVersion() {
        // 包管理操作管理类
        PackageManager pm = getPackageManager();

        try {
            //获取到包的信息
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(),0);
            String versionName = packageInfo.versionName;
            setVersion(String.valueOf(versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setVersion(String version_s){

        // Null or empty input leaves the TextView with its layout text; otherwise e.g. "1.0" shows
        // as "Version  1.0".
        if (version_s!=null&&!"".equals(version_s)){
            version.setText("Version  "+version_s);
        }
    }

}
