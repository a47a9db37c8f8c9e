/*
 * Finds the launcher activity the way Android would, from the package's launch intent, and builds
 * it through setup under Robolectric. launch serves BackupTest as well; start prints the title,
 * class and every line of the opening list.
 */
package com.example.geophinex_v5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric from its launcher activity, as Android would, and prints the
 * list that opens: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @SuppressWarnings("unchecked")
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the activity declared as the package's launcher, so the tests follow whatever
        // the manifest names rather than a fixed class.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The unchecked cast is needed because Class.forName returns a wildcard class.
        Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        // Assumes the launcher lays out a list1 view, as backup does.
        ListView list = screen.findViewById(R.id.list1);
        System.out.println(screen.getTitle() + ", " + screen.getLocalClassName() + ": " + list.getCount() + " stored surveys");
        for (int i = 0; i < list.getCount(); i++)
            System.out.println(list.getItemAtPosition(i));
    }
}
