package com.example.administrator.guangjia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.guangjia.util.UrlUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Starts the app for a person, not part of the normal test run (the name matches no Surefire
 * pattern):
 * <pre>mvn -o test -Dtest=RunApp -Dsteps=src/test/resources/steps/login.txt</pre>
 * It starts the stand-in server (stubs/server) on UrlUtil's address, launches the manifest's
 * launcher under Robolectric and follows the steps file, one step a line ('#' starts a comment):
 * <pre>
 * type &lt;idName&gt; &lt;text&gt;        set the text of a view
 * click &lt;idName or text&gt;      click a view found by id name, else by its visible text
 * item &lt;listIdName&gt; &lt;N&gt;       click item N (from 0) of a ListView, GridView or RecyclerView
 * back                        press back
 * draw &lt;idName&gt;               draw a stroke across a view with a finger (a signature pad)
 * dialog &lt;button text&gt;        click a button (or a list item) of a shown dialog
 * start &lt;class&gt; [k=v ...]     start an activity as the host would (k=v a String extra,
 *                             k:int=5, k:long=5, k:boolean=true typed extras)
 * wait &lt;n&gt;                    idle the app until the server has answered n requests since
 *                             the last action (at most 20 s)
 * show                        print the activity, visible texts, last toast and shown dialogs,
 *                             save target/screenshots/NN-&lt;Activity&gt;.png
 * </pre>
 * Without -Dsteps it launches the app and shows the first screen. Activities the app starts are
 * followed; finished ones are closed and the one below comes back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int mark;
    private int shot;

    @Test
    public void run() throws Exception {
        int port = URI.create(UrlUtil.BASE).getPort();
        StandInServer.start(port < 0 ? 80 : port);
        try {
            Application app = RuntimeEnvironment.getApplication();
            startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            String steps = System.getProperty("steps");
            List<String> lines = steps == null ? Collections.singletonList("show")
                    : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8);
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println(">> " + line);
                if (stack.isEmpty()) {
                    System.out.println("   the app has closed");
                    break;
                }
                step(line);
            }
        } finally {
            StandInServer.stop();
        }
    }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        String command = w[0];
        String arg = w.length > 1 ? line.substring(command.length()).trim() : "";
        if (!command.equals("wait") && !command.equals("show")) {
            mark = StandInServer.requestCount();
        }
        switch (command) {
            case "type":
                ((TextView) view(w[1], false)).setText(w.length > 2 ? w[2] : "");
                break;
            case "click":
                View v = view(arg, true);
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                break;
            case "item":
                clickItem(view(w[1], false), Integer.parseInt(w[2]));
                break;
            case "back":
                top().onBackPressed();
                break;
            case "draw":
                View pad = view(arg, false);
                for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                    pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, pad.getWidth() * (a + 1) / 4f, pad.getHeight() / 2f, 0));
                }
                break;
            case "dialog":
                clickDialogButton(arg);
                break;
            case "start":
                startActivity(intent(arg));
                break;
            case "wait":
                int target = mark + Integer.parseInt(arg);
                long end = System.currentTimeMillis() + 20000;
                while (StandInServer.requestCount() < target && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    Thread.sleep(20);
                }
                System.out.println("   " + StandInServer.requestCount() + " requests answered (waited for " + target + ")");
                mark = target;
                for (int i = 0; i < 15; i++) { // let the answers reach the main thread
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                }
                break;
            case "show":
                show();
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle();
    }

    /** Idles the main thread, follows the activities the app started and closes finished ones. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            startActivity(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(i);
                System.out.println("   finished " + done.get().getClass().getSimpleName());
                done.pause().stop().destroy();
                if (i == stack.size() && i > 0) {
                    stack.get(i - 1).restart().resume();
                }
            }
        }
    }

    private void startActivity(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            System.out.println("   (an intent for another app, not followed: " + intent + ")");
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no activity " + component.getClassName());
        }
        System.out.println("   started " + cls.getSimpleName());
        if (!stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        settle();
    }

    private Intent intent(String arg) {
        String[] parts = arg.split("\\s+");
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), parts[0]);
        for (int i = 1; i < parts.length; i++) {
            String key = parts[i].substring(0, parts[i].indexOf('='));
            String value = parts[i].substring(parts[i].indexOf('=') + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":long")) {
                intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":boolean")) {
                intent.putExtra(key.substring(0, key.length() - 8), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The view with this id name on the top screen, or (byText) the visible one showing this text. */
    private View view(String name, boolean byText) {
        View root = top().getWindow().getDecorView();
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        View found = id != 0 ? root.findViewById(id) : null;
        if (found == null && byText) {
            found = withText(root, name);
        }
        if (found == null) {
            throw new IllegalArgumentException("no view '" + name + "' on " + top().getClass().getSimpleName());
        }
        return found;
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void clickItem(View list, int n) {
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            int child = n - adapterView.getFirstVisiblePosition();
            View item = child >= 0 && child < adapterView.getChildCount() ? adapterView.getChildAt(child)
                    : adapterView.getAdapter().getView(n, null, adapterView);
            adapterView.performItemClick(item, n, adapterView.getItemIdAtPosition(n));
        } else if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            recycler.scrollToPosition(n);
            shadowOf(Looper.getMainLooper()).idle();
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(n);
            if (holder == null) {
                throw new IllegalArgumentException("no item " + n + " in the list");
            }
            holder.itemView.performClick();
        } else {
            throw new IllegalArgumentException("not a list: " + list);
        }
    }

    private static void clickDialogButton(String text) {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing()) {
                View button = withText(dialog.getWindow().getDecorView(), text);
                if (button != null && button.getParent() instanceof AdapterView) {
                    AdapterView<?> items = (AdapterView<?>) button.getParent();
                    items.performItemClick(button, items.getPositionForView(button), 0);
                    return;
                } else if (button != null) {
                    button.performClick();
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no shown dialog with a button '" + text + "'");
    }

    private void show() throws Exception {
        Activity activity = top();
        System.out.println("==== screen: " + activity.getClass().getName());
        List<String> lines = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lines);
        for (String line : lines) {
            System.out.println("  " + line);
        }
        System.out.println("  last toast: " + ShadowToast.getTextOfLatestToast());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                List<String> texts = new ArrayList<>();
                collect(dialog.getWindow().getDecorView(), texts);
                System.out.println("  dialog " + dialog.getClass().getSimpleName() + ": " + texts);
            }
        }
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screenshots");
            dir.mkdirs();
            File png = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot: " + png.getPath());
        }
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString();
            if (!text.isEmpty()) {
                out.add(idName(view) + ": \"" + text + "\"");
            } else if (tv.getHint() != null) {
                out.add(idName(view) + " hint: \"" + tv.getHint() + "\"");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static String idName(View view) {
        String kind = view.getClass().getSimpleName();
        if (view.getId() == View.NO_ID) {
            return kind;
        }
        try {
            return kind + " @" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return kind;
        }
    }
}
