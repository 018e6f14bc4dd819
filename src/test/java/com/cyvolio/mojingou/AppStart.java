/*
 * Starts the app through its launcher intent under Robolectric and follows each started Activity
 * in turn until MainActivity appears. The server comes from TestSupport.server. For each screen
 * the test idles the main looper, prints the visible texts, and takes the next started intent.
 * After MainActivity it draws the decor view into a bitmap and writes it to target/app-start.png.
 */
package com.cyvolio.mojingou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cyvolio.mojingou.standin.StandInServer;
import com.cyvolio.mojingou.ui.page.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the app as Android would, under Robolectric, against the stand-in server.
 * Not part of the test run; run it with mvn test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // This call also points ApiUrls at the server, so it has to come before any Activity is
        // built.
        StandInServer server = TestSupport.server();
        System.out.println("stand-in server: " + server.baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // The loop ends at MainActivity, or when a screen started no further Activity.
        while (intent != null) {
            // The component's class is loaded by name and checked to be an Activity, so
            // buildActivity can create it with the same intent.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the Activity through create, start, resume and visible.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Advances the main looper's clock by 2 s, running the delayed messages due within
            // that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            if (activity instanceof MainActivity) {
                // the banners' answer and their pictures (Picasso) arrive on other threads
                for (int i = 0; i < 60; i++) {
                    // 60 rounds of 50 ms give the other threads about 3 s. The idle after each
                    // sleep runs whatever they posted back to the main looper.
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            System.out.println("screen: " + type.getName() + " " + texts(activity.getWindow().getDecorView()));
            if (activity instanceof MainActivity) {
                break;
            }
            // null when the screen started nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; NATIVE graphics mode lets draw put real pixels into
        // the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen written to " + png.getPath());
    }

    /**
     * Collects, depth-first in child order, the non-empty text of every shown TextView under view;
     * buttons count too, since they extend TextView.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
