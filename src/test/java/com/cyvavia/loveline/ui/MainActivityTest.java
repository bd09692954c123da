/*
 * Tests the launched main screen through its clicks: drawer open and close, sign-up links, promo
 * dialogs and the exit prompt. click() performs a click and then settle() lets the drawer
 * animation and posted work finish, so each check sees the end state. Dialogs are read through
 * ShadowDialog's latest dialog and started intents through the activity's shadow.
 */
package com.cyvavia.loveline.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvavia.loveline.AppStartTest;
import com.cyvavia.loveline.R;
import com.cyvavia.loveline.dialog.DialogAlert;
import com.cyvavia.loveline.dialog.DialogConfirm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The drawer, sign-up link, promo dialog and exit, on the launched main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The address every sign-up control opens.
     */
    private static final String SIGN_UP = "https://signup.example/register";
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void launch() throws Exception {
        activity = (MainActivity) AppStartTest.launch();
        drawer = activity.findViewById(R.id.drawerLayout);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Advances the main looper clock a second, drives the drawer's scroller once and drains what
     * that posts, so open and close animations end.
     */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerOpensFromSlideAndClosesFromEitherCloseControl() {
        List<View> heard = new ArrayList<>();
        // heard records each view passed to the drawer-close listener.
        activity.setDrawerCloseListener(heard::add);
        for (int close : new int[]{R.id.btnClose, R.id.btnMenuClose}) {
            click(R.id.btnSlide);
            // Opening reports nothing to the close listener.
            assertTrue(drawer.isDrawerOpen(Gravity.START) && heard.isEmpty());
            click(close);
            assertFalse(drawer.isDrawerOpen(Gravity.START));
            // Both close controls report the same drawer frame exactly once.
            assertEquals(List.of(activity.findViewById(R.id.drawerFrame)), heard);
            heard.clear();
        }
    }

    @Test
    public void signUpButtonsOpenTheSignUpPage() {
        // Three separate buttons share the sign-up action.
        for (int id : new int[]{R.id.btn3, R.id.btn5, R.id.btn7}) {
            click(id);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(SIGN_UP, intent.getDataString());
        }
    }

    @Test
    public void promoButtonsShowTheImageDialog() {
        // Three promo buttons open the same DialogConfirm.
        for (int id : new int[]{R.id.btnGO, R.id.btn02, R.id.btn04}) {
            click(id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof DialogConfirm && dialog.isShowing());
            assertEquals("- 러브라인 -", text(dialog, R.id.txtTitle));
            assertTrue(text(dialog, R.id.txtContent).contains("추천인 코드 : [ 1234 ]"));
            assertEquals("바로가기", text(dialog, R.id.btnUse));
            ImageView image = dialog.findViewById(R.id.imgView);
            // The image is checked by the resource id its drawable was created from.
            assertEquals(R.drawable.icon512, shadowOf(image.getDrawable()).getCreatedFromResId());

            dialog.findViewById(R.id.btnClose).performClick();
            assertFalse(dialog.isShowing());
            // Closing the promo starts nothing.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // Only the dialog's main button leads on to the sign-up page.
        click(R.id.btnGO);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnUse).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(SIGN_UP, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Opens the drawer first, so every exit path is also checked to close it before the prompt
     * appears.
     */
    private Dialog exitPrompt(Runnable trigger) {
        click(R.id.btnSlide);
        trigger.run();
        settle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogAlert && dialog.isShowing());
        assertEquals("앱을 정말 종료하시겠습니까?", text(dialog, R.id.txtContent));
        assertEquals("종료", text(dialog, R.id.btnUse));
        return dialog;
    }

    @Test
    public void backAndEndButtonsAskBeforeExit() {
        // Back and both end buttons all lead to the same prompt.
        Runnable[] triggers = {activity::onBackPressed, () -> click(R.id.btnEnd1), () -> click(R.id.btnEnd2)};
        for (Runnable trigger : triggers) {
            Dialog dialog = exitPrompt(trigger);
            dialog.findViewById(R.id.btnClose).performClick();
            assertFalse(dialog.isShowing());
            // Dismissing the prompt keeps the activity running.
            assertFalse(activity.isFinishing());
        }
        // Confirming from an end button finishes the activity.
        exitPrompt(() -> click(R.id.btnEnd1)).findViewById(R.id.btnUse).performClick();
        assertTrue(activity.isFinishing());
    }
}
