/*
 * Shows a shop's contact details: onCreate reads the name, address, contact person and phone
 * extras sent by ShowShopActivity's logo tap, writes them into four bound text views, and the back
 * button finishes the screen.
 */
package com.example.administrator.jubai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.administrator.jubai.R;

public class ShowShopActivity2 extends AppCompatActivity {

    private String dp_name;
    private String dp_address;
    private String dp_phone;
    private String dp_lxr;

    @Bind(R.id.shangpu_back)
    ImageButton shangpuBack;
    @Bind(R.id.shangpu_rl)
    RelativeLayout shangpuRl;
    @Bind(R.id.show_name)
    TextView showName;
    @Bind(R.id.show_add)
    TextView showAdd;
    @Bind(R.id.show_Lname)
    TextView showLname;
    @Bind(R.id.show_tel)
    TextView showTel;
    @Bind(R.id.activity_show_shop)
    LinearLayout activityShowShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_shop3);
        // Binding must come before the setText calls below, which use the bound views.
        ButterKnife.bind(this);

        // A missing extra comes back as null, and setText then shows an empty text.
        Intent in = getIntent();
        dp_name = in.getStringExtra("dp_name");
        dp_address = in.getStringExtra("dp_address");
        dp_phone = in.getStringExtra("dp_phone");
        dp_lxr = in.getStringExtra("dp_lxr");

        showName.setText(dp_name);
        showAdd.setText(dp_address);
        showLname.setText(dp_lxr);
        showTel.setText(dp_phone);

        shangpuBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
