/*
 * Application-wide holder for the logged-in user's data and the shared Api instance. At startup it
 * configures NyanCat and RichUtils, and attachBaseContext installs MultiDex before onCreate runs.
 * User data is kept as a JSON string in RPreference under USER_DATA. setUserData stores only the
 * "entity" object of a response, and getUserData parses it back, giving an empty object when
 * nothing is stored. isUserLogin and getUserNumber read its "id", and logout writes an empty
 * string, which getUserData then reads as no user. Activities call setApi to rebuild the Api with
 * their own context.
 */
package com.cyvavia.loveline;

import android.app.Application;
import android.content.Context;
import android.os.UserManager;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.cyvavia.loveline.net.Api;

import org.json.JSONObject;

import pyxis.uzuki.live.nyancat.NyanCatStatic;
import pyxis.uzuki.live.nyancat.config.NyanCatConfig;
import pyxis.uzuki.live.nyancat.config.TriggerTiming;
import pyxis.uzuki.live.richutilskt.RichUtilsGlobal;
import pyxis.uzuki.live.richutilskt.utils.RPreference;
import pyxis.uzuki.live.richutilskt.utils.RichUtils;

public class BaseApplication extends Application {
    private static final String USER_DATA = "USER_DATA";
    private Api api;
    private UserManager userManager;

    @Override
    public void onCreate() {
        super.onCreate();

        NyanCatConfig config = new NyanCatConfig(getPackageName(), false, TriggerTiming.ALL);
        NyanCatStatic.breedNyanCat(config);

        RichUtilsGlobal.INSTANCE.initializeApplication(this);
    }

    public static BaseApplication getApplication(Context context) {
        // Works whether the caller passes the application itself or any other context, by falling
        // back to getApplicationContext.
        return (context instanceof BaseApplication) ? (BaseApplication) context : (BaseApplication) context.getApplicationContext();
    }


    public void setApi(Context context) {
        api = new Api(context, userManager);
    }

    public Api getApi() {
        return api;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public void setContext(Context context) {
    }


    public boolean isUserLogin() {
        // An id of 0, or a missing "id" key, counts as logged out.
        return RichUtils.getJSONInt(getUserData(), "id", 0) != 0;
    }

    public int getUserNumber() {
        return RichUtils.getJSONInt(getUserData(), "id", 0);
    }

    public JSONObject getUserData() {
        String jsonStr = RPreference.getInstance(this).getString(USER_DATA);

        return TextUtils.isEmpty(jsonStr) ? new JSONObject() : RichUtils.createJSONObject(jsonStr);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void logout() {
        RPreference.getInstance(this).put(USER_DATA, "");
    }

    public void setUserData(JSONObject obj) {
        JSONObject object = RichUtils.getJSONObject(obj, "entity");
        if (object != null)
            RPreference.getInstance(this).put(USER_DATA, object.toString());
    }
}
