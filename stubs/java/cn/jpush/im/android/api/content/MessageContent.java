// Stand-in for JMessage's cn.jpush.im.android.api.content.MessageContent: a message body as JSON.
package cn.jpush.im.android.api.content;

import com.google.gson.Gson;

public abstract class MessageContent {

    public String toJson() {
        return new Gson().toJson(this);
    }
}
