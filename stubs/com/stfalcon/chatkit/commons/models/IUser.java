// Part of the ChatKit stand-in (see IMessage.java): the author of a message.
package com.stfalcon.chatkit.commons.models;

/**
 * No getName, which the real user interface also declares.
 */
public interface IUser {
    String getId();

    String getAvatar();
}
