package app.ads;

import com.lucky.coin.sdk.anotation.NoProguard;

/**
 * 字符串结果回调接口
 */
@NoProguard
public interface StringResultListener {

    /**
     * 接收字符串结果
     *
     * @param data 返回的字符串数据
     */
    void onResult(String data);
}
