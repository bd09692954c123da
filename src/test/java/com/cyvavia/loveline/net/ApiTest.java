/*
 * Checks how the Api held by the launched app joins the server host, a folder and a file name, and
 * that null or empty input yields an empty string rather than a bare folder URL.
 */
package com.cyvavia.loveline.net;

import static org.junit.Assert.assertEquals;

import com.cyvavia.loveline.AppStartTest;
import com.cyvavia.loveline.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server URLs of the Api that the running app holds. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Test
    public void pathsAreBuiltFromServerConstants() throws Exception {
        Api api = BaseApplication.getApplication(AppStartTest.launch()).getApi();
        // Every expected URL starts with this host and port.
        String host = "http://203.0.113.10:9107/";
        assertEquals(host + "uploadFile/a.zip", api.getServerFilePath("a.zip"));
        // A leading slash on the name does not produce a double slash after the folder.
        assertEquals(host + "uploadFile/audio/a.mp3", api.getServerAudioPath("/a.mp3"));
        assertEquals(host + "uploadFile/audio/a.mp3", api.getServerAudioContextFilePath("/a.mp3"));
        // Images default to the 480 size folder; the two-argument form takes the folder from its
        // second argument, here FILE_100.
        assertEquals(host + "uploadImg/480/a.png", api.getServerImagePath("/a.png"));
        assertEquals(host + "uploadImg/100/a.png", api.getServerImagePath("a.png", ServerConstants.FILE_100));
        assertEquals(host + "ebook/b.pdf", api.getServerEbookPath("/b.pdf"));

        // null and "" behave alike, including an empty size with a valid name.
        for (String empty : new String[]{null, ""}) {
            assertEquals("", api.getServerFilePath(empty));
            assertEquals("", api.getServerAudioPath(empty));
            assertEquals("", api.getServerAudioContextFilePath(empty));
            assertEquals("", api.getServerImagePath(empty));
            assertEquals("", api.getServerImagePath("a.png", empty));
            assertEquals("", api.getServerEbookPath(empty));
        }
    }
}
