// Stand-in written for this app for the JPush SDK (cn.jpush.android.api), called members only.
package cn.jpush.android.api;

import java.util.Set;

/** Receives the outcome of {@link JPushInterface#setAlias}. */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
