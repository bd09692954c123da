/*
 * Turns relative file paths from the server into absolute URLs by putting one of the
 * ServerConstants base addresses in front, with an optional folder or size segment in between.
 * Each getter returns an empty string instead of a bare base address when the path is null or
 * empty, so a missing file gives "" rather than a URL that points at a folder.
 */
package com.cyvavia.loveline.net;

import android.content.Context;
import android.os.UserManager;
import android.text.TextUtils;

public class Api implements ServerConstants {

    private Context context;

    private UserManager userManager;
    private boolean isInterceptor = true;

    public Api(Context context) {
        this.context = context;
    }

    public Api(Context context, UserManager userManager) {
        this.context = context;
        this.userManager = userManager;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getServerFilePath(String path) {
        return TextUtils.isEmpty(path) ? "" : String.format("%s%s", UPLOADFILE, path);
    }

    /** [ Audio 관련 ] */
    public String getServerAudioPath(String path) {
        return TextUtils.isEmpty(path) ? "" : String.format("%s%s%s", UPLOADFILE, "audio", path);
    }

    public String getServerImagePath(String path) {
        // Uses the 480 size folder by default. The overload below adds no slash after the folder,
        // so path must begin with one.
        return TextUtils.isEmpty(path) ? "" : getServerImagePath(path, "480");
    }

    public String getServerImagePath(String path, String resolution) {
        return !TextUtils.isEmpty(path) && !TextUtils.isEmpty(resolution) ? String.format("%s%s%s", UPLOADIMG, resolution, path) : "";
    }

    public String getServerAudioContextFilePath(String path) {
        return TextUtils.isEmpty(path) ? "" : String.format("%s%s%s", UPLOADFILE, "audio", path);
    }

    public String getServerEbookPath(String path) {
        return TextUtils.isEmpty(path) ? "" : String.format("%s%s", EBOOK, path);
    }

}
