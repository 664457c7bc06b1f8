package com.example.administrator.guangjia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.util.UrlUtil;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** What the job tests share: the stand-in server on UrlUtil's address and waiting for its answers. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the stand-in server (once) and clears the requests it recorded. */
    public static void startServer() throws IOException {
        int port = URI.create(UrlUtil.BASE).getPort();
        StandInServer.start(port < 0 ? 80 : port);
    }

    /** Runs the main thread until the condition holds (the HTTP stand-ins answer on it); at most 10 s. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Waits until the server has answered a request to a path ending with the given name. */
    public static StandInServer.Request awaitRequest(String pathEnd) throws InterruptedException {
        idleUntil(() -> StandInServer.last(pathEnd) != null);
        // let the answer reach the main thread
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return StandInServer.last(pathEnd);
    }

    /** Creates, starts and resumes an activity as the host would. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
    /** A tap through ButterKnife's click debounce (a static switch that a test can leave off), then the main looper runs. */
    public static void click(View view) throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of view id in row N of a list, as its adapter builds the row. */
    public static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Clicks row N of a list as the user would. */
    public static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
