/*
 * Publishes the single Application object through a static field set in onCreate, and collects
 * activities in the order they are added.
 */
package li.lin.guesspic;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The application object; it keeps every activity that registers through addActvity.
 */
public class MyApp extends Application {
    /**
     * Null until Application.onCreate has run.
     */
    private static MyApp instance;
    private List<Activity> activities = new ArrayList<Activity>();

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Duplicates are kept.
     */
    public void addActvity(Activity activity) {
        activities.add(activity);
    }
}
