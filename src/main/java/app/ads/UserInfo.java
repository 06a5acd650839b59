package app.ads;

/** The signed-in user's profile as the user service hands it back. */
public class UserInfo {
    public long redPkgCount;
    public String avatarUrl = "";
    public String nickname = "";
}
