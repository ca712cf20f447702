// Stand-in written for this app for the Luban image compression library (top.zibin.luban), called members only.
package top.zibin.luban;

import java.io.File;

/** Callbacks of {@link Luban#launch()}, all delivered on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
