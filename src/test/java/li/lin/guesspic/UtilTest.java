/*
 * Checks FtpUtil against an in-memory FTP server, the MD5 helper against a known digest, and the
 * loading dialog's size and back handling.
 */
package li.lin.guesspic;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import li.lin.guesscrazy.R;
import li.lin.guesspic.util.DialogUtil;
import li.lin.guesspic.util.FtpUtil;
import li.lin.guesspic.util.MD5;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Test
    public void ftpUploadsAndDownloadsAndRefusesABadLogin() throws Exception {
        FakeFtpServer server = new FakeFtpServer();
        // Port 0 lets the server pick a free port, which is read back once it has started.
        server.setServerControlPort(0);
        server.addUserAccount(new UserAccount("player", "secret", "/"));
        UnixFakeFileSystem fs = new UnixFakeFileSystem();
        // Only /up exists, so transfers to /none must fail.
        fs.add(new DirectoryEntry("/up"));
        server.setFileSystem(fs);
        server.start();
        try {
            int port = server.getServerControlPort();
            byte[] png = Files.readAllBytes(new File("src/main/res/drawable/daan.png").toPath());
            assertTrue(FtpUtil.uploadFile("127.0.0.1", port, "player", "secret", "/up", "a.png",
                    new ByteArrayInputStream(png)));
            ByteArrayOutputStream stored = new ByteArrayOutputStream();
            // Reads the bytes the in-memory file system stored, to compare them with what was
            // sent.
            org.apache.commons.net.io.Util.copyStream(((FileEntry) fs.getEntry("/up/a.png")).createInputStream(), stored);
            assertArrayEquals(png, stored.toByteArray());

            File dir = Files.createTempDirectory("ftp").toFile();
            // The remote file is saved under its own name inside the local folder.
            assertTrue(FtpUtil.downFile("127.0.0.1", port, "player", "secret", "/up", "a.png", dir.getPath()));
            assertArrayEquals(png, Files.readAllBytes(new File(dir, "a.png").toPath()));
            // A missing remote file or a missing remote folder gives false rather than an
            // exception.
            assertFalse(FtpUtil.downFile("127.0.0.1", port, "player", "secret", "/up", "none.png", dir.getPath()));
            assertFalse(FtpUtil.uploadFile("127.0.0.1", port, "player", "secret", "/none", "c.txt",
                    new ByteArrayInputStream(new byte[1])));

            // A refused login returns false and writes nothing.
            assertFalse(FtpUtil.uploadFile("127.0.0.1", port, "player", "wrong", "/up", "b.txt",
                    new ByteArrayInputStream(new byte[1])));
            assertFalse(fs.exists("/up/b.txt"));
        } finally {
            // Stopped in finally so a failed assertion does not leave the port open.
            server.stop();
        }
    }

    @Test
    public void md5GivesThirtyTwoLowercaseHexDigits() {
        // The standard MD5 test vector for abc, in lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.digest("abc"));
    }

    @Test
    public void loadDialogShowsAtTheGivenSizeAndIgnoresBack() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Dialog dialog = DialogUtil.load_dialog(activity, 300, 200);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width and height land in the window's layout params as given.
        assertEquals(300, params.width);
        assertEquals(200, params.height);
        assertNotNull(dialog.findViewById(R.id.tv_next));
        // Back leaves the dialog showing, so it cannot be cancelled that way.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
