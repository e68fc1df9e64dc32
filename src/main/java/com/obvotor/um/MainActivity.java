/*
 * Entry screen that shows the main layout, runs Util.checkAdAvail once at creation, and forwards
 * every resume and pause to UmUtil so it follows the activity lifecycle.
 */
package com.obvotor.um;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Util.checkAdAvail(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        UmUtil.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmUtil.onPause(this);
    }
}
