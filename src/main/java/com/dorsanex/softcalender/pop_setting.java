/*
 * Shows a small untitled panel over a dimmed background, and either of its buttons simply closes
 * it.
 */
package com.dorsanex.softcalender;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dorsanex.softcalendar.R;

public class pop_setting extends Activity {
    Button btn_ok,btn_cancel,btn_noad;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    //讓背景變暗
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Only the dim flag is set; a dimAmount of 0.5 darkens what lies behind the window by
        // half.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params); setContentView(R.layout.activity_pop_setting);
        btn_ok = findViewById(R.id.btn_ok);
        btn_cancel = findViewById(R.id.btn_cancel);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first)
    {
        super.onApplyThemeResource(theme, resid, first);

        // Forces Theme_Panel on top of the resolved theme to give the activity its panel look.
        // Passing true lets its attributes replace ones already set.
        theme.applyStyle(android.R.style.Theme_Panel, true);
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
