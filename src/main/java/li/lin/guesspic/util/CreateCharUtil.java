/*
 * Makes a random two-byte character decoded as GBK, and converts text between simplified and
 * traditional Chinese with JChineseConvertor. change goes simplified to traditional and change1
 * the reverse, each returning its input unchanged if the converter fails to load.
 */
package li.lin.guesspic.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Random;

import taobe.tec.jcc.JChineseConvertor;

public class CreateCharUtil {


    public static String CreateChar()
    {
        String result="";
        try {
            Random random=new Random();
            String[] hexDigits={"0","1","2","3","4","5","6","7","8","9","a","b","c","d","e","f"};
            // The first byte ranges over 0xB0 to 0xD6: k1 picks b, c or d, and when it is d the
            // low digit is held to 0 through 6, so k1=13, k2=6 gives 0xD6.
            int k1=random.nextInt(3)+11;
            int k2;
            if(k1==13)
                k2=random.nextInt(7);
            else
                k2=random.nextInt(16);
            // The second byte ranges over 0xA1 to 0xFE: after a the low digit starts at 1, and
            // after f it stops at e.
            int k3=random.nextInt(6)+10;
            int k4;
            if(k3==10){
                k4=random.nextInt(15)+1;
            }
            else if(k3==15){
                k4=random.nextInt(15);
            }else
                k4=random.nextInt(16);
            String str1=hexDigits[k1]+hexDigits[k2];
            String str2 = hexDigits[k3]+hexDigits[k4];
            byte arr[]=new byte[2];
            int firstByte=Integer.parseInt(str1, 16);
            int secondByte=Integer.parseInt(str2, 16);
            arr[0]=(byte)firstByte;
            arr[1]=(byte)secondByte;
            // If the GBK charset is unavailable, result keeps its initial value.
            result=new String(arr,"gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;

    }

    public static String change(String str){
        try {
            JChineseConvertor cvt = JChineseConvertor.getInstance();
            str=cvt.s2t(str);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return str;
    }

    public static String change1(String str){
        try {
            JChineseConvertor cvt = JChineseConvertor.getInstance();
            str=cvt.t2s(str);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return str;
    }
}
