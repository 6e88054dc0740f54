// Stand-in for JMessage's cn.jpush.im.android.api.model.UserInfo: an IM user.
package cn.jpush.im.android.api.model;

public class UserInfo {

    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
