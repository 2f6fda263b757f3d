package cc.seltavik.com.chefchili;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.seltavik.cc.ukandireland.R;

/**
 * The host's part of the start (README): runs the activity that the manifest's launcher intent
 * names in Robolectric, lets its background load finish, and prints its title and each card.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Robolectric gives each test run a fresh application.
        Application app = RuntimeEnvironment.getApplication();
        // The activity comes from the manifest's launcher intent, so the test follows whichever
        // activity the manifest marks as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for the adapter, which appears only after the background load; reading earlier
        // could print no cards.
        Screens.await(() -> list.getAdapter() != null);
        System.out.println("== " + activity.getTitle() + " ==");
        for (String card : Screens.items(list)) {
            // A multi-line card is joined onto one line so each card prints as one bullet.
            System.out.println("- " + card.replace("\n", " "));
        }
    }
}
