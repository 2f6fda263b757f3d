package cc.seltavik.com.chefchili;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: opening a screen, waiting for its background load, reading and clicking a list's items. */
public final class Screens {
    private Screens() {
    }

    /** Starts the screen with the given extras (pairs of key and String or int value). */
    public static <T extends Activity> T open(Class<T> type, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras must come in pairs. Any value that is not an Integer is cast to String, so other
        // types throw ClassCastException.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (int) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        // setup() takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the item, lets its click animation end, and returns the intent it started. */
    public static Intent click(Activity activity, RecyclerView list, int position) {
        // A fixed layout of 1080 by 20000 gives the item at that position a holder; without a
        // layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // One second covers both 80 ms halves of the press animation, so its callback has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, while the background loads finish. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 25 ms idling plus 25 ms sleep, about 20 seconds, before failing.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) {
                return;
            }
            // The sleep lets background threads progress, since idling runs only main-looper
            // tasks.
            Thread.sleep(25);
        }
        fail("condition not reached");
    }

    /** Each item of the list, bound from its adapter, as the texts of its TextViews joined by " | ". */
    @SuppressWarnings("unchecked")
    public static List<String> items(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are created and bound directly, so items off screen are read as well.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> texts = new ArrayList<>();
            collect(holder.itemView, texts);
            items.add(String.join(" | ", texts));
        }
        return items;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone TextViews are skipped, so the hidden dates on description rows do not
        // appear.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
