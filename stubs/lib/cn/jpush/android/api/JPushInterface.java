// Stand-in written for this app for the JPush SDK (cn.jpush.android.api), called members only.
// The push service itself cannot be had here: the alias is only kept locally,
// in SharedPreferences file "jpush", key "alias".
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (context != null) {
            context.getSharedPreferences("jpush", Context.MODE_PRIVATE)
                    .edit().putString("alias", alias).apply();
        }
    }
}
