// Stand-in for iFlytek speech SDK (com.iflytek.cloud): told when a recognizer is ready; 0 means ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
