/*
 * Protocol screen: agree stores consent in SharedInfoService and returns RESULT_OK, disagree
 * returns RESULT_CANCELED, and both close the screen. PluginActivity finishes unless it gets
 * RESULT_OK.
 */
package protocol;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.quavoto.plugins.R;

public class ProtocolActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        findViewById(R.id.protocol_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before finishing so a later start sees consent already given and skips
                // this screen.
                SharedInfoService.getInstance(ProtocolActivity.this).setIsAgreeProtocol(true);
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.protocol_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
