/*
 * Collects a retail shop registration: five text fields and four photos, posted to the server as
 * one multipart form. One button picks a single photo into arr1[0] and another picks exactly three
 * into arr1[1..3]. On Android M and later, camera permission is asked for first, and the
 * permission callback reopens the matching picker. Each picked photo is compressed in the
 * background, and its slot is switched to the compressed file when that succeeds. Submit checks
 * the fields in order, and sendData uploads everything. The server's rtn code becomes a Handler
 * message that shows a toast and usually closes the screen.
 */
package com.example.administrator.jubai.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.administrator.jubai.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LingshouzigeActivity extends AppCompatActivity {
    /**
     * Request code shared by both pickers; onActivityResult tells the two apart by pickSlot, not
     * by this code.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Last path list returned by either picker, passed back as the next picker's preselection, so
     * the single and three-photo pickers share it.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Request code for the storage prompt; onRequestPermissionsResult has no case for it, so its
     * result reaches the default branch.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    private ImageButton zigetijiao_iv;
    private TextView zgls_tv1, zgls_tv2;
    private Button zgls_bt1, zgls_bt2,add_btn;
    /**
     * Which photo group the next picker result fills: 1 fills arr1[0], 2 fills arr1[1..3];
     * onActivityResult sets it to 9 after an OK result so a later result matches neither branch.
     */
    private int pickSlot;
    private EditText add_name,add_norms,add_market,add_comNum,add_stock;
    /**
     * Trimmed form values, set by the submit listener and read again by sendData as form parts.
     */
    private  String dianpumingcheng,dianpulianxiren,dianpudizhi,dianpudianhua,dianpushenfenzheng;
    /**
     * Every file part is labelled with this type, whatever format the picked image really has.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private SharedPreferences preferences;
    /**
     * Stored login name, sent as user_name; null means nobody is logged in.
     */
    private String username;
    /**
     * Four photo paths: index 0 from the first button, 1 to 3 from the second; each stays null
     * until picked, and submit requires all four.
     */
    String[] arr1 ;
    /**
     * Sent unchanged as dp_style with every registration.
     */
    String style="2";
    /**
     * One client per activity instance, used only by sendData.
     */
    private final OkHttpClient client = new OkHttpClient();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingshouzige);
        ButterKnife.bind(this);
        // Only write access is checked, but both read and write are requested; the dialog does not
        // block, so setup goes on at once.
        int permission = ActivityCompat.checkSelfPermission(LingshouzigeActivity.this,
                "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(LingshouzigeActivity.this, PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE);
        }
        preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        username = preferences.getString("USER_NAME", null);


       // startActivity and finish only schedule the switch to login; onCreate keeps running and
       // still wires up the views below.
       if (username==null){
           startActivity(new Intent(LingshouzigeActivity.this,LoginActivity.class));
           finish();
           }

        // Four null slots, created before any picker result or submit can read them.
        arr1 = new String[4];
        add_btn = (Button)findViewById(R.id.add_btn);
        add_name = (EditText) findViewById(R.id.add_name);
        add_norms =(EditText)findViewById(R.id.add_norms);
        add_market =(EditText)findViewById(R.id.add_market);
        add_comNum =(EditText)findViewById(R.id.add_comNum);
        add_stock =(EditText)findViewById(R.id.add_stock);

        zgls_bt1 = (Button)findViewById(R.id.zgls_bt1);
        zgls_tv1 = (TextView) findViewById(R.id.zgls_tv1);
        zgls_tv2 = (TextView) findViewById(R.id.zgls_tv2);
        zgls_bt2 = (Button)findViewById(R.id.zgls_bt2);

        zigetijiao_iv = (ImageButton) findViewById(R.id.zigetijiao_iv_ls);
        // First button: one photo for arr1[0].
        zgls_bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Below M, runtime permission is not needed and the picker opens directly. On
                    // M and later without camera permission, code 222 is requested and the picker
                    // opens from onRequestPermissionsResult instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        int cameraPermission = ContextCompat.checkSelfPermission(LingshouzigeActivity.this, Manifest.permission.CAMERA);
                        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(LingshouzigeActivity.this, new String[] { Manifest.permission.CAMERA }, 222);

                        } else {
                            // Must be set before the picker starts, because onActivityResult reads
                            // it to choose the slot.
                            pickSlot = 1;
                            Intent intent2 = new Intent(LingshouzigeActivity.this, MultiImageSelectorActivity.class);
                            // whether show camera
                            intent2.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                            // max select image amount
                            intent2.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                            // select mode
                            intent2.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
                            // default select images (support array list)
                            if (mSelectPath != null && mSelectPath.size() > 0) {
                                intent2.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                            }
                            startActivityForResult(intent2, REQUEST_IMAGE);
                        }

                    } else {
                        pickSlot = 1;
                        Intent intent2 = new Intent(LingshouzigeActivity.this, MultiImageSelectorActivity.class);
                        // whether show camera
                        intent2.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                        // max select image amount
                        intent2.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                        // select mode
                        intent2.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
                        // default select images (support array list)
                        if (mSelectPath != null && mSelectPath.size() > 0) {
                            intent2.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                        }
                        startActivityForResult(intent2, REQUEST_IMAGE);
                    }
            }
        });
        // Second button: up to three photos for arr1[1..3], using permission code 111.
        zgls_bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int cameraPermission = ContextCompat.checkSelfPermission(LingshouzigeActivity.this, Manifest.permission.CAMERA);
                    if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(LingshouzigeActivity.this, new String[] { Manifest.permission.CAMERA }, 111);
                    } else {
                        pickSlot = 2;
                        Intent intent1 = new Intent(LingshouzigeActivity.this, MultiImageSelectorActivity.class);
                        // whether show camera
                        intent1.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                        // max select image amount
                        intent1.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 3);
                        // select mode
                        intent1.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
                        // default select images (support array list)
                        if (mSelectPath != null && mSelectPath.size() > 0) {
                            intent1.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                        }
                        startActivityForResult(intent1, REQUEST_IMAGE);
                    }

                } else {
                    pickSlot = 2;
                    Intent intent1 = new Intent(LingshouzigeActivity.this, MultiImageSelectorActivity.class);
                    // whether show camera
                    intent1.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                    // max select image amount
                    intent1.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 3);
                    // select mode
                    intent1.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
                    // default select images (support array list)
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        intent1.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                    }
                    startActivityForResult(intent1, REQUEST_IMAGE);
                }
            }
        });
        // Closes the screen without sending anything.
        zigetijiao_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LingshouzigeActivity.this.finish();
            }
        });
        // Submit reads all five fields again on each tap, so edits made after an earlier failed
        // submit are used.
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 dianpumingcheng=add_name.getText().toString().trim();
                 dianpulianxiren=add_norms.getText().toString().trim();
                 dianpudizhi=add_market.getText().toString().trim();
                 dianpudianhua=add_comNum.getText().toString().trim();
                 dianpushenfenzheng=add_stock.getText().toString().trim();
                // Checks run in field order and only the first empty one is reported; for example,
                // empty name and phone fields show just the name toast.
                if (dianpumingcheng.equals("")){
                    toast("请填写店铺名称");
                }
                else if (dianpulianxiren.equals("")){
                    toast("请填写店铺联系人姓名");
                }
                else if (dianpudizhi.equals("")){
                    toast("请填写店铺名称地址");
                }
                else if (dianpudianhua.equals("")){
                    toast("请填写店铺联系人电话");
                }
                else if (dianpushenfenzheng.equals("")){
                    toast("请填写店铺联系人身份证号码");
                }
                else if (arr1[0] == null || arr1[1] == null || arr1[2] == null||arr1[3]==null){
                    toast("请上传4张照片");
                }else {
                sendData();
                }
            }
        });

    }
    /**
     * Reopens the picker that asked for camera: 111 opens the three-photo picker for slot 2, and
     * 222 opens the single picker for slot 1. An empty result array (a cancelled prompt) or a
     * denial shows the toast and opens no picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 111: // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    pickSlot = 2;
                    Intent intent1 = new Intent(LingshouzigeActivity.this, MultiImageSelectorActivity.class);
                    // whether show camera
                    intent1.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                    // max select image amount
                    intent1.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 3);
                    // select mode
                    intent1.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
                    // default select images (support array list)
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        intent1.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                    }
                    startActivityForResult(intent1, REQUEST_IMAGE);
                } else {
                    Toast.makeText(LingshouzigeActivity.this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();

                }
                break;
            case 222:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickSlot = 1;
                    Intent intent2 = new Intent(LingshouzigeActivity.this, MultiImageSelectorActivity.class);
                    // whether show camera
                    intent2.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                    // max select image amount
                    intent2.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                    // select mode
                    intent2.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
                    // default select images (support array list)
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        intent2.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                    }
                    startActivityForResult(intent2, REQUEST_IMAGE);
                } else {
                    Toast.makeText(LingshouzigeActivity.this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();

                }
                break;

            // Storage request code 1 and any other code end up here.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Built while the activity is constructed, so handleMessage runs on that thread's looper; the
     * network threads post here rather than touching views. Codes: 1 success and close, 2 failure
     * and close, 3 duplicate shop name with the screen kept open for editing, 4 user already has a
     * shop and close.
     */
    Handler han=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                Toast.makeText(LingshouzigeActivity.this,"店铺注册成功,等待审核通过",Toast.LENGTH_SHORT).show();
                LingshouzigeActivity.this.finish();
            }else if (msg.what==2){
                Toast.makeText(LingshouzigeActivity.this,"店铺注册失败",Toast.LENGTH_SHORT).show();
                LingshouzigeActivity.this.finish();
            } else if (msg.what==3){
                Toast.makeText(LingshouzigeActivity.this,"店铺名称重复",Toast.LENGTH_SHORT).show();
            }
            else if (msg.what==4){
                Toast.makeText(LingshouzigeActivity.this,"该用户已有店铺",Toast.LENGTH_SHORT).show();
                LingshouzigeActivity.this.finish();
            }
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK picker results are handled; on cancel, paths, labels and pickSlot stay as they
        // were.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                // Paths are joined with no separator; for slot 1 this is just the single path.
                StringBuilder sb = new StringBuilder();
                for (String p : mSelectPath) {
                    sb.append(p);
                }
                if (pickSlot == 1) {
                            zgls_tv1.setText(sb.toString());
                            // The original path is stored at once; compression replaces it only on
                            // success.
                            arr1[0] = sb.toString();
                            File f1 = new File(arr1[0]);
                            // Luban compresses off the calling thread and reports later; onError
                            // leaves arr1[0] as the original path.
                            Luban.with(this)
                                    .load(f1)
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                            // 压缩开始前调用
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            arr1[0] = file.toString();
                                            // 压缩成功后调用，返回压缩后的图片文件
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // 当压缩过程出现问题时调用
                                        }
                                    }).launch();

                    System.out.println(arr1[0]+"!!!!!!!!!!!!!a=1时打印结果");
                } else if (pickSlot == 2) {
                    // Slot 2 fills only when exactly three images come back; picking two updates
                    // mSelectPath but leaves arr1[1..3] and zgls_tv2 unchanged.
                    if (mSelectPath.size() == 3) {
                                zgls_tv2.setText(sb.toString());
                                // The picker's list order maps straight to indices 1, 2, 3.
                                arr1[1] = mSelectPath.get(0).toString();
                                arr1[2] = mSelectPath.get(1).toString();
                                arr1[3] = mSelectPath.get(2).toString();
                            File f1 = new File(arr1[1]);
                            File f2 = new File(arr1[2]);
                            File f3 = new File(arr1[3]);

                            // Three separate compressions; each onSuccess writes only its own
                            // index, so their finishing order does not matter.
                            Luban.with(this)
                                    .load(f1)
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                            // 压缩开始前调用
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            arr1[1] = file.toString();
                                            // 压缩成功后调用，返回压缩后的图片文件
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // 当压缩过程出现问题时调用
                                        }
                                    }).launch();

                            Luban.with(this)
                                    .load(f2)
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                            // 压缩开始前调用
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            arr1[2] = file.toString();
                                            // 压缩成功后调用，返回压缩后的图片文件
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // 当压缩过程出现问题时调用
                                        }
                                    }).launch();

                            Luban.with(this)
                                    .load(f3)
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                            // 压缩开始前调用
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            arr1[3] = file.toString();
                                            // 压缩成功后调用，返回压缩后的图片文件
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // 当压缩过程出现问题时调用
                                        }
                                    }).launch();

                        System.out.println(mSelectPath + "list打印结果");

                        System.out.println(arr1[0] + arr1[1] + arr1[2] + arr1[3] + "!!!!!!!!!!!!!a=2时打印结果");
                    }
                }
                // Clears the slot so a result without a fresh button press is ignored.
                pickSlot = 9;
            }
        }
    }
    /**
     * Runs only after the submit check that all four arr1 entries are non-null, which new File
     * needs. Adds four parts all named "file" in arr1 order 0 to 3, then the text fields. The
     * response arrives on OkHttp's thread and is turned into a han message.
     */
    private void sendData() {


        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < arr1.length; i++) {
            File f = new File(arr1[i]);
            if (f != null) {
                builder.addFormDataPart("file", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
            }
        }
        // Part names are the keys the server reads; the values are the trimmed fields.
        builder.addFormDataPart("dp_name",dianpumingcheng);
        builder.addFormDataPart("dp_lxr",dianpulianxiren);
        builder.addFormDataPart("dp_address",dianpudizhi);
        builder.addFormDataPart("dp_phone",dianpudianhua);
        builder.addFormDataPart("shfz",dianpushenfenzheng);
        builder.addFormDataPart("user_name",username);
        builder.addFormDataPart("dp_style",style);

        MultipartBody requestBody = builder
                .build();
        // 先根据需求创建出一个request对象
        Request request = new Request.Builder()
                .url("http://shop.example/finder/public/yonghu/sc.do")
                .post(requestBody)
                .build();
        // enqueue returns at once; neither callback touches views directly.
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            private String code;

            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("上传失败:e.getLocalizedMessage() = " + e);
                Message msg = new Message();
                msg.what = 2;
                han.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                System.out.println("上传照片成功：" + "response = " + response);
                // The body is read on OkHttp's thread, then parsed on a further new thread.
                final String res = response.body().string();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject js = new JSONObject(res);
                            // rtn maps "1" to 1, "0" to 2, "-1" to 3 and "-2" to 4; any other
                            // value sends no message, so no toast appears and the screen stays
                            // open.
                            code = js.getString("rtn");
                            System.out.println(code);
                            if (code.equals("1")) {
                                Message msg = new Message();
                                msg.what = 1;
                                han.sendMessage(msg);
                            } else if (code.equals("0")) {
                                Message msg = new Message();
                                msg.what = 2;
                                han.sendMessage(msg);
                            }else if(code.equals("-1")) {
                                Message msg = new Message();
                                msg.what = 3;
                                han.sendMessage(msg);
                            }
                            else if (code.equals("-2")){
                                Message msg = new Message();
                                msg.what=4;
                                han.sendMessage(msg);

                            }
                        } catch (JSONException e) {
                            // Unparsable JSON or a missing rtn key counts as failure, message 2.
                            e.printStackTrace();
                            Message msg = new Message();
                            msg.what = 2;
                            han.sendMessage(msg);
                        }

                    }
                }).start();
            }
        });
    }

    /**
     * Short toast on this activity, used by the submit checks.
     */
    private void toast(String ss) {
        Toast.makeText(LingshouzigeActivity.this,ss, Toast.LENGTH_SHORT).show();
    }
}
