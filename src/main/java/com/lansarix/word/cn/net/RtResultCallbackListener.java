/*
 * Receives either a request's parsed result or its failure, tagged with the caller's flag.
 */
package com.lansarix.word.cn.net;

public interface RtResultCallbackListener<T> {
    void onCompleted(T t, int flag);
    void onErr(int flag);
}
