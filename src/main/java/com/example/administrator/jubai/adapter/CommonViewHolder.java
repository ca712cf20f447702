package com.example.administrator.jubai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Row holder for CommonBaseAdapter. It keeps the row view (tagged with this holder so a recycled
 * row finds it again) and caches the child views looked up by id. The setters return the holder
 * so calls can be chained.
 */
public class CommonViewHolder {

    private static DisplayImageOptions imageOptions;

    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * The holder of a recycled row, or a new holder with a freshly inflated row.
     */
    static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView != null && convertView.getTag() instanceof CommonViewHolder) {
            return (CommonViewHolder) convertView.getTag();
        }
        return new CommonViewHolder(context, parent, layoutId);
    }

    View getConvertView() {
        return mConvertView;
    }

    /**
     * The child view with that id inside the row, or null if the layout has none.
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    /**
     * Sets the text of the TextView with that id.
     */
    public CommonViewHolder setTextView(int viewId, String text) {
        TextView tv = (TextView) getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * Loads baseUrl + path into the ImageView with that id with Universal Image Loader. With no
     * path nothing is loaded and the view is cleared, so a recycled row shows no old picture.
     */
    public CommonViewHolder setImageURI(int viewId, String baseUrl, String path) {
        ImageView iv = (ImageView) getView(viewId);
        ImageLoader loader = ImageLoader.getInstance();
        if (TextUtils.isEmpty(path)) {
            loader.cancelDisplayTask(iv);
            iv.setImageDrawable(null);
            return this;
        }
        String url = (baseUrl == null ? "" : baseUrl) + path;
        loader.displayImage(url, iv, getImageOptions());
        return this;
    }

    private static DisplayImageOptions getImageOptions() {
        if (imageOptions == null) {
            imageOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .resetViewBeforeLoading(true)
                    .build();
        }
        return imageOptions;
    }
}
