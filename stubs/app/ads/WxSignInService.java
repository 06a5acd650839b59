// Stand-in for the app's sign-in server, which exchanges a WeChat authorisation code for an
// account of the app. There is no server here: the account id is made from the code, the token
// is new for each sign-in.
package app.ads;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class WxSignInService {
    private WxSignInService() {
    }

    public static LoginResult signIn(String code) {
        String userId = UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString();
        return new LoginResult(userId, UUID.randomUUID().toString());
    }
}
