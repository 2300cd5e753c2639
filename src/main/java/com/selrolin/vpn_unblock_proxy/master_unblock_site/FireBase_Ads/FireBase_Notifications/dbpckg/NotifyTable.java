/*
 * A mutable bean whose id is 0 and whose name and link are null until the setters run. The test
 * shows getAllNotification filling all three, with ids counting from 1 as insertNotification
 * returns them.
 */
package com.selrolin.vpn_unblock_proxy.master_unblock_site.FireBase_Ads.FireBase_Notifications.dbpckg;

/**
 * One row of notifytable: a received push message's app name and link.
 */
public class NotifyTable {

    private int id;
    private String name;
    private String link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
