/*
 * Runs the app's real network client against a LocalServer. The server is started before each test
 * on the port taken from the base_url string, serves files from the /server test resource, and is
 * stopped after the test. Most tests reach NetRequestFactory's service implementations through the
 * reflective call helper, which adds a coroutine continuation and runs the suspend method in
 * runBlocking on its own thread. The server records each request path in paths, and tests compare
 * its size before and after a call to tell whether a request left the client. held lets a test
 * keep a path unanswered.
 */
package com.hihonor.gamecenter.base_net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo;
import com.hihonor.gamecenter.base_net.core.NetRequestFactory;
import com.hihonor.gamecenter.base_net.data.UploadImageBean;
import com.hihonor.gamecenter.base_net.data.UploadRefundFileBean;
import com.hihonor.gamecenter.base_net.i_activities.IActivities;
import com.hihonor.gamecenter.base_net.i_ai.IAiSearch;
import com.hihonor.gamecenter.base_net.i_ams.IAms;
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo;
import com.hihonor.gamecenter.base_net.i_categorize.ICategorize;
import com.hihonor.gamecenter.base_net.i_categorize.ICategorizeV2;
import com.hihonor.gamecenter.base_net.i_comment.IComment;
import com.hihonor.gamecenter.base_net.i_community.ICommunity;
import com.hihonor.gamecenter.base_net.i_config.IConfig;
import com.hihonor.gamecenter.base_net.i_floatinglayer.IFloatingLayer;
import com.hihonor.gamecenter.base_net.i_gameplay.IGamePlay;
import com.hihonor.gamecenter.base_net.i_livelink.ILiveLink;
import com.hihonor.gamecenter.base_net.i_mall.IMall;
import com.hihonor.gamecenter.base_net.i_message.IMessage;
import com.hihonor.gamecenter.base_net.i_push.IPush;
import com.hihonor.gamecenter.base_net.i_refund.IRefund;
import com.hihonor.gamecenter.base_net.i_replacepkg.IReplacePkg;
import com.hihonor.gamecenter.base_net.i_reserve.IReserve;
import com.hihonor.gamecenter.base_net.i_search.ISearch;
import com.hihonor.gamecenter.base_net.i_interface.i_recommend.IRecommend;
import com.hihonor.gamecenter.base_net.i_imitate.IImitate;
import com.hihonor.gamecenter.base_net.i_quickgame.IQuickGame;
import com.hihonor.gamecenter.base_net.i_user.IUser;
import com.hihonor.gamecenter.base_net.i_vip.IVip;
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare;
import com.hihonor.gamecenter.base_net.i_upload.IUpload;
import com.hihonor.gamecenter.base_net.i_wish.IWish;
import com.hihonor.gamecenter.base_net.request.PostFileType;
import com.hihonor.gamecenter.base_net.request.AiRequestSearchReq;
import com.hihonor.gamecenter.base_net.response.AiSearchResp;
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp;
import com.hihonor.gamecenter.base_net.response.MyGameCareerListResp;
import com.hihonor.gamecenter.boot.core.BootSpHelper;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Requests of every service go through the app's own client to the local stand-in server and come back parsed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class LocalServerRequestTest {
    /**
     * A test may replace this with a server that has other responses; stopServer stops whichever
     * instance is current.
     */
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // listens where the app's server setting points
        int port = Uri.parse(context.getString(com.hihonor.hm.networkkit.lite.R.string.base_url)).getPort();
        // The /server resource is turned into a File through its URI, so it must be a folder on
        // disk and not an entry inside a jar.
        server = LocalServer.start(port, new File(getClass().getResource("/server").toURI()));
        GoRouterHelper.INSTANCE.init(RuntimeEnvironment.getApplication()); // as at start: the net provider is a router service
        BootSpHelper.INSTANCE.setIsClickAgreeToSignUdid(true); // the user agreed, so requests are let through
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Invokes a Kotlin suspend method by reflection. At the JVM level such a method's last
     * parameter is a Continuation, so the arguments are copied into an array one slot longer and
     * runBlocking's continuation fills that slot. Reflection exceptions are wrapped in
     * RuntimeException because the lambda cannot throw checked exceptions.
     */
    private Object call(Object impl, Method method, Object[] args) throws Exception {
        Callable<Object> task = () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            Object[] all = Arrays.copyOf(args, args.length + 1);
            all[args.length] = cont;
            try {
                return method.invoke(impl, all);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // A fresh thread for each call keeps runBlocking off the test thread. get with 15 seconds
        // bounds a call that never completes: it throws TimeoutException, and shutdownNow
        // interrupts the worker.
        ExecutorService caller = Executors.newSingleThreadExecutor();
        try {
            return caller.submit(task).get(15, TimeUnit.SECONDS);
        } finally {
            caller.shutdownNow();
        }
    }

    @Test
    public void gameCareerListIsReadFromTheResponseFolder() throws Exception {
        // The lookup uses the JVM signature, which ends with Continuation.
        Method m = IGamePlay.class.getMethod("myGameCareerList", int.class, Integer.class, Continuation.class);
        MyGameCareerListResp resp = (MyGameCareerListResp) call(NetRequestFactory.Companion.create(IGamePlay.class), m, new Object[] {1, 10});
        // Checked first, with the error code and message as the failure text, so a request that
        // never reached the server is told apart from a wrong parse.
        org.junit.Assert.assertFalse(resp.getErrorCode() + " " + resp.getErrorMessage(), server.paths.isEmpty());
        // Recorded paths carry no leading slash.
        assertEquals("game/user/center/client/api/v1/tabPage/journey", server.paths.get(0));
        assertEquals(0, resp.getErrorCode());
        // 7 comes from the response file served for this path.
        assertEquals(7, resp.getData().getTotalSize());
    }

    @Test
    public void oneRequestOfEachServiceComesBackParsed() throws Exception {
        // Each listed service needs at least one method whose request reaches the server and comes
        // back without an error code.
        Class<?>[] services = {IReserve.class, ICategorize.class, ICategorizeV2.class, IWelfare.class, IVip.class,
            IGamePlay.class, ICommunity.class, IActivities.class, IAppInfo.class, IComment.class, IConfig.class,
            IWish.class, IPush.class, IUser.class, IFloatingLayer.class, IAms.class, IMessage.class, IMall.class,
            IReplacePkg.class, ILiveLink.class, IRefund.class, IAiSearch.class, ISearch.class, IRecommend.class,
            IImitate.class, IQuickGame.class};
        // One line is collected for each failing service, so a single run reports all of them.
        List<String> failed = new ArrayList<>();
        for (Class<?> service : services) {
            Object impl = NetRequestFactory.Companion.create(service);
            // This is the message kept for a service with no usable method; each call that sends
            // nothing appends a note to it, and a success sets it to null.
            String outcome = "no request reached the server";
            Method[] methods = service.getMethods();
            // getMethods returns no fixed order, so sorting by parameter count and then name tries
            // the simplest methods first, in the same order on every run.
            Arrays.sort(methods, Comparator.comparingInt(Method::getParameterCount).thenComparing(Method::getName));
            int tries = 0;
            for (Method m : methods) {
                Object[] args = plainArgs(m);
                // Methods that are not suspend functions, whose arguments cannot be built, or that
                // are static are skipped and do not count towards the limit.
                if (args == null || Modifier.isStatic(m.getModifiers())) continue;
                // At most six methods are tried for each service.
                if (++tries > 6) break;
                // The number of paths before the call shows whether this call reached the server.
                int seen = server.paths.size();
                Object result;
                try {
                    result = call(impl, m, args);
                } catch (Exception e) {
                    // An exception replaces the outcome text, dropping notes from earlier tries,
                    // and the next method is tried.
                    outcome = m.getName() + ": " + e;
                    continue;
                }
                // No new path means the client answered without sending a request, so the result
                // is noted and the next method is tried.
                if (server.paths.size() == seen) {
                    if (result instanceof BaseResponseInfo) outcome += "; " + m.getName() + " " + ((BaseResponseInfo) result).getErrorCode() + " " + ((BaseResponseInfo) result).getErrorMessage();
                    else outcome += "; " + m.getName() + " -> " + result;
                    continue;
                }
                // Community responses use their own success constant; for any other
                // BaseResponseInfo, only error code 0 counts as success.
                int success = result instanceof CommunityBaseResp ? CommunityBaseResp.SUCCESS : 0;
                // Once a request has reached the server, the service is settled. The outcome
                // becomes an error note for a failing code, or null, which passes. A result that
                // is not a BaseResponseInfo passes as long as its request was made.
                outcome = result instanceof BaseResponseInfo && ((BaseResponseInfo) result).getErrorCode() != success
                    ? m.getName() + " came back with error " + ((BaseResponseInfo) result).getErrorCode()
                        + " " + ((BaseResponseInfo) result).getErrorMessage()
                    : null;
                break;
            }
            if (outcome != null) failed.add(service.getSimpleName() + ": " + outcome);
        }
        // The failure message lists every failing service, one per line.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    @Test
    public void filesGoUpInMultipartBodies() throws Exception {
        // a feedback image, as the wish list sends it (IUpload through UploadImpl's own client)
        File image = File.createTempFile("wish", ".png");
        // The four bytes match the start of the PNG signature, which is enough for an upload that
        // only sends the file.
        Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // uploadImage reports through callbacks, so a future carries the outcome to the test
        // thread; the error callback completes it exceptionally, which makes get rethrow.
        CompletableFuture<UploadImageBean> uploaded = new CompletableFuture<>();
        ((IUpload) NetRequestFactory.Companion.create(IUpload.class)).uploadImage(image,
            t -> { uploaded.completeExceptionally(t); return Unit.INSTANCE; },
            bean -> { uploaded.complete(bean); return Unit.INSTANCE; });
        // get bounds the wait at 15 seconds; the URL is the one in the served response.
        assertEquals("http://127.0.0.1:8080/img/wish.png", uploaded.get(15, TimeUnit.SECONDS).getUrls().get(0));
        // a refund receipt, as the refund forms send it (IRefund through the stream client of RefundFileApi)
        Method m = IRefund.class.getMethod("refundUpload", String.class, PostFileType.class, byte[].class, Continuation.class);
        // The same bytes go through the suspend refund upload instead of the callback one.
        UploadRefundFileBean receipt = (UploadRefundFileBean) call(NetRequestFactory.Companion.create(IRefund.class), m,
            new Object[] {"receipt.png", PostFileType.IMAGE, Files.readAllBytes(image.toPath())});
        // Both upload paths are recorded in call order, and nothing else reached the server.
        assertEquals(Arrays.asList("game/file/common/upload", "game/media/refund/material/v2/upload"), server.paths);
        assertEquals("refund/receipt.png", receipt.getData().getImagePath());
        image.delete();
    }

    @Test
    public void anUploadAnsweredWithNoResultEndsInItsFailureCallback() throws Exception {
        // The server started by @Before is stopped first; the new instance is stored in the same
        // field, so @After stops it.
        server.stop();
        server = ServedScreens.startServer("server-upload-null"); // the upload is answered with the body null
        File image = File.createTempFile("wish", ".png");
        // A success is the wrong outcome here, so the success callback fails the future, which
        // makes get throw.
        CompletableFuture<Throwable> failed = new CompletableFuture<>();
        ((IUpload) NetRequestFactory.Companion.create(IUpload.class)).uploadImage(image,
            t -> { failed.complete(t); return Unit.INSTANCE; },
            bean -> { failed.completeExceptionally(new AssertionError("a result from null")); return Unit.INSTANCE; });
        // The failure callback must receive the exception that reports the null result.
        assertEquals("resultBean is null", failed.get(15, TimeUnit.SECONDS).getMessage());
        image.delete();
    }

    @Test
    public void anAiSearchTheServerStopsAnsweringEndsInItsFailure() throws Exception {
        server.held.add("game/community/ai/search"); // the server takes the search and never answers
        CompletableFuture<AiSearchResp> answered = new CompletableFuture<>();
        // The method takes its result callback as a Function1 before the Continuation.
        Method m = IAiSearch.class.getMethod("searchAiPost", AiRequestSearchReq.class, Function1.class, Continuation.class);
        // The answer comes through the callback, not through call's return value, which is
        // ignored; the cast gives the lambda the Function1 type that the reflective invoke needs.
        call(NetRequestFactory.Companion.create(IAiSearch.class), m, new Object[] {new AiRequestSearchReq(),
            (Function1<AiSearchResp, Unit>) resp -> { answered.complete(resp); return Unit.INSTANCE; }});
        // The future may wait up to 45 seconds, longer than call's own 15-second limit, for the
        // unanswered search to end with code "1000".
        assertEquals("1000", answered.get(45, TimeUnit.SECONDS).getCode());
    }

    /** Plain values for a suspend method's parameters, or null when one has no plain value. */
    private static Object[] plainArgs(Method m) {
        Class<?>[] types = m.getParameterTypes();
        // Only suspend methods qualify, that is, methods whose last JVM parameter is a
        // Continuation. A method with no parameters, or one that ends in anything else, gives
        // null.
        if (types.length == 0 || types[types.length - 1] != Continuation.class) return null;
        Object[] args = new Object[types.length - 1];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = types[i];
            // Each other parameter gets a fixed value by its type: "1", 1, 1L, false, an empty
            // list or an empty map. For example, (String, int, Continuation) gives {"1", 1}.
            if (t == String.class) args[i] = "1";
            else if (t == int.class || t == Integer.class) args[i] = 1;
            else if (t == long.class || t == Long.class) args[i] = 1L;
            else if (t == boolean.class || t == Boolean.class) args[i] = false;
            else if (List.class.isAssignableFrom(t)) args[i] = new ArrayList<>();
            else if (java.util.Map.class.isAssignableFrom(t)) args[i] = new HashMap<>();
            else {
                try {
                    // Any other type is built with its declared no-argument constructor; if there
                    // is none, or it cannot be called, or it throws, the whole method is skipped.
                    args[i] = t.getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return args;
    }
}
