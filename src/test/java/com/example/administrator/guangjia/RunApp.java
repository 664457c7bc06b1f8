package com.example.administrator.guangjia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.administrator.guangjia.util.UrlUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.StandInServer;

/**
 * Starts the app for a person, not part of the normal test run (the name matches no Surefire
 * pattern):
 * <pre>mvn -o test -Dtest=RunApp -Dsteps=src/test/resources/steps/login.txt</pre>
 * It starts the stand-in server (stubs/server) on UrlUtil's address, grants the permissions that
 * the manifest asks for (and answers a permission request as they stand), launches the manifest's
 * launcher under Robolectric and follows the steps file, one step a line ('#' starts a comment):
 * <pre>
 * type &lt;idName&gt; &lt;text&gt;        set the text of a view
 * click &lt;idName or text&gt;      click a view found by id name, else by its visible text (a row
 *                             of a list is clicked as its item)
 * item &lt;listIdName&gt; &lt;N&gt;       click item N (from 0) of a ListView, GridView or RecyclerView
 * longitem &lt;listIdName&gt; &lt;N&gt;   long-press item N of a list
 * select &lt;spinnerIdName&gt; &lt;N&gt;  choose entry N of a Spinner or NiceSpinner
 * page &lt;pagerIdName&gt; &lt;N&gt;      show page N of a ViewPager, as a swipe does
 * back                        press back
 * draw &lt;idName&gt;               draw a stroke across a view with a finger (a signature pad)
 * dialog &lt;text or idName&gt;     press a view of a shown dialog, or the row of its list, by text
 *                             or id name (a row below the fold by the list's adapter)
 * answer &lt;file&gt;               answer the last intent for another app that was started for a
 *                             result with this file, as the picker or camera would (RESULT_OK)
 * start &lt;class&gt; [k=v ...]     start an activity as the host would (k=v a String extra,
 *                             k:int=5, k:long=5, k:boolean=true typed extras)
 * wait &lt;n&gt;                    idle the app until the server has answered n requests since
 *                             the last action (at most 20 s)
 * show                        print the activity, visible texts, a shown WebView's page text,
 *                             last toast and shown dialogs and popup, save
 *                             target/screenshots/NN-&lt;Activity&gt;.png
 * </pre>
 * Views are looked up in the shown popup, the shown dialogs and the screen, uppermost first, and
 * of views sharing an id name the shown one (visible, on the shown page) is taken; type, click,
 * item and dialog do nothing (and say so) when only a hidden one matches. A ViewPager moved with a
 * smooth scroll settles on its page after each step. The device's GPS gives the fix of
 * -Dguangjia.location=lat,lng (default 32.0620,118.7748) after each step. The clock runs
 * a second before each press, as a person's pace. Without -Dsteps it launches the app and shows
 * the first screen. Activities the app starts are followed; finished ones are closed, the one
 * below comes back and a screen started for a result gets it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RunApp.MediaScanner.class)
public class RunApp {
    private static final List<String> PRESSES = Arrays.asList("click", "item", "longitem", "select", "page", "back", "dialog", "answer");
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The screen that started each screen started for a result. */
    private final Map<Activity, Activity> callers = new HashMap<>();
    /** The last intent for another app started for a result, and its caller, for `answer`. */
    private Intent outside;
    private Activity outsideCaller;
    private long lastPress;
    private int mark;
    private int shot;
    private Location fix;

    @Test
    public void run() throws Exception {
        int port = URI.create(UrlUtil.BASE).getPort();
        StandInServer.start(port < 0 ? 80 : port);
        try {
            System.setProperty("robolectric.useRealSpinnerSelection", "true"); // a choice is told once, as on a device
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            String[] at = System.getProperty("guangjia.location", "32.0620,118.7748").split(",");
            fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(at[0].trim()));
            fix.setLongitude(Double.parseDouble(at[1].trim()));
            fix.setAccuracy(10);
            gps().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            locate();
            startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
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

    private static ShadowLocationManager gps() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    /** The device's GPS gives its fix, fresh, as it does each second while the GPS is on. */
    private void locate() {
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        gps().simulateLocation(fix);
    }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        String command = w[0];
        String arg = w.length > 1 ? line.substring(command.length()).trim() : "";
        if (!command.equals("wait") && !command.equals("show")) {
            mark = StandInServer.requestCount();
        }
        if (PRESSES.contains(command)) { // a person's pace, which double-press guards let through
            Thread.sleep(Math.max(0, lastPress + 1100 - System.currentTimeMillis())); // ButtonUtils reads the wall clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            lastPress = System.currentTimeMillis();
        }
        switch (command) {
            case "type":
                View field = view(w[1], false, windows());
                if (reachable(field, w[1])) {
                    ((TextView) field).setText(w.length > 2 ? w[2] : "");
                }
                break;
            case "click":
                View button = view(arg, true, windows());
                if (reachable(button, arg)) {
                    press(button);
                }
                break;
            case "item":
            case "longitem":
                View list = view(w[1], false, windows());
                if (command.equals("longitem") || reachable(list, w[1])) {
                    item(list, Integer.parseInt(w[2]), command.equals("longitem"));
                }
                break;
            case "select":
                View spinner = view(w[1], false, windows());
                if (spinner instanceof Spinner) {
                    ((Spinner) spinner).setSelection(Integer.parseInt(w[2]));
                } else { // the NiceSpinner stand-in: its list opens in a ListPopupWindow
                    spinner.performClick();
                    item(shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView(),
                            Integer.parseInt(w[2]), false);
                }
                break;
            case "page":
                ((ViewPager) view(w[1], false, windows())).setCurrentItem(Integer.parseInt(w[2]), false);
                break;
            case "back":
                top().onBackPressed();
                break;
            case "draw":
                View pad = view(arg, false, windows());
                for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                    pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, pad.getWidth() * (a + 1) / 4f, pad.getHeight() / 2f, 0));
                }
                break;
            case "dialog":
                List<View> dialogs = new ArrayList<>();
                for (Dialog dialog : dialogs()) {
                    dialogs.add(dialog.getWindow().getDecorView());
                }
                if (!row(arg, dialogs)) {
                    View shown = view(arg, true, dialogs);
                    if (reachable(shown, arg)) {
                        press(shown);
                    }
                }
                break;
            case "answer":
                answer(arg);
                break;
            case "start":
                startActivity(intent(arg), null);
                break;
            case "wait":
                int target = mark + Integer.parseInt(arg);
                long end = System.currentTimeMillis() + 20000;
                while (StandInServer.requestCount() < target && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    settle(); // a screen that finishes meanwhile hands back its result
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

    /**
     * Idles the main thread, follows the activities the app started, closes finished ones and
     * hands a result to the screen that asked for it, as it comes back.
     */
    private void settle() {
        locate();
        shadowOf(Looper.getMainLooper()).idle();
        if (!stack.isEmpty()) {
            settlePagers(top().getWindow().getDecorView());
        }
        Application app = RuntimeEnvironment.getApplication();
        IntentForResult next;
        while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            shadowOf(app).getNextStartedActivity(); // the same start, in the list without request codes
            startActivity(next.intent, next.requestCode >= 0 ? top() : null);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(i);
                System.out.println("   finished " + done.get().getClass().getSimpleName());
                ActivityController<? extends Activity> below = i == stack.size() && i > 0 ? stack.get(i - 1) : null;
                done.pause();
                if (below != null) {
                    below.restart();
                }
                Activity caller = callers.remove(done.get());
                if (caller != null && !caller.isDestroyed()) {
                    shadowOf(caller).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(),
                            shadowOf(done.get()).getResultIntent());
                }
                if (below != null) {
                    below.resume();
                }
                done.stop().destroy();
            }
        }
    }

    /** Lets a ViewPager moved with a smooth scroll settle on its page, frame by frame as a device draws it. */
    private static void settlePagers(View view) {
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            int at = pager.getCurrentItem() * (pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight() + pager.getPageMargin());
            for (int i = 0; i < 60 && pager.getScrollX() != at; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                pager.computeScroll();
            }
            pager.computeScroll(); // the scroll ends: the pages beside it are made
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                settlePagers(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Starts an activity of the app; caller is the screen that started it for a result, or null. */
    private void startActivity(Intent intent, Activity caller) {
        ComponentName component = intent.getComponent();
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) && caller != null) {
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] results = new int[names.length];
            for (int i = 0; i < names.length; i++) { // the user allows: what the manifest asks for is granted
                results[i] = caller.checkSelfPermission(names[i]);
            }
            System.out.println("   (asked for permissions " + Arrays.toString(names) + ", answered " + Arrays.toString(results) + "; 0 is granted)");
            shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
            return;
        }
        if (component == null) {
            if (caller != null) {
                outside = intent;
                outsideCaller = caller;
            }
            System.out.println("   (an intent for another app, not followed" + (caller != null ? "; `answer <file>` answers it" : "")
                    + ": " + intent + ")");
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
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (caller != null) {
            callers.put(controller.get(), caller);
        }
        stack.add(controller.setup());
        settle();
    }

    /**
     * Answers the intent for another app with a copy of this file as its data, RESULT_OK; a camera's
     * or crop's EXTRA_OUTPUT gets the file (a file there, or what a MediaStore entry reads).
     */
    private void answer(String path) throws IOException {
        if (outside == null) {
            throw new IllegalStateException("no intent for another app waits for a result");
        }
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), new File(path).getName());
        Files.copy(Paths.get(path), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Intent data = new Intent().setData(Uri.fromFile(file));
        Uri output = outside.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null && "file".equals(output.getScheme())) {
            Path there = Paths.get(output.getPath());
            Files.createDirectories(there.getParent());
            Files.copy(file.toPath(), there, StandardCopyOption.REPLACE_EXISTING);
        } else if (output != null) {
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(output, () -> {
                try {
                    return new FileInputStream(file);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
        Intent request = outside;
        outside = null;
        shadowOf(outsideCaller).receiveResult(request, Activity.RESULT_OK, data);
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

    /** The shown popup of the top screen, or null. */
    private PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && ofTop(popup.getContentView().getContext()) ? popup : null;
    }

    /** The shown dialogs of the top screen, the latest first. */
    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && ofTop(dialog.getContext())) {
                shown.add(0, dialog);
            }
        }
        return shown;
    }

    private boolean ofTop(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == top();
    }

    /** The windows a finger reaches, uppermost first: the shown popup and dialogs, then the screen. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (popup() != null) {
            roots.add(popup().getContentView());
        }
        for (Dialog dialog : dialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /**
     * The shown view with this id name, or (byText) the shown one showing this text, in the
     * uppermost window that has one; else a hidden one with the id name or text.
     */
    private View view(String name, boolean byText, List<View> windows) {
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        for (View root : windows) {
            View found = id != 0 ? shown(root, v -> v.getId() == id) : null;
            if (found == null && byText) {
                found = shown(root, v -> v instanceof TextView && name.equals(((TextView) v).getText().toString().trim()));
            }
            if (found != null) {
                return found;
            }
        }
        for (View root : windows) {
            View found = id != 0 ? root.findViewById(id) : null;
            if (found == null && byText) {
                found = withText(root, name);
            }
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("no view '" + name + "' on " + top().getClass().getSimpleName());
    }

    /** A view showing this text, shown or hidden. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first matching view that is visible and within the screen's width (not on a page aside). */
    private static View shown(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view)) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            int middle = at[0] + view.getWidth() / 2;
            if (middle >= 0 && middle < view.getResources().getDisplayMetrics().widthPixels) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses a view as a finger does: the clickable view around it, or the list row it is in. */
    private static void press(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int n = list.getPositionForView(v);
                list.performItemClick(v, n, list.getItemIdAtPosition(n));
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Whether a person can reach the view (shown, on the shown page); if not, the step says so. */
    private boolean reachable(View v, String name) {
        if (v.isShown() && shown(v, x -> x == v) != null) {
            return true;
        }
        System.out.println("   only a hidden '" + name + "' on " + top().getClass().getSimpleName() + ": the step does nothing");
        return false;
    }

    /**
     * Presses the row of a shown dialog's list that shows this text but is below the fold (not laid
     * out), found by the list's adapter, as a tap does after scrolling to it.
     */
    private boolean row(String text, List<View> windows) {
        int[] n = {-1};
        for (View root : windows) {
            View list = shown(root, v -> v instanceof ListView && (n[0] = rowOf((ListView) v, text)) >= 0);
            if (list != null) {
                ((ListView) list).setSelection(n[0]);
                shadowOf(Looper.getMainLooper()).idle();
                item(list, n[0], false);
                return true;
            }
        }
        return false;
    }

    private static int rowOf(ListView list, String text) {
        for (int n = 0; n < list.getCount(); n++) {
            boolean laidOut = n >= list.getFirstVisiblePosition() && n < list.getFirstVisiblePosition() + list.getChildCount();
            if (!laidOut && shown(list.getAdapter().getView(n, null, list),
                    v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) != null) {
                return n;
            }
        }
        return -1;
    }

    private void item(View list, int n, boolean longPress) {
        View item;
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            int child = n - adapterView.getFirstVisiblePosition();
            item = child >= 0 && child < adapterView.getChildCount() ? adapterView.getChildAt(child)
                    : adapterView.getAdapter().getView(n, null, adapterView);
            if (!longPress) {
                adapterView.performItemClick(item, n, adapterView.getItemIdAtPosition(n));
                return;
            } else if (adapterView.getOnItemLongClickListener() != null) {
                adapterView.getOnItemLongClickListener().onItemLongClick(adapterView, item, n, adapterView.getItemIdAtPosition(n));
                return;
            }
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
            item = holder.itemView;
        } else {
            throw new IllegalArgumentException("not a list: " + list);
        }
        if (longPress) {
            item.performLongClick();
        } else {
            item.performClick();
        }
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
        for (Dialog dialog : dialogs()) {
            List<String> texts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), texts);
            System.out.println("  dialog " + dialog.getClass().getSimpleName() + ": " + texts);
        }
        if (popup() != null) {
            List<String> texts = new ArrayList<>();
            collect(popup().getContentView(), texts);
            System.out.println("  popup: " + texts);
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
        if (view instanceof TextView && shown(view, v -> true) != null) { // not on a page or tab aside
            TextView tv = (TextView) view;
            String text = tv.getText().toString();
            if (!text.isEmpty()) {
                out.add(idName(view) + ": \"" + text + "\"");
            } else if (tv.getHint() != null) {
                out.add(idName(view) + " hint: \"" + tv.getHint() + "\"");
            }
        }
        if (view instanceof WebView && shown(view, v -> true) != null) {
            out.add(idName(view) + ": \"" + page((WebView) view) + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The text a WebView loaded: its data, or the text page of its URL fetched; tags dropped. */
    private static String page(WebView web) {
        ShadowWebView shadow = shadowOf(web);
        String html = shadow.getLastLoadDataWithBaseURL() != null ? shadow.getLastLoadDataWithBaseURL().data
                : shadow.getLastLoadData() != null ? shadow.getLastLoadData().data : null;
        if (html == null && shadow.getLastLoadedUrl() != null) {
            try {
                URLConnection page = new URL(shadow.getLastLoadedUrl()).openConnection();
                page.setConnectTimeout(5000);
                page.setReadTimeout(5000);
                if (String.valueOf(page.getContentType()).matches("text/.*|application/(json|xml|xhtml).*")) {
                    try (InputStream in = page.getInputStream()) {
                        html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
            } catch (IOException e) {
                html = "(" + shadow.getLastLoadedUrl() + ": " + e + ")";
            }
        }
        return html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().replaceAll("\\s+", " ").trim();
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

    /**
     * The host's media scanner, which Robolectric lacks: a file Uri that a camera or crop intent
     * carries (targetSdk 28) stays that file's Uri.
     */
    @Implements(MediaStore.class)
    public static class MediaScanner {
        @Implementation
        protected static Uri scanFile(ContentResolver resolver, File file) {
            return Uri.fromFile(file);
        }
    }
}
