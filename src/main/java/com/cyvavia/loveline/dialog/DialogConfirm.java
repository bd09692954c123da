/*
 * Shows the same family of message dialogs on the dialog_image_confrim layout, which carries an
 * ImageView beside the title, content, sub-content and two buttons. Every show variant calls
 * super.show() so onCreate has installed the layout, then fills the bound views from its arguments
 * and hides parts according to its flags. Each variant that takes a listener stores it in one
 * shared field. Clicks on btnUse or btnClose notify that listener if one is set and then dismiss;
 * showImage is the variant that also sets the picture.
 */
package com.cyvavia.loveline.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvavia.loveline.R;
import com.cyvavia.loveline.base.BaseDialog;

import pyxis.uzuki.live.pyxinjector.annotation.BindView;
import pyxis.uzuki.live.pyxinjector.annotation.OnClick;

/**
 * 이미지를 노출하기 위한 알림 dialgo
 */
public class DialogConfirm extends BaseDialog {

    /**
     * Last title and content handed to a show variant; the text views are set from the arguments
     * directly.
     */
    private String title;
    private boolean leakMode;
    private String content;
    private int flower;

    /**
     * Bound from the image layout by the pyxinjector annotations; written only after the show
     * variants have called super.show().
     */
    @BindView(R.id.txtTitle)
    private TextView txtTitle;
    @BindView(R.id.txtContent)
    private TextView txtContent;
    @BindView(R.id.txtSubContent)
    private TextView txtSubContent;
    @BindView(R.id.btnUse)
    private Button btnUse;

    @BindView(R.id.btnClose)
    private Button btnClose;

    @BindView(R.id.imgView)
    private ImageView imgView;

    /**
     * Single listener for all variants; overwritten by each variant that takes one, left alone by
     * showValidaiton(title, content), and checked for null before each callback.
     */
    private OnSelectUsingListener listener;

    public DialogConfirm(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_confrim);
        // Cancelable, so back closes the dialog and skips both click handlers and their callbacks.
        setCancelable(true);

        /* 검색 버튼 무시 */
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true swallows the first search key press; a held key (repeat count
                // above 0) and other keys return false and get normal handling.
                if ((event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) && (event.getRepeatCount() == 0)) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 알림 - 버튼 1개
     * @param title
     * @param content
     * @param listener
     */
    public void showAlert(String title, String content, OnSelectUsingListener listener) {
        // On the first call super.show() triggers onCreate and setContentView, which the view
        // writes below depend on, so it must stay first.
        super.show();
        this.listener = listener;
        this.title = title;
        this.content = content;
        txtTitle.setText(title);
        txtContent.setText(content);
        // Only btnUse stays; nothing in this class makes btnClose visible again except showFlower
        // with state true.
        btnClose.setVisibility(View.GONE);
        init();
    }

    /**
     * Confirm 버튼 2개
     * @param title
     * @param content
     * @param listener
     */
    public void show(String title, String content, OnSelectUsingListener listener) {
        // Leaves both buttons as they are, so whether two buttons show depends on the layout and
        // on earlier calls on this instance.
        super.show();
        this.listener = listener;
        this.title = title;
        this.content = content;
        txtTitle.setText(title);
        txtContent.setText(content);
        init();
    }

    /**
     * alert
     * @param title
     * @param content
     */

    public void showValidaiton(String title, String content) {
        // No listener argument: the field keeps any earlier listener, and on a new dialog it is
        // null, so the buttons just close it.
        super.show();
        this.title = title;
        this.content = content;
        txtTitle.setText(title);
        txtContent.setText(content);
        btnClose.setVisibility(View.GONE);

        init();
    }

    /**
     * alert
     * @param title
     * @param content
     * @param listener
     */

    public void showValidaiton(String title, String content, OnSelectUsingListener listener) {
        super.show();
        this.title = title;
        this.content = content;
        txtTitle.setText(title);
        txtContent.setText(content);
        this.listener = listener;
        btnClose.setVisibility(View.GONE);

        init();
    }

    /**
     * 알림 - 버튼 1개, state가 false면 제목 숨김
     * @param title
     * @param content
     * @param state
     * @param listener
     */
    public void show(String title, String content, boolean state, OnSelectUsingListener listener) {
        super.show();
        this.listener = listener;
        this.title = title;
        this.content = content;
        txtTitle.setText(title);
        txtContent.setText(content);
        // A false state hides the title, and that hide stays for later variants on the same
        // instance.
        if (!state)
            txtTitle.setVisibility(View.GONE);
        btnClose.setVisibility(View.GONE);
        init();
    }

    /**
     * Alert 다른 버튼 이름
     * @param title
     * @param content
     * @param textBtn
     * @param listener
     */
    public void show(String title, String content, String textBtn, OnSelectUsingListener listener) {
        super.show();
        this.listener = listener;
        this.title = title;
        this.content = content;
        txtTitle.setText(title);
        txtContent.setText(content);
        btnUse.setText(textBtn);
        init();
    }

    /**
     * Fills text and the btnUse label like the labelled variant, and also chooses the image from
     * type.
     */
    public void showImage(String title, String content, int type, String textBtn, OnSelectUsingListener listener) {
        super.show();
        this.listener = listener;
        this.title = title;
        this.content = content;

        txtTitle.setText(title);
        txtContent.setText(content);

        btnUse.setText(textBtn);

        // type 1 takes case 1 and any other value, for example 0 or 2, takes default; both
        // branches load icon512 into imgView.
        switch (type) {
            case 1:
                imgView.setImageResource(R.drawable.icon512);
                break;
            default:
                imgView.setImageResource(R.drawable.icon512);
                break;
        }

        init();
    }

    /**
     * 버튼 이름 커스터마이징 가능하도록
     * @param title
     * @param content
     * @param btnWord
     * @param state
     * @param listener
     */
    public void show(String title, String content, String btnWord, boolean state, OnSelectUsingListener listener) {
        super.show();
        this.listener = listener;
        this.title = title;
        this.content = content;

        txtTitle.setText(title);
        txtContent.setText(content);

        if (!state)
            txtTitle.setVisibility(View.GONE);

        btnUse.setText(btnWord);
        btnClose.setVisibility(View.GONE);

        init();
    }

    public void showFlower(String title, String content, String btnWord, String subContent, boolean state, OnSelectUsingListener listener) {
        super.show();
        this.listener = listener;
        this.title = title;
        this.content = content;

        txtTitle.setText(title);
        txtContent.setText(content);
        txtSubContent.setVisibility(View.VISIBLE);
        txtSubContent.setText(subContent);
        // state false hides the title and close button; state true forces btnClose visible but
        // leaves the title's visibility as it was.
        if (!state) {
            txtTitle.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);
        } else {
            btnClose.setVisibility(View.VISIBLE);
        }

        btnUse.setText(btnWord);


        init();
    }

