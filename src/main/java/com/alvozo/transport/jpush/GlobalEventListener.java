/*
 * Receives JMessage IM events for new messages and notification clicks, and rebroadcasts their
 * decoded payload on the default EventBus. The constructor registers the instance with
 * JMessageClient, so events reach the onEvent overloads as soon as an instance exists. Both
 * overloads pass the message to handleMessage, which decodes the content JSON twice and posts a
 * MessageHolder. A JSON syntax error is logged and a holder is still posted, with a null message.
 */
package com.alvozo.transport.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;

import com.alvozo.transport.bean.JMessageBean;
import com.alvozo.transport.bean.JMessageTextBean;
import com.alvozo.transport.im.MessageHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述  极光聊天系统消息监听
 */

public class GlobalEventListener {
    private Context context;
    public GlobalEventListener(Context context){
        this.context =context;
        JMessageClient.registerEventReceiver(this);
    }
    public void onEvent(NotificationClickEvent event) {
        Message message = event.getMessage();
        handleMessage(message);

    }

    public void onEvent(MessageEvent event) {
        Message message = event.getMessage();
        handleMessage(message);

    }

    private void handleMessage(Message message) {
        message.getFromUser();
        MessageContent messageContent = message.getContent();
        Log.d("GlobalEventListener", "" + messageContent.toJson().toString());
        JMessageTextBean tmessage = null;
        try {
            // The content JSON is an envelope whose text field itself holds JSON, so that text is
            // decoded a second time into JMessageTextBean.
            JMessageBean messageBean=new Gson().fromJson(messageContent.toJson(),JMessageBean.class);
            if (messageBean!=null) {
                tmessage=new Gson().fromJson(messageBean.getText(), JMessageTextBean.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // A holder is posted even when decoding failed or the envelope was null, so subscribers
        // must accept a null message.
        MessageHolder messageHolder = new MessageHolder();
        messageHolder.setMessage(tmessage);
        EventBus.getDefault().post(messageHolder);

    }
}
