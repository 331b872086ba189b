package app.net.ssl;

import android.content.Context;

import java.io.IOException;

import okhttp3.OkHttpClient;

import app.common.core.util.log.Log2;

import unnamed.MiscHelpers;

/**
 * y.d的子类二次实现 拿到sdk生成的OkHttpClient实例用作https请求
 */
public final class ReleaseVersionManager extends com.hihonor.honorid.y.d {
    private static final String TAG = "ReleaseVersionManager";
    private static ReleaseVersionManager instance;
    private OkHttpClient client;
    @Override
    public final String a() {
       return  this.a_4;
    }

    @Override
    public final OkHttpClient a(Context context, String hostname, int httpPort, int httpsPort) {

        try {
            // lets the IOException handler below compile
            if (false) {
                throw (IOException) null;
            }
            this.client = com.hihonor.honorid.i.a.b(context, hostname, 5);

        } catch (IOException e) {

            Log2.b(TAG, "IOException" + e.getClass().getSimpleName());
        } catch (Exception e) {

            Log2.b(TAG, "Exception" + e.getClass().getSimpleName());
        }
        Log2.c(TAG, MiscHelpers.concatMixed("httpPort: ", httpPort, " httpsPort: ", httpsPort), true);
        return this.client;
    }


    private ReleaseVersionManager() {
        super();
        this.a_4 = "/IUserInfoMng/updateHeadPic?Version=51200";
    }

    public synchronized static ReleaseVersionManager getInstance() {
        if (instance == null) {
            instance = new ReleaseVersionManager();
        }
        return instance;
    }
}
