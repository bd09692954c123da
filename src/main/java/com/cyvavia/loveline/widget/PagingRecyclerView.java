/*
 * RecyclerView that asks its listener for the next page when a downward scroll comes to rest at
 * the end of the list. onScrolled sets isBottom, and when scrolling goes idle sendCallback raises
 * pageNum and passes it to onRefresh. Further requests are blocked until the caller passes the
 * server's page object to receivePageMap. That call lifts the block and uses totalPage to decide
 * whether more pages exist.
 */
package com.cyvavia.loveline.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import org.json.JSONObject;

import pyxis.uzuki.live.richutilskt.utils.RichUtils;

public class PagingRecyclerView extends RecyclerView {

    private Context context;

    /** 페이징 계산 변수 */
    private boolean isBottom = false;
    private boolean hasData = true;
    private int pageNum = 1;
    private int firstVisibleItem, visibleItemCount, totalItemCount;

    /** 서버 요청 시, 중복 방지 플래그 */
    private boolean lastCallback = false;

    public PagingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PagingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        /** 아이템 변경 애니메이션 설정 */
        setItemAnimator(null);
        setAnimation(null);
        removeOnScrollListener(onScrollListener);
        addOnScrollListener(onScrollListener);
    }

    /** 페이징 작업 */
    private void sendCallback() {
        // Nothing is requested without a listener or after the last page. pageNum is raised before
        // the call, so the listener receives the page to load, which is 2 on the first request.
        if (refreshCallback != null && hasData) {
            if(!lastCallback) {
                pageNum++;
                lastCallback = true;
                refreshCallback.onRefresh(pageNum);
            }
        }
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    /**
     * 서버에서 받은 객체의 page 객체를 해석해서 페이징 여부를 결정한다.
     */
    public void receivePageMap(JSONObject pageMap) {
        // Reset even when the page object is missing; in that case hasData keeps its previous
        // value.
        lastCallback = false;
        JSONObject pageInfo = RichUtils.getJSONObject(pageMap, "page");
        if (pageInfo != null) {
            int totalPageCount = RichUtils.getJSONInt(pageInfo, "totalPage");
            // With pageNum 2 and totalPage 3 there is more to load; at pageNum 3 there is not.
            setHasData(
                    pageNum < totalPageCount
            );

            if(totalPageCount == 1) {
                setHasData(
                        false
                );
            }
        }
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Used before reloading from the first page. hasData is left unchanged, and while it is false
     * sendCallback stays silent.
     */
    public void clearPageNum() {
        setPageNum(1);
        lastCallback = false;
    }

    private OnRefreshListener refreshCallback;

    public interface OnRefreshListener {
        void onRefresh(int pageNum);
    }

    public void setOnRefreshListener(PagingRecyclerView.OnRefreshListener listener) {
        this.refreshCallback = listener;
    }

    /**
     * 스크롤 리스너
     */
    private OnScrollListener onScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // isBottom here is whatever the last onScrolled left, so a request happens only after
            // a downward scroll ends at the bottom.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (isBottom) {
                    sendCallback();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Cleared on every scroll event, and an upward scroll leaves it false.
            isBottom = false;
            if (dy < 0) {
                return;
            }

            visibleItemCount = getChildCount();
            totalItemCount = getLayoutManager().getItemCount();

            /** Layout 타입별 분기처리 */
            if (getLayoutManager() instanceof LinearLayoutManager) {
                firstVisibleItem = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                // Example: with 20 items, the first fully visible item at 17 and 3 children
                // attached, the sum is 20, which counts as the bottom.
                isBottom = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
            } else if (getLayoutManager() instanceof GridLayoutManager) {
                firstVisibleItem = ((GridLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                isBottom = totalItemCount > 0 && visibleItemCount + firstVisibleItem >= totalItemCount;
            }
        }
    };
}
