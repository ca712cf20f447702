/*
 * Lets the signed-in user pick an existing third-level category and send a new name for it to the
 * server. Tapping the selector row opens a popup whose left list shows the user's top-level
 * categories, fetched from the server, and whose right list shows the sub-entries of the
 * highlighted one. Choosing a sub-entry records its id and shows a parent-sub path. The submit
 * button then posts that id with the edit field's text, so the selection fields written by the
 * popup listeners are shared state read by the submit handler.
 */
package com.example.administrator.jubai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class UpSanFenActivity extends AppCompatActivity {

    @Bind(R.id.fl_gl_ib)
    ImageButton flGlIb;
    @Bind(R.id.fl3_rl1)
    RelativeLayout fl3Rl1;
    @Bind(R.id.fl3_tv1)
    TextView fl3Tv1;
    @Bind(R.id.fl3_tv2)
    TextView fl3Tv2;
    @Bind(R.id.fl3_rl2)
    RelativeLayout fl3Rl2;
    @Bind(R.id.activity_up_san_fen)
    RelativeLayout activityUpSanFen;
    @Bind(R.id.fl3_tv3)
    TextView fl3Tv3;
    @Bind(R.id.fl3_tv4)
    EditText fl3Tv4;
    @Bind(R.id.fl3_rl3)
    RelativeLayout fl3Rl3;
    @Bind(R.id.sanjimulubttj)
    Button sanjimulubttj;
    private SharedPreferences preferences;
    private String username;
    private PopupWindow window;
    private List<FenleiBean> categories;
    private List<FenleiBean.SeBean> subCategories;
    private MyListView fenlei_fenlei_list1, fenlei_fenlei_list2;
    /**
     * Index in categories of the highlighted top-level row; reset to 0 each time the list loads
     * and read when a sub-entry is picked to find its parent name.
     */
    private int selectedPosition;
    private String selectedName;
    private String categoryPath;
    /**
     * Id of the chosen sub-entry; stays null until a row in the right list is tapped, and the
     * submit handler relies on that null to refuse a request with no selection.
     */
    private String selectedId;
    private String parentName;
    private ListViewFenLeiAdapter adapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_san_fen);
        ButterKnife.bind(this);
        preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        username = preferences.getString("USER_NAME", null);
        flGlIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sanjimulubttj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedId == null) {
                    Toast.makeText(getApplicationContext(),"请选择三级目录~",Toast.LENGTH_SHORT).show();
                    return;
                }
                String url="http://api.shop.example/finder/public/address/upSml.do";
                RequestParams params=new RequestParams();
                params.put("fle_id",selectedId);
                // The new name is sent as typed, with no trimming or emptiness check here.
                params.put("fle_sml",fl3Tv4.getText().toString());
                System.out.println(params);
                HttpClient.getIntance().post(url, params, new JsonHttpResponseHandler(){
                    private String code;
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            // The outcome comes back in the row field and is compared as a string.
                            // If row is missing, the exception is logged, code stays null and none
                            // of the branches below run, so the screen stays open.
                            code=response.get("row").toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                            // 1 means saved and 2 means the update failed, and both close the
                            // screen; -1 means the name already exists, so the screen stays open
                            // and the field is cleared for another try.
                            if ("1".equals(code)){
                                Toast.makeText(getApplicationContext(),"修改三级目录成功~",Toast.LENGTH_SHORT).show();
                                finish();
                            }
                            else if ("2".equals(code)){
                                Toast.makeText(getApplicationContext(),"修改三级目录失败~",Toast.LENGTH_SHORT).show();
                                finish();
                            }
                            else if ("-1".equals(code)){
                                Toast.makeText(getApplicationContext(),"修改失败，输入的名称已重复，请重新输入~",Toast.LENGTH_SHORT).show();
                                    fl3Tv4.setText(null);
                            }
                    }
                });
            }
        });
        fl3Rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopwindow();
            }
        });
    }

    /**
     * Builds and shows the selector popup below the selector row, then requests the category tree.
     * The list listeners are attached at once, but categories and subCategories are only filled
     * when the response arrives, so taps depend on the data having loaded.
     */
    private void showPopwindow() {
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindowlayout2,null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with a background drawable lets the popup take input and close on an
        // outside touch; the background is a translucent dark colour.
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.PopupAnimation);
        window.showAsDropDown(fl3Rl2);
        fenlei_fenlei_list1 = (MyListView) view.findViewById(R.id.fenlei_fenlei_list1);
        fenlei_fenlei_list2 = (MyListView) view.findViewById(R.id.fenlei_fenlei_list2);
        RequestParams params=new RequestParams();
        params.put("user_name",username);
        System.out.println(params);
        HttpClient.getIntance().post("http://api.shop.example/finder/public/cart/getfl.do", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                // A non-empty array is parsed by Gson into FenleiBean objects; the first category
                // is flagged and its sub-entries fill the right list, so both lists agree with
                // selectedPosition 0.
                if (response.length()!=0) {
                    Gson gson = new Gson();
                    categories = gson.fromJson(response.toString(), new TypeToken<List<FenleiBean>>() {
                    }.getType());
                    subCategories = categories.get(0).getSe();
                    categories.get(0).setCat(true);
                    selectedPosition = 0;
                    ListAdapter3 la = new ListAdapter3(UpSanFenActivity.this, subCategories);
                    adapter1 = new ListViewFenLeiAdapter(UpSanFenActivity.this, categories);
                    fenlei_fenlei_list1.setAdapter(adapter1);
                    fenlei_fenlei_list2.setAdapter(la);
                }
                else {
                    Toast.makeText(getApplicationContext(),"该店家还没有设置分类哦~",Toast.LENGTH_SHORT).show();
                    window.dismiss();
                    Intent intent=new Intent();
                    intent.setClass(UpSanFenActivity.this,FenleiaddActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        fenlei_fenlei_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears the flag on every category before setting it on the tapped one, so only
                // one row carries it; notifyDataSetChanged then redraws the left list with the new
                // flags.
                for (int x =0;x<categories.size();x++) {
                    categories.get(x).setCat(false);
                }
                categories.get(i).setCat(true);
                subCategories=categories.get(i).getSe();
                ListAdapter3 la=new ListAdapter3(UpSanFenActivity.this,subCategories);
                fenlei_fenlei_list2.setAdapter(la);
                adapter1.notifyDataSetChanged();
                selectedPosition = i;
            }
        });
        fenlei_fenlei_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Joins the highlighted parent's name with the tapped sub-entry's name, for
                // example Drinks and Tea give Drinks-Tea, and keeps the sub-entry's id for the
                // submit request.
                parentName = categories.get(selectedPosition).getFr().toString();
                selectedId = subCategories.get(position).getFLE_ID();
                selectedName=subCategories.get(position).getFLE_SML();
                categoryPath = parentName + "-" + selectedName;
                //将分类路径显示到界面
                fl3Tv2.setText(categoryPath);
                window.dismiss();
            }
        });
        // Dismissal only logs; selectedId and the shown path are kept, so reopening the popup and
        // closing it without a pick leaves the earlier selection in force.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
            }
        });
    }

}
