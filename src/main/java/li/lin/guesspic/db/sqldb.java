/*
 * Reads and rewrites the key1 column of the table name in the app's SQLite database file, which
 * lives under the package's data directory with the name from R.string.dbname. encrypt replaces
 * every key1 with its SimpleCrypto encryption under seed. decrypt reverses that for one id and
 * then converts the text from traditional to simplified characters. getListInt lists all ids. Each
 * method opens its own read-write connection and closes it before returning, so no connection is
 * shared between calls.
 */
package li.lin.guesspic.db;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import li.lin.guesscrazy.R;
import li.lin.guesspic.util.CreateCharUtil;
import li.lin.guesspic.util.SimpleCrypto;
import li.lin.guesspic.vo.QuestionInfo;

public class sqldb {
    /**
     * Key passed to SimpleCrypto by both encrypt and decrypt; values written by encrypt can be
     * read back only while this stays the same.
     */
    private static  String seed="SEED_PLACEHOLDER";

    public static void encrypt(Activity mContext) {
        String dbd = "//data//data//" + mContext.getPackageName() + "/"
                + mContext.getResources().getString(R.string.dbname);
        // 数据库路径
        SQLiteDatabase sd = SQLiteDatabase.openDatabase(dbd, null,
                SQLiteDatabase.OPEN_READWRITE);

        QuestionInfo info = new QuestionInfo();
        List<QuestionInfo> list = new ArrayList<QuestionInfo>();

        // All rows are collected before any update so the cursor is closed before the table is
        // rewritten. Each call encrypts whatever key1 holds at that moment.
        Cursor c = sd.rawQuery("select id,key1 from name", null);
        if (c != null) {
            while (c.moveToNext()) {

                info.setId(c.getInt(0));

                info.setKey1(c.getString(1));

                list.add(info);
                // A fresh object per row is needed because the list keeps references; reusing one
                // object would leave every entry holding the last row.
                info = new QuestionInfo();

            }
            c.close();
        }

        for (int i = 0; i < list.size(); i++) {
            // A failure on one row is printed and the loop goes on, so the remaining rows are
            // still updated.
            try {
                QuestionInfo q = list.get(i);

                sd.execSQL("update "
                        + "name"
                        + " set key1"
                        + "=" + "'" + SimpleCrypto.encrypt(seed,q.getKey1()) + "'" + " where "
                        + "id"
                        + "=" + "'" + q.getId() + "'");
                System.out.println("i:" + i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sd.close();
    }


    public static  QuestionInfo decrypt(int id,Activity mContext) {
        String dbd = "//data//data//" + mContext.getPackageName() + "/"
                + mContext.getResources().getString(R.string.dbname);
        // 数据库路径
        SQLiteDatabase sd = SQLiteDatabase.openDatabase(dbd, null,
                SQLiteDatabase.OPEN_READWRITE);
        String sql = "select id,key1 from name where id='"+id+"'";
        Cursor c = sd.rawQuery(sql, null);
        QuestionInfo info = new QuestionInfo();
        if (c != null) {
            try {
                // With no matching row the returned object keeps its default fields; if decryption
                // throws, id is already set but key1 is not.
                if (c.moveToFirst()) {

                    info.setId(c.getInt(0));
                    info.setKey1(CreateCharUtil.change1(SimpleCrypto.decrypt(seed,c.getString(1))));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            c.close();
        }
        sd.close();
        return info;
    }

    public static List<Integer> getListInt(Activity mContext){
        String dbd = "//data//data//" + mContext.getPackageName() + "/"
                + mContext.getResources().getString(R.string.dbname);
        // 数据库路径
        SQLiteDatabase sd = SQLiteDatabase.openDatabase(dbd, null,
                SQLiteDatabase.OPEN_READWRITE);
        List<Integer> list = new ArrayList<Integer>();
        // Ids come in whatever order SQLite returns them, since there is no ORDER BY; an empty
        // table gives an empty list.
        Cursor c=sd.rawQuery("select id from name",null);
        if(c!=null){
            while (c.moveToNext()){
                list.add(c.getInt(0));
            }
            c.close();
        }
        sd.close();
        return list;
    }

}
