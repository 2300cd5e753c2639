/*
 * Holds one own-app entry as name, link and image URL. It has no setters or constructor, so only a
 * mapping that writes the private fields fills it, and a key missing from the node leaves its
 * getter returning null.
 */
package com.selrolin.vpn_unblock_proxy.master_unblock_site.FireBase_Ads.FireBase_DataBase;

/**
 * One child of the database node OwnAppLinks; the database maps its keys onto these fields.
 */
public class FireBaseDatabase_Get {

    private String appname;
    private String appurl;
    private String imgurl;

    public String getAppname() {
        return appname;
    }

    public String getAppurl() {
        return appurl;
    }

    public String getImgurl() {
        return imgurl;
    }
}
