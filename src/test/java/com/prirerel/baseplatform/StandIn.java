package com.prirerel.baseplatform;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.vondear.rxtool.RxSPTool;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/** Starts the backend stand-in once, points Urls at it, and drives screens the way the app does. */
public final class StandIn {
    public static final BackendServer SERVER = BackendServer.start(0);

    static {
        System.setProperty("baseplatform.scheme", "http"); // the stand-in on the loopback address
        System.setProperty("baseplatform.ip", "127.0.0.1");
        System.setProperty("baseplatform.port", String.valueOf(SERVER.port()));
        System.setProperty("baseplatform.gank", "http://127.0.0.1:" + SERVER.port() + "/api/data/");
    }

    private StandIn() {
    }

    /** Stores a token that the stand-in knows, as the login screen does after a right password. */
    public static void signIn() {
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "token", SERVER.login("admin"));
    }

    public static <A extends Activity> A start(Class<A> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        // ButterKnife ignores clicks until a posted runnable runs; one left pending by an earlier test never runs
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view, then lets the main looper run what the tap posted (ButterKnife takes one tap per loop). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps tab {@code tab} of a filter menu, then row {@code row} of the list panel it opened; returns the tab. */
    public static TextView pick(View menu, int tab, int row) {
        TextView tabView = (TextView) ((ViewGroup) ((ViewGroup) menu).getChildAt(0)).getChildAt(tab);
        tabView.performClick();
        ViewGroup frame = (ViewGroup) ((ViewGroup) menu).getChildAt(1);
        for (int i = 0; i < frame.getChildCount(); i++) {
            View panel = frame.getChildAt(i);
            if (panel instanceof ListView && panel.getVisibility() == View.VISIBLE) ((ListView) panel).performItemClick(null, row, row);
        }
        return tabView;
    }

    /** True once no request of the app is in flight; their answers are then delivered by the next idle. */
    public static boolean networkIdle() {
        java.util.Set<?> live = ReflectionHelpers.getStaticField(com.lzy.okgo.request.BaseRequest.class, "LIVE");
        if (!live.isEmpty()) return false; // a request leaves it once its answer is posted to the main thread
        shadowOf(Looper.getMainLooper()).idle();
        return live.isEmpty();
    }

    /**
     * Forgets the answers the OkGo stand-in cached: a page cached by another screen's request to the same
     * address (or cache key) would start a second page-2 load more alongside the network's (the lists'
     * refresh/load-more race).
     */
    public static void uncached() {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(com.lzy.okgo.request.BaseRequest.class, "CACHE")).clear();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
