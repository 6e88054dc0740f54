// Stand-in for UpdatePlugin 3.x's base.InstallStrategy: installs a downloaded apk.
package org.lzh.framework.updatepluginlib.base;

import android.content.Context;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class InstallStrategy {
    public abstract void install(Context context, String filename, Update update);
}
