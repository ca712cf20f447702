// Stand-in written for this app for the multi-image-selector library (me.nereo.multi_image_selector), called members only.
// Lists the image files found on external storage; taps tick/untick them; 完成 returns their absolute paths.
package me.nereo.multi_image_selector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int MAX_DEPTH = 6;
    private static final int MAX_IMAGES = 2000;
    private static final int REQUEST_STORAGE = 1;

    private final ArrayList<String> images = new ArrayList<String>();
    private final ArrayList<String> selected = new ArrayList<String>();
    private int mode;
    private int max;
    private ListView list;
    private Button done;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        mode = in.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        max = mode == MODE_SINGLE ? 1 : Math.max(1, in.getIntExtra(EXTRA_SELECT_COUNT, 9));
        ArrayList<String> defaults = in.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (defaults != null) {
            for (String p : defaults) {
                if (p != null && new File(p).isFile() && !selected.contains(p) && selected.size() < max) selected.add(p);
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    Toast.makeText(MultiImageSelectorActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, new ArrayList<String>(selected)));
                finish();
            }
        });
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        list = new ListView(this);
        list.setChoiceMode(mode == MODE_SINGLE ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<String>(this, mode == MODE_SINGLE
                ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, images);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(images.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        setResult(RESULT_CANCELED);

        scan();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scan();
        }
    }

    private void toggle(String path) {
        if (selected.remove(path)) {
            // unticked
        } else if (mode == MODE_SINGLE) {
            selected.clear();
            selected.add(path);
        } else if (selected.size() >= max) {
            Toast.makeText(this, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        refresh();
    }

    private void scan() {
        final List<File> found = new ArrayList<File>();
        collect(Environment.getExternalStorageDirectory(), 0, found);
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long x = a.lastModified(), y = b.lastModified();
                return x < y ? 1 : (x > y ? -1 : a.getPath().compareTo(b.getPath()));
            }
        });
        images.clear();
        for (String p : selected) images.add(p);      // preselected files first, even if outside the scan
        for (File f : found) {
            String p = f.getAbsolutePath();
            if (!images.contains(p)) images.add(p);
        }
        adapter.notifyDataSetChanged();
        refresh();
    }

    private static void collect(File dir, int depth, List<File> out) {
        if (dir == null || depth > MAX_DEPTH || out.size() >= MAX_IMAGES) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (out.size() >= MAX_IMAGES) return;
            if (f.getName().startsWith(".")) continue;
            if (f.isDirectory()) {
                collect(f, depth + 1, out);
            } else if (isImage(f.getName()) && f.length() > 0) {
                out.add(f);
            }
        }
    }

    private static boolean isImage(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png")
                || n.endsWith(".gif") || n.endsWith(".webp");
    }

    private void refresh() {
        list.clearChoices();
        for (int i = 0; i < images.size(); i++) {
            if (selected.contains(images.get(i))) list.setItemChecked(i, true);
        }
        adapter.notifyDataSetChanged();
        done.setText("完成(" + selected.size() + "/" + max + ")");
    }
}
