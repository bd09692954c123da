/*
 * Base for app screens that locks portrait, rebuilds the shared Api on each create and resume, and
 * offers navigation helpers with slide animations. Media picking goes from takePhoto to a
 * permission check for camera and storage, then to one of four RPickMedia calls and a private
 * result handler. That handler ends in the protected onTakePhotoResult(String, PhotoPickType)
 * hook, which subclasses override to get the resolved file path. Video results skip the photo
 * orientation step but reach the same hook.
 */
package com.cyvavia.loveline.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyvavia.loveline.BaseApplication;
import com.cyvavia.loveline.R;
import com.cyvavia.loveline.utils.Utils;

import pyxis.uzuki.live.pyxinjector.PyxInjector;
import pyxis.uzuki.live.pyxinjector.base.InjectActivity;
import pyxis.uzuki.live.richutilskt.impl.F0;
import pyxis.uzuki.live.richutilskt.utils.RPermission;
import pyxis.uzuki.live.richutilskt.utils.RPickMedia;
import pyxis.uzuki.live.richutilskt.utils.RichUtils;

public class BaseActivity extends InjectActivity {

    protected PyxInjector injector = PyxInjector.getInstance();
    protected BaseApplication app;

    public enum PhotoPickType {
        CAMERA,
        GALLERY,
        VIDEOCAMERA,
        VIDEOGALLERY
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        app = BaseApplication.getApplication(this);
        // The Api is recreated with this activity as its context, and onResume repeats this so the
        // shared instance follows whichever activity is in front.
        app.setApi(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        app = BaseApplication.getApplication(this);
        app.setApi(this);
    }


    protected void goActivity(Context context, Class classFile) {
        Intent intent = new Intent(context, classFile);
        startActivity(intent);
        // Forward navigation uses the slide_in_left/slide_out_right pair, and popActivity uses the
        // mirrored pair so going back animates the other way.
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    protected void goActivity(Context context, Class classFile, Bundle bundle) {
        Intent intent = new Intent(context, classFile);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    protected void goClearActivity(Context context, Class classFile, Bundle bundle) {
        Intent intent = new Intent(context, classFile);
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NO_HISTORY keeps the started activity out of the back stack once the user
        // leaves it, so pressing back skips over it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    protected void popActivity() {
        // overridePendingTransition comes after finish() so the closing transition uses these
        // animations.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    protected void takePhoto(PhotoPickType type) {
        // The switch runs only when RPermission reports PERMISSION_GRANTED for the whole array.
        // Any other result drops the request and no result hook is called.
        takePhotoWithinPermission(() -> {
            switch (type) {
                case CAMERA:
                    takePhotoFromCamera();
                    break;
                case GALLERY:
                    takePhotoFromGallery();
                    break;
                case VIDEOCAMERA:
                    takePhotoFromVideoCamera();
                    break;
                case VIDEOGALLERY:
                    takePhotoFromVideoGallery();
                    break;
            }
        });
    }

    /**
     * Empty hook that subclasses override to get the final path and the pick type that produced
     * it; photo and video picks both arrive here.
     */
    protected void onTakePhotoResult(String imagePath, PhotoPickType type) {

    }


    /**
     * These overloads start activities without the slide animation used by goActivity.
     */
    protected void startActivity(Class<?> theClass) {
        // start activity
        Intent theIntent = new Intent(this, theClass);
        startActivity(theIntent);
    }

    protected void startActivity(Class<?> theClass, Bundle extras) {
        // start activity
        Intent theIntent = new Intent(this, theClass);
        theIntent.putExtras(extras);
        startActivity(theIntent);
    }

    /**
     * requestCode comes back to this activity's onActivityResult.
     */
    protected void startActivityForResult(Class<?> theClass, int requestCode) {
        Intent theIntent = new Intent(this, theClass);
        startActivityForResult(theIntent, requestCode);
    }

    protected void startActivityForResult(Class<?> theClass, int requestCode, Bundle extras) {
        Intent theIntent = new Intent(this, theClass);
        theIntent.putExtras(extras);
        startActivityForResult(theIntent, requestCode);
    }

    private void takePhotoWithinPermission(F0 success) {
        String[] permissionArray = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        RPermission.instance.checkPermission(this, permissionArray, (resultCode, permissions) -> {
            if (resultCode == RPermission.PERMISSION_GRANTED) {
                success.invoke();
            }
        });
    }

    private void takePhotoFromCamera() {
        RPickMedia.instance.pickFromCamera(this, (resultCode, path) -> {
            onTakePhotoResult(resultCode, path, PhotoPickType.CAMERA);
        });
    }

    private void takePhotoFromGallery() {
        RPickMedia.instance.pickFromGallery(this, (resultCode, path) -> {
            onTakePhotoResult(resultCode, path, PhotoPickType.GALLERY);
        });
    }

    private void takePhotoFromVideoCamera() {
        RPickMedia.instance.pickFromVideoCamera(this, (resultCode, path) -> {
            // Video picks go to onTakeVideoResult, which skips the orientation correction done for
            // photos.
            onTakeVideoResult(resultCode, path, PhotoPickType.VIDEOCAMERA);
        });
    }

    private void takePhotoFromVideoGallery() {
        RPickMedia.instance.pickFromVideo(this, (resultCode, path) -> {
            onTakeVideoResult(resultCode, path, PhotoPickType.VIDEOGALLERY);
        });
    }

    /**
     * Only PICK_SUCCESS gives a result. PICK_CANCELLED and any other value are ignored.
     */
    private void onTakePhotoResult(int resultCode, String path, PhotoPickType photoPickType) {
        switch (resultCode) {
            case RPickMedia.PICK_CANCELLED:
                break;
            case RPickMedia.PICK_SUCCESS:

                // The picker returns a URI string, which getRealPath turns into a file path.
                // Utils.fixPhotoDegree may return a different path, so realPath is reassigned
                // before scanning.
                String realPath = RichUtils.getRealPath(Uri.parse(path), this);
                realPath = Utils.fixPhotoDegree(this, realPath);

                // The media scan is requested on the final path before the hook is told about it.
                RichUtils.requestMediaScanner(this, realPath);
                onTakePhotoResult(realPath, photoPickType);
                break;
        }

    }

    private void onTakeVideoResult(int resultCode, String path, PhotoPickType photoPickType) {
        switch (resultCode) {
            case RPickMedia.PICK_CANCELLED:
                break;
            case RPickMedia.PICK_SUCCESS:

                String realPath = RichUtils.getRealPath(Uri.parse(path), this);
                RichUtils.requestMediaScanner(this, realPath);
                // Video results go through the same photo hook, with VIDEOCAMERA or VIDEOGALLERY
                // as the type.
                onTakePhotoResult(realPath, photoPickType);
                break;
        }

    }
}
