package li.lin.guesspic.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import li.lin.guesspic.vo.RiddleInfo;

public class FileUtil {
    /**
     * Reads the whole asset as UTF-8, and returns "" if it cannot be opened or read.
     */
    public static  String getString(Context context,String srcname){
        try (InputStream in=context.getAssets().open(srcname)) {
            byte[] buffer = new byte[1024];
            int length = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while ((length = in.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
            }
            byte[] array = bos.toByteArray();
            String jsonString = new String(array, "utf-8");
            return jsonString;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
    public static List<RiddleInfo> getRiddle(String content){
       List<RiddleInfo> mList= new ArrayList<RiddleInfo>();
      // Lines are split on CRLF, so LF-only text stays as one line. Each line needs a '#': the
      // text before it becomes the riddle and the trimmed text after it becomes the answer, with
      // the line index as id. A line without '#' makes substring throw.
      String[] lines=content.split("\r\n");
        for (int i=0;i<lines.length;i++){
            int n=lines[i].indexOf("#");
            String riddle=lines[i].substring(0,n);
            String answer=lines[i].substring(n+1,lines[i].length()).trim();
            RiddleInfo riddleInfo=new RiddleInfo(i,riddle,answer);
            mList.add(riddleInfo);
            System.out.println("i:"+i);
        }
        return mList;
    }
}
