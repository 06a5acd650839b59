package app.ads;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ms.bz.bd.c.o4;

public abstract class RemoteCallStub extends ReflectionHandler.BaseStub {

    @Override
    public Object dispatch(int callId, int cacheId, long binderId, String binderName, Object args) throws Throwable {
        String decoded = (String) o4.a(16777217, 0, 0L, "cac595", new byte[]{115, 109, 20, 83, 9, 43, 100, 14, 34, 96, 96, 110, 25, 82, 21, 43, 111, 78, 124, 76, 92, 87, 53, 115, 40, 7, 84});
        if (!StringCodec.isValid(decoded)) {
            return null;
        }
        Object result = null;
        switch (callId) {
            case 196609:
                Object[] objects = (Object[]) args;
                result = queryWithBytes(binderName, (byte[]) objects[0], (String) objects[1]);
                break;
            case 196610:
                result = queryByKey(binderName, (String) args);
                break;
            case 196611:
                result = queryPair(binderName, (String) args);
                break;
            default:
                result = super.dispatch(callId, cacheId, binderId, binderName, args);
                break;
        }
        return result;
    }

    public abstract Object[] queryWithBytes(String str, byte[] bArr, String str2);

    public abstract Object[] queryByKey(String key, String defaultValue);

    public abstract Object[] queryPair(String str, String str2);

    public void closeInput(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void closeOutput(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
