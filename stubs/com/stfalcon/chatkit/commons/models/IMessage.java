// Stand-in for the ChatKit UI library (com.stfalcon.chatkit), not served: the message model.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
