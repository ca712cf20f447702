/*
 * Runs a product-entry screen: the user fills in text fields, attaches three photos and picks a
 * two-level category, then everything is posted to the server as one multipart form. onCreate
 * wires the buttons. The two photo buttons open MultiImageSelectorActivity and set pickMode, which
 * tells onActivityResult which slots of arr1 to fill. Each chosen photo is then compressed with
 * Luban, whose callback overwrites its slot with the compressed file's path. showPopwindow loads
 * categories for the stored username and records subCategoryId. The submit button validates the
 * fields, and sendData uploads them. Upload results come back on OkHttp's background thread and
 * are turned into message codes for messageHandler, which handles them on the main thread.
 */
package com.example.administrator.jubai.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddGoodActivity extends AppCompatActivity {
    //图片路径显示
    private TextView addgood_tv1, addgood_tv2;
    private Button addgood_bt1, addgood_bt2;
    private ImageView add_good_ib;

    /**
     * One client serves every submission. Every file part is labelled with the PNG media type,
     * whatever the picked image's real format.
     */
    private final OkHttpClient client = new OkHttpClient();
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    // Storage Permissions存储许可
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Ties each startActivityForResult call to the check at the top of onActivityResult, which
     * ignores any other request code.
     */
    private static final int REQUEST_IMAGE = 2;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * 1 means the single-photo picker, whose result goes to arr1[0]. 2 means the two-photo picker,
     * whose results go to arr1[1] and arr1[2]. onActivityResult resets it to 9 after handling a
     * result, so a stale mode cannot steer a later result.
     */
    private int pickMode;    //选照片模式
    //添加商品
    private Button add_shop_btn;
    private EditText add_shop_name;
    private EditText add_shop_model;
    private EditText add_shop_code;
    private EditText add_shop_price;
    private EditText add_shop_number;
    private EditText shop_add_pinpai;
    private EditText add_shop_miaoshu;

    //分类
    private RelativeLayout add_cate;
    //分类选择
    private TextView add_cateTv;
    /**
     * The next four fields are filled only when a subcategory row is tapped in the popup. Only
     * subCategoryId is uploaded, as goods_fenlei.
     */
    private String parentCategory;
    private String subCategoryId;//子分类id
    private String subCategoryName;
    private String categoryPath;//商品所属分类的层级结构


    /**
     * subCategories is whichever parent's child list the second popup column currently shows.
     * categories is the full list parsed from the server response.
     */
    private List<FenleiBean.SeBean> subCategories;
    private List<FenleiBean> categories;
    private PopupWindow window;

    //一级分类和二级分类列表
    private MyListView fenlei_fenlei_list1, fenlei_fenlei_list2;

    //保存图片
    private ArrayList<String> mSelectPath;
    /**
     * Holds three photo paths: index 0 comes from the first button, indexes 1 and 2 from the
     * second. A null slot means that photo has not been chosen yet, which the submit check relies
     * on.
     */
    String[] arr1;
    //http
    private String addname,addcode,addnumber,addmiaoshu,addmodel,addprice,addpinpai;
    /**
     * Position of the highlighted parent in categories; the subcategory click handler uses it to
     * find the parent name.
     */
    private int selectedParentIndex;
    private ListViewFenLeiAdapter adapter1;
    //用户

    private String username;
    /**
     * Opened on the private "user" preferences file; USER_NAME from it identifies the shop in both
     * server requests.
     */
    private SharedPreferences preferences;
    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there and may touch views. Codes: 1 is success and closes the screen; 2 is a network or
     * parse failure and also closes it; 3 (duplicate product code) and 4 (duplicate product name)
     * only clear the offending field, so the user can retry.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                Toast.makeText(AddGoodActivity.this, "添加商品成功！", Toast.LENGTH_SHORT).show();
                finish();
            }else if (msg.what==2){
                Toast.makeText(AddGoodActivity.this, "网络异常，上传失败。", Toast.LENGTH_SHORT).show();
                finish();
            }else if (msg.what==3){
                Toast.makeText(AddGoodActivity.this, "商品编码重复,请重新输入！", Toast.LENGTH_SHORT).show();
                add_shop_code.setText(null);
            }else if (msg.what==4){
                Toast.makeText(AddGoodActivity.this, "店铺此商品名称已经存在,请重新输入！", Toast.LENGTH_SHORT).show();
                add_shop_name.setText(null);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_good);

        // Asks for storage access at start-up with request code 1. onRequestPermissionsResult has
        // no case for 1, so that answer falls through to the default branch and launches nothing.
        int permission = ActivityCompat.checkSelfPermission(AddGoodActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If you do not have permission, request it
        if (permission != PackageManager.PERMISSION_GRANTED) {        //申请SD卡读写权限
            ActivityCompat.requestPermissions(AddGoodActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }

        // username is null if no USER_NAME was saved; the same value is later sent with the
        // category query and the upload.
        preferences = getSharedPreferences("user", MODE_PRIVATE);
        //获取用户名
        username = preferences.getString("USER_NAME", null);

        // Must run before the listeners below, because it assigns the view fields they are
        // attached to.
        init();//初始化控件

        // On API 23 and up, a missing camera permission is requested with code 0, and the
        // single-photo picker is started from onRequestPermissionsResult once it is granted.
        // Otherwise the picker starts at once. Older versions skip the runtime check.
        addgood_bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){//6.0才用动态权限
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(AddGoodActivity.this,Manifest.permission.CAMERA);
                    if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
                        //申请相机权限
                        ActivityCompat.requestPermissions(AddGoodActivity.this,new String[]{Manifest.permission.CAMERA},0);
                    }else {
                        pickMode = 1;
                        int selectedMode = MultiImageSelectorActivity.MODE_SINGLE;//选择1张照片
                        boolean showCamera = true;//是否有拍照按钮
                        int maxNum = 1;//图片数量
                        Intent intent = new Intent(AddGoodActivity.this, MultiImageSelectorActivity.class);
                        // whether show camera
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
                        // max select image amount
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxNum);
                        // select mode
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, selectedMode);
                        // mSelectPath is shared by both buttons, so the last result from either
                        // picker is pre-selected in the next picker opened.
                        if (mSelectPath != null && mSelectPath.size() > 0) {
                            intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                        }
                        startActivityForResult(intent, REQUEST_IMAGE);
                    }
                }else {
                    pickMode = 1;
                    int selectedMode = MultiImageSelectorActivity.MODE_SINGLE;//选择1张照片
                    boolean showCamera = true;//是否有拍照按钮
                    int maxNum = 1;//图片数量
                    Intent intent = new Intent(AddGoodActivity.this, MultiImageSelectorActivity.class);
                    // whether show camera
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
                    // max select image amount
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxNum);
                    // select mode
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, selectedMode);
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                    }
                    startActivityForResult(intent, REQUEST_IMAGE);
                }
            }
        });
        // Same flow as the first button, but with request code 777, multi-select mode and a
        // maximum of two images, feeding arr1[1] and arr1[2].
        addgood_bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //6.0以上动态权限获取，777是请求码
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){//6.0才用动态权限
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(AddGoodActivity.this,Manifest.permission.CAMERA);
                    if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
                        //申请相机权限
                        ActivityCompat.requestPermissions(AddGoodActivity.this,new String[]{Manifest.permission.CAMERA},777);
                    }else {
                        pickMode = 2;
                        int selectedMode = MultiImageSelectorActivity.MODE_MULTI;//选择2张照片
                        boolean showCamera = true;//是否有拍照按钮
                        int maxNum = 2;//图片数量
                        Intent intent = new Intent(AddGoodActivity.this, MultiImageSelectorActivity.class);
                        // whether show camera
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
                        // max select image amount
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxNum);
                        // select mode
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, selectedMode);
                        if (mSelectPath != null && mSelectPath.size() > 0) {
                            intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                        }
                        startActivityForResult(intent, REQUEST_IMAGE);
                    }
                }else {
                    pickMode = 2;
                    int selectedMode = MultiImageSelectorActivity.MODE_MULTI;//选择2张照片
                    boolean showCamera = true;//是否有拍照按钮
                    int maxNum = 2;//图片数量
                    Intent intent = new Intent(AddGoodActivity.this, MultiImageSelectorActivity.class);
                    // whether show camera
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
                    // max select image amount
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxNum);
                    // select mode
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, selectedMode);
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                    }
                    startActivityForResult(intent, REQUEST_IMAGE);
                }

            }
        });
        //点击关闭掉此界面
        add_good_ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each tap builds a fresh popup and sends a new category request.
        add_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindow();
            }
        });
        // Checks the fields in a fixed order, and only the first failure is toasted. The category
        // is judged unset while its label still reads the placeholder text, because the label
        // changes only when a subcategory is tapped. Photos pass only when all three arr1 slots
        // are non-null. For example, if just the first button was used, slots 1 and 2 are null and
        // the three-photo toast shows.
        add_shop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addname = add_shop_name.getText().toString().trim();
                addmodel = add_shop_model.getText().toString().trim();
                addcode = add_shop_code.getText().toString().trim();
                addprice = add_shop_price.getText().toString().trim();
                addnumber = add_shop_number.getText().toString().trim();
                addpinpai = shop_add_pinpai.getText().toString().trim();
                addmiaoshu = add_shop_miaoshu.getText().toString().trim();
                String categoryText = add_cateTv.getText().toString().trim();
                if (addname.equals("")){
                    toast("请填写商品名称");
                }else if (categoryText.equals("请选择类别")){
                    toast("请选择类别");
                }else if (addmodel.equals("")){
                    toast("请填写商品规格");
                }else if (addcode.equals("")){
                    toast("请填写商品编码");
                }else if (addprice.equals("")){
                    toast("请填写商品价格");
                }
                else if (addnumber.equals("")){
                    toast("请填写商品库存数量");
                }else if (addmiaoshu.equals("")){
                    toast("请填写商品描述");
                }else if (addpinpai.equals("")){
                    toast("请填写商品品牌");
                }else if ((arr1[0] == null) || (arr1[1]==null) || (arr1[2]==null)) {
                    toast("请上传3张照片");
                }else {
                    sendData();
                }
            }
        });
    }
    /**
     * Each camera request asks for one permission, so grantResults[0] is its answer. Code 0
     * resumes the single-photo picker and 777 the two-photo picker; a refusal only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {        //用户同意允许使用拍照权限
                    pickMode = 1;
                    int selectedMode = MultiImageSelectorActivity.MODE_SINGLE;//选择1张照片
                    boolean showCamera = true;//是否有拍照按钮
                    int maxNum = 1;//图片数量
                    Intent intent = new Intent(AddGoodActivity.this, MultiImageSelectorActivity.class);
                    // whether show camera
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
                    // max select image amount
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxNum);
                    // select mode
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, selectedMode);
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                    }
                    startActivityForResult(intent, REQUEST_IMAGE);
                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            case 777:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {        //用户同意允许使用拍照权限
                    pickMode = 2;
                    int selectedMode = MultiImageSelectorActivity.MODE_MULTI;//选择2张照片
                    boolean showCamera = true;//是否有拍照按钮
                    int maxNum = 2;//图片数量
                    Intent intent = new Intent(AddGoodActivity.this, MultiImageSelectorActivity.class);
                    // whether show camera
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
                    // max select image amount
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxNum);
                    // select mode
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, selectedMode);
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                    }
                    startActivityForResult(intent, REQUEST_IMAGE);
                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 选择图片后显示路径，并压缩图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK, so arr1 and the path labels keep
        // their earlier values.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // the list of selected images
            // 申请的图片路径是一个list
            mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            // Joins the paths with no separator. In single mode this is just the one path; in
            // multi mode both paths run together in the label.
            StringBuilder sb = new StringBuilder();
            for (String p : mSelectPath) {
                sb.append(p);
            }
            // arr1[0] first gets the original path. The compression callback swaps in the
            // compressed file's path when it succeeds; if compression fails, onError leaves the
            // original path in place.
            if (pickMode == 1) {
                addgood_tv1.setText(sb.toString());
                arr1[0] = sb.toString();
                //a=1的时候取得路径
                File file = new File(arr1[0]);//待压缩的图片
                Luban.with(this)
                        .load(file)                     //传入要压缩的图片
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                // 压缩开始前调用

                            }

                            @Override
                            public void onSuccess(File file) {

                                // 压缩成功后调用，返回压缩后的图片文件
                                arr1[0] = file.toString();
                            }

                            @Override
                            public void onError(Throwable e) {

                                // 当压缩过程出现问题时调用
                            }
                        }).launch();    //启动压缩
                System.out.println(arr1[0] + "!!!!!!!!!!!!!a=1时打印结果");
            } else if (pickMode == 2) {
                //添加约束 限制只能两张
                if (mSelectPath.size() == 2) {
                    addgood_tv2.setText(sb.toString());
                    //切割，存入数组
                    arr1[1] = mSelectPath.get(0).toString();
                    arr1[2] = mSelectPath.get(1).toString();
                    File file1 = new File(arr1[1]);//待压缩的图片
                    File file2 = new File(arr1[2]);//待压缩的图片
                    // The two photos are compressed by separate Luban jobs. Each callback writes
                    // only its own slot, so the order in which they finish does not matter.
                    Luban.with(this)
                            .load(file1)                     //传入要压缩的图片
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用

                                }

                                @Override
                                public void onSuccess(File file) {

                                    // 压缩成功后调用，返回压缩后的图片文件
                                    arr1[1] = file.toString();
                                }

                                @Override
                                public void onError(Throwable e) {

                                    // 当压缩过程出现问题时调用
                                }
                            }).launch();    //启动压缩
                    Luban.with(this)
                            .load(file2)                     //传入要压缩的图片
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用

                                }

                                @Override
                                public void onSuccess(File file) {

                                    // 压缩成功后调用，返回压缩后的图片文件
                                    arr1[2] = file.toString();
                                }

                                @Override
                                public void onError(Throwable e) {

                                    // 当压缩过程出现问题时调用
                                }
                            }).launch();    //启动压缩
                    System.out.println(mSelectPath + "list打印结果");
                    System.out.println(arr1[0] + arr1[1] + arr1[2] + "!!!!!!!!!!!!!a=2时打印结果");
                }
            }
            // Resets the mode after every accepted result, whichever branch ran.
            pickMode = 9;
        }
    }

    /**
     * Looks up every view used by the listeners and allocates arr1 with three null slots, the "no
     * photo yet" state the submit check tests for.
     */
    public void init() {
        //选择图片按钮和路径显示
        addgood_bt1 = (Button) findViewById(R.id.addgood_bt1);
        addgood_bt2 = (Button) findViewById(R.id.addgood_bt2);
        addgood_tv1 = (TextView) findViewById(R.id.addgood_tv1);
        addgood_tv2 = (TextView) findViewById(R.id.addgood_tv2);
        //关闭掉此界面

        add_good_ib = (ImageView) findViewById(R.id.add_good_ib);
        //分类TV
        add_cateTv = (TextView) findViewById(R.id.add_shop_cateTv);
        add_cate = (RelativeLayout) findViewById(R.id.add_cate);
        //名称
        add_shop_name = (EditText) findViewById(R.id.add_shop_name);
        add_shop_model = (EditText) findViewById(R.id.add_shop_model);
        add_shop_code = (EditText) findViewById(R.id.add_shop_code);
        add_shop_price = (EditText) findViewById(R.id.add_shop_price);
        add_shop_number = (EditText) findViewById(R.id.add_shop_number);
        shop_add_pinpai = (EditText) findViewById(R.id.shop_add_pinpai);
        add_shop_miaoshu = (EditText) findViewById(R.id.add_shop_miaoshu);
        add_shop_btn = (Button) findViewById(R.id.add_shop_btn);
        arr1 = new String[3];//照片路径最多三张

    }

