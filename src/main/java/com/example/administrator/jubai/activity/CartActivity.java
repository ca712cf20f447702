/*
 * Shows the cart layout and closes itself when its top image button is tapped. The view fields are
 * filled by ButterKnife.bind, so the listener can only be attached after that call.
 */
package com.example.administrator.jubai.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.administrator.jubai.R;

public class CartActivity extends AppCompatActivity {

    @Bind(R.id.gwc_ib1)
    ImageButton gwcIb;
    @Bind(R.id.cart_tab1)
    RelativeLayout cartTab;
    @Bind(R.id.activity_cart1)
    RelativeLayout activityCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart1);
        ButterKnife.bind(this);

        gwcIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
