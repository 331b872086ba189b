/*
 * Base for a share target. share checks that the entity's type is one the subclass's
 * ShareTypeSupported annotation allows, hands the entity to doShare, and turns every thrown
 * exception into a failure callback. A priority entity, when set, replaces whatever entity the
 * caller passes. Subclasses report success themselves by calling launchSuccess from doShare. Both
 * launchSuccess and launchFail deliver callbacks on the main thread, posting through a lazily
 * created main-looper Handler when called from another thread.
 */
package com.hihonor.phoenix.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.phoenix.share.annotation.ShareTypeSupported;
import com.hihonor.phoenix.share.exception.SceneUnsupportedException;
import com.hihonor.phoenix.share.exception.ShareException;
import com.hihonor.phoenix.share.model.IShareEntity;
import com.hihonor.phoenix.share.model.ShareType;

/**
 * 根据 {@link ShareTypeSupported} 确定支持的分享实体类型
 */
public abstract class AbsShareScene implements IShareScene {

    private final String TAG = "AbsShareScene";
    /**
     * Created on the first callback dispatched off the main thread and reused afterwards.
     */
    private Handler handler;
    /**
     * When non-null, share uses it instead of its shareEntity argument.
     */
    private IShareEntity mPriorityEntity;

    public void share(@NonNull Context context, @NonNull IShareEntity shareEntity) {
        share(context, shareEntity, null);
    }

    @Override
    public void share(@NonNull Context context, @NonNull IShareEntity shareEntity, @Nullable ShareLaunchCallback callback) {
        try {
            IShareEntity priorityEntity = mPriorityEntity;
            if (priorityEntity != null) {
                shareEntity = priorityEntity;
            }
            // Without the annotation, any entity type is accepted.
            ShareTypeSupported sceneAnnotation = getClass().getAnnotation(ShareTypeSupported.class);
            if (sceneAnnotation == null) {
                doShare(context, shareEntity, callback);
                return;
            }
            ShareType[] types = sceneAnnotation.value();
            for (ShareType supported : types) {
                if (supported == shareEntity.getShareType()) {
                    doShare(context, shareEntity, callback);
                    return;
                }
            }
            // Caught just below, so the caller learns of it only through launchFail on the
            // callback.
            throw new SceneUnsupportedException("The ShareType is not supported in this scene");
        } catch (ShareException exception) {
            launchFail(exception, callback);
        } catch (Exception exception) {
            // Failures that are not ShareException, including runtime ones from doShare, are
            // wrapped with CODE_OTHER_ERROR.
            launchFail(new ShareException(exception), callback);
        }
    }

    /**
     * 执行具体的分享
     *
     * @throws ShareException 分享失败时抛出
     */
    protected abstract void doShare(Context context, IShareEntity shareEntity, ShareLaunchCallback callback) throws ShareException;

    @Nullable
    public IShareEntity getPriorityShareEntity() {
        return mPriorityEntity;
    }

    public void launchFail(ShareException exception, ShareLaunchCallback callback) {
        if (callback == null) {
            // With no callback, the failure is only logged. For a wrapped cause, getMessage
            // returns the cause's toString.
            Log.e(TAG, exception.getMessage());
            return;
        }
        // On the main thread the callback runs synchronously, before launchFail returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatchFail(this, callback, exception);
        } else {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(() -> dispatchFail(this, callback, exception));
        }
    }

    public void launchSuccess(ShareLaunchCallback callback) {
        if (callback == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatchSuccess(this, callback);
        } else {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(() -> dispatchSuccess(this, callback));
        }
    }

    private static void dispatchSuccess(AbsShareScene scene, ShareLaunchCallback callback) {
        callback.onSuccess(scene);
    }

    private static void dispatchFail(AbsShareScene scene, ShareLaunchCallback callback, ShareException exception) {
        callback.onFail(scene, exception);
    }

    public void setPriorityShareEntity(@Nullable IShareEntity priorityEntity) {
        mPriorityEntity = priorityEntity;
    }
}
