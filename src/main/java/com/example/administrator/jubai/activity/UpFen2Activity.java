/*
 * Screen for renaming a category entry belonging to the signed-in user. Tapping a row opens a
 * drop-down popup, which requests the user's category list from the server and shows it. Picking
 * an item records its name in oldCategoryName and displays it. The submit button posts that name,
 * the text typed in the edit field and the user name, then acts on the numeric result code the
 * server returns. The popup pick must therefore come before submitting, and the submit handler
 * enforces this.
 */
package com.example.administrator.jubai.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.adapter.ListAdapter3;
import com.example.administrator.jubai.adapter.ListViewFenLeiAdapter;
import com.example.administrator.jubai.bean.FenleiBean;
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

public class UpFen2Activity extends AppCompatActivity {

    private List<FenleiBean> categoryList;

    private List<FenleiBean.SeBean> subCategoryList;

    private PopupWindow window;

    private ListViewFenLeiAdapter adapter1;
    private MyListView fenlei_fenlei_list1;

    private String username;
    private SharedPreferences preferences;

    private int selectedIndex;

    private String lastCategoryName;
    private String pendingCategoryName;
    /**
     * Name of the category picked in the popup. It stays null until an item is tapped, and it is
     * sent as "oldName" on submit; submit sends nothing while it is null.
     */
    private String oldCategoryName;
    private String categoryId;

    @Bind(R.id.fl_gl_ib2)
    ImageButton flGlIb2;

    @Bind(R.id.fl2_rl1)
    RelativeLayout fl2Rl1;
    @Bind(R.id.fl2_tv1)
    TextView fl2Tv1;
    @Bind(R.id.fl3_tv2)
    TextView fl3Tv2;
    @Bind(R.id.fl2_rl2)
    RelativeLayout fl2Rl2;
    @Bind(R.id.fl2_tv3)
    TextView fl2Tv3;
    @Bind(R.id.fl2_tv4) EditText fl2Tv4;
    @Bind(R.id.fl2_rl3) RelativeLayout fl2Rl3;
    @Bind(R.id.sanjimulubttj2) Button sanjimulubttj2;
    @Bind(R.id.activity_up_fen2)
    RelativeLayout activityUpFen2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_fen2);
        ButterKnife.bind(this);

        // The user name comes from the "user" preferences and is null if it was never stored. It
        // is sent unchanged in both requests.
        preferences = getSharedPreferences("user", MODE_PRIVATE);
        username = preferences.getString("USER_NAME",null);

        // The back image button closes the screen without sending anything.
        flGlIb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        sanjimulubttj2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oldCategoryName == null) {
                    Toast.makeText(getApplicationContext(), "请选择二级目录~", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams params = new RequestParams();
                params.put("oldName",oldCategoryName);
                // The new name is taken exactly as typed, with no trimming, so an empty field
                // sends an empty string.
                params.put("newName",fl2Tv4.getText().toString());
                params.put("user_name",username);
                System.out.println(params);
                HttpClient.getIntance().post("http://shop.example/finder/public/cart/upFenLei.do", params, new JsonHttpResponseHandler() {
                    // Each click builds a new handler, so a result code left over from an earlier
                    // submit never carries into this one.
                    private String code;

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            // Because the value is read with get and then toString, a numeric 1
                            // and a string "1" both compare equal to "1" below. If "rtn" is
                            // absent, the exception is only printed and code stays null. In that
                            // case no branch matches and the screen simply stays open.
                            code = response.get("rtn").toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Codes 1 and 2 each show a message and close the screen. Code 3 keeps the
                        // screen open and empties the input so a different name can be typed,
                        // while the earlier pick stays in place.
                        if ("1".equals(code)) {
                            Toast.makeText(getApplicationContext(), "修改二级目录成功~", Toast.LENGTH_SHORT).show();
                            finish();
                        }else if ("2".equals(code)){
                            Toast.makeText(getApplicationContext(), "修改二级目录失败~", Toast.LENGTH_SHORT).show();
                            finish();
                        }else  if ("3".equals(code)){
                            Toast.makeText(getApplicationContext(), "修改失败，输入的名称已重复，请重新输入~", Toast.LENGTH_SHORT).show();
                            fl2Tv4.setText(null);
                        }
                    }
                });
            }
        });

        fl2Rl2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showPopwindow();

            }
        });

    }

    private void showPopwindow(){
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.popwindowlayout, null);
        // The popup is full width with a height that wraps its content, and each call builds a new
        // window. Being focusable lets it take key input while it is shown.
        window = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        //设置popwindow的背景
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        window.setBackgroundDrawable(colorDrawable);
        //设置popwindow动画
        window.setAnimationStyle(R.style.PopupAnimation);
        //显示popwindow
        window.showAsDropDown(fl2Rl2);

        // The list lives inside the freshly inflated popup layout, so it has to be looked up again
        // on every call.
        fenlei_fenlei_list1 = (MyListView) view.findViewById(R.id.fenlei_fujin_list);

        //请求分类列表
        RequestParams params = new RequestParams();
        params.put("user_name",username);
        System.out.println(params);

        HttpClient.getIntance().post("http://shop.example/finder/public/cart/getfl.do", params, new JsonHttpResponseHandler() {


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);

                // An empty array means the user has no categories yet. A non-empty array is parsed
                // by Gson into FenleiBean objects.
                if (response.length()!=0){
                    Gson gson = new Gson();
                    categoryList = gson.fromJson(response.toString(), new TypeToken<List<FenleiBean>>() {
                    }.getType());

                    // The sub-list of the first entry is kept, and that first entry is flagged
                    // with setCat(true) before the list goes to the adapter.
                    subCategoryList = categoryList.get(0).getSe();

                    categoryList.get(0).setCat(true);

                    //设置适配器
                    new ListAdapter3(UpFen2Activity.this, subCategoryList);

                    adapter1 = new ListViewFenLeiAdapter(UpFen2Activity.this, categoryList);
                    fenlei_fenlei_list1.setAdapter(adapter1);
                } else {
                    // With no categories the popup is dismissed, the add-category screen is opened
                    // and this screen closes.
                    Toast.makeText(getApplicationContext(), "该店家还没有设置分类哦~", Toast.LENGTH_SHORT).show();
                    window.dismiss();
                    Intent intent = new Intent();
                    intent.setClass(UpFen2Activity.this, FenleiaddActivity.class);
                    startActivity(intent);
                    finish();
                }


            }

        });


        // The listener is attached right after the request is sent. Rows only exist once onSuccess
        // has set the adapter, so categoryList is already filled by the time a row can be tapped.
        fenlei_fenlei_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes the same list the adapter shows. For example, tapping the
                // third row (position 2) takes categoryList.get(2).getFr() as the old name.
                oldCategoryName = categoryList.get(position).getFr();
                fl3Tv2.setText(oldCategoryName);

                window.dismiss();

            }
        });
        // Dismissing the popup only writes a log line and changes no state.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
            }
        });
    }

}
