/*
 * Builds a one- or two-button message dialog on the dialog_confirm_alert layout. Each show variant
 * first calls super.show(), which runs onCreate the first time so the layout exists. It then
 * writes the title, content, optional sub-content and button labels into the bound views, and
 * hides parts according to its flags. The chosen OnSelectUsingListener sits in one field shared by
 * all variants and is read only when btnUse or btnClose is clicked; either click reports to it and
 * then dismisses.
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

public class DialogAlert extends BaseDialog {

    /**
     * Copies of the last title and content passed to a show variant; the views are filled straight
     * from the arguments, not from these fields.
     */
    private String title;
    private boolean leakMode;
    private String content;
    private int flower;

    /**
     * Views from the layout, bound through the pyxinjector annotations; every show variant writes
     * to them only after super.show() has run onCreate.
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
     * Shared by every show variant and both click handlers. A variant that takes no listener
     * leaves the previous one in place, and null means a click only dismisses.
     */
    private OnSelectUsingListener listener;

    public DialogAlert(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_alert);
        // A back press cancels the dialog without going through the click handlers, so the
        // listener is not told in that case.
        setCancelable(true);

        /* 검색 버튼 무시 */
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes only the first search key event (repeat count 0), so the default search
                // handling does not run; repeats and every other key return false and fall
                // through.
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
        // super.show() must come first: on the first show it runs onCreate, which sets the layout,
        // so the bound views are in place before their text is set.
        super.show();
        this.listener = listener;
        this.title = title;
        this.content = content;
        txtTitle.setText(title);
        txtContent.setText(content);
        // Hiding the close button leaves only btnUse. Apart from btnClose in showFlower, no method
        // sets a view back to visible, so reusing one instance keeps the hides from earlier calls.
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
        // Does not touch btnClose visibility, so it shows whatever the layout or an earlier call
        // left.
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
        // Stores no listener: on a fresh dialog the click handlers find null and only dismiss, but
        // a listener set by an earlier call on this instance is still notified.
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
        // state false hides the title; true leaves its visibility unchanged rather than forcing it
        // visible.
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

    public void showImage(String title, String content, int type, String textBtn, OnSelectUsingListener listener) {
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

        // Hides the title when state is false; state true keeps whatever visibility the title
        // already had.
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
        // The sub-content line is forced visible here. state true also forces btnClose visible,
        // which undoes a hide from an earlier call; state false hides both the title and the close
        // button.
        txtSubContent.setVisibility(View.VISIBLE);
        txtSubContent.setText(subContent);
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

        // The title is hidden and gets no new text, so the title field keeps its value from any
        // earlier call.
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
        // Both labels are set, but btnClose visibility is left as it was, so a hide from an
        // earlier variant still applies.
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
        // state false hides the close button; true leaves it as it was.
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
        // Sub-content is made visible and never hidden again by this class, so later variants on
        // the same instance still show it.
        txtSubContent.setVisibility(View.VISIBLE);
        txtSubContent.setText(subContent);

        btnUse.setText(okWord);
        btnClose.setText(closeWord);
        init();
    }

    private void init() {

    }

    /**
     * Closes the dialog without notifying the listener, unlike the two button handlers.
     */
    public void popDismiss() {
        dismiss();
    }

    /**
     * Reports onDismiss before dismissing, so the listener runs while the dialog is still showing;
     * with a null listener the click just closes it.
     */
    @OnClick(R.id.btnClose)
    private void btnClose(View v) {
        if (listener != null) {
            listener.onDismiss();
        }
        dismiss();
    }

    /**
     * Same order as btnClose, but it reports onSelectUsing.
     */
    @OnClick(R.id.btnUse)
    private void btnUse(View v) {
        if (listener != null) {
            listener.onSelectUsing();
        }
        dismiss();
    }

    /**
     * Callback for the two buttons: onSelectUsing for btnUse and onDismiss for btnClose. Neither
     * fires on a back-key cancel or on popDismiss.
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
