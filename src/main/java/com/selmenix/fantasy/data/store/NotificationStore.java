/*
 * Contract for saving notifications and looking one up by sport type name.
 */
package com.selmenix.fantasy.data.store;

import com.selmenix.fantasy.data.entity.Notification;

public interface NotificationStore {

    public void saveNotification(Notification notification);

    public Notification getNotification(final String sportTypeName);
}
