/*
 * Holds the server base addresses and folder names that Api and other implementers join with
 * relative paths to build request, upload and ebook URLs.
 */
package com.cyvavia.loveline.net;

public interface ServerConstants {

    /** Server Information */
    String WAS = "http://203.0.113.10:9107/action_front.php";
    String UPLOADIMG = "http://203.0.113.10:9107/uploadImg/";
    String UPLOADFILE = "http://203.0.113.10:9107/uploadFile/";
    String EBOOK = "http://203.0.113.10:9107/ebook";

    /** server image dir define */
    String FILE_ORIGINAL = "origin/";
    /**
     * Size folder names, each ending in a slash, which fit the resolution argument of
     * Api.getServerImagePath.
     */
    String FILE_100 = "100/";
    String FILE_240 = "240/";
    String FILE_480 = "480/";
    String FILE_720 = "720/";
    String FILE_1080 = "1080/";

    /** base web site */
    String BASE_WAS = "http://203.0.113.10";

    /** link to play store */
    String PLAY_STORE = "market://details?id=";

    int WAS_PORT = 9107;
}
