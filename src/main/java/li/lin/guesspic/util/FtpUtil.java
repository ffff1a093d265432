package li.lin.guesspic.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class FtpUtil {

    /**
     * 上传文件到服务器
     *
     * @param url      地址
     * @param port     端口号
     * @param username 用户名
     * @param password 密码
     * @param workpath 工作目录
     * @param filename 保存的远程文件名
     * @param input    输入流
     * @return 是否上传成功
     */
    public static boolean uploadFile(String url, int port,
                                     String username, String password,
                                     String workpath,
                                     String filename, InputStream input) {
        boolean success = false;
        FTPClient ftp = new FTPClient();
        try {
            int reply;
            ftp.connect(url, port);//连接ftp
            ftp.login(username, password);//登录
            // The code read after login is login's reply, so a rejected login disconnects and
            // returns false.
            reply = ftp.getReplyCode();
            if (!FTPReply.isPositiveCompletion(reply)) {
                ftp.disconnect();
                return success;
            }
            // success is true only when the working directory exists and the server took the file,
            // sent as binary so that images keep their bytes.
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            boolean stored = ftp.changeWorkingDirectory(workpath) && ftp.storeFile(filename, input);
            // input is closed only on this path; on an IOException the caller still owns it.
            input.close();
            ftp.logout();
            success = stored;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Every path ends disconnected, and errors from disconnect are ignored.
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException ioe) {
                }
            }
        }
        return success;
    }

    /**
     * 从FTP服务器下载文件
     *
     * @param url        地址
     * @param port       端口号
     * @param username   用户名
     * @param password   密码
     * @param remotePath 远程目录
     * @param fileName   要下载的远程文件名
     * @param localPath  本地保存目录
     * @return 是否下载成功
     */
    public static boolean downFile(String url, int port, String username, String password, String remotePath, String fileName, String localPath) {
        // Returns true only when a remote file named fileName was retrieved.
        FTPClient ftp = new FTPClient();
        boolean success = false;
        try {
            int reply;
            ftp.connect(url, port);
            ftp.login(username, password);
            reply = ftp.getReplyCode();
            if (!FTPReply.isPositiveCompletion(reply)) {
                ftp.disconnect();
                return false;
            }
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            ftp.changeWorkingDirectory(remotePath);
            FTPFile[] files = ftp.listFiles();
            for (FTPFile file : files) {
                if (file.getName().equals(fileName)) {
                    // localPath must be an existing directory. The local file keeps the remote
                    // name, and an existing file there is overwritten.
                    File localFile = new File(localPath + "/" + file.getName());
                    OutputStream os = new FileOutputStream(localFile);
                    try {
                        success = ftp.retrieveFile(file.getName(), os);
                    } finally {
                        os.close();
                    }
                }
            }
            ftp.logout();
            return success;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException ioe) {
                }
            }
        }
        return false;
    }
}
