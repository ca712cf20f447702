/*
 * Shows the category management menu. Each tap is dispatched by view id, either to close this
 * screen or to open one of three other screens with an explicit Intent. No extras are passed to
 * the opened screens, and this screen stays underneath them, so going back returns here.
 */
package com.example.administrator.jubai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.jubai.R;

//分类管理页面
public class FenleiglxzActivity extends AppCompatActivity {

    @Bind(R.id.fl_gl_ib)
    ImageButton flGlIb;
    @Bind(R.id.fl_gl_rl)
    RelativeLayout flGlRl;
    @Bind(R.id.fl_gl_1_iv)
    ImageView flGl1Iv;
    @Bind(R.id.fl_gl_1)
    RelativeLayout flGl1;
    @Bind(R.id.fl_gl_2_iv)
    ImageView flGl2Iv;
    @Bind(R.id.fl_gl_2)
    RelativeLayout flGl2;
    @Bind(R.id.activity_fenleiglxz)
    RelativeLayout activityFenleiglxz;
    @Bind(R.id.fl_gl_3_iv)
    ImageView flGl3Iv;
    @Bind(R.id.fl_gl_3)
    RelativeLayout flGl3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenleiglxz);
        // Must come after setContentView so that the row views exist when they are looked up.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.fl_gl_ib, R.id.fl_gl_1, R.id.fl_gl_3, R.id.fl_gl_2})
    public void onViewClicked(View view) {
        // The ids here must match the ones given click listeners in the binder; a bound id with no
        // case here does nothing.
        switch (view.getId()) {
            case R.id.fl_gl_ib:
                //返回
                finish();
                break;
            case R.id.fl_gl_1:
                //添加分类
                Intent intent1 = new Intent();
                intent1.setClass(FenleiglxzActivity.this,FenleiaddActivity.class);
                startActivity(intent1);
                break;
            // The third row opens UpFen2Activity and the second opens UpSanFenActivity, so the
            // case order does not follow the row numbers.
            case R.id.fl_gl_3:
                Intent intent3 = new Intent();
                intent3.setClass(FenleiglxzActivity.this,UpFen2Activity.class);
                startActivity(intent3);
                break;
            case R.id.fl_gl_2:
                Intent intent2 = new Intent();
                intent2.setClass(FenleiglxzActivity.this,UpSanFenActivity.class);
                startActivity(intent2);
                break;
        }
    }
}
