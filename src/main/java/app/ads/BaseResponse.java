package app.ads;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("messageInfo")
    private String messageInfo;

    @SerializedName("serverTime")
    private long serverTime;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
