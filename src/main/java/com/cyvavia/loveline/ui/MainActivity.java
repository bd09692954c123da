/*
 * Main screen hosted in a slide-out drawer. Its buttons close or open the drawer, open an external
 * sign-up page, or show a dialog whose confirm button opens that page. The back key and the two
 * end buttons both lead to an exit confirmation, and confirming it ends the task's activities.
 */
package com.cyvavia.loveline.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvavia.loveline.R;
import com.cyvavia.loveline.base.BaseSlideActivity;
import com.cyvavia.loveline.dialog.DialogAlert;
import com.cyvavia.loveline.dialog.DialogConfirm;

import pyxis.uzuki.live.pyxinjector.annotation.OnClick;
import pyxis.uzuki.live.pyxinjector.annotation.OnClicks;

public class MainActivity extends BaseSlideActivity {

    /** [ override ] */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // with slide menu
        addContentView(R.layout.activity_main);
    }

    /**
     * Back does not call the default handler, so it never leaves the screen directly; it closes
     * the drawer and asks before exiting.
     */
    @Override
    public void onBackPressed() {
        closeDrawer();
        DialogAlert dialogAlert = new DialogAlert(MainActivity.this);
        dialogAlert.showImage("알림", "앱을 정말 종료하시겠습니까?", 1, "종료", new DialogAlert.OnSelectUsingListener() {
            @Override
            public void onSelectUsing() {
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity; finish is also called on this one.
                finishAffinity();
                finish();
            }

            // Dismissing without confirming leaves the app running.
            @Override
            public void onDismiss() {

            }
        });
    }

    /** button event */
    @OnClick(R.id.btnClose)
    private void btnClose(View view) {
        closeDrawer();
    }

    @OnClick(R.id.btnSlide)
    private void btnSlide(View view) {
        openDrawer();
    }

    /**
     * The three buttons open the same address through ACTION_VIEW, so whichever app handles web
     * links shows it.
     */
    @OnClicks({R.id.btn3, R.id.btn7, R.id.btn5})
    private void btnKakao(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://signup.example/register"));
        startActivity(intent);
    }

    /**
     * Same exit flow as the back key, including closing the drawer first.
     */
    @OnClicks({R.id.btnEnd1, R.id.btnEnd2})
    private void btnEnd(View view) {
        closeDrawer();
        DialogAlert dialogAlert = new DialogAlert(MainActivity.this);
        dialogAlert.showImage("알림", "앱을 정말 종료하시겠습니까?", 1, "종료", new DialogAlert.OnSelectUsingListener() {
            @Override
            public void onSelectUsing() {
                finishAffinity();
                finish();
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    @OnClicks({R.id.btnGO})
    private void btnGO(View view) {
        DialogConfirm dialogConfirm = new DialogConfirm(MainActivity.this);
        // Title and message are fixed text with a referral code; only the confirm button leads
        // anywhere, and dismissing does nothing.
        dialogConfirm.showImage("- 러브라인 -", "그래프게임 소셜그래프 부스타빗의 최강 강자 러브라인입니다.\n추천인 코드 : [ 1234 ]\n\n", 1, "바로가기", new DialogConfirm.OnSelectUsingListener() {
            @Override
            public void onSelectUsing() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://signup.example/register"));
                startActivity(intent);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Shows the same dialog as btnGO, with the same text and target.
     */
    @OnClicks({R.id.btn02, R.id.btn04})
    private void btnMain2(View view) {
        DialogConfirm dialogConfirm = new DialogConfirm(MainActivity.this);
        dialogConfirm.showImage("- 러브라인 -", "그래프게임 소셜그래프 부스타빗의 최강 강자 러브라인입니다.\n추천인 코드 : [ 1234 ]\n\n", 1, "바로가기", new DialogConfirm.OnSelectUsingListener() {
            @Override
            public void onSelectUsing() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://signup.example/register"));
                startActivity(intent);
            }

            @Override
            public void onDismiss() {

            }
        });
    }
}