    public void showNotitle(String content, String btnWord, OnSelectUsingListener listener) {
        super.show();
        this.listener = listener;
        this.content = content;

        // Title hidden, and its text left from any earlier call.
        txtTitle.setVisibility(View.GONE);
        txtContent.setText(content);

        btnUse.setText(btnWord);
        init();
    }

    public void showNotitle(String content, String okWord, String closeWord, OnSelectUsingListener listener) {
        super.show();
        this.listener = listener;
        this.content = content;

        txtTitle.setVisibility(View.GONE);
        txtContent.setText(content);

        btnUse.setText(okWord);
        // Sets the close label without changing its visibility, so an earlier GONE still hides it.
        btnClose.setText(closeWord);
        init();
    }

    public void showNotitle(String content, String btnWord, boolean state, OnSelectUsingListener listener) {
        super.show();
        this.listener = listener;
        this.content = content;

        txtTitle.setVisibility(View.GONE);
        txtContent.setText(content);

        btnUse.setText(btnWord);
        // Close button hidden only when state is false; true keeps its current visibility.
        if (!state)
            btnClose.setVisibility(View.GONE);
        init();
    }

    /**
     * 제목 없이 서브 컨텐츠 포함
     * @param content
     * @param subContent
     * @param okWord
     * @param closeWord
     * @param listener
     */
    public void showNotitleSubContent(String content, String subContent, String okWord, String closeWord, OnSelectUsingListener listener) {
        super.show();

        this.listener = listener;
        this.content = content;

        txtTitle.setVisibility(View.GONE);
        txtContent.setText(content);
        // Forces the sub-content visible; no method here hides it again.
        txtSubContent.setVisibility(View.VISIBLE);
        txtSubContent.setText(subContent);

        btnUse.setText(okWord);
        btnClose.setText(closeWord);
        init();
    }

    /**
     * Runs last in every show variant, after the views are filled.
     */
    private void init() {

    }

    /**
     * Dismisses directly, so no listener callback fires.
     */
    public void popDismiss() {
        dismiss();
    }

    /**
     * Calls onDismiss first, then dismisses; with no listener set it only dismisses.
     */
    @OnClick(R.id.btnClose)
    private void btnClose(View v) {
        if (listener != null) {
            listener.onDismiss();
        }
        dismiss();
    }

    /**
     * Calls onSelectUsing first, then dismisses.
     */
    @OnClick(R.id.btnUse)
    private void btnUse(View v) {
        if (listener != null) {
            listener.onSelectUsing();
        }
        dismiss();
    }

    /**
     * onSelectUsing answers btnUse and onDismiss answers btnClose; a back-key cancel or popDismiss
     * calls neither.
     */
    public interface OnSelectUsingListener {
        public void onSelectUsing();

        void onDismiss();
    }

    public interface OnSelectUsingDonListener {
        public void onSelectUsing();

        void closeDismiss();
    }

}
