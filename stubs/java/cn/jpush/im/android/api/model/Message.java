// Stand-in for JMessage's cn.jpush.im.android.api.model.Message: sender and content of an IM message.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;

public class Message {

    private final UserInfo fromUser;
    private final MessageContent content;

    public Message(UserInfo fromUser, MessageContent content) {
        this.fromUser = fromUser;
        this.content = content;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageContent getContent() {
        return content;
    }
}
