// Stand-in for the Alibaba network SDK's request callback (anet.channel.RequestCb): the status and
// headers, the body, then the end (code, or -1 with the failure's text).
package anet.channel;

import java.util.List;
import java.util.Map;

public interface RequestCb {
    void onResponseCode(int code, Map<String, List<String>> headers);

    void onDataReceive(byte[] data, boolean finished);

    void onFinish(int code, String message);
}
