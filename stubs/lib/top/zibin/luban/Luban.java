// Stand-in written for this app for the Luban image compression library (top.zibin.luban), called members only.
// Scales the image so its long side is at most 1280 px and writes it as a JPEG (quality 60) into the cache dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private File file;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final OnCompressListener l = listener;
        final File source = file;
        final File cacheDir = context.getCacheDir();
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onStart();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) start.run(); else main.post(start);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compress(source, cacheDir);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (l != null) l.onSuccess(out);
                        }
                    });
                } catch (final Throwable e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (l != null) l.onError(e);
                        }
                    });
                }
            }
        }, "luban").start();
    }

    private static File compress(File source, File cacheDir) throws IOException {
        if (source == null || !source.isFile()) throw new IOException("no such image file: " + source);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), o);
        if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("not a decodable image: " + source);
        int longSide = Math.max(o.outWidth, o.outHeight);
        int sample = 1;
        while ((longSide + sample - 1) / sample > MAX_SIDE) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), o);
        if (bitmap == null) throw new IOException("could not decode image: " + source);
        cacheDir.mkdirs();
        File out = File.createTempFile("luban_", ".jpg", cacheDir);
        boolean ok = false;
        OutputStream os = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                throw new IOException("could not encode JPEG: " + out);
            }
            ok = true;
        } finally {
            os.close();
            bitmap.recycle();
            if (!ok) out.delete();
        }
        return out;
    }
}
