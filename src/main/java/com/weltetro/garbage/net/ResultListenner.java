package com.weltetro.garbage.net;

import com.weltetro.garbage.beans.ResponseBean;

/**
 * 请求结果，均在主线程回调
 */
public interface ResultListenner {
    /** code为0 */
    void success(ResponseBean data);

    /** code不为0 */
    void faild(int code, String msg);

    /** 无响应或HTTP错误 */
    void httpfaild();
}
