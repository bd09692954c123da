package com.cyvavia.loveline.net.impl;

/**
 * Common service response callback. It carries the success flag, a result code, the method name
 * and the typed result T.
 */
public interface OnResultListener<T> {
    /**
     * Service 공통 응답 콜백
     */
    public void onResult(boolean isSuccess, int resultCode, String method, T result);
}
