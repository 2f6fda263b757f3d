// Stand-in for the ad service, which is not rebuilt here: a banner is a plain placeholder view and
// an interstitial is a plain dialog.
package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdService {
    private AdService() {
    }

    public static View banner(Context context) {
        TextView banner = new TextView(context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setMinHeight(120);
        banner.setBackgroundColor(0xFFFFE082);
        banner.setTextColor(0xFF212121);
        return banner;
    }

    public static Dialog interstitial(Activity activity) {
        return new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null).create();
    }
}
