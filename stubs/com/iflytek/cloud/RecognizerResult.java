// Stand-in for iFlytek speech SDK (com.iflytek.cloud): one piece of recognised text (result_type "plain").
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
