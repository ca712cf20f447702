/*
 * Lets the logged-in user create a category under one of eight fixed top-level categories.
 * onCreate binds the views and reads the user name from the private "user" preferences. Tapping
 * the top-level field opens a drop-down popup whose list is filled by a server request, and
 * picking an item writes its name into that field. Tapping confirm reads the three inputs, turns
 * the top-level name into a numeric id, and posts them with the user name. It then shows a toast
 * chosen by the server's rtn code and closes the screen; username, homeCates and the popup are the
 * fields these steps share.
 */
package com.example.administrator.jubai.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.adapter.Listadd2Adapter;
import com.example.administrator.jubai.bean.fenleidabean;
import com.example.administrator.jubai.http.HttpClient;
import com.example.administrator.jubai.view.MyListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//添加分类
public class FenleiaddActivity extends AppCompatActivity {

    @Bind(R.id.fenlei_back_ib)
    ImageButton fenleiBackIb;
    @Bind(R.id.fl_rl)
    RelativeLayout flRl;
    @Bind(R.id.fenlei_dafenlei)
    TextView fenleiDafenlei;
    @Bind(R.id.fenlei_ll1)
    LinearLayout fenleiLl1;
    @Bind(R.id.fenlei2_et)
    EditText fenlei2Et;
    @Bind(R.id.fenlei_ll2)
    LinearLayout fenleiLl2;
    @Bind(R.id.fenlei3_et)
    EditText fenlei3Et;
    @Bind(R.id.fenlei_ll3)
    LinearLayout fenleiLl3;
    @Bind(R.id.queding_fenlei)
    LinearLayout quedingFenlei;
    @Bind(R.id.activity_fenleiadd)
    RelativeLayout activityFenleiadd;
    /**
     * Read once in onCreate and stays null when no USER_NAME is stored; this value is what the
     * confirm request passes as user_name.
     */
    private String username;
    private SharedPreferences preferences;
    private PopupWindow window;
    private MyListView fenlei_fujin_list;
    /**
     * Filled only when the popup's list request succeeds; item clicks index into it by list
     * position, so it must match the data given to the list adapter.
     */
    private List<fenleidabean> homeCates;
    private Listadd2Adapter adapter1;
    /**
     * These hold the confirm inputs: fenlei1 starts as the picked top-level name and is then
     * replaced by its id, while fenlei2 and fenlei3 are the two typed names.
     */
    private String fenlei1;
    private String fenlei2;
    private String fenlei3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenleiadd);
        // Binding must follow setContentView, because each field's view is looked up in the layout
        // that was just set.
        ButterKnife.bind(this);

        preferences = getSharedPreferences("user",MODE_PRIVATE);
        username = preferences.getString("USER_NAME", null);
    }

    @OnClick({R.id.fenlei_back_ib, R.id.fenlei_dafenlei, R.id.fenlei2_et, R.id.fenlei3_et, R.id.queding_fenlei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fenlei_back_ib:
                //退出页面
                finish();
                break;
            case R.id.fenlei_dafenlei:
                showPopwindow();
                break;
            // The binder routes the text boxes here, but a click on them needs no action.
            case R.id.fenlei2_et:
                break;
            case R.id.fenlei3_et:
                break;
            case R.id.queding_fenlei:
                fenlei1 = fenleiDafenlei.getText().toString();
                fenlei2 = fenlei2Et.getText().toString();
                fenlei3 = fenlei3Et.getText().toString();
                // If the top-level field still shows its placeholder text, nothing was picked.
                // That, or an empty second or third name, blocks the request so that only the
                // toast appears.
                if(fenlei1.equals("请点击选择") || fenlei2.equals("") || fenlei3.equals("") ){
                    Toast.makeText(getApplicationContext(),"请认真填写哦~",Toast.LENGTH_SHORT).show();
                }else {
                    // Maps the picked name to its id; for example, 数码 becomes "8". Text that
                    // matches none of the eight names is sent unchanged as fl_pid.
                    if(fenlei1.equals("文具")){
                        fenlei1 = "1";
                    }else if(fenlei1.equals("体育")){
                        fenlei1 = "2";
                    }else if(fenlei1.equals("食品")){
                        fenlei1 = "3";
                    }else if(fenlei1.equals("玩具")){
                        fenlei1 = "4";
                    }else if(fenlei1.equals("箱包")){
                        fenlei1 = "5";
                    }else if(fenlei1.equals("工艺品")){
                        fenlei1 = "6";
                    }else if(fenlei1.equals("日用品")){
                        fenlei1 = "7";
                    }else if(fenlei1.equals("数码")){
                        fenlei1 = "8";
                    }
                    RequestParams params = new RequestParams();
                    params.put("user_name",username);
                    params.put("fl_name",fenlei2);
                    params.put("fle_sml",fenlei3);
                    params.put("fl_pid",fenlei1);
                    System.out.println(params);

                    // The post returns at once and the reply is handled later in onSuccess; only a
                    // reply whose body is a JSON object is handled here.
                    HttpClient.getIntance().post("http://www.shop-api.example/finder/public/cart/fenlei.do", params, new JsonHttpResponseHandler(){
                        // Set from the reply's rtn field. If reading that field throws, it stays
                        // null and none of the branches below runs.
                        private String code;

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {
                                code = response.get("rtn").toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Codes 0, 1, 3 and 4 show the success toast, 2 and 5 report a
                            // repeated third-level name, and 6 reports a repeated second-level
                            // name. Each of these closes the screen, while any other code leaves
                            // it open with no message.
                            if("0".equals(code)){
                                Toast.makeText(getApplicationContext(),"创建分类成功~",Toast.LENGTH_SHORT).show();
                                finish();
                            }else if("1".equals(code)){
                                Toast.makeText(getApplicationContext(),"创建分类成功~",Toast.LENGTH_SHORT).show();
                                finish();
                            }else if("2".equals(code)){
                                Toast.makeText(getApplicationContext(),"此二级目录下的三级目录重复~",Toast.LENGTH_SHORT).show();
                                finish();
                            }else if("3".equals(code)){
                                Toast.makeText(getApplicationContext(),"创建分类成功~",Toast.LENGTH_SHORT).show();
                                finish();
                            }else if("4".equals(code)){
                                Toast.makeText(getApplicationContext(),"创建分类成功~",Toast.LENGTH_SHORT).show();
                                finish();
                            }else if("5".equals(code)){
                                Toast.makeText(getApplicationContext(),"此二级目录下的三级目录重复~",Toast.LENGTH_SHORT).show();
                                finish();
                            }else if("6".equals(code)){
                                Toast.makeText(getApplicationContext(),"店铺的二级分类重复~",Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }

                    });
                }

                break;
        }
    }

    /**
     * Builds a new popup and requests the top-level list again on every call. The popup is shown
     * before the data arrives, so its list starts empty and fills in when the reply comes.
     */
    private void showPopwindow() {
        //填充分类选择窗口布局
        View adress_view = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindowlayout, null);
        //创建popupWindow对象
        window = new PopupWindow(adress_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置布局里面的View所有控件事件可获取
        window.setFocusable(true);
        //设置背景色
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        window.setBackgroundDrawable(dw);
        //设置动画集
        window.setAnimationStyle(R.style.PopupAnimation);
        //设置显示位置popWindow在fenleiLl1下方出现
        window.showAsDropDown(fenleiLl1);

        // The list lives in the popup's own view, not the activity layout, so it has to be found
        // through adress_view.
        fenlei_fujin_list = (MyListView) adress_view.findViewById(R.id.fenlei_fujin_list);

        //大分类列表数据
        HttpClient.getIntance().post1("http://www.shop-api.example/finder/public/address/querybigclassification.do", null, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                Gson gson = new Gson();
                // Gson uses the TypeToken's generic list type to turn the JSON array into
                // fenleidabean objects. The result replaces homeCates, which the item click below
                // reads.
                homeCates = gson.fromJson(response.toString(), new TypeToken<List<fenleidabean>>() {}.getType());
                //设置分类adapter
                adapter1 = new Listadd2Adapter(FenleiaddActivity.this,homeCates);
                fenlei_fujin_list.setAdapter(adapter1);
            }
        });
        // The listener is attached right away, but rows only exist once the adapter is set after
        // homeCates is assigned, so a row click comes after homeCates has been filled.
        fenlei_fujin_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //通过position获得对应的分类名
                fenleiDafenlei.setText(homeCates.get(position).getZD_TEXT());
                // Closing the popup returns the user to the form; the text set just above is what
                // confirm later reads as fenlei1.
                window.dismiss();
            }
        });
        // The dismiss listener only logs; it does not clear window or the list.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
            }
        });
    }

}
