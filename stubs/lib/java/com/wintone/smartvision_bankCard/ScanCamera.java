// Stand-in for the wintone bank-card scanner (a device, not served): instead of reading the card
// through the camera, the user types the card number and confirms; it is returned as a char[]
// under "StringR" with RESULT_OK. Back gives RESULT_CANCELED.
package com.wintone.smartvision_bankCard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ScanCamera extends Activity {
    private EditText numberView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        numberView = new EditText(this);
        numberView.setHint("银行卡号");
        numberView.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(numberView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button confirmView = new Button(this);
        confirmView.setText("确定");
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putExtra("StringR", numberView.getText().toString().trim().toCharArray());
                setResult(RESULT_OK, result);
                finish();
            }
        });
        root.addView(confirmView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }
}
