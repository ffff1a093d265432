/*
 * Robolectric checks of the data helpers: copying and encrypting the question database, the image
 * encoding round trip, byte-shift text decoding, and random GBK characters with script conversion.
 * They work on real host files, including the app's database path and an sdcard folder.
 */
package li.lin.guesspic;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import li.lin.guesspic.db.sqldb;
import li.lin.guesspic.util.CreateCharUtil;
import li.lin.guesspic.util.DbUtil;
import li.lin.guesspic.util.DectryptUtil;
import li.lin.guesspic.util.EncriptImg;
import li.lin.guesspic.util.SimpleCrypto;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void questionDatabaseIsCopiedOnceEncryptedAndDecrypted() throws Exception {
        // The file is deleted first so assetsToRom has to copy the asset afresh; the parent
        // folders are made because the host has no such directory.
        File db = new File("/data/data/li.lin.guesscrazy/orgin_2.0_tw.db");
        db.getParentFile().mkdirs();
        db.delete();
        DbUtil.assetsToRom(activity);
        assertEquals(Arrays.asList(1, 2, 3, 4), sqldb.getListInt(activity));
        sqldb.encrypt(activity);
        // A second copy must leave the encrypted file alone, or the query below would see the
        // plain asset again.
        DbUtil.assetsToRom(activity);

        SQLiteDatabase sd = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = sd.rawQuery("select key1 from name where id=?", new String[]{"1"});
        c.moveToFirst();
        // The seed is a private static field, read by reflection.
        String seed = ReflectionHelpers.getStaticField(sqldb.class, "seed");
        // The stored key1 is the traditional-script form encrypted with that seed, while decrypt
        // below returns the simplified form.
        assertEquals(SimpleCrypto.encrypt(seed, "畫蛇添足"), c.getString(0));
        assertTrue(c.getString(0).matches("[0-9A-F]+"));
        c.close();
        sd.close();
        assertEquals("画蛇添足", sqldb.decrypt(1, activity).getKey1());
        assertEquals(2, sqldb.decrypt(2, activity).getId());
        // An unknown id still yields an object, with key1 left null.
        assertNull(sqldb.decrypt(99, activity).getKey1());
    }

    @Test
    public void imagesRoundTripThroughTheXorCodec() throws Exception {
        File png = new File("src/main/res/drawable/daan.png");
        File enc = File.createTempFile("daan", ".enc");
        EncriptImg.encrImg(png, enc);
        assertFalse(Arrays.equals(Files.readAllBytes(png.toPath()), Files.readAllBytes(enc.toPath())));
        // The sample PNG is 48 pixels wide, so a correct decode gives back that width.
        assertEquals(48, EncriptImg.readBitmap(activity, enc.getPath()).getWidth());

        new File("/mnt/sdcard/chengyu").mkdirs();
        Files.copy(png.toPath(), new File("/mnt/sdcard/chengyu/daan.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // encryBitmap reads the chengyu folder and writes each file to the temp folder, named by
        // the SimpleCrypto output for its file name.
        EncriptImg.encryBitmap();
        String name = SimpleCrypto.encrypt(EncriptImg.seed, "daan.png");
        assertEquals(48, EncriptImg.readBitmap(activity, "/mnt/sdcard/temp/" + name).getWidth());
    }

    @Test
    public void shiftedBytesAreShiftedBack() throws Exception {
        assertEquals("Hello", DectryptUtil.decrypt("Ifmmp"));
        InputStream in = activity.getAssets().open("miyu.txt");
        byte[] bytes = new byte[in.available()];
        in.read(bytes);
        // The expected text is built by subtracting one from each raw byte before the UTF-8
        // decode.
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - 1);
        }
        assertEquals(new String(bytes, "UTF-8"), DectryptUtil.decrypt(activity, "miyu.txt"));
    }

    @Test
    public void generatedCharsAreGbkAndScriptsConvert() throws Exception {
        for (int i = 0; i < 500; i++) {
            byte[] gbk = CreateCharUtil.CreateChar().getBytes("GBK");
            assertEquals(2, gbk.length);
            assertTrue((gbk[0] & 0xFF) >= 0xB0 && (gbk[0] & 0xFF) <= 0xD6);
            assertTrue((gbk[1] & 0xFF) >= 0xA1 && (gbk[1] & 0xFF) <= 0xFE);
        }
        assertEquals("畫蛇添足", CreateCharUtil.change("画蛇添足"));
        assertEquals("对牛弹琴", CreateCharUtil.change1("對牛彈琴"));
    }
}