//分类

    private void showPopwindow() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View convertView = layoutInflater.inflate(R.layout.popwindowlayout2, null);
        // Full width and content height. Being focusable lets the popup take touch and key input
        // while it is open.
        window = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //使其聚焦
        window.setFocusable(true);
        //设置背景颜色
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        window.setBackgroundDrawable(dw);
        //设置弹出窗体动画效果
        window.setAnimationStyle(R.style.PopupAnimation);
        //设置位置
        window.showAsDropDown(add_cate);
        //找到控件
        fenlei_fenlei_list1 = (MyListView) convertView.findViewById(R.id.fenlei_fenlei_list1);
        fenlei_fenlei_list2 = (MyListView) convertView.findViewById(R.id.fenlei_fenlei_list2);
        //提交用户名去查询分类有没有。
        RequestParams pp = new RequestParams();    //post传参
        // The server looks up categories by this user name.
        pp.put("user_name", username);
        System.out.println(pp);
        HttpClient.getIntance().post(
                "http://api.example/finder/public/cart/getfl.do",
                pp,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                        super.onSuccess(statusCode, headers, response);
                        //解析Json数据

                        if (response.length() != 0) {
                            Gson gson = new Gson();
                            categories = gson.fromJson(response.toString(), new TypeToken<List<FenleiBean>>() {
                            }.getType());

                            // 默认列表2是第一个分类的子分类
                            subCategories = categories.get(0).getSe();

                            // Flags parent 0 and sets selectedParentIndex to 0, keeping the flag
                            // and the index in step.
                            categories.get(0).setCat(true);
                            selectedParentIndex = 0;
                            ListAdapter3 la = new ListAdapter3(AddGoodActivity.this, subCategories);
                            adapter1 = new ListViewFenLeiAdapter(AddGoodActivity.this, categories);
                            fenlei_fenlei_list1.setAdapter(adapter1);
                            fenlei_fenlei_list2.setAdapter(la);
                        } else {
                            Toast.makeText(getApplicationContext(), "该店家还没有设置分类哦~", Toast.LENGTH_SHORT).show();
                            window.dismiss();
                            Intent intent1 = new Intent();
                            intent1.setClass(AddGoodActivity.this, FenleiaddActivity.class);
                            startActivity(intent1);
                            AddGoodActivity.this.finish();

                        }
                    }
                });

        // 列表1监听
        fenlei_fenlei_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 把所有父分类Bean对象设置cat属性为false，然后选择设置true
                for (int i = 0; i < categories.size(); i++) {
                    categories.get(i).setCat(false);
                }
                categories.get(position).setCat(true);
                // 点击父分类，更新子分类列表
                subCategories = categories.get(position).getSe();
                ListAdapter3 la = new ListAdapter3(AddGoodActivity.this, subCategories);
                fenlei_fenlei_list2.setAdapter(la);
                adapter1.notifyDataSetChanged();
                selectedParentIndex = position;
            }
        });

        // 列表2监听(选中列表2的子类))
        fenlei_fenlei_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                parentCategory = categories.get(selectedParentIndex).getFr().toString();
                subCategoryId = subCategories.get(position).getFLE_ID();
                subCategoryName = subCategories.get(position).getFLE_SML();
                categoryPath = parentCategory+"-"+subCategoryName;
                add_cateTv.setText(categoryPath);
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
            }
        });
    }

    /**
     * Adds one part named "file" for each arr1 slot, in slot order 0, 1, 2, followed by the text
     * fields. The request is enqueued, so its callbacks run on an OkHttp background thread, and UI
     * results go through messageHandler.
     */
    private void sendData() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < arr1.length; i++) {
            File file = new File(arr1[i]);
            if (file != null) {
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            }
        }
        builder.addFormDataPart("goods_fenlei", subCategoryId);
        builder.addFormDataPart("goods_name", addname);
        builder.addFormDataPart("goods_code", addcode);
        builder.addFormDataPart("user_name", username);
        builder.addFormDataPart("goods_price", addprice);
        builder.addFormDataPart("goods_model", addmodel);
        builder.addFormDataPart("goods_pinpai", addpinpai);
        builder.addFormDataPart("goods_number", addnumber);
        builder.addFormDataPart("goods_miaoshu", addmiaoshu);
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("http://api.example/finder/public/cart/addgoods.do")
                .post(requestBody)
                .build();
        // The callback keeps the last parsed rtn value in its own field code.
        client.newCall(request).enqueue(new Callback() {
            //此处的onFailure, onResponse 方法是在子线程中回调
            private String code;

            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("上传失败:e.getLocalizedMessage() = " );
                Message msg = new Message();
                msg.what = 2;
                messageHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                System.out.println("上传照片成功：response = " + response);
                // The body is read on the callback thread, and the JSON is parsed on a further
                // thread. rtn "1" maps to message 1, "-1" to 2, "2" to 3 and "3" to 4. Any other
                // rtn value sends no message, so the screen stays open without feedback. Malformed
                // JSON or a missing rtn key maps to 2.
                final String res = response.body().string();
                 new Thread(new Runnable() {
                     @Override
                     public void run() {
                         try {
                             JSONObject js = new JSONObject(res);
                             code = js.getString("rtn");
                             System.out.println(code);
                             if (code.equals("1")){
                                 Message msg = new Message();
                                 msg.what = 1;
                                 messageHandler.sendMessage(msg);
                             }else if (code.equals("-1")){
                                 Message msg = new Message();
                                 msg.what = 2;
                                 messageHandler.sendMessage(msg);
                             }else if (code.equals("2")){
                                 Message msg = new Message();
                                 msg.what = 3;
                                 messageHandler.sendMessage(msg);
                             }else if (code.equals("3")){
                                 Message msg = new Message();
                                 msg.what = 4;
                                 messageHandler.sendMessage(msg);
                             }
                         } catch (JSONException e) {
                             e.printStackTrace();
                             Message msg = new Message();
                             msg.what = 2;
                             messageHandler.sendMessage(msg);
                         }
                     }
                 }).start();
            }
        });
    }

    /**
     * Shows a short toast with the given text; used for every validation message on submit.
     */
    private void toast(String ss) {
        Toast.makeText(this, ss, Toast.LENGTH_SHORT).show();
    }
}
