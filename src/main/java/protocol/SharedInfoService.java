/*
 * Keeps the protocol consent flag, false until set, in private preferences named "protocol"; each
 * getInstance builds a new wrapper over the same preferences.
 */
package protocol;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedInfoService {
    private final SharedPreferences mPref;

    private SharedInfoService(Context context) {
        mPref = context.getSharedPreferences("protocol", Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        return mPref.getBoolean("is_agree_protocol", false);
    }

    public void setIsAgreeProtocol(boolean agree) {
        // commit writes before returning, unlike apply.
        mPref.edit().putBoolean("is_agree_protocol", agree).commit();
    }
}
