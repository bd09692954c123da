/*
 * Drives a minimal BaseActivity subclass, Screen, whose only change is recording each
 * onTakePhotoResult call as "TYPE path". Navigation helpers are checked through ShadowActivity's
 * queue of started intents and its pending transition animations. Picking is checked by granting
 * permissions, taking the intent takePhoto started, feeding a result back with receiveResult, and
 * reading what reached the hook and the media scanner. Each test gets a fresh Screen from the
 * @Before method.
 */
package com.cyvavia.loveline.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.cyvavia.loveline.R;
import com.cyvavia.loveline.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Navigation and FinishActivity, photo and video picking, through a BaseActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseActivityTest {

    public static class Screen extends BaseActivity {
        /**
         * Keeps delivery order, so index 0, 1, 2 and so on match the order results were fed back.
         */
        final List<String> results = new ArrayList<>();

        @Override
        protected void onTakePhotoResult(String imagePath, PhotoPickType type) {
            results.add(type + " " + imagePath);
        }
    }

    /**
     * Camera plus both storage permissions; the last test shows that without them no gallery pick
     * starts.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Screen screen;
    private ShadowActivity shadow;

    @Before
    public void launch() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        shadow = shadowOf(screen);
    }

    /**
     * Each call consumes one intent from the shadow's queue, so checks must run in the same order
     * as the navigation calls; the animation ids are the last pair set.
     */
    private Intent started(int enterAnim, int exitAnim) {
        assertEquals(enterAnim, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(exitAnim, shadow.getPendingTransitionExitAnimationResourceId());
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void navigationStartsTheRightIntents() {
        Bundle extras = new Bundle();
        extras.putString("key", "v");
        screen.goActivity(screen, MainActivity.class);
        // Without a bundle the helper adds no extras at all, so getExtras is null rather than
        // empty.
        assertNull(started(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right).getExtras());
        screen.goActivity(screen, MainActivity.class, extras);
        assertEquals("v", started(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right).getStringExtra("key"));
        screen.goClearActivity(screen, MainActivity.class, extras);
        Intent clear = started(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
        // The flags must equal NO_HISTORY exactly, so goClearActivity sets no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, clear.getFlags());
        assertEquals("v", clear.getStringExtra("key"));

        // These overloads are checked only for extras and request codes, not for animations.
        screen.startActivity(MainActivity.class);
        assertNull(shadow.getNextStartedActivity().getExtras());
        screen.startActivity(MainActivity.class, extras);
        assertEquals("v", shadow.getNextStartedActivity().getStringExtra("key"));
        screen.startActivityForResult(MainActivity.class, 3);
        assertEquals(3, shadow.getNextStartedActivityForResult().requestCode);
        screen.startActivityForResult(MainActivity.class, 4, extras);
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(4, forResult.requestCode);
        assertEquals("v", forResult.intent.getStringExtra("key"));

        // Going back uses the opposite pair of slide animations.
        screen.popActivity();
        assertTrue(screen.isFinishing());
        assertEquals(R.anim.anim_slide_in_right, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.anim_slide_out_left, shadow.getPendingTransitionExitAnimationResourceId());

        // FinishActivity is already finishing once set up.
        assertTrue(Robolectric.buildActivity(FinishActivity.class).setup().get().isFinishing());
    }

    /**
     * Starts a pick, checks the action and MIME type of the intent it launched and returns it;
     * capture intents carry no type, so null is passed for them.
     */
    private Intent pick(BaseActivity.PhotoPickType type, String action, String mime) {
        screen.takePhoto(type);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(mime, intent.getType());
        return intent;
    }

    /**
     * Writes a 40x20 JPEG and closes the stream even if compress throws; the landscape size makes
     * a rotation show as swapped width and height.
     */
    private static void write(OutputStream out) throws Exception {
        try (OutputStream o = out) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
    }

    @Test
    public void pickedMediaReachesTheHookUprightAndScanned() throws Exception {
        shadowOf(screen.getApplication()).grantPermissions(PERMISSIONS);

        Intent camera = pick(BaseActivity.PhotoPickType.CAMERA, MediaStore.ACTION_IMAGE_CAPTURE, null);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test strips the /pictures/ prefix from the output Uri path and writes the file under
        // getExternalFilesDir(null), playing the camera's part.
        write(new FileOutputStream(new File(screen.getExternalFilesDir(null), output.getPath().substring("/pictures/".length()))));
        // RESULT_OK with no data intent: the activity must rely on the Uri it chose itself.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        String cameraPath = screen.results.get(0).substring("CAMERA ".length());
        // Width 40 means the camera photo, which has no EXIF orientation, was passed on unrotated.
        assertEquals(40, BitmapFactory.decodeFile(cameraPath).getWidth());

        File turned = new File(screen.getCacheDir(), "turned.jpg");
        write(new FileOutputStream(turned));
        ExifInterface exif = new ExifInterface(turned.getPath());
        // Orientation 6 is EXIF's 90-degree rotation, so fixPhotoDegree has to write a turned
        // copy.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        shadow.receiveResult(pick(BaseActivity.PhotoPickType.GALLERY, Intent.ACTION_PICK, "image/*"),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(turned)));
        String galleryPath = screen.results.get(1).substring("GALLERY ".length());
        // A different path shows the gallery photo went through rotation into a new file.
        assertNotEquals(turned.getPath(), galleryPath);
        Bitmap upright = BitmapFactory.decodeFile(galleryPath);
        // 20x40 is the 40x20 source turned a quarter.
        assertEquals(20, upright.getWidth());
        assertEquals(40, upright.getHeight());

        // clip.mp4 is never created; the gallery result only needs its Uri.
        File video = new File(screen.getCacheDir(), "clip.mp4");
        shadow.receiveResult(pick(BaseActivity.PhotoPickType.VIDEOCAMERA, MediaStore.ACTION_VIDEO_CAPTURE, null),
                Activity.RESULT_OK, null);
        shadow.receiveResult(pick(BaseActivity.PhotoPickType.VIDEOGALLERY, Intent.ACTION_PICK, "video/*"),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The cancelled pick comes last so it cannot shift the indexes read below.
        shadow.receiveResult(pick(BaseActivity.PhotoPickType.GALLERY, Intent.ACTION_PICK, "image/*"),
                Activity.RESULT_CANCELED, null);

        // The video capture path is chosen by the activity; only its .mp4 ending is fixed.
        String videoPath = screen.results.get(2).substring("VIDEOCAMERA ".length());
        assertTrue(videoPath.endsWith(".mp4"));
        // A picked video keeps its own path, unlike a picked photo.
        assertEquals(List.of("VIDEOGALLERY " + video.getPath()), screen.results.subList(3, 4));
        // Every delivered path, the rotated copy included, went to the media scanner, and no other
        // path did.
        assertEquals(Set.of(cameraPath, galleryPath, videoPath, video.getPath()),
                Set.copyOf(ShadowMediaScannerConnection.getSavedPaths()));
    }

    @Test
    public void withoutPermissionsNothingIsPicked() {
        screen.takePhoto(BaseActivity.PhotoPickType.GALLERY);
        // Drains every started intent; other intents may be queued, only a gallery pick fails the
        // test.
        for (Intent i; (i = shadow.getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_PICK, i.getAction());
        }
    }
}
