package app.ads;

public interface LoadCallback2 {
    int CODE_0 = 0;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;

    void onSuccess();
    void onFailure(int errorCode);
}
